package com.garvedex.abook.push

import android.app.NotificationManager
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.garvedex.abook.presentation.splash.SplashActivity
import com.garvedex.abookpro.R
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
        val info = WorkManager.getInstance(app).getWorkInfosByTag("init_notification").get().single()
        val wm = WorkManagerImpl.getInstance(app)
        val spec = wm.workDatabase.workSpecDao().getWorkSpec(info.id.toString())
        val params = WorkerParameters(info.id, spec.input, info.tags, WorkerParameters.RuntimeExtras(), 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
            WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        val worker = wm.configuration.workerFactory.createWorkerWithDefaultFallback(app, spec.workerClassName, params)
        assertEquals(ListenableWorker.Result.success(), worker!!.startWork().get())

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(AppNotificationWorker.NOTIFICATION_ID)
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).contentTitle)
        assertEquals(app.getString(R.string.notification_init_message), shadowOf(notification).contentText)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
    }
}
