/*
 * Renders the home-screen audiobook widget and wires its buttons to playback controls. onUpdate
 * gives each widget instance fresh views holding only click intents, while onReceive reacts to
 * broadcasts carrying "widget:is_setup" by updating the file-level flag and redrawing every
 * instance. A redraw shows either the book title, track title, play/pause state and cover, or a
 * "choose a book" placeholder. In the book case the cover loads asynchronously, and the widget is
 * pushed only once the image arrives or fails.
 */
package com.garvedex.abook.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.RemoteViews
import androidx.media.session.MediaButtonReceiver
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.garvedex.abook.presentation.main.MainActivity
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.common.MainStartParam
import com.garvedex.abook.presentation.player.di.GlideApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Kept across broadcasts: whether the player currently has a book loaded.
private var isBookSetupToPlayer = false

class AbookWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        // Only broadcasts carrying this extra trigger a redraw; super still runs afterwards, so
        // standard widget broadcasts keep reaching onUpdate.
        if (intent.hasExtra("widget:is_setup")) {
            updateWidget(context, intent)
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Views built here set only click intents, so text and images stay at layout defaults
        // until a setup broadcast redraws the widget.
        val N = appWidgetIds.size
        for (i in 0 until N) {
            val appWidgetId = appWidgetIds[i]
            val views = RemoteViews(context.packageName, R.layout.layout_widget)
            setClickIntents(context, views)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    private fun setClickIntents(context: Context, views: RemoteViews) {
            views.setOnClickPendingIntent(R.id.btn_rewind, rewindAction(context))
            views.setOnClickPendingIntent(R.id.btn_forward, forwardAction(context))
            views.setOnClickPendingIntent(R.id.btn_prev, skipToPreviousAction(context))
            views.setOnClickPendingIntent(R.id.btn_next, skipToNextAction(context))
            views.setOnClickPendingIntent(R.id.imv_book, selectBookAction(context))
    }

    private fun updateWidget(context: Context, intent: Intent) {
        // A missing extra becomes "", which matches no known state and leaves the flag as it was.
        // For example, after "on_book_source_load" sets it true, a later broadcast with any other
        // value still takes the book branch.
        updateIsBookSetupToPlayerField(intent.getStringExtra("widget:is_setup") ?: "")
        val appWidgetManager = AppWidgetManager.getInstance(context)
        // Redraws every instance of this provider, not only ids named in the broadcast.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(
                context,
                AbookWidgetProvider::class.java
            )
        )

        for (appWidgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.layout_widget)
            // updateAppWidget replaces the whole view, so the click intents from onUpdate are set again.
            setClickIntents(context, views)
            if (isBookSetupToPlayer) {
                val bookTitle = intent.getStringExtra("widget:book:name")
                // With the flag set but no name in the broadcast, control falls through to the
                // placeholder below.
                if (!bookTitle.isNullOrEmpty()) {
                    views.setTextViewText(
                        R.id.tv_book_title,
                        intent.getStringExtra("widget:book:name")
                    )
                    views.setTextViewText(
                        R.id.tv_track_title,
                        intent.getStringExtra("widget:book:track_title")
                    )
                    val isPlaying = intent.getBooleanExtra("widget:book:isPlaying", false)
                    // The icon and the click show the opposite of the current state: while
                    // playing, the button shows pause and sends ACTION_PAUSE.
                    views.setImageViewResource(R.id.btn_play_pause, if (isPlaying) R.drawable.ic_notification_pause else R.drawable.ic_notification_play)
                    views.setOnClickPendingIntent(R.id.btn_play_pause, if (isPlaying) pauseAction(context) else playAction(context))
                    // The callbacks capture views and appWidgetId, and the updateAppWidget calls
                    // inside them are the only pushes in this branch. New text and buttons
                    // therefore appear together with the cover, or with the fallback book image if
                    // loading fails.
                    GlobalScope.launch {
                        GlideApp.with(context).asBitmap()
                            .load(intent.getStringExtra("widget:book:image"))
                            .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    views.setImageViewBitmap(R.id.imv_book, resource)
                                    appWidgetManager.updateAppWidget(appWidgetId, views)
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    super.onLoadFailed(errorDrawable)
                                    views.setImageViewResource(R.id.imv_book, R.drawable.book)
                                    appWidgetManager.updateAppWidget(appWidgetId, views)
                                }
                            })
                    }
                    // Skips the placeholder setup that would otherwise overwrite the book details.
                    continue
                }
            }
            // Placeholder state: the play button opens book selection instead of sending a play
            // command.
            views.setTextViewText(R.id.tv_book_title, context.getString(R.string.choose_a_book))
            views.setTextViewText(R.id.tv_track_title, "")
            views.setOnClickPendingIntent(R.id.btn_play_pause, selectBookAction(context))
            views.setImageViewResource(R.id.btn_play_pause, R.drawable.ic_notification_play)
            views.setImageViewResource(R.id.imv_book, R.drawable.book)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Any value other than these two leaves the flag unchanged.
     */
    private fun updateIsBookSetupToPlayerField(state: String) {
        when (state) {
            "on_book_source_load" -> isBookSetupToPlayer = true
            "on_service_destroy" -> isBookSetupToPlayer = false
        }
    }

    /**
     * Sends an implicit broadcast with a custom action string, so it is handled by whatever
     * receiver listens for that action. The rewind and forward intents share a request code but
     * stay separate PendingIntents because their actions differ.
     */
    private val rewindAction: (Context) -> PendingIntent = {
        PendingIntent.getBroadcast(
            it,
            REQUEST_CODE_REW,
            Intent(ACTION_REPLAY_30),
            0
        )
    }

    private val forwardAction: (Context) -> PendingIntent = {
        PendingIntent.getBroadcast(
            it,
            REQUEST_CODE_REW,
            Intent(ACTION_FORWARD_30),
            0
        )
    }

    /**
     * Media-button intents go through MediaButtonReceiver, which forwards the key event to the
     * app's media session.
     */
    private val skipToPreviousAction: (Context) -> PendingIntent = {
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            it,
            PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        )
    }

    private val skipToNextAction: (Context) -> PendingIntent = {
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            it,
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        )
    }

    private val playAction: (Context) -> PendingIntent = {
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            it,
            PlaybackStateCompat.ACTION_PLAY
        )
    }

    private val pauseAction: (Context) -> PendingIntent = {
        MediaButtonReceiver.buildMediaButtonPendingIntent(
            it,
            PlaybackStateCompat.ACTION_PAUSE
        )
    }

    /**
     * Opens MainActivity with a start parameter for the read-books category, passing -1L and an
     * empty string as its other arguments.
     */
    private val selectBookAction: (Context) -> PendingIntent = {
        val intent = Intent(it, MainActivity::class.java)
        intent.putExtra("ket_start_from_param", MainStartParam(MainStartParam.StartType.CATEGORY_READ_BOOKS, -1L, ""))

        PendingIntent.getActivity(
            it,
            0,
            intent,
            0
        )
    }

    /**
     * The action strings must match the ones the receiving component filters for, or the seek
     * buttons do nothing.
     */
    companion object {
        private const val ACTION_REPLAY_30 = "seek_replay_30"
        private const val ACTION_FORWARD_30 = "seek_forward_30"
        private const val REQUEST_CODE_REW = 1001
    }
}
