/*
 * Checks what application start-up leaves behind: the Retrofit base URL taken from resources, the
 * default locale's language, the notification channel, and the started PlayerService and
 * DownloadService.
 */
package com.garvedex.abookpro

import android.app.NotificationManager
import android.content.Context
import com.garvedex.abook.presentation.bookInfo.DownloadService
import com.garvedex.abook.presentation.player.general.PlayerService
import com.garvedex.abook.push.NotificationsConfig
import com.garvedex.retrofit.common.RetrofitConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startUpConfiguresAndStartsServices() { // S1
        val app = Launcher.app
        assertEquals(app.getString(R.string.base_url), RetrofitConfig.baseUrl)
        assertEquals("ru", Locale.getDefault().language)
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(nm.getNotificationChannel(NotificationsConfig.CHANNEL_ID))
        // Each nextStartedService call returns one recorded start and removes it, and the sequence
        // ends at the first null; containsAll ignores the order and any other services.
        val started = generateSequence { shadowOf(app).nextStartedService?.component?.className }.toList()
        assertTrue(started.containsAll(listOf(PlayerService::class.java.name, DownloadService::class.java.name)))
    }
}
