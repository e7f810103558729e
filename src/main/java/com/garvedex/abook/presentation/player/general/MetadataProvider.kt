/*
 * Builds what the media session shows for the current track. MediaSessionConnector calls
 * getMetadata, which picks the track from mediaSource by the player's current window index and
 * layers derived and custom values over a copy of its metadata. setMediaSource swaps in a new
 * list, which later calls then use.
 */
package com.garvedex.abook.presentation.player.general

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.garvedex.abook.presentation.player.base.PlayerSource

/**
 * Session metadata for the playing track: the track's own metadata (title, author, track name,
 * cover, media URI), the source's custom metadata ("book_id") and the track duration.
 */
class MetadataProvider(
    private val mediaController: MediaControllerCompat,
    private var mediaSource: PlayerSource
) : MediaSessionConnector.MediaMetadataProvider {

    fun setMediaSource(source: PlayerSource) {
        mediaSource = source
    }

    override fun getMetadata(player: Player): MediaMetadataCompat {
        // An index past the end of the list, such as window 2 of a two-track source, yields empty
        // metadata rather than an exception.
        val track = mediaSource.data.getOrNull(player.currentWindowIndex) ?: MediaMetadataCompat.Builder().build()
        val builder = MediaMetadataCompat.Builder(track)
        // With a display title the description takes subtitle and description from the display
        // keys (author, track name) instead of artist/album.
        if (!track.containsKey(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE)) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, track.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
        }
        val custom = mediaSource.customMetadata
        // Custom values are applied after the track's own, so a custom key overrides a track key
        // of the same name; values that are neither Long nor String are skipped.
        custom.keySet().forEach { key ->
            when (val value = custom.get(key)) {
                is Long -> builder.putLong(key, value)
                is String -> builder.putString(key, value)
            }
        }
        // C.TIME_UNSET means the player does not know the duration yet; in that case the key is
        // left as the track had it.
        if (player.duration != C.TIME_UNSET) {
            builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.duration)
        }
        return builder.build()
    }
}
