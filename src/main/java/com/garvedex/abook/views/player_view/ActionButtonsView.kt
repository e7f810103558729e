/*
 * Horizontal bar of player action buttons inflated from view_action_buttons, with each button's
 * tap forwarded to an optional lambda property that the host sets. The showPlaylist XML attribute
 * can hide the track-list button. The rate button can be switched between an enabled state tinted
 * with the accent color and a disabled grey state.
 */
package com.garvedex.abook.views.player_view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

class ActionButtonsView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = LinearLayout.HORIZONTAL
        inflate(context, R.layout.view_action_buttons, this)

        try {
            val styles = context.obtainStyledAttributes(attrs, R.styleable.ActionButtonsView)
            // showPlaylist defaults to true, so the track-list button stays visible unless the
            // layout sets the attribute to false.
            findViewById<AppCompatButton>(R.id.btTrackList).visibility =
                    if (styles.getBoolean(R.styleable.ActionButtonsView_showPlaylist, true)) View.VISIBLE else View.GONE
            styles.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each listener is null until the host assigns it, and a tap with no listener does nothing.
     */
    var playListClickListener: (() -> Unit)? = null
    var bookmarkClickListener: (() -> Unit)? = null
    var timerClickListener: (() -> Unit)? = null
    var rateClickListener: (() -> Unit)? = null
    var reportClickListener: (() -> Unit)? = null

    /**
     * Taps reach the listener properties once the framework calls this, which it does when this
     * view is inflated from a layout. Each lambda is read at tap time, so it can be assigned
     * later.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<AppCompatButton>(R.id.btTrackList).setOnClickListener {
            playListClickListener?.invoke()
        }
        findViewById<AppCompatButton>(R.id.btBookmark).setOnClickListener {
            bookmarkClickListener?.invoke()
        }
        findViewById<AppCompatButton>(R.id.btSnooze).setOnClickListener {
            timerClickListener?.invoke()
        }
        findViewById<AppCompatButton>(R.id.btRateBook).setOnClickListener {
            rateClickListener?.invoke()
        }
        findViewById<AppCompatButton>(R.id.btReportBook).setOnClickListener {
            reportClickListener?.invoke()
        }
    }

    /**
     * The enabled flag and the tint change together, so the look matches whether the button is
     * clickable.
     */
    fun setRateBookEnabled() {
        findViewById<AppCompatButton>(R.id.btRateBook).isEnabled = true
        updateRateButtonEnableState(findViewById<AppCompatButton>(R.id.btRateBook), R.color.accent_app_color)
    }

    fun setRateBookDisabled() {
        findViewById<AppCompatButton>(R.id.btRateBook).isEnabled = false
        updateRateButtonEnableState(findViewById<AppCompatButton>(R.id.btRateBook), android.R.color.darker_gray)
    }

    /**
     * Applies the color to every non-null compound drawable and to the label, so icon and text
     * stay the same color; empty drawable slots are skipped.
     */
    private fun updateRateButtonEnableState(button: AppCompatButton, @ColorRes color: Int) {
        for (drawable: Drawable? in button.compoundDrawables) {
            if (drawable != null) {
                DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(drawable,
                        ContextCompat.getColor(findViewById<AppCompatButton>(R.id.btRateBook).context, color))
            }
        }
        findViewById<AppCompatButton>(R.id.btRateBook).setTextColor(
                ContextCompat.getColor(findViewById<AppCompatButton>(R.id.btRateBook).context, color))
    }
}
