/*
 * Lists a book's tracks and marks the row whose track equals currentTrack.
 */
package com.garvedex.abook.presentation.bookInfo.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.domain.entity.Track

class BookTracksAdapter(
    var items: List<Track>,
    val listener: TrackClickListener
) : RecyclerView.Adapter<BookTrackHolder>() {

    var currentTrack: Track? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookTrackHolder =
        BookTrackHolder.create(parent, listener)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BookTrackHolder, position: Int) {
        val item = items[position]
        // Selection uses ==, so Track's equals decides which row is marked.
        holder.bind(item, item == currentTrack)
    }
}
