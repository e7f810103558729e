/*
 * Robolectric shadows that pass a media controller's commands to the app's framework MediaSession,
 * and pass the session's metadata and events back to every controller built since the last reset.
 * An AudioTrack shadow makes its play head advance with simulated time. Tests list these classes
 * in @Config(shadows) and must set SessionRelay.session before a controller sends commands,
 * because commands are dropped silently while it is null. SessionRelay is a process-wide object,
 * so reset() is what keeps controllers and metadata from one test out of the next.
 */
package com.garvedex.abook.presentation.player

import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager.RemoteUserInfo
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession

/**
 * Test stand-in for the system's media-session service, which Robolectric does not emulate:
 * controller commands are handed to the app's framework session the way the system does
 * (MediaSession.dispatchX, run on the session's callback handler).
 */
object SessionRelay {
    /**
     * The framework session that commands are invoked on; while it is null, dispatch does nothing
     * and records nothing.
     */
    var session: MediaSession? = null
    /**
     * The last metadata set on the session, kept so that each controller constructed later starts
     * with it.
     */
    var metadata: MediaMetadata? = null
    /**
     * Every controller constructed since the last reset; only reset removes entries, so each one
     * keeps receiving metadata and events.
     */
    val controllers = mutableListOf<ShadowRelayController>()

    /** Names of the commands handed to the session, in order. */
    val calls = mutableListOf<String>()

    /**
     * PlayerRig's init and Launcher.end both call this, so no session, metadata or controller
     * outlives a test.
     */
    fun reset() { session = null; metadata = null; controllers.clear(); calls.clear() }

    /**
     * The session method is found by name and by parameter count args.size + 1, the extra first
     * parameter being the RemoteUserInfo sender; for example, dispatch("dispatchSeekTo", 1500L)
     * picks the two-parameter dispatchSeekTo. If nothing matches, first throws
     * NoSuchElementException, and the name is already recorded in calls.
     */
    fun dispatch(name: String, vararg args: Any?) {
        val s = session ?: return
        calls += name
        val m = MediaSession::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size + 1 }
        m.isAccessible = true
        // Every command is attributed to one remote user carrying this process's pid and uid.
        m.invoke(s, RemoteUserInfo("test.controller", Process.myPid(), Process.myUid()), *args)
    }
}

/**
 * Each transport command becomes the session's matching dispatch method; the arguments must follow
 * the order of that method's parameters after RemoteUserInfo.
 */
@Implements(MediaController.TransportControls::class)
class ShadowTransportControls {
    @Implementation fun play() = SessionRelay.dispatch("dispatchPlay")
    @Implementation fun pause() = SessionRelay.dispatch("dispatchPause")
    @Implementation fun stop() = SessionRelay.dispatch("dispatchStop")
    @Implementation fun seekTo(pos: Long) = SessionRelay.dispatch("dispatchSeekTo", pos)
    @Implementation fun skipToNext() = SessionRelay.dispatch("dispatchNext")
    @Implementation fun skipToPrevious() = SessionRelay.dispatch("dispatchPrevious")
    /**
     * Null query or extras are still passed as arguments, so the count stays at two and the lookup
     * still matches.
     */
    @Implementation fun prepareFromSearch(q: String?, extras: Bundle?) = SessionRelay.dispatch("dispatchPrepareFromSearch", q, extras)
    @Implementation fun playFromSearch(q: String?, extras: Bundle?) = SessionRelay.dispatch("dispatchPlayFromSearch", q, extras)
    @Implementation fun sendCustomAction(action: String, args: Bundle?) = SessionRelay.dispatch("dispatchCustomAction", action, args)
}

/** Session metadata and events reach the controllers as the system would pass them on. */
@Implements(MediaSession::class)
class ShadowRelaySession : ShadowMediaSession() {
    /**
     * The metadata is stored before notifying, so a controller created afterwards still receives
     * it in its constructor. Iterating over a copy lets a callback construct a controller without
     * changing the list mid-loop.
     */
    @Implementation fun setMetadata(metadata: MediaMetadata?) {
        SessionRelay.metadata = metadata
        SessionRelay.controllers.toList().forEach { it.executeOnMetadataChanged(metadata) }
    }

    /**
     * Events are not stored: only controllers and callbacks that exist when the event is sent
     * receive it.
     */
    @Implementation fun sendSessionEvent(event: String, extras: Bundle?) {
        SessionRelay.controllers.toList().forEach { c -> c.callbacks.toList().forEach { it.onSessionEvent(event, extras) } }
    }
}

@Implements(MediaController::class)
class ShadowRelayController : ShadowMediaController() {
    /**
     * The controller registers itself and then takes the current metadata, so one built after the
     * session set its metadata does not wait for the next change.
     */
    @Implementation override fun __constructor__(context: Context, token: MediaSession.Token) {
        super.__constructor__(context, token)
        SessionRelay.controllers += this
        setMetadata(SessionRelay.metadata)
    }

    /**
     * The key event is wrapped in an ACTION_MEDIA_BUTTON intent, as the session's media-button
     * handling expects; the method always returns true, even when no session is set.
     */
    @Implementation fun dispatchMediaButtonEvent(event: KeyEvent): Boolean {
        SessionRelay.dispatch("dispatchMediaButton", Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, event))
        return true
    }
}

/**
 * Robolectric's AudioTrack reports every written frame as played at once, so a track would end as
 * soon as it is decoded; this one plays at the track's rate on the (simulated) clock.
 */
@Implements(AudioTrack::class)
class ShadowPacedAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    /**
     * Simulated milliseconds spent playing since creation or the last flush.
     */
    private var playedMs = 0L
    /**
     * Clock reading at the previous query; -1 means there has been no query yet, so the first call
     * adds no time.
     */
    private var checkedAt = -1L

    /**
     * Time accrues only when the position is queried: the gap since the previous query is added if
     * the track is playing at query time. The result is the smaller of the frames written and the
     * frames that time allows; for example, at 44100 Hz, 500 ms allows 22050 frames, but with only
     * 10000 frames written the result is 10000.
     */
    @Implementation override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING && checkedAt >= 0) playedMs += now - checkedAt
        checkedAt = now
        return minOf(super.getPlaybackHeadPosition().toLong(), playedMs * track.sampleRate / 1000).toInt()
    }

    /**
     * Played time restarts at zero, so after a flush the head counts up again from the first
     * frame. checkedAt is kept.
     */
    @Implementation override fun flush() {
        super.flush()
        playedMs = 0
    }
}
