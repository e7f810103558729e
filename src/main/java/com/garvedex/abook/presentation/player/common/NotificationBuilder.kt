/*
 * Builds the media-style playback notification from a session's current metadata and play state,
 * and loads cover art before handing the result back. Callers set the session and state through
 * chained setters, then call build. build first reports the state to the widget sender, then adds
 * the title, text, five transport buttons and a stop button for dismissal. It delivers the
 * Notification later through the whenReady callback instead of returning it.
 */
package com.garvedex.abook.presentation.player.common

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.ACTION_STOP
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver.buildMediaButtonPendingIntent
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garvedex.abook.player.R
import com.garvedex.abook.presentation.player.di.GlideApp
import com.garvedex.abook.presentation.player.general.PlayerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationBuilder(context: Context,
                          val widgetStateSender: WidgetStateSenderDelegate) {

    /**
     * The seek buttons fire plain broadcasts with custom action strings, unlike the other
     * controls, which use media button intents.
     */
    private val rewindAction =
        NotificationCompat.Action(
            R.drawable.ic_replay_30_black_24dp, "",
            PendingIntent.getBroadcast(
                context, 1001,
                Intent("seek_replay_30"), 0))

    private val fastForwardAction =
        NotificationCompat.Action(
            R.drawable.ic_forward_30_black_24dp, "",
            PendingIntent.getBroadcast(
                context, 1001,
                Intent("seek_forward_30"), 0))

    private val skipToPreviousAction =
        NotificationCompat.Action(
            R.drawable.ic_notification_skip_previous, "",
            buildMediaButtonPendingIntent(context, ACTION_SKIP_TO_PREVIOUS)
        )

    private val playAction = NotificationCompat.Action(
        R.drawable.ic_notification_play, "",
        buildMediaButtonPendingIntent(context, ACTION_PLAY))

    private val pauseAction =
        NotificationCompat.Action(
            R.drawable.ic_notification_pause, "",
            buildMediaButtonPendingIntent(context, ACTION_PAUSE)
        )

    private val skipToNextAction =
        NotificationCompat.Action(
            R.drawable.ic_notification_skip_next, "",
            buildMediaButtonPendingIntent(context, ACTION_SKIP_TO_NEXT)
        )

    private val stopPendingIntent: PendingIntent =
        buildMediaButtonPendingIntent(context, ACTION_STOP)

    /**
     * A null session gives an empty title and text, and no session token in the media style.
     */
    var mediaSession: MediaSessionCompat? = null
    /**
     * Null counts as not playing, so build shows the play button.
     */
    var playbackState: Int? = null
    var foregroundAction: ((notification: Notification) -> Unit)? = null
    var packageName: String? = null

    /**
     * Each setter returns this builder so calls chain, e.g.
     * setMediaSession(s).setPlaybackState(p).build(...).
     */
    fun setMediaSession(mediaSession: MediaSessionCompat?) = apply {
        this.mediaSession = mediaSession
    }

    fun setPlaybackState(playbackState: Int) = apply {
        this.playbackState = playbackState
    }

    fun setForegroundAction(foregroundAction: (notification: Notification) -> Unit) = apply {
        this.foregroundAction = foregroundAction
    }

    fun setPackageName(packageName: String) = apply {
        this.packageName = packageName
    }

    fun build(context: Context, whenReady: (notification: Notification) -> Unit) {
        // The widget hears about the state on every build, before the artwork loads and whether or
        // not it loads.
        widgetStateSender.onNotificationChanged(context, playbackState, mediaSession)
        val builder = NotificationCompat.Builder(context, "default_channel")
        builder.setContentTitle(mediaSession?.controller?.metadata?.description?.title?.toString() ?: "")
        builder.setContentText(mediaSession?.controller?.metadata?.description?.subtitle?.toString() ?: "")

        // A tap on the notification body sends a broadcast instead of opening a screen directly.
        val contentIntent = PendingIntent.getBroadcast(
            context, PlayerService.RQ_OPEN_BOOK,
            Intent("notif_clicked"), 0)
        builder.setContentIntent(contentIntent)
        // The order of the actions sets the indexes used for the compact view below: rewind 0,
        // previous 1, play or pause 2, next 3, forward 4.
        builder.addAction(rewindAction)
        builder.addAction(skipToPreviousAction)
        // Any state other than STATE_PLAYING, whether paused, buffering or stopped, shows play.
        // Only playing shows pause.
        if (playbackState == null || playbackState != PlaybackStateCompat.STATE_PLAYING)
            builder.addAction(playAction)
        else
            builder.addAction(pauseAction)
        builder.addAction(skipToNextAction)
        builder.addAction(fastForwardAction)
        // The compact view shows indexes 0, 2 and 4, which are rewind, play or pause, and fast
        // forward. The cancel button sends the stop media button intent.
        builder.setStyle(
            MediaStyle()
            .setMediaSession(mediaSession?.sessionToken)
            .setShowCancelButton(true)
            .setShowActionsInCompactView(0, 2, 4)
            .setCancelButtonIntent(stopPendingIntent)
        )
        builder.setSmallIcon(R.drawable.ic_launcher)
        // A null URI is passed to Glide as it is. Glide reports it as a failed load, so the
        // notification goes out without a large icon.
        val iconUri = mediaSession?.controller?.metadata?.description?.iconUri
        // whenReady is called once the artwork bitmap arrives, or without the artwork when its
        // load fails. The load starts on the main thread, so whenReady runs there too: Glide hands
        // a cover from its memory cache to the thread that asked for it.
        GlobalScope.launch(Dispatchers.Main) {
            GlideApp.with(context).asBitmap().load(iconUri).into(object : SimpleTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?) {
                    builder.setLargeIcon(resource)
                    whenReady(builder.build())
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    whenReady(builder.build())
                }
            })
        }
    }

}
