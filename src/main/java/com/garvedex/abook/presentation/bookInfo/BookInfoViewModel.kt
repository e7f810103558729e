/*
 * Backs the book details screen: it loads a book for a BookSourceStrategy, publishes it through
 * LiveData, saves listening progress and forwards user taps to the router or use cases.
 * setPlayerSource must run first, because it fills the lateinit book that every click handler
 * checks with isInitialized before returning early. Loading runs in the class's own IO scope and
 * posts the book, a player Bundle and the download state. updateBookSource later installs a
 * PlayerSource built from the book into PlayerConfig. Playback position comes back through time
 * and currentTrack, and currentIndex turns them into a track index for setBookProgress.
 */
package com.garvedex.abook.presentation.bookInfo

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.Player
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.entity.PlayerBook
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsUseCase
import com.garvedex.abook.presentation.bookInfo.common.BookRatingUI
import com.garvedex.abook.presentation.player.base.PlayerSource
import com.garvedex.abook.presentation.player.general.PlayerConfig
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import com.garvedex.networkmanager.livedata.SingleLiveManager
import java.io.File
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext


/**
 * This is file-level, so every instance in the process shares it. The time observer and
 * getReadBookProgress read it, and it stays null until a book has loaded.
 */
var bookId: Long? = null

class BookInfoViewModel(
    private val bookUseCase: BookUseCase,
    private val bookmarkUseCase: BookmarkUseCase,
    private val notificationsUseCase: NotificationsUseCase,
    private val router: BookInfoContract.Router,
    internal val root: File
) : BaseViewModelImpl(), BookInfoContract.ViewModel, CoroutineScope {

    private lateinit var book: PlayerBook
    /**
     * onCleared cancels this job, which stops any load started by setPlayerSource; coroutines
     * launched on viewModelScope are not tied to it.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    override val showPlaylistDialog = SingleLiveManager<Book>()
    override val play = SingleLiveManager(true)

    // Skips updates that point to the same book
    private val source = object : MediatorLiveData<BookSourceStrategy>() {
        // Because the comparison is by bookId, a new strategy for the book already held is
        // dropped, so observers get one emission per book. Setting null while the value is null is
        // also dropped.
        override fun setValue(value: BookSourceStrategy?) {
            if (this.value?.bookId != value?.bookId)
                super.setValue(value)
        }
    }

    override val time: MutableLiveData<Long> = MutableLiveData()
    override val currentTrack: MediatorLiveData<Track?> = object : MediatorLiveData<Track?>() {}
    override val currentBook = MutableLiveData<Book>()
    /**
     * Finds the playing track's position in the current book. With track ids [10, 20, 30] and a
     * current track with id 20, it emits 1. A track id that is not in the list, or no track at all
     * (-1), emits nothing and keeps the last index.
     */
    private val currentIndex = object : MediatorLiveData<Int>() {
        private var items = listOf<Long>()
        private var currentId = -1L

        init {
            addSource(currentBook) {
                synchronized(items) {
                    items = it.tracks.map { it.id }
                    checkPosition()
                }
            }
            addSource(currentTrack) {
                synchronized(items) {
                    currentId = it?.id ?: -1L
                    checkPosition()
                }
            }
        }

        // An index equal to the current value is not re-posted. postValue delivers the new index
        // to observers asynchronously.
        fun checkPosition() {
            val index = items.indexOf(currentId)
            if (index != -1 && (value == null || value != index)) postValue(
                index
            )
        }
    }
    override val allTracksDownloaded = MutableLiveData<Boolean>()
    override val bookBundle = MutableLiveData<Bundle>()
    override val bookModel = MutableLiveData<PlayerBook>()
    override val bookLD = MutableLiveData<Book>()

    /**
     * Re-queried each time bookLD changes: the book's own rate and rateCount are paired with
     * whether the user has already rated it, as the use case's LiveData reports.
     */
    override val bookRatingLD: LiveData<BookRatingUI> = bookLD.switchMap { book ->
        val playbookInfoRatingMap: (Boolean) -> BookRatingUI = {
            BookRatingUI(
                book.rate,
                book.rateCount,
                it
            )
        }
        bookUseCase.isUserAlreadyRateBook(book.id).map(playbookInfoRatingMap)
    }

    init {
        // When every track is on disk, the current book's id is passed to addToDownloading; a
        // false value does nothing.
        allTracksDownloaded.observeForever {
            if (it) currentBook.value?.also {
                bookUseCase.addToDownloading(it.id)
            }
        }
        // Each nonzero position is saved with the loaded bookId and the index from currentIndex. A
        // zero time, or a missing id or index, saves nothing.
        time.observeForever {
            if (it != 0L) {
                val bookId = bookId ?: return@observeForever
                val index = currentIndex.value ?: return@observeForever
                bookUseCase.setBookProgress(bookId, index, it)
            }
        }
        // This empty observer keeps currentIndex active. A MediatorLiveData only listens to its
        // sources while it has an active observer, so without this line the index would never
        // update.
        currentIndex.observeForever {}
    }

    override fun navigateToSubscription() {
        router.navigateToSubscription()
    }

    override fun rateBook(rate: Float) {
        if (!::book.isInitialized) return
        viewModelScope.launch {
            book.book?.id?.let { bookUseCase.rateBook(it, rate.toDouble()) }
        }
    }

    /**
     * Flips the favorite flag on the loaded book and saves it. It then copies the flag onto
     * bookModel's PlayerBook and reposts that value so bound views redraw.
     */
    override fun onClickByStar() {
        if (!::book.isInitialized) return
        val book = book.book ?: return
        book.favorite = !book.favorite
        bookUseCase.setBookFavoritesState(book)
        val playerBook = bookModel.value
        playerBook?.book?.favorite = book.favorite
        if (playerBook != null) bookModel.postValue(playerBook)
    }

    override fun onShareClick() {
        if (!::book.isInitialized) return
        val book = book.book ?: return
        router.shareBook(book.id)
    }

    override fun onClickByBookCover(revealX: Int, revealY: Int) {
        if (!::book.isInitialized) return
        val book = book.book ?: return
        router.navigateToBookCover(revealX, revealY, book.imageUrl)
    }

    override fun onBookGenreClick() {
        if (!::book.isInitialized) return
        val book = book.book ?: return
        router.showGenresScreen(book.genres)
    }

    override fun onBookAuthorClick() {
        if (!::book.isInitialized) return
        val book = book.book ?: return
        router.showAuthorScreen(book.author)
    }

    override fun onBookReaderClick() {
        if (!::book.isInitialized) return
        val book = book.book ?: return
        router.showReaderScreen(book.reader)
    }

    override fun onBookSeriesClick() {
        if (!::book.isInitialized) return
        val book = book.book ?: return
        val series = book.series ?: return
        router.showSeriesScreen(series)
    }

    override fun setPlayerSource(strategy: BookSourceStrategy) {
        // source is set synchronously with setValue, which LiveData requires on the main thread.
        // The load below runs in this class's IO scope, so it can only use postValue.
        source.value = strategy
        launch {
            book = bookUseCase.getBookAsync(strategy)
            // If the loaded PlayerBook has no book, the coroutine stops here and nothing is
            // posted.
            val currentBookId = book.book?.id ?: return@launch
            bookId = currentBookId
            bookUseCase.addToShowed(bookId!!)
            // The Bundle carries tracks, book_id, tracks_titles, the saved track_index and
            // track_time, title and image_url.
            val data = Bundle()
            val songSources = ArrayList<String>()


            // book.book cannot be null here because the check above returns when it is.
            val trackUrls = book.book!!.getTrackUrls(root)
            songSources.addAll(trackUrls)
            data.putStringArrayList("tracks", songSources)
            data.putLong("book_id", currentBookId)

            val trackTitles = book.book?.tracks?.map { it.name }?.toTypedArray() ?: emptyArray()
            data.putStringArray("tracks_titles", trackTitles)

            val progress = bookUseCase.getReadBookProgress(bookId!!)
            // Without saved progress, the player starts at track 0, position 0.
            if (progress != null) {
                data.putInt("track_index", progress.trackIndex)
                data.putLong("track_time", progress.trackPosition)
            } else {
                data.putInt("track_index", 0)
                data.putLong("track_time", 0)
            }

            data.putString("title", book.book?.title)
            data.putString("image_url", book.book?.imageUrl)
            // currentIndex recomputes from the track list as soon as currentBook arrives; bookLD
            // and bookModel are posted after it.
            this@BookInfoViewModel.currentBook.postValue(book.book)
            allTracksDownloaded.postValue(book.book?.isAllTracksDownloaded(root) ?: false)

            bookBundle.postValue(data)
            this@BookInfoViewModel.bookLD.postValue(book.book)
            bookModel.postValue(book)
        }
    }

    override fun onBookDownloaded() {
        if (!::book.isInitialized) return
        // Re-checks the files under root after a download finishes, so the flag can turn true and
        // trigger addToDownloading.
        allTracksDownloaded.postValue(book.book?.isAllTracksDownloaded(root) ?: false)
    }

    override fun addToReadingCategory() {
        if (!::book.isInitialized) return
        if (book.book != null)
            bookUseCase.addToReading(book.book!!.id)
    }

    override fun onCreateBookmark(text: String) {
        if (!::book.isInitialized) return
        val book = book.book ?: return
        val bookmark = Bookmark()
        bookmark.text = text
        // If no time or current track is known, the bookmark is dropped and nothing is saved.
        bookmark.time = time.value ?: return
        bookmark.trackUrl = currentTrack.value?.url ?: return
        bookmark.book = book
        // Masking with Long.MAX_VALUE clears the sign bit, so the random id is never negative.
        bookmark.id = (UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE)
        bookmark.trackId = currentTrack.value?.id ?: return
        bookmarkUseCase.addBookmark(bookmark)
    }

    override fun onReportBook(text: String, onSuccess: () -> Unit) {
        if (!::book.isInitialized) return
        viewModelScope.launch {
            book.book?.id?.let { bookUseCase.reportBook(it, text, onSuccess) }
        }
    }

    /**
     * Returns null until a book has loaded and set bookId.
     */
    override suspend fun getReadBookProgress() = withContext(Dispatchers.IO) {
        bookId?.let { bookUseCase.getReadBookProgress(it) }
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    /**
     * Needs both a source value and a loaded book. If book is still uninitialized, reading it
     * throws, and the catch below prints the exception.
     */
    fun sendNotification() {
        try {
            Log.d("myLog", "ON_CREATE")
            source.value?.let { value ->
                book.book?.let {
                    notificationsUseCase.sendBookNotification(value.bookId, it.title)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null book does nothing. Otherwise this replaces the PlayerSource in PlayerConfig with one
     * built from this book, then signals play and sends the book notification.
     */
    override fun updateBookSource(book: PlayerBook?) {
        if (book != null) {
            PlayerConfig.source.value = object : PlayerSource() {
                override val customMetadata get() =
                    Bundle().apply { this.putLong("book_id", book?.book?.id ?: -1) }

                override fun first() = data.firstOrNull()

                // Builds one metadata entry per track URL, using the track name at the same index
                // (or an empty string) as its description. The source is marked ready only after
                // the list is built.
                override suspend fun load() {
                    val trackUrls = book.book?.getTrackUrls(root) ?: emptyList<String>()
                    data =
                        trackUrls.mapIndexed { index, url ->
                            MediaMetadataCompat.Builder().from(
                                url,
                                book.book?.tracks?.get(index)?.name ?: ""
                            )
                                .build()
                        }
                    state = Player.STATE_READY
                }

                // The query and extras are ignored, and every track is returned.
                override suspend fun search(query: String, extras: Bundle) = data

                override fun iterator(): Iterator<MediaMetadataCompat> {
                    return data.iterator()
                }

                // Returns the track name that from() stores as the display description, which
                // MediaMetadataCompat's description exposes. An index outside data throws.
                override fun getTrackTitle(index: Int): String {
                    return data[index].description?.description?.toString() ?: ""
                }

                // Every entry shares the book's cover URL, title and author name; only the media
                // URI and the description differ per track.
                fun MediaMetadataCompat.Builder.from(url: String, name: String): MediaMetadataCompat.Builder {
                    putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, Uri.parse(url).toString())
                    putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, book.book?.imageUrl ?: "")
                    putString(MediaMetadataCompat.METADATA_KEY_TITLE, book.book?.title ?: "")
                    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, book.book?.author?.name ?: "")
                    putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, name)
                    return this
                }

            }
            play.call()
            sendNotification()
        }
    }
}
