/*
 * A notification worker whose tap intent opens SplashActivity and passes on the book id from the
 * work input.
 */
package com.garvedex.abook.presentation

import android.content.Context
import android.content.Intent
import androidx.work.Data
import androidx.work.WorkerParameters
import com.garvedex.abook.presentation.splash.SplashActivity
import com.garvedex.abook.push.AppNotificationWorker
import com.garvedex.abook.push.NotificationsConfig

/**
 * Shows a scheduled notification; a tap starts the app, on the book when the input names one.
 */
class BookWorker(context: Context, params: WorkerParameters) : AppNotificationWorker(context, params) {

    override fun createIntent(inputData: Data) = Intent(applicationContext, SplashActivity::class.java).apply {
        // Input without a book id passes 0 on to SplashActivity.
        putExtra(SplashActivity.ARG_BOOK_ID, inputData.getLong(NotificationsConfig.ARG_BOOK_ID, 0L))
        // NEW_TASK lets the activity start from the worker's application context; CLEAR_TOP drops
        // any activities above an existing SplashActivity.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
