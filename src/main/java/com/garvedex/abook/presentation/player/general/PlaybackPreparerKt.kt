@file:JvmName("PlaybackPreparerKt")

package com.garvedex.abook.presentation.player.general

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Throws if the metadata has no media URI.
 */
inline val MediaMetadataCompat.mediaUri: Uri
    get() = Uri.parse(getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI))

// Description with the full metadata bundle merged into its extras
inline val MediaMetadataCompat.fullDescription: MediaDescriptionCompat
    get() = description.also {
        // If the description has no extras bundle, nothing is merged.
        it.extras?.putAll(bundle)
    }

/**
 * The description is the source tag, so the player can read it back for the playing item.
 */
fun MediaMetadataCompat.toMediaSource(dataSourceFactory: DataSource.Factory) =
        ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(MediaItem.Builder().setUri(mediaUri)
                .setTag(fullDescription).build())

/**
 * Children keep list order, so a playlist index matches a list index; an empty list gives an empty
 * source.
 */
fun List<MediaMetadataCompat>.toMediaSource(dataSourceFactory: DataSource.Factory): ConcatenatingMediaSource {
    val playListSource = ConcatenatingMediaSource()
    forEach {
        playListSource.addMediaSource(it.toMediaSource(dataSourceFactory))
    }
    return playListSource
}
