/*
 * Adds seek helpers to the player and a factory for BroadcastReceivers backed by a lambda. rewind
 * moves by a signed offset: below zero it goes to the start, and past the end it moves to the next
 * window or restarts the current one. When next() throws, moveToNext seeks to the following window
 * index.
 */
package com.garvedex.abook.presentation.player.general

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * Example: at 3000 ms with -5000 the sum is -2000, so it seeks to 0. At 58000 ms of 60000 with
 * +5000, it moves to the next window if there is one.
 */
fun SimpleExoPlayer.rewind(rewindInterval: Long) = when {
  (currentPosition + rewindInterval) < 0 -> {
    seekTo(0)
    false
  }
  (currentPosition + rewindInterval) > duration -> if (hasNext()) {
    moveToNext()
    false
  } else {
    seekTo(0)
    false
  }
  else -> {
    seekTo(currentPosition + rewindInterval)
    false
  }
}

fun SimpleExoPlayer.moveToNext() {
  try {
    next()
  } catch (e: IllegalSeekPositionException) {
    try {
      // Goes to position 0 of the next window; if that fails as well, the error is printed and
      // ignored.
      seekTo(currentWindowIndex + 1, 0)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}

/**
 * With a null action every intent reaches call; otherwise only intents whose action matches.
 */
fun simpleReceiver(
  action: String? = null,
  call: (intent: Intent) -> Unit
) = object : BroadcastReceiver() {
  override fun onReceive(context: Context, intent: Intent) {
    if (action == null)
      call(intent)
    else {
      if (intent.action == action) {
        call(intent)
      }
    }
  }
}
