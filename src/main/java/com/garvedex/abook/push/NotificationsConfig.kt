/*
 * Keeps the notification channel id and the book-id input key shared by the push code, plus a
 * worker class the app assigns at start-up. createNotificationChannel has to run before anything
 * is posted on Android 8.0 and up, because a notification sent to a channel that does not exist is
 * not shown there.
 */
package com.garvedex.abook.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.ListenableWorker
import kotlin.reflect.KClass

/**
 * Notification set-up shared by the app: the channel AppNotificationWorker posts to and the worker
 * that scheduled notifications run in.
 */
object NotificationsConfig {
    /**
     * Posting code and the channel must use the same id. Changing it creates a new channel and
     * leaves the old one, with its user settings, on the device.
     */
    const val CHANNEL_ID = "com.garvedex.abook.notifications"

    /** Input-data key of the book a notification opens. */
    const val ARG_BOOK_ID = "arg_book_id"

    /** Worker class that shows scheduled notifications; null until the app sets it. */
    var defaultWorker: KClass<out ListenableWorker>? = null

    /**
     * Calling this again with the same id does not add a second channel. An existing channel keeps
     * the importance it already has.
     */
    fun createNotificationChannel(context: Context) {
        // Channels exist only from API 26 on. Below that, the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.reminders_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            // With ?. the call is skipped when the system returns no NotificationManager.
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }
}
