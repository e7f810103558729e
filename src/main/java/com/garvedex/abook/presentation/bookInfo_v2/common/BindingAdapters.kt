/*
 * Data-binding adapters push the player screen's LiveData into views: the book cover, favourite
 * icon, author, reader, duration, genre, series, track time, seek position and play button state.
 * Each one reads the LiveData's current value at bind time and substitutes a placeholder, empty
 * text or a default when that value is null. One adapter works the other way, sending the user's
 * seek to the player delegate.
 */
package com.garvedex.abook.presentation.bookInfo_v2.common

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.views.player_view.VerticalPlayerButtonsView

@BindingAdapter(value = ["bookImage"])
fun setupBookImage(imv: AppCompatImageView, ld: LiveData<Book?>) {
    // The placeholder and the error image are both the book drawable, so a null book or URL looks
    // the same as a failed load.
    Glide.with(imv.context)
        .load(ld.value?.imageUrl)
        .placeholder(R.drawable.book)
        .error(R.drawable.book)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(imv)
}

@BindingAdapter(value = ["isFavorite"])
fun setupIsFavorite(imv: AppCompatImageView, ld: LiveData<Boolean>) {
    imv.setImageResource(
        if (ld.value == true) {
            R.drawable.ic_favorite_red_24dp
        } else {
            R.drawable.ic_favorite_gray_24dp
        }
    )
}

@BindingAdapter(value = ["bookAuthor"])
fun setupBookAuthor(tv: TextView, ld: LiveData<Book?>) {
    tv.text = ld.value?.author?.name ?: ""
}

@BindingAdapter(value = ["bookReader"])
fun setupBookReader(tv: TextView, ld: LiveData<Book?>) {
    tv.text = ld.value?.reader?.name ?: ""
}

@BindingAdapter(value = ["bookDuration"])
fun setupBookDuration(tv: TextView, ld: LiveData<Book?>) {
    // A null book is formatted as 0 ms, and any exception from formatting leaves the field blank
    // instead of breaking binding.
    try {
        tv.text = TimeUtils.millisecondsToTime(ld.value?.totalTime ?: 0)
    } catch (e: Exception) {
        tv.text = ""
    }
}

@BindingAdapter(value = ["bookGenres"])
fun setupBookGenres(tv: TextView, ld: LiveData<Book?>) {
    // Only the first genre is shown. The plain let passes null through, so a missing book or an
    // empty genre list shows "-".
    ld.value?.genres?.firstOrNull()?.name.let {
        tv.text = it ?: "-"
    }
}

@BindingAdapter(value = ["bookSeries"])
fun setupBookSeries(tv: TextView, ld: LiveData<Book?>) {
    ld.value?.series?.name.let {
        tv.text = it ?: ""
        // The view is hidden entirely when the book has no series or the series name is empty.
        tv.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE

    }
}

@BindingAdapter(value = ["trackDuration"])
fun setupTrackDuration(tv: TextView, ld: LiveData<Long>) {
    // A null value leaves the previous text in place rather than clearing it.
    ld.value?.let {
        tv.text = TimeUtils.millisecondsToTime(it)
    }
}

@BindingAdapter(value = ["seekBarProgress"])
fun setupSeekBarProgress(sb: SeekBar, ld: LiveData<Int>) {
    sb.progress = (ld.value ?: 0)
}

@BindingAdapter(value = ["seekProgressEvent"])
fun setupSeekBarProgress(sb: SeekBar, delegate: BookPlayerContract.PlayerDelegate) {
    // Only the release of a drag is reported, so each gesture sends one seek with the final
    // progress, not one per intermediate change.
    sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            delegate.onSeekToPercentProgress(seekBar.progress)
        }
    })
}

@BindingAdapter(value = ["handlePlayBtn"])
fun handlePlayBtn(v: VerticalPlayerButtonsView, ld: LiveData<Boolean>) {
    // A null value is treated as not playing.
    v.setPlaying(ld.value ?: false)
}
