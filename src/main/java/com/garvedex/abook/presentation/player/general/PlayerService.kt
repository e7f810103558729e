/*
 * Runs audiobook playback as a media browser service. An ExoPlayer is joined to a
 * MediaSessionCompat through a MediaSessionConnector, and a MediaControllerCompat on that same
 * session reports state and metadata changes to MediaControllerCallback, which builds the
 * notification and moves the service into and out of the foreground. Sources arrive through
 * PlayerConfig.source; each one is loaded on the main-thread scope and, once ready, assigned to
 * mediaSource, whose delegate rebuilds the playback preparer. Receivers registered in onCreate
 * turn close, stop, background, notification-click, phone-state and seek broadcasts into
 * controller commands, and onDestroy unregisters them. The flags isForegroundService and
 * isRemoveNotification are shared by the receivers and the callback, and they decide whether a
 * paused state may show a notification.
 */
package com.garvedex.abook.presentation.player.general

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaMetadata
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.TelephonyManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.player.R
import com.garvedex.abook.presentation.player.actions.BackActionProvider
import com.garvedex.abook.presentation.player.actions.ForwardActionProvider
import com.garvedex.abook.presentation.player.actions.rewind
import com.garvedex.abook.presentation.player.actions.SetSpeedActionProvider
import com.garvedex.abook.presentation.player.actions.SetTrackIndexActionProvider
import com.garvedex.abook.presentation.player.base.BaseMediaService
import com.garvedex.abook.presentation.player.base.subtitle
import com.garvedex.abook.presentation.player.base.title
import com.garvedex.abook.presentation.player.base.uri
import com.garvedex.abook.presentation.player.base.PlayerSource
import com.garvedex.abook.presentation.player.common.NotificationBuilder
import com.garvedex.abook.presentation.player.common.PlayerErrorHandler
import com.garvedex.abook.presentation.player.common.StateHandler
import com.garvedex.abook.presentation.player.common.WidgetStateSenderDelegate
import com.garvedex.abook.presentation.player.common.actions.MediaSessionCustomActions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Media browser service that plays books through [ExoPlayer] and keeps the media session,
 * the notification and the widget in sync with the playback state.
 */
class PlayerService : BaseMediaService() {

    /**
     * Last KEY_IS_BACKGROUND value from the background broadcast, defaulting to false when the
     * extra is absent.
     */
    private var isBackground = false
    /**
     * True from startForeground until the next stopForeground, so processNotification promotes the
     * service only once per active period and demotes it only once when playback leaves the active
     * states.
     */
    private var isForegroundService = false
    /**
     * Set by the close and stop broadcasts before they pause, so the resulting paused update posts
     * no notification. Any state other than paused or none, with metadata present, clears it again
     * in updateNotification.
     */
    private var isRemoveNotification = false

    /**
     * Resolved through Kodein; used only by the StateHandler callback to store reading progress.
     */
    private val booksUsecase: BookUseCase by instance()

    /**
     * Built on first use in processNotification; it is registered for buffering, playing and
     * paused states and unregistered for every other state.
     */
    private val becomingNoisyReceiver: BecomingNoisyReceiver by lazy { initBecomingNoisyReceiver() }

    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(this)
    }

    /**
     * build hands the finished notification to a callback instead of returning it, which is why
     * show and appBackgroundReceiver pass lambdas.
     */
    internal val notificationBuilder: NotificationBuilder by lazy {
        NotificationBuilder(this, bookWidgetSender)
            .setPackageName(packageName)
            .setMediaSession(mediaSession)
    }

    /**
     * The forward action passes REWIND_STEP to rewind and the replay action passes its negative;
     * any other action is ignored.
     */
    private val seekReceiver = simpleReceiver {
        if (it.action == SEEK_FORWARD_30) exoPlayer.rewind(REWIND_STEP)
        else if (it.action == SEEK_REPLAY_30) exoPlayer.rewind(-REWIND_STEP)
    }

    /**
     * Fed from the player listener's error and isPlaying callbacks in initExoPlayer.
     */
    private val playerErrorHandler: PlayerErrorHandler by lazy { PlayerErrorHandler(exoPlayer) }

    /**
     * Told when a source finishes loading, when tracks change and when the task is removed.
     */
    internal val bookWidgetSender: WidgetStateSenderDelegate by lazy {
        WidgetStateSenderDelegate(this)
    }

    private val phoneReceiverAction = "android.intent.action.PHONE_STATE"
    /**
     * Records that a call interrupted active playback, so only playback the call paused is resumed
     * when the line goes idle.
     */
    private var isNeedPlayAfterCall = false
    /**
     * Traced: ringing while playing pauses and sets the flag; a following offhook finds nothing
     * playing and does nothing; idle plays and clears the flag. A call that arrives while paused
     * leaves the flag false, so idle starts nothing.
     */
    private var phoneReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val state = intent?.getStringExtra(TelephonyManager.EXTRA_STATE)
            // A lambda, so the controller state is read only when a ringing or offhook state is
            // checked.
            val isPlaying = { mediaController.playbackState.state == PlaybackStateCompat.STATE_PLAYING }
            when (state) {
                TelephonyManager.EXTRA_STATE_RINGING, TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                    if (isPlaying()) {
                        mediaController.transportControls.pause()
                        isNeedPlayAfterCall = true
                    }
                }
                TelephonyManager.EXTRA_STATE_IDLE -> {
                    if (isNeedPlayAfterCall) {
                        mediaController.transportControls.play()
                        isNeedPlayAfterCall = false
                    }
                }
            }
        }

    }

    /**
     * Built on first access, which happens in initPlaybackPreparer. The player is therefore bound
     * to the session only after the first source is assigned.
     */
    private val connector: MediaSessionConnector by lazy { initMediaSessionConnector() }

    /**
     * Reading before the first assignment throws. The delegate stores the value before calling
     * onSet, so initPlaybackPreparer already sees the new source when it reads mediaSource.
     */
    internal var mediaSource: PlayerSource by NotNull { source: PlayerSource ->
        initPlaybackPreparer()
    }
    /**
     * A SupervisorJob, so one failed child coroutine, such as a source load, does not cancel the
     * scope for later sources. It is cancelled in onDestroy.
     */
    private val serviceJob = SupervisorJob()
    internal val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Building it also publishes its token as the service's sessionToken. In onCreate it is first
     * reached through mediaController.
     */
    private val mediaSession: MediaSessionCompat by lazy { initMediaSession() }
    /**
     * A controller on the service's own session. It issues every transport command here and
     * supplies the state and metadata that the notification logic reads.
     */
    internal val mediaController: MediaControllerCompat by lazy { initMediaController() }

    private val controllerCallback = MediaControllerCallback()

    /**
     * Created in onCreate and stopped in onDestroy, so onDestroy expects onCreate to have run.
     */
    private lateinit var stateHandler: StateHandler

    /**
     * Kept in a field so onDestroy can remove the same observer instance.
     */
    private lateinit var sourceObserver: Observer<PlayerSource>

    /**
     * Reads mediaSource when first built, so it must not be touched before a source is assigned.
     * Its first access comes from initMediaSessionConnector, and later sources reach it through
     * setMediaSource.
     */
    private val metadataProvider: MetadataProvider by lazy {
        MetadataProvider(mediaController, mediaSource)
    }

    /**
     * In onCreate it is first built when the StateHandler is created.
     */
    private val exoPlayer: ExoPlayer by lazy { initExoPlayer() }

    /**
     * Pauses playback when the audio output becomes noisy. Not registered: [becomingNoisyReceiver]
     * already pauses while a book is active, and both together sent pause twice.
     */
    private val mNoisyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                try {
                    mediaController.transportControls.pause()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The flag is set before pause so the paused update is dropped. stopForeground(true) then
     * removes the foreground notification, and cancelAll clears any that remain.
     */
    private val closeReceiver = simpleReceiver(CLOSE_ACTION) {
        isRemoveNotification = true
        mediaController.transportControls.pause()
        stopForeground(true)
        isForegroundService = false
        notificationManager.cancelAll()
    }

    /**
     * When the app goes to the background, a fresh notification promotes the service if a book is
     * buffering, playing or paused, and the notification is then synced with the current playback
     * state.
     */
    private val appBackgroundReceiver = simpleReceiver {
        isBackground = it.getBooleanExtra(KEY_IS_BACKGROUND, false)
        if (isBackground) {
            notificationBuilder.build(this) { controllerCallback.processNotification(mediaController.playbackState, it) }
            // updateNotification then applies the usual paused and close rules to the same state.
            controllerCallback.updateNotification(mediaController.playbackState)
        }
    }
    private val destroyReceiver = simpleReceiver {
        // As in closeReceiver: the paused update must not show the notification again.
        isRemoveNotification = true
        // Pause comes before stop. Because isRemoveNotification is already true, the paused update
        // does not show the notification again, and stop leads processNotification to demote the
        // service.
        mediaController.transportControls.pause()
        mediaController.transportControls.stop()
        stopSelf()
    }

    /**
     * The activity intent is wrapped and sent at once. NEW_TASK is needed because it starts from a
     * service context, and FLAG_UPDATE_CURRENT updates any existing PendingIntent with the same
     * request code.
     */
    private val openBookReceiver = simpleReceiver {
        Intent(OPEN_APP_ACTION)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .run { PendingIntent.getActivity(this@PlayerService, RQ_OPEN_BOOK, this, PendingIntent.FLAG_UPDATE_CURRENT) }
            .send()
    }

    /**
     * Music content with media usage. initExoPlayer passes it with handleAudioFocus set to true,
     * so ExoPlayer requests and gives up audio focus by itself.
     */
    private val uAmpAudioAttributes = AudioAttributes.Builder()
        .setContentType(C.CONTENT_TYPE_MUSIC)
        .setUsage(C.USAGE_MEDIA)
        .build()
    /**
     * Returns a named module with no bindings.
     */
    override fun diModule(): Kodein.Module {
        return Kodein.Module("PlayerService") {

        }
    }

    /**
     * Restores the saved speed from key_player_speed in the AbookShared preferences, using 1 when
     * nothing is saved, before any source is prepared.
     */
    private fun initExoPlayer(): ExoPlayer {
        val player = ExoPlayer.Builder(this).build()
        player.setAudioAttributes(uAmpAudioAttributes, true)
        player.setPlaybackParameters(
            PlaybackParameters(
            getSharedPreferences("AbookShared", MODE_PRIVATE).getFloat("key_player_speed", 1F)
        ))
        player.addListener(object : Player.Listener {
            // Posts a TRACK_CHANGED session event carrying the current window index, so session
            // controllers learn which track is playing, and then notifies the widget.
            override fun onTracksChanged(tracks: Tracks) {
                super.onTracksChanged(tracks)
                val currentWindowIndex = exoPlayer.currentWindowIndex
                mediaSession.sendSessionEvent(
                    MediaSessionCustomActions.TRACK_CHANGED.toString(),
                    Bundle().apply {
                        putInt(CURRENT_PLAYING_INDEX, currentWindowIndex)

                    }
                )
                mediaSession.controller?.metadata?.let {

                }

                bookWidgetSender.onBookSourceLoaded()
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                playerErrorHandler.onPlayerError(error)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                playerErrorHandler.onIsPlayingChanged(isPlaying)
            }
        })
        return player
    }

    /**
     * Handles media buttons and transport controls. Copying its token into the browser service
     * lets browser clients connect, and isActive lets it receive media button events.
     */
    private fun initMediaSession() = MediaSessionCompat(
        applicationContext,
        MEDIA_SESSION_ID
    ).apply {
        setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        this@PlayerService.sessionToken = this.sessionToken
        isActive = true
    }

    private fun initMediaController(): MediaControllerCompat {
        return MediaControllerCompat(this, mediaSession)
    }

    /**
     * Binds the player to the session and adds four custom action providers, the metadata provider
     * and a queue navigator that builds per-window descriptions.
     */
    private fun initMediaSessionConnector(): MediaSessionConnector {
        return MediaSessionConnector(mediaSession).apply {
            setPlayer(exoPlayer)
            setCustomActionProviders(
                ForwardActionProvider(),
                BackActionProvider(),
                SetSpeedActionProvider(),
                SetTrackIndexActionProvider()
            )
            setMediaMetadataProvider(metadataProvider)
            setQueueNavigator(QueueNavigator(this.mediaSession))
        }
    }

    /**
     * Creates the [BecomingNoisyReceiver] bound to the media session token;
     * it is registered in [BecomingNoisyReceiver.register]
     */
    private fun initBecomingNoisyReceiver(): BecomingNoisyReceiver {
        return BecomingNoisyReceiver(this, mediaSession.sessionToken)
    }

    /**
     * Runs on every source assignment. It creates a fresh data source factory with the USER_AGENT
     * string and replaces the connector's preparer for the new source. On the first call, reaching
     * connector also builds the connector and the metadata provider.
     */
    private fun initPlaybackPreparer() {
        val dataSourceFactory = DefaultDataSourceFactory(
            this, Util.getUserAgent(this, USER_AGENT), null
        )
        connector.setPlaybackPreparer(PlaybackPreparer(mediaSource, exoPlayer, dataSourceFactory, connector))
        metadataProvider.setMediaSource(mediaSource)
    }

    override fun onCreate() {
        super.onCreate()
        // Channels are needed from Android O. This one uses low importance, shows no badge, and is
        // public on the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                NOTIFICATION_DEFAULT_CHANNEL_ID,
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.setShowBadge(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }

        // Loads each emitted source on the main scope. mediaSource is assigned only inside
        // whenReady, so the preparer is rebuilt only for a source that has finished loading.
        sourceObserver = object: Observer<PlayerSource> {
            override fun onChanged(source: PlayerSource) {
                serviceScope.launch {
                    source.load()
                    source.whenReady {
                        bookWidgetSender.onBookSourceLoaded()
                        mediaSource = source
                    }
                }
            }
        }
        // observeForever, because the service passes no lifecycle owner here; onDestroy removes
        // the observer.
        PlayerConfig.source.observeForever(sourceObserver)

        // Registered before any state change, so the first active state can already promote the
        // service.
        mediaController.registerCallback(controllerCallback)
        // Saves book id, track index, track position and track duration through the use case as
        // playback changes.
        stateHandler = StateHandler(exoPlayer, mediaSession) { bookId, trackIndex, trackPosition, duration ->
            booksUsecase.saveReadBookProgress(bookId, trackIndex, trackPosition, duration)
        }
        // Starts progress tracking; its callback saves book id, track index, position and
        // duration.
        stateHandler.run()
        registerReceiver(closeReceiver, CLOSE_ACTION)
        registerReceiver(appBackgroundReceiver, PLAYING_TO_BACKGROUND_ACTION)
        registerReceiver(destroyReceiver, ACTION_STOP)
        registerReceiver(openBookReceiver, IntentFilter().apply { addAction(NOTIF_CLICKED) })
        // The platform delivers this broadcast only when the app holds the phone-state permission.
        registerReceiver(phoneReceiver, IntentFilter(phoneReceiverAction))
        registerReceiver(seekReceiver, IntentFilter().apply {
            addAction(SEEK_REPLAY_30)
            addAction(SEEK_FORWARD_30)
        })
    }

    /**
     * Builds one filter that holds every given action.
     */
    private fun registerReceiver(receiver: BroadcastReceiver, vararg actions: String) {
        registerReceiver(receiver, IntentFilter().apply {
            actions.forEach { addAction(it) }
        })
    }

    /**
     * Pauses, stops, clears the notifications and tells the widget the player is gone, but does
     * not call stopSelf.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        mediaController.transportControls.pause()
        mediaController.transportControls.stop()
        notificationManager.cancelAll()
        bookWidgetSender.onPlayerServiceDestroyed()
    }

    /**
     * The session is released first and serviceJob is cancelled, so a pending load cannot assign a
     * source afterwards. The state handler stops before the player is released, and each receiver
     * registered in onCreate is unregistered.
     */
    override fun onDestroy() {
        mediaSession.run {
            isActive = false
            release()
        }
        serviceJob.cancel()
        PlayerConfig.source.removeObserver(sourceObserver)
        stateHandler.stop()
        exoPlayer.release()
        unregisterReceiver(closeReceiver)
        unregisterReceiver(appBackgroundReceiver)
        unregisterReceiver(destroyReceiver)
        unregisterReceiver(openBookReceiver)
        unregisterReceiver(phoneReceiver)
        unregisterReceiver(seekReceiver)
        super.onDestroy()
    }

    /**
     * Property delegate that fails on read before the first assignment
     * and calls [onSet] on every assignment
     */
    class NotNull<T>(private val onSet: (T) -> Unit) : ReadWriteProperty<Any?, T> {
        /**
         * null marks the value as unset, so a stored null would also fail on read.
         */
        private var value: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            this.value = value
            onSet.invoke(value)
        }
    }

    internal inner class MediaControllerCallback : MediaControllerCompat.Callback() {

        /**
         * Re-evaluates the notification with the current state, because the notification depends
         * on metadata too.
         */
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            mediaController.playbackState?.let { updateNotification(it) }
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            state?.let { updateNotification(it) }
        }

        /**
         * Example: closing during playback sets the flag, and the following STATE_PAUSED is
         * skipped. A later STATE_PLAYING clears the flag and shows the notification again. Missing
         * metadata or STATE_NONE skips building and passes null to processNotification.
         */
        fun updateNotification(state: PlaybackStateCompat) {
            val updatedState = state.state
            // Skip building a notification when state is "none".
            if (mediaController.metadata == null
                || updatedState == PlaybackStateCompat.STATE_NONE
            ) {
                processNotification(state, null)
                return
            }

            if (updatedState == PlaybackStateCompat.STATE_PAUSED) {
                if (!isRemoveNotification) {
                    show(updatedState, state)
                }
            } else {
                isRemoveNotification = false
                show(updatedState, state)
            }
        }

        /**
         * Sets the playback state on the builder before building, so the notification reflects
         * updatedState.
         */
        private fun show(updatedState: Int, state: PlaybackStateCompat) {
            notificationBuilder.setPlaybackState(updatedState)
                .build(this@PlayerService) {
                    // A notification whose cover load ends after the close action, or after the
                    // state has moved on, is dropped.
                    if (!isRemoveNotification && mediaController.playbackState?.state == updatedState)
                        processNotification(state, it)
                }
        }

        /**
         * Active states (buffering, playing, paused) register the noisy receiver and post the
         * notification, and the first one promotes the service. Other states unregister the
         * receiver and, when the service is in the foreground, demote it and keep it as a plain
         * notification. Without a notification it is removed, and STATE_NONE also calls stopSelf.
         */
        internal fun processNotification(state: PlaybackStateCompat, notification: Notification?){
            val updatedState = state.state
            if (updatedState == PlaybackStateCompat.STATE_BUFFERING
                || updatedState == PlaybackStateCompat.STATE_PLAYING
                || updatedState == PlaybackStateCompat.STATE_PAUSED
            ){
                becomingNoisyReceiver.register()
                if (notification != null) {
                    notificationManager.notify(
                        NOTIFICATION_ID,
                        notification
                    )
                    if (!isForegroundService) {
                        // Putting the service in the started state keeps it alive after clients
                        // unbind. startForeground follows at once, as Android O requires after
                        // startForegroundService.
                        ContextCompat.startForegroundService(
                            applicationContext,
                            Intent(applicationContext, this@PlayerService.javaClass)
                        )
                        startForeground(NOTIFICATION_ID, notification)
                        isForegroundService = true
                    }
                }
            } else {
                becomingNoisyReceiver.unregister()
                if (isForegroundService) {
                    // stopForeground(false) keeps the notification visible. The later
                    // stopForeground(true) in the else branch removes it when no new notification
                    // exists.
                    stopForeground(false)
                    isForegroundService = false
                    if (updatedState == PlaybackStateCompat.STATE_NONE) stopSelf()
                    if (notification != null) notificationManager.notify(
                        NOTIFICATION_ID,
                        notification
                    ) else stopForeground(true)
                }
            }
        }

    }

    override fun onLoadChildren(parentId: String, result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // Returns an empty list for every parent, so clients see no browsable items.
        result.sendResult(mutableListOf())
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {
        // Gives every client a root whose id is the app name, with no extras.
        return BrowserRoot(getString(R.string.app_name), null)
    }

    /**
     * Supplies the session queue description for each timeline window.
     */
    internal inner class QueueNavigator(mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession) {

        /**
         * One Window reused for every lookup, so getWindow allocates none.
         */
        private val window = Timeline.Window()

        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            // The item's display description from mediaSource.data at windowIndex. It is an empty
            // string when the data list is empty or the key is absent.
            val description = {
                if (!mediaSource.data.isEmpty()) {
                    val metadata = mediaSource.data[windowIndex].getMediaMetadata() as? MediaMetadata
                    metadata?.getString(MediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION)
                        ?: ""
                } else ""
            }
            // Title, icon and subtitle come from the book source for every window; only the media
            // URI and description vary per window. Any exception, such as a tag of another type,
            // retries with window 0's tag.
            return try {
                // The window tag holds the item's MediaDescriptionCompat (set in toMediaSource).
                val itemDescription = player.currentTimeline.getWindow(windowIndex, window).tag as MediaDescriptionCompat
                MediaDescriptionCompat.Builder()
                    .setTitle(mediaSource.title)
                    .setMediaUri(itemDescription.mediaUri)
                    .setIconUri(mediaSource.uri)
                    .setSubtitle(mediaSource.subtitle)
                    .setDescription(description())
                    .build()
            } catch (e: Exception) {
                e.printStackTrace()
                val itemDescription = player.currentTimeline.getWindow(0, window).tag as MediaDescriptionCompat
                MediaDescriptionCompat.Builder()
                    .setTitle(mediaSource.title)
                    .setMediaUri(itemDescription.mediaUri)
                    .setIconUri(mediaSource.uri)
                    .setSubtitle(mediaSource.subtitle)
                    .setDescription(description())
                    .build()
            }
        }

    }
    /**
     * Action names and bundle keys shared with the components that send or read these broadcasts
     * and events.
     */
    companion object {
        private const val USER_AGENT = "player.agent"
        const val MEDIA_SESSION_ID = "PlayerService"
        const val NOTIFICATION_DEFAULT_CHANNEL_ID = "default_channel"

        const val CLOSE_ACTION = "close_notification"
        const val ACTION_STOP = "PlayerService.stop"

        const val PLAYING_TO_BACKGROUND_ACTION = "PLAYING_TO_BACKGROUND"
        const val OPEN_APP_ACTION = "com.garvedex.player.OPEN"

        const val KEY_IS_BACKGROUND = "IS_BACKGROUND"

        const val ERROR_MESSAGE = "arg_error_message"

        const val NOTIFICATION_ID = 1
        const val RQ_OPEN_BOOK = 1488
        const val PROGRESS_UPDATE_INTERVAL = 1_000L
        /**
         * Step passed to rewind by seekReceiver; the replay action negates it.
         */
        const val REWIND_STEP = 30_000L

        const val TAG = MEDIA_SESSION_ID
        const val OPEN_APP = "open_book"
        const val NOTIF_CLICKED = "notif_clicked"
        const val SEEK_FORWARD_30 = "seek_forward_30"
        const val SEEK_REPLAY_30 = "seek_replay_30"

        /**
         * Key for the window index inside the TRACK_CHANGED event bundle.
         */
        const val CURRENT_PLAYING_INDEX = "current_url"

        const val CURRENT_PLAYING_DURATION = "current_duration"

        const val TRACK_PROGRESS = "track_progress"
        const val TRACK_POS = "track_position"
        const val TRACK_TIME_TAG = "track_time"
        /**
         * An alias of TRACK_TIME_TAG, so both names resolve to the same key.
         */
        const val TRACK_TIME = TRACK_TIME_TAG
        const val TRACK_INDEX_TAG = "track_index"
        /**
         * An alias of TRACK_INDEX_TAG, so both names resolve to the same key.
         */
        const val TRACK_IDX = TRACK_INDEX_TAG

        const val KEY_SPEED = "key_speed"
        const val EXTRA_SPEED = "EXTRA_SPEED"


        const val TITLE_ID_TAG = "title"

        const val PLAY_CONTENT_TAG = "tracks"

        const val TRACKS_TITLES = "tracks_titles"
        const val ICON_LARGE_URL = "image_url"
    }
}
