/*
 * Serves a fixed list of nine audio URLs as MediaMetadataCompat entries to the player. It starts
 * in the buffering state. load builds the metadata list and then switches the state to ready.
 * first, search and iterator all read that same data list, and search returns the whole list
 * whatever its query and extras.
 */
package com.garvedex.abook.presentation

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.Player

import com.garvedex.abook.presentation.player.base.PlayerSource

class TestSource : PlayerSource() {
    init {
        state = Player.STATE_BUFFERING
    }

    override fun getTrackTitle(index: Int): String {
        return ""
    }

    override val customMetadata: Bundle get() {
        return Bundle()
    }

    override fun first(): MediaMetadataCompat? {
        // Returns null when data is empty.
        return data.firstOrNull()
    }

    override suspend fun load() {
        data = initContent().map { url ->
            MediaMetadataCompat.Builder()
                .from(url)
                .build()
        }
        state = Player.STATE_READY
    }

    override suspend fun search(query: String, extras: Bundle): List<MediaMetadataCompat> {
        return data
    }

    override fun iterator(): Iterator<MediaMetadataCompat> {
        return data.iterator()
    }

    private fun initContent(): List<String> {
        // Yields one URL for each number from 1 to 9, appended to the same fixed prefix.
        return (1..9).map {
            "https://audio.example/uploads/b/98c6732189831391/mp3/0000$it.mp3"
        }
    }

    /**
     * Sets only the media URI key, so the entry carries no title, id or duration.
     */
    fun MediaMetadataCompat.Builder.from(url: String): MediaMetadataCompat.Builder {
        putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, Uri.parse(url).toString())
        return this
    }
}
