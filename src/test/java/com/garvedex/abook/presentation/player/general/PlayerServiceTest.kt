/*
 * Drives PlayerService end to end through PlayerRig: controller commands, notification actions,
 * noisy and phone-state broadcasts, foreground promotion and demotion, release on destroy, the
 * source's ready queue, the stored speed and retrying a missing track. Without the four shadows in
 * @Config, controller commands would not reach the session and playback would end as soon as a
 * track is decoded. Waits use idleUntil with a wall-clock limit. Steps of 0 ms keep the simulated
 * clock still while real-time work such as cover loads and HTTP requests finishes, so the book
 * does not play on meanwhile.
 */
package com.garvedex.abook.presentation.player.general

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.TelephonyManager
import androidx.lifecycle.LifecycleOwner
import com.garvedex.abook.player.R
import com.garvedex.abook.presentation.player.PlayerRig
import com.garvedex.abook.presentation.player.common.actions.MediaSessionCustomActions
import com.garvedex.abook.presentation.player.ShadowPacedAudioTrack
import com.garvedex.abook.presentation.player.ShadowRelayController
import com.garvedex.abook.presentation.player.ShadowRelaySession
import com.garvedex.abook.presentation.player.ShadowTransportControls
import com.garvedex.abook.views.player_view.PlayerView
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.garvedex.abookpro.Launcher
import org.junit.Test
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.android.synthetic.main.view_player.view.speedPicker
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTransportControls::class, ShadowRelayController::class, ShadowRelaySession::class, ShadowPacedAudioTrack::class])
class PlayerServiceTest {
    @Test fun playsTheBookAndFollowsTheController() {
        val rig = PlayerRig()
        val c = rig.controller!!
        // startObserveCurrentIndex needs a LifecycleOwner, and the activity opened through
        // Launcher provides one for the whole test.
        c.startObserveCurrentIndex(Launcher.open(androidx.activity.ComponentActivity::class.java).get())
        rig.play()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, c.getPlaybackState()!!.state)
        assertEquals(1L, c.getLong("book_id"))
        // Progress is saved asynchronously, so the test waits until the use case returns some
        // progress for book 1.
        rig.idleUntil("progress saved") { rig.savedProgress(1L) != null }

        c.pause()
        rig.idleUntil("paused") { !rig.exo.playWhenReady }
        c.seekTo(1500)
        rig.idleUntil("seeked") { rig.exo.currentPosition >= 1500 }
        c.skipToNext()
        // Both the player's window and the controller's observed index must reach 1, so the change
        // also has to travel back from the session to the controller.
        rig.idleUntil("next track") { rig.exo.currentWindowIndex == 1 && c.currentIndex.value == 1 }
        c.setCurrentTrack(2, 500)
        rig.idleUntil("track set") { rig.exo.currentWindowIndex == 2 && rig.exo.currentPosition >= 500 }
        c.back30Sec()
        // 500 ms minus 30 s falls before the start of the track, and the player is expected
        // exactly at 0.
        rig.idleUntil("back 30 s") { rig.exo.currentPosition == 0L }
        c.updateSpeed(1.5f)
        rig.idleUntil("speed") { rig.exo.playbackParameters.speed == 1.5f }
    }

    @Test fun notificationMediaButtonsNoisyAndCalls() {
        val rig = PlayerRig()
        rig.play()
        val notifications = shadowOf(rig.app.getSystemService(NotificationManager::class.java))
        // A notification counts only when its action 2 carries [icon], so a notification from
        // another play state is not matched and the result is null.
        fun shown(icon: Int) = notifications.getNotification(PlayerService.NOTIFICATION_ID)?.takeIf { it.actions[2].icon == icon }
        // Cover loads (Glide) take real time: hold the clock meanwhile so the book does not play on.
        rig.idleUntil("notification", 0) { shown(R.drawable.ic_notification_pause) != null }
        val notification = shown(R.drawable.ic_notification_pause)!!
        assertEquals(5, notification.actions.size)
        assertEquals("The Golden Garden", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Anna Berg", notification.extras.getString(Notification.EXTRA_TEXT))

        // Sending action 2's PendingIntent stands for a tap on that notification button; with the
        // pause icon shown, it must stop playWhenReady.
        notification.actions[2].actionIntent.send()
        rig.idleUntil("paused by the media button", 0) { !rig.exo.playWhenReady }

        rig.controller!!.play()
        rig.idleUntil("playing") { rig.exo.isPlaying }
        rig.app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        rig.idleUntil("paused when noisy") { !rig.exo.playWhenReady }
        // One noisy receiver from this service (its context): a second would pause twice.
        assertEquals(1, shadowOf(rig.app).registeredReceivers.count {
            it.context === rig.service.baseContext && it.intentFilter.hasAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY) })

        rig.controller!!.play()
        rig.idleUntil("playing") { rig.exo.isPlaying }
        // A ringing phone-state broadcast pauses the player, and the idle state that follows
        // resumes it without any controller command.
        rig.app.sendBroadcast(Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        rig.idleUntil("paused by a call") { !rig.exo.playWhenReady }
        rig.app.sendBroadcast(Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE))
        rig.idleUntil("playing after the call") { rig.exo.playWhenReady }

        // Closing the main screen stops the service: no paused notification comes back after it.
        rig.app.sendBroadcast(Intent(PlayerService.ACTION_STOP))
        // Both conditions must hold: the player no longer wants to play, and the service has
        // called stopSelf.
        rig.idleUntil("stopped", 0) { !rig.exo.playWhenReady && shadowOf(rig.service).isStoppedBySelf }
        // One more simulated second gives any late notification time to be posted before the
        // check.
        rig.idle(1000)
        assertEquals(null, notifications.getNotification(PlayerService.NOTIFICATION_ID))
        assertTrue(shadowOf(rig.service).isForegroundStopped)
    }

    /** A cover server that holds each request until [answer] sends "not found": the cover load then fails. */
    class HeldCovers {
        /**
         * Port 0 lets the system choose a free port, which the url then carries.
         */
        private val server = ServerSocket(0)
        private val held = LinkedBlockingQueue<Socket>()
        val url = "http://localhost:${server.localPort}/cover.jpg"
        /**
         * Connections are accepted on a daemon thread and only queued; when close makes accept
         * throw, runCatching ends the loop quietly.
         */
        init { thread(isDaemon = true) { runCatching { while (true) held += server.accept() } } }
        /**
         * Each held socket's request is read up to the blank line that ends its headers, then
         * answered with an empty 404 and closed by use. poll waits up to 200 ms for each next
         * socket, so answer returns after 200 ms with no new request. A failure on one socket is
         * swallowed.
         */
        fun answer() = generateSequence { held.poll(200, TimeUnit.MILLISECONDS) }.forEach { s ->
            runCatching { s.use { val r = it.getInputStream().bufferedReader(); while (r.readLine()?.isNotEmpty() == true) Unit
                it.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".toByteArray()) } }
        }
        fun close() = server.close()
    }

    @Test fun notificationWithoutCoverAndForegroundRules() {
        val covers = HeldCovers()
        val rig = PlayerRig(cover = { covers.url })
        val notifications = shadowOf(rig.app.getSystemService(NotificationManager::class.java))
        val service = shadowOf(rig.service)
        fun shown() = notifications.getNotification(PlayerService.NOTIFICATION_ID)
        // Fifteen rounds run what is due on the main looper without moving the simulated clock,
        // with 20 ms of real pause each, so background threads can post back.
        fun settle() = repeat(15) { rig.idle(0); Thread.sleep(20) }
        rig.play()
        // A cover that does not load still gives the notification, and the service is promoted.
        rig.idleUntil("notification without cover", 0) { covers.answer(); shown() != null && !service.isForegroundStopped }
        // The close action (sleep timer) demotes the service; notifications whose covers were still loading stay away.
        rig.controller!!.seekTo(1000)
        settle()
        rig.app.sendBroadcast(Intent(PlayerService.CLOSE_ACTION))
        rig.idleUntil("closed", 0) { !rig.exo.playWhenReady && service.isForegroundStopped }
        covers.answer()
        settle()
        // Both values sit in one list so a single failure reports the two of them.
        assertEquals(listOf(null, true), listOf(shown(), service.isForegroundStopped))
        // Playing again promotes it again.
        rig.controller!!.play()
        rig.idleUntil("foreground again", 0) { covers.answer(); shown() != null && !service.isForegroundStopped }
        // A stopped book shows no notification: neither one whose cover was still loading, nor one when the app goes to the background.
        rig.controller!!.seekTo(2000)
        settle()
        rig.controller!!.stop()
        // Reaching STATE_IDLE is not enough: the notification must also be gone.
        rig.idleUntil("stopped", 0) { rig.exo.playbackState == Player.STATE_IDLE && shown() == null }
        // The background broadcast arrives after the stop and must not bring a notification back.
        rig.app.sendBroadcast(Intent(PlayerService.PLAYING_TO_BACKGROUND_ACTION).putExtra(PlayerService.KEY_IS_BACKGROUND, true))
        // Answering between settles fails any cover load that the stop or the broadcast started.
        repeat(3) { settle(); covers.answer() }
        settle()
        assertEquals(null, shown())
        covers.close()
    }

    @Test fun destroyedServiceReleasesPlayerTimerAndSource() {
        val rig = PlayerRig()
        rig.play()
        var ticks = 0
        rig.controller!!.registerCallback(object : MediaControllerCompat.Callback() {
            override fun onSessionEvent(event: String?, extras: Bundle?) { if (event == MediaSessionCustomActions.UPDATE_STATE.toString()) ticks++ }
        })
        // The playback thread is captured before the destroy, because the check afterwards needs
        // it to have ended.
        val thread = rig.exo.playbackLooper.thread
        Launcher.destroyPlayerService(rig.service)
        // The count restarts after the destroy, so only events sent later are counted; thirty 100
        // ms steps give three simulated seconds for any timer to fire.
        ticks = 0
        repeat(30) { rig.idle(100); Thread.sleep(20) }
        // hasObservers false shows the service has stopped observing PlayerConfig.source.
        assertEquals(listOf(false, 0, false), listOf(thread.isAlive, ticks, PlayerConfig.source.hasObservers()))
    }

    @Test fun queuedSourceActionRunsOnce() {
        // load never runs on this source, so its data stays empty; only its state is used.
        val source = PlayerRig().bookSource({ it })
        source.state = Player.STATE_BUFFERING
        var runs = 0
        // An action queued while buffering runs on the first READY, and a later READY must not run
        // it again.
        source.whenReady { runs++ }
        source.state = Player.STATE_READY
        source.state = Player.STATE_BUFFERING
        source.state = Player.STATE_READY
        assertEquals(1, runs)
    }

    @Test fun speedPickedInThePlayerViewIsRestoredByTheService() {
        val view = PlayerView(RuntimeEnvironment.getApplication())
        // As inflation from a layout does; it wires the speed picker to the stored speed.
        PlayerView::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(view)
        view.speedPicker.spPickListener!!.onPick(1.25f)
        // The rig is built only after the pick, so its service can take the speed only from where
        // the picker stored it.
        val rig = PlayerRig()
        assertEquals(1.25f, rig.exo.playbackParameters.speed)
    }

    @Test fun unreachableTrackIsRetried() {
        // Every track URL is rewritten to a missing path, so each load fails.
        val rig = PlayerRig { it.replace("/static/audio/", "/static/audio/missing-") }
        var errors = 0
        rig.exo.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) { errors++ }
        })
        rig.controller!!.prepare()
        // A second error shows the service prepared again after the first one.
        rig.idleUntil("retried after the error") { errors >= 2 }
        // After the retry, the player either holds the error or is buffering another attempt.
        assertTrue(rig.exo.playerError != null || rig.exo.playbackState == Player.STATE_BUFFERING)
    }
}
