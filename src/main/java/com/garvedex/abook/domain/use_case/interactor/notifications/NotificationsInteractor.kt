/*
 * Schedules reminder notifications with WorkManager and keeps the user's on/off choice. Both send
 * methods return early while the gateway's show flag is off. Otherwise schedule builds a one-time
 * request with a delay in days and passes title, message and book id as input to the configured
 * worker. A LiveData mirrors the choice; it is seeded from the gateway on first read and set
 * together with the stored flag.
 */
package com.garvedex.abook.domain.use_case.interactor.notifications

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.INotificationGateway
import com.garvedex.abook.push.AppNotificationWorker
import com.garvedex.abook.push.NotificationsConfig
import com.garvedex.abook.push.cancelWork
import com.garvedex.abook.push.enqueue
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit

/**
 * Each reminder is one WorkManager request under its own tag, so a new one replaces the one
 * still pending.
 */
class NotificationsInteractor(
    private val gateway: INotificationGateway,
    private val resources: Resources
) : NotificationsUseCase {

    private val showState = MutableLiveData<Boolean>()

    override fun sendInitNotification() {
        // Read only for its side effect: each read adds one to the stored launch count.
        gateway.numLaunches
        // Comes after the count, so launches are counted even while reminders are off.
        if (!gateway.isNeedShow) return
        schedule(TAG_INIT, INIT_DELAY_DAYS, resources.getString(R.string.app_name),
            resources.getString(R.string.notification_init_message), -1L)
    }

    override fun sendBookNotification(bookId: Long, title: String) {
        if (!gateway.isNeedShow) return
        schedule(TAG_BOOK, BOOK_DELAY_DAYS, title, resources.getString(R.string.notification_book_message), bookId)
    }

    /**
     * Seeded once from preferences; after that only updateShowState changes it.
     */
    override fun getShowState(): LiveData<Boolean> = showState.apply { if (value == null) value = gateway.isNeedShow }

    /** Switching off also drops the reminders still pending. */
    override fun updateShowState(show: Boolean) {
        showState.value = show
        // runBlocking waits on the calling thread until the suspend setter returns.
        runBlocking { gateway.setNeedShow(show) }
        if (!show) {
            cancelWork(TAG_INIT)
            cancelWork(TAG_BOOK)
        }
    }

    private fun schedule(tag: String, delayDays: Long, title: String, message: String, bookId: Long) {
        // Without a configured worker class nothing is scheduled.
        val worker = NotificationsConfig.defaultWorker ?: return
        OneTimeWorkRequest.Builder(worker.java)
            .setInitialDelay(delayDays, TimeUnit.DAYS)
            .setInputData(Data.Builder()
                .putString(AppNotificationWorker.ARG_EVENT_TITLE, title)
                .putString(AppNotificationWorker.ARG_EVENT_MESSAGE, message)
                .putLong(NotificationsConfig.ARG_BOOK_ID, bookId)
                .build())
            .addTag(tag)
            .build()
            .enqueue(tag)
    }

    companion object {
        const val TAG_INIT = "init_notification"
        const val TAG_BOOK = "book_notification"
        /**
         * Start reminders fire three days after scheduling, book reminders one day after.
         */
        private const val INIT_DELAY_DAYS = 3L
        private const val BOOK_DELAY_DAYS = 1L
    }
}
