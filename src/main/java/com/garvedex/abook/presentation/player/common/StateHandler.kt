/*
 * Polls the player on a Handler and, once per PlayerService.PROGRESS_UPDATE_INTERVAL, sends its
 * percent, position and track index to connected controllers as an UPDATE_STATE session event.
 * While the player is playing, each tick also passes the book id from the session metadata, the
 * track index, the content position and the duration to saveProgress. run starts the loop and stop
 * ends it.
 */
package com.garvedex.abook.presentation.player.common

import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.garvedex.abook.presentation.player.common.actions.MediaSessionCustomActions
import com.garvedex.abook.presentation.player.general.PlayerService

class StateHandler(
    private val player: Player,
    private val mediaSession: MediaSessionCompat,
    private val saveProgress: (bookId: Long, trackIndex:Int, timeMs: Long, duration: Float) -> Unit
) {

  companion object {
    const val TRACK_PROGRESS = "track_progress"
    const val TRACK_TIME = "track_time"
    const val TRACK_INDEX = "track_index"
  }

  /**
   * Handler() binds to the looper of the thread that builds this object, so every tick runs on
   * that thread.
   */
  private val timerHandler = Handler()
  // Sends the track state and reschedules itself every second
  private val updateProgressAction = object : Runnable {
    override fun run() {
      sendUpdateTrackState()
      timerHandler.postDelayed(this, PlayerService.PROGRESS_UPDATE_INTERVAL)
    }
  }

  /**
   * Sends one update at once; after that the runnable keeps posting itself.
   */
  fun run() {
    updateProgressAction.run()
  }

  /**
   * Removes all pending posts of the runnable, which breaks the chain of posts.
   */
  fun stop() {
    timerHandler.removeCallbacks(updateProgressAction)
  }

  private fun sendUpdateTrackState() {
    try {
      Bundle().apply {
        // Percent of the current window, cut to a whole number: 30000 ms into a 120000 ms track
        // gives 3000000 / 120000 = 25.
        val progress = ((player.currentPosition * 100f) / player.duration).toLong()
        putLong(TRACK_PROGRESS, progress)
        putLong(TRACK_TIME, player.currentPosition)
        putInt(TRACK_INDEX, player.currentWindowIndex)
        if (player.isPlaying) {
          // Falls back to -1 when the controller or its metadata is null.
          val bookId = mediaSession.controller?.metadata?.getLong("book_id") ?: -1L
          saveProgress(bookId, player.currentWindowIndex, player.contentPosition, player.duration.toFloat())
        }
      }.let { bundle ->
        mediaSession.sendSessionEvent(MediaSessionCustomActions.UPDATE_STATE.toString(), bundle)
      }
    } catch (e: Exception) {
      // The tick is skipped but the loop goes on, because postDelayed runs after this method
      // returns.
      e.printStackTrace()
    }
  }
}
