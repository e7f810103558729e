/*
 * Row of playback controls (two replay buttons, previous, play/pause and next) inflated from
 * view_player_buttons, with each tap forwarded to an internal nullable lambda. setPlaying swaps
 * the play/pause icon, choosing light or dark variants from the theme setting read when the view
 * is built.
 */
package com.garvedex.abook.views.player_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvedex.abook.core.utils.AppSharedSettings

class PlayerButtonsView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_player_buttons, this)
    }

    /**
     * Read once at construction, so a later theme change in settings only affects icons of views
     * created after it.
     */
    private val isDarkTheme = AppSharedSettings(context).isDarkTheme()
    /**
     * Null until assigned, and a tap with no listener does nothing. The lambda is looked up at tap
     * time, so it can be set after inflation.
     */
    internal var replayLeftClickListener: (() -> Unit)? = null
    internal var prevTrackClickListener: (() -> Unit)? = null
    internal var playPauseClickListener: (() -> Unit)? = null
    internal var nextTrackClickListener: (() -> Unit)? = null
    internal var replayRightClickListener: (() -> Unit)? = null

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

    /**
     * Shows a pause icon while playing and a play icon otherwise. For example, setPlaying(true)
     * under the dark theme shows ic_pause_circle_filled_dark_dm.
     */
    fun setPlaying(playing: Boolean) {
        if(playing) {
            findViewById<AppCompatImageView>(R.id.btPlayPauseTrack)
                    .setImageResource(if(isDarkTheme) R.drawable.ic_pause_circle_filled_dark_dm else R.drawable.ic_pause_circle_filled_dm)
        } else {
            findViewById<AppCompatImageView>(R.id.btPlayPauseTrack)
                    .setImageResource(if(isDarkTheme) R.drawable.ic_play_light_dark_dm else R.drawable.ic_play_light_dm)
        }
    }

}
