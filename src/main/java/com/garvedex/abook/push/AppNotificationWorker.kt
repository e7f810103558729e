/*
 * Base WorkManager worker that turns its input Data into a notification. doWork asks the subclass
 * for an Intent through createIntent, wraps it in a PendingIntent and posts a notification. The
 * notification's title and text come from the ARG_EVENT_TITLE and ARG_EVENT_MESSAGE keys. Below
 * Android O it shows a toast instead, and any exception in the run is reported to WorkManager as
 * failure.
 */
package com.garvedex.abook.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters

abstract class AppNotificationWorker(
    private val appContext: Context,
    private val workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        try {
            Log.d("myLog", "show notification")
            val data = workerParams.inputData
            val notificationIntent = createIntent(data)
            // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous pending intent, so each
            // run's notification opens this run's intent.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext, 0, notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            showNotification(pendingIntent)
            return Result.success()
        } catch (e: Exception) {
            return Result.failure()
        }
    }

    abstract fun createIntent(inputData: Data): Intent

    private fun showNotification(pendingIntent: PendingIntent) {
        // Either value is null when its key is absent from the input data.
        val title = workerParams.inputData.getString(ARG_EVENT_TITLE)
        val body = workerParams.inputData.getString(ARG_EVENT_MESSAGE)
        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification = Notification.Builder(applicationContext, "com.garvedex.abook.notifications")
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true)
                .build()
            // The fixed NOTIFICATION_ID makes each new notification replace the previous one
            // instead of stacking.
            notificationManager.notify(NOTIFICATION_ID, notification)
        } else {
            // doWork runs off the main thread, so the toast is posted to the main looper.
            Handler(Looper.getMainLooper()).post { Toast.makeText(appContext,"Notification Not Supported", Toast.LENGTH_LONG).show() }
        }
    }

    companion object {
        const val NOTIFICATION_ID = 101
        const val ARG_EVENT_TITLE = "arg_event_title"
        const val ARG_EVENT_MESSAGE = "arg_event_message"
    }
}
