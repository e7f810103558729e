/*
 * Serves as the media session's prepare handler, turning the shared track source into an ExoPlayer
 * playlist. A search request without play-when-ready concatenates the search results into one
 * source and prepares the player with it. With play-when-ready, it seeks by a track index and
 * position taken from the extras, then starts playback. Both paths wait for the source's ready
 * callback and then run on the main thread. The extensions at the end map track metadata to
 * progressive media sources.
 */
package com.garvedex.abook.presentation.player.general

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.garvedex.abook.presentation.player.base.PlayerSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlaybackPreparer(private val musicSource: PlayerSource,
                       private val exoPlayer: ExoPlayer,
                       private val dataSourceFactory: DataSource.Factory,
                       private val connector: MediaSessionConnector)
    : MediaSessionConnector.PlaybackPreparer {

    private fun buildPlaylist(item: MediaMetadataCompat): List<MediaMetadataCompat> {
        return musicSource.toList()
    }


    /**
     * The playWhenReady flag picks the branch; the query text is never read.
     */
    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) {
        if (playWhenReady) {
            playFromSource(extras)
        } else {
            prepareSource()
        }
    }

    /**
     * Seeks within whatever playlist the player already holds, so a prior prepare is needed; a
     * null extras bundle does nothing.
     */
    private fun playFromSource(extras: Bundle?) {
        musicSource.whenReady {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    extras?.let {
                        // Missing keys read as 0, so absent fields seek to the start of the first
                        // track; for example, track_index 2 with track_position 30000 jumps 30 s
                        // into the third source.
                        val trackIndex = it.getInt("track_index")
                        val trackPosition = it.getLong("track_position")
                        exoPlayer.seekTo(trackIndex, trackPosition)
                        exoPlayer.playWhenReady = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun prepareSource() {
        musicSource.whenReady {
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // Each search result becomes one playlist entry, in the order returned.
                    val searchedData = musicSource.search("", Bundle.EMPTY)
                    // With no results, the player is left unprepared.
                    if (searchedData.isNotEmpty()) {
                        val source = searchedData.toMediaSource(dataSourceFactory)
                        exoPlayer.prepare(source)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onPrepare(playWhenReady: Boolean) {}

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) {}

    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?): Boolean {
        return false
    }

    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
    }

    override fun getSupportedPrepareActions(): Long {
        return PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PREPARE_FROM_SEARCH or
                PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
    }
}

inline val MediaMetadataCompat.mediaUri: Uri
    get() = Uri.parse(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))

// Description with the full metadata bundle merged into its extras
inline val MediaMetadataCompat.fullDescription: MediaDescriptionCompat
    get() = description.also {
        // This mutates the description's own extras in place; when the description has no extras
        // bundle, nothing is merged.
        it.extras?.putAll(bundle)
    }

/**
 * Each track becomes a progressive source whose media item carries the merged description as its
 * tag.
 */
fun MediaMetadataCompat.toMediaSource(dataSourceFactory: DataSource.Factory) =
        ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.Builder().setUri(mediaUri)
                .setTag(fullDescription).build())

/**
 * List order is kept, so list index n is playlist window n, which is the index playFromSource
 * seeks by.
 */
fun List<MediaMetadataCompat>.toMediaSource(dataSourceFactory: DataSource.Factory): ConcatenatingMediaSource {
    val playListSource = ConcatenatingMediaSource()
    forEach {
        playListSource.addMediaSource(it.toMediaSource(dataSourceFactory))
    }
    return playListSource
}
