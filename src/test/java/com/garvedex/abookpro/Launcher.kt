/*
 * Helps tests start and end app pieces as the system would. It builds activities and PlayerService
 * instances through Robolectric controllers and keeps every controller it makes, so end can tear
 * them all down after each test. start and follow resolve intents recorded as started and open the
 * matching activity, so a test can walk from screen to screen. texts, shot and tap read and drive
 * the views on screen, and idle moves the main looper's simulated clock in whole seconds.
 */
package com.garvedex.abookpro

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.support.v4.media.MediaBrowserCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaBrowserServiceCompat
import com.garvedex.abook.presentation.player.PlayerRig
import com.garvedex.abook.presentation.player.SessionRelay
import com.garvedex.abook.presentation.player.general.PlayerService
import com.garvedex.server.StandInServer
import com.google.android.exoplayer2.ExoPlayer
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.BindException
import java.io.FileOutputStream
import java.time.Duration

/** Test-side launcher: starts what the device would (server, player binding) and follows activity starts. */
object Launcher {
    /**
     * A getter, so each read returns the current test's application.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** The stand-in server and a PlayerService that MediaBrowserCompat connections reach. */
    fun prepare() {
        // On a shared machine another test run may hold the port with the same server.
        try { StandInServer.start(StandInServer.DEFAULT_PORT) } catch (e: BindException) { println("stand-in server port in use: $e") }
        // The service is created through createPlayerService, so end destroys it with the others.
        val service = createPlayerService()
        val binder = service.onBind(Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE))
        // The binder is registered for the component alone, so any bind to PlayerService receives
        // it.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), binder)
    }

    /**
     * Only end and destroyPlayerService remove entries.
     */
    private val players = mutableListOf<ServiceController<PlayerService>>()
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /** Builds the activity and takes it to resumed as the system starts it; [end] destroys it when the test ends. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup()

    /** Creates a PlayerService as the system would; [end] destroys it when the test ends. */
    fun createPlayerService(): PlayerService =
        Robolectric.buildService(PlayerService::class.java).also { players += it }.create().get()

    /** Destroys a service made by [createPlayerService] before the test ends. */
    fun destroyPlayerService(service: PlayerService) = players.first { it.get() === service }.also { players -= it }.destroy()

    /**
     * Ends what the test started (TestApp.onTerminate, after each test): destroys the activities
     * still alive (their windows would otherwise lay out late data in the next test), releases the
     * player of each PlayerService and destroys the service, so that none plays, posts notifications
     * or registers receivers on into the next test; clears the media-session relay.
     */
    fun end() {
        // The list is copied and cleared first, so it is already empty even if a teardown step
        // throws.
        val shown = screens.toList()
        screens.clear()
        shown.forEach {
            // The state is read once and every step it passed is undone: a resumed activity is
            // paused, stopped and destroyed, while a merely created one is only destroyed. The
            // cast requires each activity to be a LifecycleOwner.
            val state = (it.get() as LifecycleOwner).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) it.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) it.stop()
            if (state.isAtLeast(Lifecycle.State.CREATED)) it.destroy()
        }
        val started = players.toList()
        players.clear()
        // Each player is released just before its service is destroyed; reading the lazy delegate
        // builds a player that was never used.
        started.forEach { PlayerRig.delegate<ExoPlayer>(it.get(), "exoPlayer").release(); it.destroy() }
        SessionRelay.reset()
    }

    fun idle(seconds: Long = 0) {
        // With the default of 0 seconds, only work that is already due runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    /** Starts the activity [intent] resolves to, as the system would, and returns it once resumed. */
    fun start(intent: Intent): Activity {
        // When no activity resolves, error throws IllegalStateException naming the intent.
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity for $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        // The intent is copied with an explicit class, so its extras travel along and resolution
        // is not repeated.
        return open(cls, Intent(intent).setClassName(app, info.name)).get().also { idle() }
    }

    /** Follows the activities [from] starts, one after another, after [seconds] of waiting each time. */
    fun follow(from: Activity, seconds: Long = 0): Activity {
        var current = from
        while (true) {
            idle(seconds)
            // The activity's own recorded start is taken first, then the application's; reading
            // consumes it, and when both are null the walk returns the last activity.
            val next = shadowOf(current).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return current
            current = start(next)
        }
    }

    /**
     * Views are walked depth first and only visible ones count, so a visible TextView inside a
     * hidden group is skipped; blank texts are dropped.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shot(activity: Activity, file: File) {
        val v = activity.window.decorView
        // Each side is at least 1 pixel, because createBitmap rejects a zero size, which a view
        // that was never laid out reports.
        val b = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        file.parentFile?.mkdirs()
        // Missing parent folders are created first; PNG is lossless, so the quality of 100 does
        // not change the output.
        FileOutputStream(file).use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A finger tap on [row] of [list]: down, a second held, up (what the selection tracker reads). */
    fun tap(list: ViewGroup, row: View) {
        // Both events share one down time; the up's event time is read after idle(1), one
        // simulated second later.
        val at = SystemClock.uptimeMillis()
        // The centre of the row in the coordinates of its parent, which match the list's only when
        // the row is a direct child of it.
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0))
        idle(1)
        list.dispatchTouchEvent(MotionEvent.obtain(at, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }
}
