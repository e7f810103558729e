/*
 * Builds a playlist dialog listing a book's tracks. Callers pass data through chained setters that
 * each return this, then call create, which throws IllegalStateException unless tracks, book title
 * and controller were all set; the current track may stay null. Picking a track tells the
 * controller to switch to that track's index and closes the dialog, and the list opens scrolled
 * near the current track. create returns the dialog without showing it.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.presentation.bookInfo.common.BookTracksAdapter
import com.garvedex.abook.presentation.bookInfo.common.TrackClickListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.player.general.PlayerController

class PlayListDialog {
    private var tracks: List<Track>? = null
    private var bookTitle: String? = null
    private var mediaController: PlayerController? = null
    private var currentTrack: Track? = null

    fun setTracks(tracks: List<Track>) = apply { this.tracks = tracks }
    fun setBookTitle(title: String) = apply { this.bookTitle = title }
    fun setController(mediaController: PlayerController) = apply { this.mediaController = mediaController }
    fun setCurrentTrack(current: Track?) = apply { currentTrack = current }

    fun create(context: Context): AlertDialog {
        if (tracks == null || bookTitle == null || mediaController == null) throw IllegalStateException("All data must be set")

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_book_playlist, null)

        val dialog = AlertDialog.Builder(context, R.style.PlaylistAlertDialog)
            .setView(view)
            .setTitle(context.getString(R.string.playlist))
            .create()
            .also { dialog ->

                val onTrackClicked = object : TrackClickListener {
                    override fun onClick(track: Track) {
                        // The controller receives the clicked track's index in tracks, so the
                        // third track gives 2.
                        val position = tracks?.indexOf(track)
                        mediaController!!.setCurrentTrack(position!!)
                        dialog.dismiss()
                    }
                }

                val adapter = BookTracksAdapter(tracks!!, onTrackClicked)
                adapter.currentTrack = currentTrack
                view.findViewById<RecyclerView>(R.id.rvTracks).adapter = adapter
                // Example: a current track at index 12 scrolls to 7, index 4 scrolls to 4, and a
                // null or absent current track gives -1, so no scrolling happens.
                val position = tracks!!.indexOf(currentTrack)
                // Leave a few preceding tracks visible above the current one
                if (position != -1) {
                    if (position > 5) view.findViewById<RecyclerView>(R.id.rvTracks).scrollToPosition(position - 5)
                    else view.findViewById<RecyclerView>(R.id.rvTracks).scrollToPosition(position)
                }
            }

        return dialog

    }
}
