/*
 * Builds the player under test. It starts a StandInServer, creates a PlayerService through
 * Launcher, hooks the service's framework session into SessionRelay, and connects a
 * PlayerController through a MediaBrowserCompat bound to the service's binder. The constructor
 * returns only once the controller exists, so tests may use controller!! right after it. play,
 * idle and idleUntil then drive the main looper on simulated time while ExoPlayer's own threads
 * run in real time. Service fields are read by reflection on their lazy delegates, which builds
 * them on first read.
 */
package com.garvedex.abook.presentation.player

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media.MediaBrowserServiceCompat
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.presentation.player.base.PlayerSource
import com.garvedex.abook.presentation.player.general.PlayerConfig
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.abook.presentation.player.general.PlayerService
import com.garvedex.abookpro.Launcher
import com.garvedex.server.StandInServer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import java.time.Duration
import org.junit.Assert.fail
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts PlayerService, hands it book 1 of the stand-in server through PlayerConfig.source (as the
 * book screens do) and connects a PlayerController the way AudioActivity does. Launcher.end stops
 * the service when the test ends.
 */
class PlayerRig(cover: (String) -> String = { it }, trackUrl: (String) -> String = { it }) {
    val app = RuntimeEnvironment.getApplication()
    val server: StandInServer = StandInServer.start(0)
    // Book 1's JSON is fetched once, synchronously; every track of bookSource is built from it,
    // with cover and trackUrl rewriting the image and audio URLs.
    val book: JsonObject = JsonParser.parseString(URL(server.baseUrl + "books/1").readText()).asJsonObject
    val service: PlayerService
    var controller: PlayerController? = null

    init {
        // The relay is reset before the service is created and its session is set before any
        // controller exists, so dispatch never drops a command from this rig.
        SessionRelay.reset()
        service = Launcher.createPlayerService()
        // The cast holds only if the compat session wraps a framework MediaSession.
        SessionRelay.session = delegate<MediaSessionCompat>(service, "mediaSession").mediaSession as android.media.session.MediaSession
        PlayerConfig.source.value = bookSource(trackUrl, cover)
        val component = ComponentName(app, PlayerService::class.java)
        val bind = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component)
        // The browser binds with the SERVICE_INTERFACE action and this component, so this
        // registration makes that bind return the binder from service.onBind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, service.onBind(bind))
        // A lateinit var lets the callback read browser.sessionToken; browser is assigned before
        // connect is called, so onConnected always finds it set.
        lateinit var browser: MediaBrowserCompat
        browser = MediaBrowserCompat(app, component, object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() { controller = PlayerController(app, browser.sessionToken) }
        }, null)
        browser.connect()
        // The connection completes through main-looper messages, so the looper has to be run until
        // the callback has created the controller.
        idleUntil("connected") { controller != null }
    }

    // Reads the service's lazily built ExoPlayer; the first read builds it if the service has not.
    val exo: ExoPlayer get() = delegate(service, "exoPlayer")

    // Each call returns a new source whose data stays empty until load runs. load maps every track
    // of the book to one metadata item with the book's title, first author and cover, and sets
    // state to READY only after data is filled.
    fun bookSource(trackUrl: (String) -> String, cover: (String) -> String = { it }) = object : PlayerSource() {
        // The book's id travels in the custom metadata; the tests read it back through the
        // controller's getLong("book_id").
        override val customMetadata get() = Bundle().apply { putLong("book_id", book["id"].asLong) }
        override fun first() = data.firstOrNull()
        override suspend fun load() {
            data = book["tracks"].asJsonArray.map { it.asJsonObject }.map { track ->
                MediaMetadataCompat.Builder()
                    .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, trackUrl(track["url"].asString))
                    .putString(MediaMetadataCompat.METADATA_KEY_TITLE, book["title"].asString)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, book["authors"].asJsonArray[0].asJsonObject["name"].asString)
                    .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, track["name"].asString)
                    .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, cover(book["image"].asString))
                    .build()
            }
            state = Player.STATE_READY
        }
        // The query and extras are ignored: every search returns the whole book, and the track is
        // chosen by the track_index extra of playFromSearch.
        override suspend fun search(query: String, extras: Bundle) = data
        override fun iterator() = data.iterator()
        // The track title is read from the display description, which load fills with the track's
        // name.
        override fun getTrackTitle(index: Int) = data[index].description.description.toString()
    }

    /** Prepares and starts track [index] as the book screen does (prepare, then playFromSearch). */
    fun play(index: Int = 0) {
        // prepare is given one short idle step before playFromSearch; the extras pick track
        // [index] at 0 ms, and the method returns once ExoPlayer reports isPlaying.
        controller!!.prepare()
        idle()
        controller!!.playFromSearch(Bundle().apply { putInt("track_index", index); putLong("track_position", 0L) })
        idleUntil("playing") { exo.isPlaying }
    }

    // Moves the main looper's simulated clock by [ms] and runs what falls due; with 0 it runs only
    // what is already due.
    fun idle(ms: Long = 10) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Runs the main looper in steps of [ms] of simulated time (ExoPlayer's and Glide's own threads
     * run meanwhile) until [done]; 0 ms holds the clock, so playback waits for slow real-time work.
     */
    fun idleUntil(what: String, ms: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000 // real time: the machine may be busy
        // done is checked before each step, so a condition that already holds costs no time. Each
        // loop moves simulated time by [ms] and then sleeps 5 ms of real time, so other threads
        // can post their results.
        while (!done()) { if (System.currentTimeMillis() > end) fail("timed out waiting until $what"); idle(ms); Thread.sleep(5) }
    }

    /** The progress the app's database holds for the book (through the app's use case). */
    fun savedProgress(bookId: Long) = (app as KodeinAware).kodein.direct.instance<BookUseCase>().getReadBookProgress(bookId)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <T> delegate(owner: Any, name: String): T =
            (owner.javaClass.getDeclaredField("$name\$delegate").apply { isAccessible = true }.get(owner) as Lazy<*>).value as T
    }
}
