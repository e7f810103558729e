/*
 * Wraps a MediaControllerCompat bound to a session token, so UI code can send playback commands
 * and watch playback state through LiveData. Commands go out through transportControls or named
 * custom actions, with arguments in Bundles under keys such as "track_index". Incoming session
 * events reach the SingleLiveManager stored for each event name. The constructor registers
 * ControllerCallback, which receives this controller, and clear() unregisters it.
 */
package com.garvedex.abook.presentation.player.general

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.garvedex.abook.presentation.player.common.actions.MediaSessionCustomActions
import com.garvedex.abook.presentation.player.common.actions.PlayerCustomActions
import com.garvedex.abook.presentation.player.common.livedata.SingleLiveManager

class PlayerController(activity: Context, sessionToken: MediaSessionCompat.Token) {
    private val mediaController: MediaControllerCompat = MediaControllerCompat(activity, sessionToken)

    // LiveData region
    internal val playing = MutableLiveData<Boolean>().apply { postValue(isPlaying()) }
    internal val stopped = SingleLiveManager<Boolean>()
    /**
     * Holds the session metadata that is current when the controller is built; it is posted
     * asynchronously, so its value stays unset until the main thread runs the post.
     */
    internal val metadata =
        MutableLiveData<MediaMetadataCompat>().apply { postValue(mediaController.metadata) }
    /**
     * Keyed by event name, with one manager per name; observeSessionEvent replaces any earlier
     * entry for the same name.
     */
    internal val events = HashMap<String, SingleLiveManager<Bundle>>()
    /**
     * Starts at 0 and is then posted by playFromSearch, prepare(extras) and the TRACK_CHANGED
     * observer.
     */
    val currentIndex = MutableLiveData<Int>().apply { postValue(0) }
    var init = MutableLiveData<Boolean>()
    private val callback = ControllerCallback(this)
    private val longs = HashMap<String, Long>()


    init {
        mediaController.registerCallback(callback)
    }

    fun getPlaybackState(): PlaybackStateCompat? = mediaController.playbackState

    fun getMetadata(): MediaMetadataCompat = mediaController.metadata

    // Playing API

    val playingLive: LiveData<Boolean>
        get() = playing

    fun observePlaying(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        playing.observe(owner, Observer { observer.invoke(it) })
    }

    fun observeStopped(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        stopped.observe(owner, observer)
    }

    fun observeMetadata(owner: LifecycleOwner, observer: (MediaMetadataCompat?) -> Unit) {
        metadata.observe(owner, Observer { observer.invoke(it) })
    }


    fun observeSessionEvent(
        event: String,
        owner: LifecycleOwner,
        observer: (Bundle?) -> Unit
    ) {
        // Each call builds a fresh manager, so only the latest observer registered for an event
        // stays reachable through events.
        val liveManager = SingleLiveManager<Bundle>()
        liveManager.observe(owner, observer)
        events[event] = liveManager
    }

    fun observeInit(owner: LifecycleOwner, observer: (Boolean) -> Unit) {
        init.observe(owner, Observer { observer.invoke(it) })
    }

    /**
     * A null init counts as false, so a controller attached to a session that is already playing
     * still counts as initialised.
     */
    fun isInit() = init.value == true || isPlaying()

    val initLive: LiveData<Boolean>
        get() = init

    // Playing API
    fun pause() {
        mediaController.transportControls.pause()
    }

    fun play() {
        // Emits false before sending the command, so stop observers are reset before any state
        // change arrives from the session.
        stopped.call(false)
        mediaController.transportControls.play()
    }

    fun playPause() {
        // Any state other than STATE_PLAYING, such as paused, buffering or no state at all, leads
        // to play().
        if (isPlaying()) {
            pause()
        } else {
            play()
        }
    }

    fun stop() {
        stopped.call(true)
        mediaController.transportControls.stop()
    }

    fun seekTo(time: Long) {
        mediaController.transportControls.seekTo(time)
    }

    fun back30Sec() {
        mediaController
            .transportControls
            .sendCustomAction(PlayerCustomActions.BACK_30_SECONDS.toString(), Bundle())
    }

    fun forward30Sec() {
        mediaController
            .transportControls
            .sendCustomAction(PlayerCustomActions.FORWARD_30_SECONDS.toString(), Bundle())
    }

    fun isPlaying(): Boolean {
        val playbackState = mediaController.playbackState
        // A null playback state, before the session publishes one, yields false.
        return playbackState?.state == PlaybackStateCompat.STATE_PLAYING
    }

    fun skipToPrevious() {
        mediaController.transportControls.skipToPrevious()
    }

    fun skipToNext() {
        mediaController.transportControls.skipToNext()
    }

    fun getLong(key: String): Long? {
        return mediaController.metadata?.getLong(key)
    }

    fun updateLong(key: String, value: Long) {
        longs[key] = value
    }

    fun playFromSearch(extras: Bundle) {
        // The query is empty, so the extras carry the selection. The LiveData posts that follow
        // happen at once, without waiting for the session to confirm. If "track_index" is missing,
        // getInt yields 0.
        mediaController.transportControls.playFromSearch("", extras)
        init.postValue(true)
        playing.postValue(true)
        currentIndex.postValue(extras.getInt("track_index"))
    }

    fun clear(){
        mediaController.unregisterCallback(callback)
    }

    /**
     * A pos of 0 by default starts the chosen track from its beginning.
     */
    fun setCurrentTrack(index:Int, pos:Int = 0) {
        mediaController.transportControls.sendCustomAction(PlayerCustomActions.SET_CUR_TRACK.toString(),
            Bundle().apply {
                putInt("track_index", index)
                putInt("track_position", pos)
            })
    }

    fun updateSpeed(speed: Float) = mediaController.transportControls.sendCustomAction(
        PlayerCustomActions.SET_SPEED.toString(),
        Bundle().apply { putFloat("key_speed", speed) }
    )

    /**
     * The cast throws if the activity is not a LifecycleOwner. The ?.let skips only a null bundle;
     * a bundle without "current_url" still posts 0, because getInt defaults to 0.
     */
    fun startObserveCurrentIndex(activity: Activity) =
        observeSessionEvent(
            MediaSessionCustomActions.TRACK_CHANGED.toString(),
            activity as LifecycleOwner) {
            it?.getInt("current_url")?.let { index -> currentIndex.postValue(index) }
        }

    fun registerCallback(callback: MediaControllerCompat.Callback){
        mediaController.registerCallback(callback)
    }

    fun addQueueItem(item: MediaDescriptionCompat) {
        mediaController.addQueueItem(item)
    }

    fun prepare() {
        // Unlike the overload that takes extras, this posts no init, playing or index state.
        mediaController.transportControls.prepareFromSearch("", Bundle())
    }

    fun prepare(extras: Bundle) {
        // Posts the same optimistic state as playFromSearch, with playing set to true even though
        // only preparation was requested.
        mediaController.transportControls?.prepareFromSearch("", extras)
        init.postValue(true)
        playing.postValue(true)
        currentIndex.postValue(extras.getInt("track_index"))
    }

    fun unregisterCallback(callback: MediaControllerCompat.Callback) {
        mediaController.unregisterCallback(callback)
    }

    fun isAlreadyInit() {
        // Marks the controller as initialised without sending any command to the session.
        init.postValue(true)
    }
}
