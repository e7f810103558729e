/*
 * Checks that AbookWidgetProvider shows the book PlayerRig plays, that its next button moves the
 * player on one track and that its cover opens MainActivity. The four player shadows are needed so
 * the widget's commands reach the service's session and playback takes simulated time.
 */
package com.garvedex.abook.widget

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import com.garvedex.abook.presentation.main.MainActivity
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.player.PlayerRig
import com.garvedex.abook.presentation.player.ShadowPacedAudioTrack
import com.garvedex.abook.presentation.player.ShadowRelayController
import com.garvedex.abook.presentation.player.ShadowRelaySession
import com.garvedex.abook.presentation.player.ShadowTransportControls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTransportControls::class, ShadowRelayController::class, ShadowRelaySession::class, ShadowPacedAudioTrack::class])
class AbookWidgetProviderTest {
    @Test fun showsThePlayingBookAndKeepsItsButtons() {
        val rig = PlayerRig()
        val widgets = shadowOf(AppWidgetManager.getInstance(rig.app))
        // Views are rebuilt on every update, so each view() lookup sees the latest content rather
        // than a view updated in place.
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        val id = widgets.createWidget(AbookWidgetProvider::class.java, R.layout.layout_widget)
        fun view(viewId: Int): View = widgets.getViewFor(id).findViewById(viewId)
        rig.play()
        // Steps of 0 ms keep the clock still while the update reaches the widget.
        rig.idleUntil("the widget shows the book", 0) { (view(R.id.tv_book_title) as TextView).text == "The Golden Garden" }
        assertEquals("Part 1", (view(R.id.tv_track_title) as TextView).text)

        view(R.id.btn_next).performClick()
        // play() started track 0, so one next press is expected to land on window 1.
        rig.idleUntil("next track from the widget", 0) { rig.exo.currentWindowIndex == 1 }
        view(R.id.imv_book).performClick()
        // nextStartedActivity hands back the recorded start and removes it.
        assertEquals(MainActivity::class.java.name, shadowOf(rig.app).nextStartedActivity.component!!.className)
    }
}
