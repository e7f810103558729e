/*
 * Forwards media controller callbacks into the PlayerController. A playback state becomes the
 * playing and init values, metadata is passed through unchanged, and each session event goes to
 * the handler stored under its name in controller.events.
 */
package com.garvedex.abook.presentation.player.general

import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

class ControllerCallback(private val controller: PlayerController) : MediaControllerCompat.Callback() {
  override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
    // Buffering counts as playing; a null state gives false.
    val isPlaying = (state?.state == PlaybackStateCompat.STATE_PLAYING
        || state?.state == PlaybackStateCompat.STATE_BUFFERING)
    // init is false only for STOPPED or NONE. A null state gives true, because null matches
    // neither constant.
    val init = !(state?.state == PlaybackStateCompat.STATE_STOPPED || state?.state == PlaybackStateCompat.STATE_NONE)
    controller.playing.postValue(isPlaying)
    controller.init.postValue(init)
  }

  override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
    controller.metadata.postValue(metadata)
  }

  override fun onSessionEvent(event: String?, extras: Bundle?) {
    // Null events, and events with no handler in the map, are dropped.
    event ?: return
    if (controller.events.containsKey(event))
      controller.events[event]!!.call(extras)
  }
}
