/*
 * Inflates one track row and fills it with the track name, its duration in brackets and a
 * highlight shown only for the active track. A click reports the holder's current adapter position
 * together with the track last bound.
 */
package com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.presentation.main.R

class TrackViewHolder(
    view: View,
    val onTrackClickListener: (position: Int, track: Track) -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            onTrackClickListener: (position: Int, track: Track) -> Unit
        ): TrackViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_player_track, parent, false)
            return TrackViewHolder(view, onTrackClickListener)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(track: Track, isActive: Boolean) {
        with(itemView) {
            findViewById<TextView>(R.id.tv_track).apply {
                // The time is multiplied by 1000 before formatting, so it is read as seconds; for
                // example 90 becomes 90000 ms.
                text = "${track.name}(${TimeUtils.millisecondsToTime(track.time * 1000)})"
            }
            findViewById<FrameLayout>(R.id.selected_bg).visibility = if (isActive) View.VISIBLE else View.GONE
            // Set again on every bind so a recycled row reports its newest track; adapterPosition
            // is read when the click happens, not at bind time.
            setOnClickListener {
                onTrackClickListener(adapterPosition, track)
            }
        }
    }
}
