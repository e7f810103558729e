/*
 * Retries a failed ExoPlayer by preparing it again every RETRY_INTERVAL ms until playback starts.
 * An error starts the loop at once and removes any pending run first, so only one chain exists.
 * The first true isPlaying stops it.
 */
package com.garvedex.abook.presentation.player.common

import android.os.Handler
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer

const val RETRY_INTERVAL = 2000L

class PlayerErrorHandler(private val player: ExoPlayer){

    /**
     * Handler() binds to the looper of the thread that builds this object, so retries run on that
     * thread.
     */
    private var retryHandler = Handler()
    private var retryRunnable = object : Runnable {
        override fun run() {
            player.prepare()
            retryHandler.postDelayed(this, RETRY_INTERVAL)
        }
    }

    fun onPlayerError(error: PlaybackException?){
        retryHandler.removeCallbacks(retryRunnable)
        retryHandler.post(retryRunnable)
    }

    fun onIsPlayingChanged(isPlaying: Boolean){
        if(isPlaying) retryHandler.removeCallbacks(retryRunnable)
    }
}
