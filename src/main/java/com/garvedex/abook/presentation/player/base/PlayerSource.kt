package com.garvedex.abook.presentation.player.base

import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.Player as ExoPlayer

abstract class PlayerSource : Source {

    var data: List<MediaMetadataCompat> = emptyList()

    var state: Int = ExoPlayer.STATE_IDLE
        set(value) {
            // Only READY and ENDED wake queued actions. They get true for READY and false for
            // ENDED.
            if (value == ExoPlayer.STATE_READY || value == ExoPlayer.STATE_ENDED) {
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { it(value == ExoPlayer.STATE_READY) }
                    onReadyListeners.clear()
                }
            } else {
                field = value
            }
        }

    private val onReadyListeners = mutableListOf<(ready: Boolean) -> Unit>()

    // Queues the action until the source settles, otherwise runs it right away
    override fun whenReady(performAction: (Boolean) -> Unit): Boolean =
        when (state) {
            ExoPlayer.STATE_IDLE,
            ExoPlayer.STATE_BUFFERING -> {
                onReadyListeners += performAction
                false
            }
            else -> {
                // A settled source runs the action at once, passing false only when playback has
                // ended.
                performAction(state != ExoPlayer.STATE_ENDED)
                true
            }
        }

    /**
     * Iterating a PlayerSource always throws.
     */
    override fun iterator(): Iterator<MediaMetadataCompat> =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
