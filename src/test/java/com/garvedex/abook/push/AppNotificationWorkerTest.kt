/*
 * Runs the work named "init_notification" through runWork and checks the notification it posts
 * under AppNotificationWorker.NOTIFICATION_ID: its title and text come from resources, and a tap
 * opens SplashActivity.
 */
package com.garvedex.abook.push

import android.app.NotificationManager
import android.content.Context
import androidx.work.ListenableWorker
import com.garvedex.abook.presentation.splash.SplashActivity
import com.garvedex.abookpro.R
import com.garvedex.abookpro.runWork
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppNotificationWorkerTest {

    /** P4: the start notification App.onCreate schedules is shown, when its worker runs, with its title, text and tap. */
    @Test
    fun startNotificationWorkerPostsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        // The worker must return success before the notification is looked up.
        assertEquals(ListenableWorker.Result.success(), runWork(app, "init_notification"))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(AppNotificationWorker.NOTIFICATION_ID)
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).contentTitle)
        assertEquals(app.getString(R.string.notification_init_message), shadowOf(notification).contentText)
        // savedIntent is the intent inside the PendingIntent, which names the activity a tap would
        // start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
    }
}
