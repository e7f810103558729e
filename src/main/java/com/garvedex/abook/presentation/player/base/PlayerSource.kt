/*
 * Holds a source's track metadata and playback state, and holds back whenReady callbacks until
 * that state settles. While the state is idle or buffering, callbacks queue up. The first change
 * to ready or ended runs each queued callback once, passing true only for ready, and then empties
 * the queue.
 */
package com.garvedex.abook.presentation.player.base

import android.support.v4.media.MediaMetadataCompat
import com.google.android.exoplayer2.Player

abstract class PlayerSource : Source {

    var data: List<MediaMetadataCompat> = emptyList()

    var state: Int = Player.STATE_IDLE
        set(value) {
            if (value == Player.STATE_READY || value == Player.STATE_ENDED) {
                synchronized(onReadyListeners) {
                    field = value
                    onReadyListeners.forEach { it(value == Player.STATE_READY) }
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
            Player.STATE_IDLE,
            Player.STATE_BUFFERING -> {
                onReadyListeners += performAction
                false
            }
            else -> {
                performAction(state != Player.STATE_ENDED)
                true
            }
        }

    /**
     * Any iteration over a PlayerSource that does not override this method throws.
     */
    override fun iterator(): Iterator<MediaMetadataCompat> =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
}
