/*
 * Data-binding adapters for the book screen that map LiveData flags and numbers onto view state:
 * the play/pause icon, visibility, download button enablement and tint, long clicks, the download
 * label and a plural-aware rating count. Each adapter reads the current LiveData value once per
 * binding pass, so views change only when the binding runs again.
 */
package com.garvedex.abook.presentation.bookInfo.common

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.utils.ByteUtils

/**
 * The tag holds the inverse of playing, so it is true while paused. A null state or a null value
 * counts as not playing.
 */
@BindingAdapter("app:playedState")
fun changeStatePlayPauseBook(view: AppCompatImageView, state: LiveData<Boolean>?) {
    try {
        val playing = state?.value ?: false
        view.tag = !playing
        if (playing) {
            view.setImageResource(R.drawable.ic_pause_circle_filled_black_24dp)
        } else {
            view.setImageResource(R.drawable.ic_play_circle_filled_black_24dp)
        }
    } catch (e : Exception) {
        e.printStackTrace()
    }
}

/**
 * Hides the view while the value is true; false or null show it.
 */
@BindingAdapter("app:playedVisibility")
fun playedVisibility(view: View, state: LiveData<Boolean>?) {
    try {
        if (state?.value == true) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    } catch (e : Exception) {
        e.printStackTrace()
    }
}

/**
 * True disables the view and applies the disabled tint; false or a null value enable it with the
 * accent tint.
 */
@BindingAdapter("app:downloadsState")
fun enableDisableDownloadTracksButtons(view: View, downloadsState: LiveData<Boolean>) {
    if (downloadsState.value == true) {
        view.isEnabled = false
        ViewCompat.setBackgroundTintList(
            view,
            ContextCompat.getColorStateList(view.context, R.color.disable_button_color)
        )
    } else {
        view.isEnabled = true
        ViewCompat.setBackgroundTintList(
            view,
            ContextCompat.getColorStateList(view.context, R.color.accent_app_color)
        )
    }
}

/**
 * Returning true marks the long click as consumed.
 */
@BindingAdapter("app:onLongClick")
fun setOnLongClickListener(view: View, listener: () -> Unit) {
    view.setOnLongClickListener {
        listener()
        true
    }
}

/**
 * A positive size appends a readable size after the label, with toLong truncating the fraction.
 * Zero or a negative size shows the label alone.
 */
@BindingAdapter("app:downloadSizeText")
fun AppCompatButton.downloadSizeText(size: Float) {
    if (size > 0) {
        text = context.getString(R.string.download) + " " + ByteUtils.bytesIntoHumanReadable(size.toLong())
    } else {
        text = context.getString(R.string.download)
    }
}

/**
 * The count both picks the plural form and fills in the number, so counts such as 1 and 5 can get
 * different wordings.
 */
@BindingAdapter("app:bookRateCount")
fun setBookRateCount(tv: TextView, rateCount: Int) {
    tv.text = tv.resources.getQuantityString(R.plurals.rate_comment_count, rateCount, rateCount)
}
