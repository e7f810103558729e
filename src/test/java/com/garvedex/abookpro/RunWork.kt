/*
 * Rebuilds by hand the WorkerParameters that WorkManager would pass to a worker, taking the id,
 * input data and tags from the stored WorkSpec and its WorkInfo. It then creates the worker
 * through the configured factory and blocks on the worker's startWork future.
 */
package com.garvedex.abookpro

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater

/**
 * Runs now, as WorkManager would when its delay is over, the work enqueued under [tag] (the
 * delays are days or minutes, which Robolectric's clock does not reach); returns its result.
 */
fun runWork(context: Context, tag: String): ListenableWorker.Result {
    val wm = WorkManagerImpl.getInstance(context)
    // get() blocks on the query. last() takes the final entry it returns and throws
    // NoSuchElementException when nothing is enqueued under the tag.
    val info = wm.getWorkInfosByTag(tag).get().last()
    val spec = wm.workDatabase.workSpecDao().getWorkSpec(info.id.toString())
    val params = WorkerParameters(info.id, spec.input, info.tags, WorkerParameters.RuntimeExtras(), 0,
        wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
        WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
        WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
    // !! turns a worker class the factory could not create into a NullPointerException here. get()
    // blocks until the worker completes its future.
    return wm.configuration.workerFactory.createWorkerWithDefaultFallback(context, spec.workerClassName, params)!!.startWork().get()
}
