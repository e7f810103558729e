/*
 * Connects a book screen to a shared media player. It forwards user actions to a PlayerController
 * and, when the player holds a different book, first installs this book as the global PlayerConfig
 * source and sends a start bundle. It also mirrors player state into LiveData for the UI. Actions
 * go through withCurrentSource, which runs on the given scope and compares the player's metadata
 * "book_id" with the shown book's id. The class is its own LifecycleOwner: assigning controller
 * marks it RESUMED and onStop marks it DESTROYED, and this owner is what the session and metadata
 * observers are registered with.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.Player
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.abook.presentation.player.base.PlayerSource
import com.garvedex.abook.presentation.player.common.actions.MediaSessionCustomActions
import com.garvedex.abook.presentation.player.general.PlayerConfig
import com.garvedex.abook.presentation.player.general.PlayerController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class PlayerDelegate(
    private val bookLD: LiveData<Book>,
    private val rootFile: File,
    private val scope: CoroutineScope,
    private val bookUseCase: BookUseCase,
    private val bookMarksUseCase: BookmarkUseCase
) : BookPlayerContract.PlayerDelegate, LifecycleOwner {

    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    var controller: PlayerController? = null
        set(value) {
            field = value
            // Every assignment, including null, sets the state to RESUMED, so observers registered
            // with this owner are not active until a controller has been assigned.
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        }

    override val currentTrackLD = MediatorLiveData<Track>()
    override val isPlayNowLD = MediatorLiveData<Boolean>()
    override val trackDurationLD = MutableLiveData<Long>()
    override val trackProgressLD = MutableLiveData<Long>()
    override val trackPercentProgressLD = MutableLiveData<Int>()

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    fun onStop() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onPlayPauseClick() {
        // With startsPlayback set, playPause is not called after a fresh load, because
        // playFromSearch has already started the new book and toggling would pause it again.
        withCurrentSource(startsPlayback = true) {
            controller?.playPause()
        }
    }

    override fun onPrevClick() {
        withCurrentSource {
            controller?.skipToPrevious()
        }
    }

    override fun onNextClick() {
        withCurrentSource {
            controller?.skipToNext()
        }
    }

    override fun onReplay30Click() {
        withCurrentSource {
            controller?.back30Sec()
        }
    }

    override fun onForward30Click() {
        withCurrentSource {
            controller?.forward30Sec()
        }
    }


    override fun onTrackSelected(indexOfList: Int, track: Track) {
        withCurrentSource {
            // indexOfList is the position in the book's track list, the same index space that
            // currentIndex and "track_index" use.
            controller?.setCurrentTrack(indexOfList)
        }
    }

    override fun onSeekToPercentProgress(progress: Int) {
        withCurrentSource {
            // This does nothing until a duration is known. Example: a duration of 600000 ms and
            // progress 25 give 600000 * 25 / 100f = 150000f, so the seek goes to 150000 ms.
            trackDurationLD.value?.let { duration ->
                val seekPosition = duration * progress / 100f
                controller?.seekTo(seekPosition.toLong())
            }
        }
    }

    override fun updateSpeed(speed: Float) {
        controller?.updateSpeed(speed)
    }

    /**
     * A null id means resuming from saved reading progress rather than from a bookmark.
     */
    fun onReadyToPlay(bookMarkId: Long?){
        if (bookMarkId != null)
            readyWithBookmark(bookMarkId)
        else
            readyWithoutBookmark()
    }

    private fun readyWithBookmark(bookMarkId: Long) {
        scope.launch {
            val bookmark = bookMarksUseCase.getBookmark(bookMarkId)
            // If the bookmark lookup returns null, this falls back to the saved-progress path
            // inside the same coroutine.
            bookmark?.let { playBookmark(it) }
                ?: readyWithoutBookmark()
        }
    }

    private fun readyWithoutBookmark() {
        // If this book is already playing, only the observers are reattached and nothing is
        // reloaded. Otherwise the saved position is shown in the UI without touching the player.
        if (isBookPlayedNow(bookLD.value!!.id)) {
            controller?.isAlreadyInit()
            observeCurrentTrackIndex()
            observeCurrentPlayerSession()
        } else {
            scope.launch {
                // The track is cleared first so a track from another book is not shown while
                // progress loads.
                currentTrackLD.postValue(null)
                bookUseCase.getReadBookProgress(bookLD.value!!.id)?.let { progress ->
                    if (progress.trackIndex < bookLD.value!!.tracks.size) {
                        val track = bookLD.value!!.tracks[progress.trackIndex]
                        currentTrackLD.postValue(track)
                        trackProgressLD.postValue(progress.trackPosition)
                        // This converts track.time from seconds into the millisecond scale that
                        // the metadata duration uses. For example, 90 becomes 90000.
                        trackDurationLD.postValue(track.time * 1000L)
                        trackPercentProgressLD.postValue(progress.trackPercentPosition)
                    }
                }
            }
        }
    }

    private fun playBookmark(bookmark: Bookmark) {
        // The source is installed before prepare so that the controller prepares this book's
        // tracks. Observers are attached only after the start bundle is queued.
        updateGlobalBookSource()
        observeCurrentTrackIndex()
        controller?.prepare()
        setupBookWithBookmarkToPlayer(bookmark)
        observeCurrentPlayerSession()
    }

    // Loads the current book into the player first if another book is playing, then runs the action;
    // an action that only starts playback is skipped then, as loading the book already started it
    private fun withCurrentSource(startsPlayback: Boolean = false, block: () -> Unit) {
        scope.launch {
            bookLD.value?.let { book ->
                if (!isBookPlayedNow(book.id)) {
                    updateGlobalBookSource()
                    observeCurrentTrackIndex()
                    controller?.prepare()
                    setupCurrentBookToPlayer()
                    observeCurrentPlayerSession()
                    // Records the book as being read, but only when it was loaded fresh here.
                    bookUseCase.addToReading(book.id)
                    // Waits 500 ms after queuing the start bundle before deciding whether to run
                    // the action against the new book.
                    delay(500)
                    if (startsPlayback) return@launch
                }
                block()
            }
        }
    }

    fun isBookPlayedNow(bookId: Long): Boolean {
        // The bundle value is an untyped Any? compared with a Long. A missing controller, metadata
        // or key gives false.
        return controller?.metadata?.value?.bundle?.get("book_id") == bookId
    }

    private fun setupCurrentBookToPlayer() {
        scope.launch {
            val bundle = Bundle()
            bundle.apply {
                val book = bookLD.value!!
                putLong("book_id", book.id)
                putString("title", book.title)
                putString("image_url",book.imageUrl)
                bookUseCase.getReadBookProgress(book.id)?.let { progress ->
                    putInt("track_index", progress.trackIndex)
                    // The same position is written under both "track_time" and "track_position".
                    putLong("track_time", progress.trackPosition)

                    putInt("track_index", progress.trackIndex)
                    putLong("track_position", progress.trackPosition)

                    currentTrackLD.postValue(book.tracks[progress.trackIndex])
                    trackProgressLD.postValue(progress.trackPosition)
                } ?: run {
                    // With no saved progress, playback starts at track 0 and time 0, and
                    // "track_position" is left unset.
                    putInt("track_index", 0)
                    putLong("track_time", 0L)
                }
            }
            // The bundle is sent through playFromSearch, and this source's search returns every
            // track whatever the query.
            controller?.playFromSearch(bundle)
        }
    }

    private fun setupBookWithBookmarkToPlayer(bookmark: Bookmark) {
        scope.launch {
            val bundle = Bundle()
            bundle.apply {
                val book = bookLD.value!!
                putLong("book_id", book.id)
                putString("title", book.title)
                putString("image_url",book.imageUrl)

                val tracks = book.tracks
                // first throws NoSuchElementException if no track in the book has the bookmark's
                // trackId.
                val track = tracks.first { it.id == bookmark.trackId }
                val trackIndex = tracks.indexOf(track)
                putInt("track_index", trackIndex)
                putLong("track_time", bookmark.time)

                putInt("track_index", trackIndex)
                putLong("track_position", bookmark.time)

                currentTrackLD.postValue(tracks[trackIndex])
                trackProgressLD.postValue(bookmark.time)
            }
            controller?.playFromSearch(bundle)
        }
    }

    private fun observeCurrentTrackIndex() {
        controller?.let {
            // MediatorLiveData.addSource throws when the same source is added again with a
            // different observer. Removing it first lets this run on every load.
            currentTrackLD.removeSource(it.currentIndex)
            currentTrackLD.addSource(it.currentIndex) { index ->
                currentTrackLD.postValue(bookLD.value?.tracks?.getOrNull(index))
            }
        }
    }

    private fun observeCurrentPlayerSession() {

        // Session updates are applied only once the controller reports isInit. Missing values
        // default to 0.
        controller?.observeSessionEvent(MediaSessionCustomActions.UPDATE_STATE.name,this){ bundle->
            controller?.let {playerController->
                if (playerController.isInit()){
                    // The percent is carried as a Long under "track_progress" and narrowed to Int.
                    val percentProgress =
                        bundle?.getLong("track_progress")?.toInt() ?: 0
                    trackPercentProgressLD.postValue(percentProgress)
                    val trackProgress =
                        bundle?.getLong("track_time") ?: 0L
                    trackProgressLD.postValue(trackProgress)
                    val trackIndex = bundle?.getInt("track_index") ?: 0
                    // The index is pushed back into the controller's currentIndex, which
                    // observeCurrentTrackIndex maps to a Track for currentTrackLD.
                    controller?.currentIndex?.postValue(trackIndex)
                }
            }
        }

        controller?.let {
            it.observeMetadata(this){ metadata ->
                if (metadata != null){
                    // The duration from the metadata is what onSeekToPercentProgress uses to scale
                    // percentages.
                    trackDurationLD.postValue(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
                }
            }
        }

        // Unlike the calls above, this uses controller!!, so it throws if no controller is set.
        // The remove-then-add pattern follows the same rule as currentTrackLD.
        isPlayNowLD.removeSource(controller!!.playingLive)
        isPlayNowLD.addSource(controller!!.playingLive){ playing ->
            isPlayNowLD.postValue(playing)
        }
    }

    /**
     * Returns true when a book was available and a source was installed, and false when bookLD is
     * empty.
     */
    private fun updateGlobalBookSource(): Boolean {
        bookLD.value?.let{ book->
            PlayerConfig.source.value = object : PlayerSource(){
                override val customMetadata: Bundle
                    get() = Bundle().apply {
                        // This is the key that isBookPlayedNow reads from the controller's
                        // metadata bundle.
                        putLong("book_id", book.id)
                    }

                override fun first(): MediaMetadataCompat? = data.firstOrNull()

                override suspend fun load() {
                    val trackUrls = book.getTrackUrls(rootFile)
                    // URLs are paired with tracks by position, so getTrackUrls must return at
                    // least one URL per track in order. A URL beyond the track count throws
                    // IndexOutOfBoundsException.
                    data = trackUrls.mapIndexed { index, trackUrl ->
                        MediaMetadataCompat.Builder().from(trackUrl,book.tracks[index].name).build()
                    }
                    // The state is marked ready only after data has been filled.
                    state = Player.STATE_READY
                }

                override suspend fun search(
                    query: String,
                    extras: Bundle
                ): List<MediaMetadataCompat> {
                    // The query and extras are ignored, and the whole track list is returned.
                    return data
                }

                override fun iterator(): Iterator<MediaMetadataCompat> = data.iterator()

                override fun getTrackTitle(index: Int): String {
                    // This reads back the per-track name stored as the display description, or an
                    // empty string if none is set.
                    return data[index].description.description?.toString()?: ""
                }

                // The title, subtitle and art are book-level values shared by every track. Only
                // the media URI and display description differ per track.
                fun MediaMetadataCompat.Builder.from(url: String, title: String): MediaMetadataCompat.Builder {
                    val trackMediaUri = Uri.parse(url)

                    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, trackMediaUri.toString())

                    putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, book.imageUrl)
                    putString(MediaMetadataCompat.METADATA_KEY_TITLE, book.title)
                    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, book.author.name ?: "")
                    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, title)
                    return this
                }

            }
            return true
        } ?: return false
    }
}
