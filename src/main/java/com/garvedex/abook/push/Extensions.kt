/*
 * Wrappers over the default WorkManager instance. enqueue cancels all work under the tag before
 * adding this request, so earlier requests with that tag do not run alongside it.
 */
package com.garvedex.abook.push

import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

fun OneTimeWorkRequest.enqueue(tag: String) {
    val instance = WorkManager.getInstance()
    instance.cancelAllWorkByTag(tag)
    Log.d("myLog", "enqueue")
    instance.enqueue(this)
}

fun cancelWork(tag: String) {
    WorkManager.getInstance().cancelAllWorkByTag(tag)
}

fun cancelAllWorks() {
    WorkManager.getInstance().cancelAllWork()
}
