/*
 * Binds one track row in a RecyclerView and marks the selected track with a play icon tinted for
 * the app theme. create inflates the row layout. bind sets the item and click listener on the
 * binding, then sets or clears the icon, then applies the bindings at once.
 */
package com.garvedex.abook.presentation.bookInfo.common

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.ListItemTrackBinding

class BookTrackHolder(
    private val binding: ListItemTrackBinding,
    private val listener: TrackClickListener
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once per holder, so a theme change affects only holders created afterwards.
     */
    private val isDarkTheme = AppSharedSettings(binding.root.context).isDarkTheme()

    fun bind(item: Track, isSelected: Boolean) {
        binding.item = item
        binding.clickListener = listener
        // Unselected rows clear the icon, so a recycled holder does not keep the icon from an
        // earlier track.
        if (isSelected) {
            setTrackDrawable()
        } else {
            binding.ivCurrentlyPlaying.setImageDrawable(null)
        }
        // Applies the bindings now rather than on the next frame, so the row shows the new track
        // before it is drawn.
        binding.executePendingBindings()
    }

    private fun setTrackDrawable() {
        // requireNotNull throws if the drawable resource cannot be loaded.
        var drawable = requireNotNull(
            ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ic_notification_play
            )
        )
        // The icon is white on a dark theme and black otherwise, and it is wrapped with
        // DrawableCompat before tinting.
        if (isDarkTheme) {
            drawable = DrawableCompat.wrap(drawable)
            drawable.setTint(Color.WHITE)
        } else {
            drawable = DrawableCompat.wrap(drawable)
            drawable.setTint(Color.BLACK)
        }
        binding.ivCurrentlyPlaying.setImageDrawable(drawable)
    }

    companion object {
        fun create(parent: ViewGroup, listener: TrackClickListener): BookTrackHolder {
            val binding = DataBindingUtil.inflate<ListItemTrackBinding>(
                LayoutInflater.from(parent.context),
                R.layout.list_item_track,
                parent,
                false
            )
            return BookTrackHolder(binding, listener)
        }
    }
}
