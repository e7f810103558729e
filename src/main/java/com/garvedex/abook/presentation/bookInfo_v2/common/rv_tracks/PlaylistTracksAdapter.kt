/*
 * Shows tracks in a RecyclerView and highlights the row whose track equals the active one. Both
 * setters replace their state and redraw every row, and row clicks go to the listener given at
 * construction, through each view holder.
 */
package com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Track

class PlaylistTracksAdapter(
    private val onTrackClickListener: (position: Int, track: Track) -> Unit
) :
    RecyclerView.Adapter<TrackViewHolder>() {

    private var tracks = mutableListOf<Track>()
    /**
     * Matched against each row's track with equals, so every equal track is drawn as active; null
     * highlights no row.
     */
    private var activeTrack: Track? = null

    fun setupTracks(items: List<Track>) {
        // Stored as a new list, so later changes to the caller's list appear only after another
        // setupTracks call.
        tracks = items.toMutableList()
        notifyDataSetChanged()
    }

    fun setupActiveTrack(track: Track?) {
        activeTrack = track
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tracks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackViewHolder {
        return TrackViewHolder.create(
            parent,
            onTrackClickListener
        )
    }

    override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
        val track = tracks[position]
        holder.bind(track, track == activeTrack)
    }
}
