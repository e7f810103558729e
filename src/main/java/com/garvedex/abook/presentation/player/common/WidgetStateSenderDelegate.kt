/*
 * Sends ACTION_APPWIDGET_UPDATE broadcasts limited to this app's package, so the app's widget
 * provider can redraw. Each of the three methods tags the broadcast with its own widget:is_setup
 * value. Only onNotificationChanged adds book details read from the media session metadata, plus a
 * flag that tells whether the player is playing.
 */
package com.garvedex.abook.presentation.player.common

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

class WidgetStateSenderDelegate(
    val context: Context
) {

  /**
   * Receivers read "widget:is_setup" to tell which event caused the update. The package is set so
   * the manifest-declared widget provider receives the broadcast (implicit ones are not delivered).
   */
  fun onBookSourceLoaded() {
    Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
      setPackage(context.packageName)
      putExtra("widget:is_setup", "on_book_source_load")
    }.let {
      context.sendBroadcast(it)
    }
  }

  /**
   * Same broadcast as onBookSourceLoaded, with a tag that tells receivers the player service is
   * gone.
   */
  fun onPlayerServiceDestroyed() {
    Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
      setPackage(context.packageName)
      putExtra("widget:is_setup", "on_service_destroy")
    }.let {
      context.sendBroadcast(it)
    }
  }

  /**
   * Uses the context parameter, not the class's context property, for both the package name and
   * the send.
   */
  fun onNotificationChanged(
      context: Context,
      playbackState: Int?,
      mediaSession: MediaSessionCompat?
  ) {
    Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).apply {
      setPackage(context.packageName)
      putExtra("widget:is_setup", "from_notification")
      // The extra is put even when this chain yields null, because let runs without ?. In that
      // case receivers read a null value.
      mediaSession?.controller?.metadata?.description?.title?.toString().let {
        putExtra("widget:book:name", it)
      }
      mediaSession?.controller?.metadata?.description?.subtitle?.toString().let {
        putExtra("widget:book:author", it)
      }
      // Puts the description as a CharSequence, without the String conversion applied to the title
      // and subtitle.
      mediaSession?.controller?.metadata?.description?.description.let {
        putExtra("widget:book:track_title", it)
      }
      // Only STATE_PLAYING counts, so null, paused or buffering states give false.
      putExtra("widget:book:isPlaying", playbackState == PlaybackStateCompat.STATE_PLAYING)
      // A null iconUri still turns into the text "null" through toString, so this extra is always
      // present.
      mediaSession?.controller?.metadata?.description?.iconUri.let {
        putExtra("widget:book:image", it.toString())
      }
    }.let {
      context.sendBroadcast(it)
    }
  }
}
