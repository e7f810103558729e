/*
 * Shared helpers for the Robolectric book-screen tests. prepareApp has to run first in each test,
 * so the server answers and the player service is bound; after that, waitFor and pause drive the
 * main looper alongside real time while the IO and playback threads make progress. The app helper
 * pulls objects from the application's Kodein container, and dbCount uses it to read single
 * numbers from the database. press and latestDialog act on whatever dialog Robolectric recorded
 * last.
 */
package com.garvedex.abook.presentation.bookInfo

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.garvedex.abook.source.storage.local.repository.LocalDatabase
import android.content.ComponentName
import android.content.Intent
import android.media.session.MediaSession
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.MediaBrowserServiceCompat
import com.garvedex.abook.presentation.player.PlayerRig
import com.garvedex.abook.presentation.player.SessionRelay
import com.garvedex.abook.presentation.player.general.PlayerService
import com.garvedex.server.StandInServer
import com.garvedex.abook.presentation.main.common.MainStartParam
import com.garvedex.abookpro.Launcher
import java.time.Duration
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What Launcher.prepare does (stand-in server, a PlayerService that MediaBrowserCompat reaches),
 * plus PLAYER's session relay so controller commands reach the service's session; waits while
 * another test JVM on this machine holds the server's port. Launcher.end stops the service when the
 * test ends.
 */
fun prepareApp() {
    // The range 0..300 allows up to 301 attempts one second apart, so the wait lasts about five
    // minutes. After the last failed bind the loop ends and setup carries on without throwing.
    for (i in 0..300) try {
        StandInServer.start(StandInServer.DEFAULT_PORT)
        break
    } catch (e: java.net.BindException) {
        Thread.sleep(1000)
    }
    SessionRelay.reset()
    val service = Launcher.createPlayerService()
    // The session is read from the service's mediaSession delegate, and its framework MediaSession
    // is handed to the relay.
    SessionRelay.session = PlayerRig.delegate<MediaSessionCompat>(service, "mediaSession").mediaSession as MediaSession
    val app = RuntimeEnvironment.getApplication()
    // Any bind to PlayerService now receives this service's browser binder, so a
    // MediaBrowserCompat in the app connects to the instance created above.
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, PlayerService::class.java), service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
    )
}

/** Runs the main looper, its clock in step with real time, until [cond] holds (IO and the player run on real threads). */
fun waitFor(timeoutMs: Long = 20_000, cond: () -> Boolean) {
    // The deadline is measured in wall-clock time, not in passes. Each pass advances the looper 20
    // ms and sleeps 20 ms, so the default 20 000 ms allows roughly 500 passes.
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        // Once the deadline passes, check throws IllegalStateException with this message and the
        // test fails.
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/**
 * Resolves by type and optional tag from the application's Kodein container; the cast throws if
 * the application is not KodeinAware.
 */
inline fun <reified T : Any> app(tag: Any? = null): T =
    (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance(tag)

/** One number from the app's database. */
fun dbCount(sql: String, vararg args: Any): Long =
    app<LocalDatabase>().query(sql, args).use { it.moveToFirst(); it.getLong(0) }

/** The start parameter of the MainActivity that [this] screen started last (author, reader, genre, series links). */
fun Activity.startParam(): MainStartParam =
    shadowOf(this).nextStartedActivity.getParcelableExtra<MainStartParam>("ket_start_from_param")!!

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/** Presses a button of the latest (appcompat or framework) alert dialog. */
fun press(which: Int = DialogInterface.BUTTON_POSITIVE) {
    // Dialogs of any other type get no click, but the looper is still idled.
    when (val d = latestDialog()) {
        is AlertDialog -> d.getButton(which).performClick()
        is android.app.AlertDialog -> d.getButton(which).performClick()
    }
    // Idling runs the work the click posted, such as callbacks and dismissal, before press
    // returns.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets [ms] of main-looper time pass (with real time for the player's threads). */
fun pause(ms: Long) = repeat((ms / 20).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    Thread.sleep(20)
}
