/*
 * Pauses playback through a MediaControllerCompat built from the given session token when the
 * system broadcasts that audio is becoming noisy. register and unregister check a flag, so calling
 * either one again has no effect. The receiver only acts between a register call and the matching
 * unregister call.
 */
package com.garvedex.abook.presentation.player.general

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat

class BecomingNoisyReceiver(
    private val context: Context,
    sessionToken: MediaSessionCompat.Token
) : BroadcastReceiver() {

  private val noisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
  private val controller = MediaControllerCompat(context, sessionToken)
  /**
   * Stops a second registration and stops unregistering a receiver that was never registered.
   */
  private var registered = false

  fun register() {
    if (!registered) {
      context.registerReceiver(this, noisyIntentFilter)
      registered = true
    }
  }

  fun unregister() {
    if (registered) {
      try {
        context.unregisterReceiver(this)
      } catch (e: Exception) {
        e.printStackTrace()
      }
      // Reset even when unregisterReceiver threw, so a later register call adds the receiver
      // again.
      registered = false
    }
  }

  override fun onReceive(context: Context, intent: Intent) {
    if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY)
      controller.transportControls.pause()
  }
}
