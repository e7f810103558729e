/*
 * A five-button player control strip that inflates its own layout and forwards each button click
 * to a nullable lambda property, so the host assigns handlers after construction and any
 * unassigned one makes its click do nothing. setPlaying swaps the play/pause icon, choosing
 * between dark and light drawables with a theme flag read once at construction.
 */
package com.garvedex.abook.views.player_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvedex.abook.R
import com.garvedex.abook.core.utils.AppSharedSettings

class VerticalPlayerButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read only once, so a theme change after the view is created does not affect the icons
     * setPlaying picks.
     */
    private val isDarkTheme: Boolean = AppSharedSettings(context).isDarkTheme()

    /**
     * Each handler is read when the click happens, so reassigning one later takes effect without
     * rewiring; null leaves the click ignored.
     */
    var replayLeftClickListener: (() -> Unit)? = null
    var replayRightClickListener: (() -> Unit)? = null
    var nextTrackClickListener: (() -> Unit)? = null
    var prevTrackClickListener: (() -> Unit)? = null
    var playPauseClickListener: (() -> Unit)? = null

    /**
     * Looks the button up on every call, so it must run after the init block has inflated the
     * layout; true shows the pause icon and false shows play.
     */
    fun setPlaying(playing: Boolean) {
        if (playing) {
            findViewById<AppCompatImageView>(R.id.btPlayPauseTrack)
                .setImageResource(
                    if (isDarkTheme)
                        R.drawable.ic_pause_circle_filled_dark_dm
                    else
                        R.drawable.ic_pause_circle_filled_dm
                )
        } else {
            findViewById<AppCompatImageView>(R.id.btPlayPauseTrack)
                .setImageResource(
                    if (isDarkTheme)
                        R.drawable.ic_play_light_dark_dm
                    else
                        R.drawable.ic_play_light_dm
                )
        }
    }

    init {
        // Inflates with this view as the root, which puts the buttons inside it where findViewById
        // below can find them.
        ConstraintLayout.inflate(context, R.layout.view_vertical_player_buttons, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<AppCompatImageButton>(R.id.btReplayTrackLeft).setOnClickListener {
            replayLeftClickListener?.invoke()
        }
        findViewById<AppCompatImageButton>(R.id.btPrevTrack).setOnClickListener {
            prevTrackClickListener?.invoke()
        }
        findViewById<AppCompatImageView>(R.id.btPlayPauseTrack).setOnClickListener {
            playPauseClickListener?.invoke()
        }
        findViewById<AppCompatImageButton>(R.id.btNextTrack).setOnClickListener {
            nextTrackClickListener?.invoke()
        }
        findViewById<AppCompatImageButton>(R.id.btReplayRightTrack).setOnClickListener {
            replayRightClickListener?.invoke()
        }
    }
}
