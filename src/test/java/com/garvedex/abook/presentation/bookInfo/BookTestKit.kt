package com.garvedex.abook.presentation.bookInfo

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.garvedex.abook.source.storage.local.repository.LocalDatabase
import com.garvedex.abookpro.Launcher
import java.time.Duration
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Launcher.prepare, waiting while another test JVM on this machine holds the server's port. */
fun prepareApp() {
    repeat(300) {
        try {
            return Launcher.prepare()
        } catch (e: java.net.BindException) {
            Thread.sleep(1000)
        }
    }
}

/** Runs the main looper (100 ms of its clock per round) until [cond] holds; IO runs on real threads. */
fun waitFor(timeoutMs: Long = 20_000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!cond()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

inline fun <reified T : Any> app(tag: Any? = null): T =
    (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance(tag)

/** One number from the app's database. */
fun dbCount(sql: String, vararg args: Any): Long =
    app<LocalDatabase>().query(sql, args).use { it.moveToFirst(); it.getLong(0) }

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/** Presses a button of the latest (appcompat or framework) alert dialog. */
fun press(which: Int = DialogInterface.BUTTON_POSITIVE) {
    when (val d = latestDialog()) {
        is AlertDialog -> d.getButton(which).performClick()
        is android.app.AlertDialog -> d.getButton(which).performClick()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets [ms] of main-looper time pass (with real time for the player's threads). */
fun pause(ms: Long) = repeat((ms / 100).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(20)
}
