/*
 * Connects a player view to playback, dialogs and book data. Each click either goes to the
 * PlayerController held in mediaController, opens a dialog on the current activity, or calls one
 * of the constructor lambdas. Assigning a non-null controller subscribes to its session-state
 * events and metadata, which feed progress, time, duration and the controller's current index.
 * Those subscriptions cast activity to LifecycleOwner, so activity must be set before the
 * controller is. On ON_DESTROY the adapter clears activity, after which dialog clicks do nothing.
 */
package com.garvedex.abook.presentation.bookInfo.common

import android.app.Activity
import android.support.v4.media.MediaMetadataCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.presentation.bookInfo.dialogs.BookmarkDialog
import com.garvedex.abook.presentation.bookInfo.dialogs.ReportDialog
import com.garvedex.abook.presentation.bookInfo.dialogs.SleepTimerDialog
import com.garvedex.abook.presentation.player.common.actions.MediaSessionCustomActions
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.abook.views.player_view.PlayerViewAdapter
import com.garvedex.networkmanager.livedata.SingleLiveManager
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlayerBookAdapter(
    private val onBookmarkClick: (String) -> Unit,
    currentTrack: LiveData<Track?>,
    private val currentBook: LiveData<Book>,
    override val time: MutableLiveData<Long>,
    private val showPlaylistDialog: SingleLiveManager<Book>,
    private val rootFile: File,
    private val bookRatingLD: LiveData<BookRatingUI>,
    private val onRateBook: () -> Unit,
    private val onReportClick: (String) -> Unit
) : PlayerViewAdapter,
    LifecycleObserver {
    var mediaController: PlayerController? = null
        set(value) {
            field = value
            // Only a non-null assignment runs updateController, and each one runs it again;
            // assigning null just clears the field.
            if (value != null) updateController()
        }
    var downloadManager: DownloadBookManager? = null
    var activity: Activity? = null

    override val rateBookEnabled: LiveData<Boolean> = bookRatingLD.map { it.isUserVote }

    /**
     * Recomputed on each currentBook emission by checking the book's tracks against files under
     * rootFile.
     */
    override val downloadEnabled: LiveData<Boolean> =
        currentBook.map { it.isAllTracksDownloaded(rootFile) }

    override val progress: MutableLiveData<Int> = MutableLiveData<Int>()

    override val duration: MutableLiveData<Long> = MutableLiveData<Long>()

    /**
     * A null track yields an empty title rather than no value.
     */
    override val trackTitle: LiveData<String> = currentTrack.map { it?.name.orEmpty() }

    override fun onPlayListClick() {
        // Requires currentBook to already hold a book, otherwise the non-null assertion throws.
        showPlaylistDialog.call(currentBook.value!!)
    }

    override fun onBookmarkClick() {

        // With no attached activity this click does nothing.
        activity?.let { BookmarkDialog().create(it, onBookmarkClick).show() }
    }

    override fun onTimerClick() {
        activity?.let {
            SleepTimerDialog().create(it).show()
        }
    }

    override fun onDownloadClick() {
        downloadManager?.downloadBook()
    }

    override fun onRateBookClick() {
        onRateBook.invoke()
    }

    override fun onReportBookClick() {
        activity?.let { ReportDialog().create(it, onReportClick).show() }
    }

    override fun seekTo(time: Long) {
        mediaController?.seekTo(time)
    }

    override fun onSpeedChanged(speed: Float) {
        mediaController?.updateSpeed(speed)
    }

    override fun onReplayLeftClick() {
        mediaController?.back30Sec()
    }

    override fun onPrevTrackClick() {
        mediaController?.skipToPrevious()
    }

    override fun onPlayPauseClick() {
        mediaController?.playPause()
    }

    override fun onNextTrackClick() {
        mediaController?.skipToNext()
    }

    override fun onReplayRightClick() {
        mediaController?.forward30Sec()
    }

    private fun updateController() {
        // Only for a controller that is initialized but not playing, play and then pause are
        // called in that order inside one GlobalScope coroutine.
        if (mediaController?.isInit() == true && mediaController?.isPlaying() == false) {
            GlobalScope.launch {
                updateControllerPlay()
                updateControllerPause()
            }
        }
        mediaController?.observeSessionEvent(
            MediaSessionCustomActions.UPDATE_STATE.toString(),
            activity as LifecycleOwner
        ) {
            // Session events that arrive before the controller is initialized are ignored.
            if (mediaController?.isInit() != true) return@observeSessionEvent
            // A missing bundle or key falls back to 0; the long progress value is narrowed to Int.
            val progress = it?.getLong("track_progress")?.toInt() ?: 0
            this.progress.postValue(progress)

            val time = it?.getLong("track_time") ?: 0L
            this.time.postValue(time)

            val index = it?.getInt("track_index") ?: 0
            // The track index from the event is pushed into the controller's own currentIndex
            // LiveData.
            mediaController?.currentIndex?.postValue(index)
        }

        mediaController
            ?.observeMetadata(activity as LifecycleOwner) { metadata ->
                metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)?.let {
                    duration.postValue(it)
                }
            }
        activity?.let {
            // Skipped when no activity is attached.
            mediaController?.startObserveCurrentIndex(it)
        }
    }

    private suspend fun updateControllerPause() {
        mediaController?.pause()
    }

    private suspend fun updateControllerPlay() {
        mediaController?.play()
    }

    /**
     * Only the activity reference is dropped here; the controller and its subscriptions are left
     * as they are.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroyed() {
        this.activity = null
    }

}
