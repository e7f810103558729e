/*
 * Backs a book player screen. setupInitParams loads the book by id in a coroutine, records it as
 * shown and publishes it through bookLD, then refreshes the download, favorite and ready-to-play
 * state from it. Playback is handed to a lazily built PlayerDelegate that shares bookLD. Once both
 * the book and a PlayerController are present, the isReadyToPlay setter tells the delegate to
 * start, using the optional bookmark. User actions read the current book from bookLD and either
 * call the use cases or route through the router, doing nothing while no book is loaded.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.abook.presentation.bookInfo.common.BookRatingUI
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

import java.io.File
import java.util.UUID

import kotlinx.coroutines.launch

class BookPlayerViewModel(
    private val router: BookPlayerContract.Router,
    private val rootFile: File,
    private val bookUseCase: BookUseCase,
    private val bookmarkUseCase: BookmarkUseCase
) : BaseViewModelImpl(),
    BookPlayerContract.ViewModel {

    override val bookLD = MutableLiveData<Book>()
    override val bookLoadingProgress: MutableLiveData<Boolean> = MutableLiveData()
    override val isBookDownloadLD: MutableLiveData<Boolean> = MutableLiveData()
    override val isBookFavoriteLD: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Recomputes whenever bookLD emits, pairing the book's rate and rateCount with the value from
     * isUserAlreadyRateBook for that book's id; each new book replaces the previous source.
     */
    override val bookRatingLD = bookLD.switchMap { book ->
        bookUseCase.isUserAlreadyRateBook(book.id).map {
            BookRatingUI(
                book.rate,
                book.rateCount,
                it
            )
        }
    }

    /**
     * Built on first access and reads the same bookLD, so it sees every reload of the book.
     */
    override val playerDelegate: PlayerDelegate by lazy {
        PlayerDelegate(bookLD, rootFile, viewModelScope, bookUseCase, bookmarkUseCase)
    }

    private var bookId: Long? = null
    private var bookmarkId: Long? = null
    /**
     * Setting true calls onReadyToPlay right away, so whichever of the book load and the
     * controller arrival comes second triggers playback setup; setting true again repeats the
     * call, and false does nothing.
     */
    private var isReadyToPlay: Boolean = false
        set(value) {
            field = value
            if (field) {
                onReadyToPlay()
            }
        }
    private var mediaController: PlayerController? = null

    /**
     * Creates a BookPlayerViewModel whatever modelClass is requested.
     */
    class Factory(
        private val router: BookPlayerContract.Router,
        private val bookUseCase: BookUseCase,
        private val bookmarkUseCase: BookmarkUseCase,
        private val rootFile: File
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BookPlayerViewModel(router, rootFile, bookUseCase, bookmarkUseCase) as T
        }
    }

    override fun setupInitParams(bookId: Long, bookmarkId: Long?) {
        this.bookId = bookId
        this.bookmarkId = bookmarkId
        setupBookInfo(bookId, bookmarkId)
    }

    /**
     * bookmarkId is reassigned here because rateBook reloads through this method with null.
     * addToShowed runs before the null check, so the id is recorded even when no book is found,
     * and the router then reports an error. bookLD is set before the fetches because each of them
     * reads it.
     */
    private fun setupBookInfo(bookId: Long, bookmarkId: Long?) {
        this.bookmarkId = bookmarkId
        viewModelScope.launch {
            val book = bookUseCase.getBookById(bookId)
            bookUseCase.addToShowed(bookId)
            if (book != null) {
                bookLD.value = book
                fetchBookDownloadState()
                fetchBookFavoriteState()
                fetchReadyToPlay()
            } else {
                router.onBookDownloadError()
            }
        }
    }

    override fun onPlayerControllerReady(controller: PlayerController) {
        this.mediaController = controller
        playerDelegate.controller = controller
        // Covers the order where the controller arrives after the book has loaded.
        fetchReadyToPlay()
    }

    private fun onReadyToPlay() {
        playerDelegate.onReadyToPlay(bookmarkId)
    }

    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun onBookDownload() {
        viewModelScope.launch {
            bookLD.value?.let {
                bookUseCase.addToDownloading(it.id)
                // Marked true as soon as the download is queued, not from the files on disk.
                isBookDownloadLD.postValue(true)
            }
        }
    }

    override fun navigateToSubscription() {
        router.navigateToSubscription()
    }

    override fun onBackClick() {
        router.closeScreen()
    }

    override fun onShareClick() {
        bookLD.value?.run {
            router.shareBook(id)
        }
    }

    override fun onFavoriteClick() {
        bookLD.value?.run {
            // Toggles the flag on the loaded Book object in place and saves it;
            // fetchBookFavoriteState then reads the flag back from that same object.
            favorite = !favorite
            bookUseCase.setBookFavoritesState(this)
        }
        fetchBookFavoriteState()
    }

    override fun onAuthorClick() {
        bookLD.value?.run {
            author?.let { router.showAuthorScreen(it) }
        }
    }

    override fun onReaderClick() {
        bookLD.value?.run {
            reader?.let { router.showReaderScreen(it) }
        }
    }

    override fun onGenresClick() {
        bookLD.value?.run {
            genres?.let { router.showGenresScreen(it) }
        }
    }

    override fun onBookSeriesClick() {
        bookLD.value?.run {
            series?.let { router.showBookSeriesScreen(it) }
        }
    }

    override fun onCreateBookMark(title: String) {
        // The bookmark is saved only when a book, a track position and a current track are all
        // known; otherwise nothing happens.
        bookLD.value?.let { book ->
            playerDelegate.trackProgressLD.value?.let { pos ->
                playerDelegate.currentTrackLD.value?.let { track ->
                    val bookmark =
                        Bookmark().apply {
                            text = title
                            time = pos
                            trackUrl = track.url
                            this.book = book
                            trackId = track.id
                            // random non-negative id
                            id = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
                        }
                    bookmarkUseCase.addBookmark(bookmark)
                }
            }
        }
    }

    override fun onClickByBookCover(revealX: Int, revealY: Int) {
        bookLD.value?.run {
            router.navigateToBookCover(revealX, revealY, imageUrl)
        }
    }

    override fun onReportBook(text: String, onSuccess: () -> Unit) {
        viewModelScope.launch {
            bookLD.value?.id?.run {
                bookUseCase.reportBook(this, text, onSuccess)
            }
        }
    }

    override fun rateBook(rate: Float) {
        viewModelScope.launch {
            bookLD.value?.id?.let { id ->
                bookUseCase.rateBook(id, rate.toDouble())
                // Reloads the book so bookLD emits the updated rate and rateCount. This also sets
                // the ready flag again; with no bookmark, onReadyToPlay keeps the current position.
                setupBookInfo(id, null)
            }
        }
    }

    private fun fetchReadyToPlay() {
        // Example: the book is loaded but no controller has arrived, so this gives false; after
        // onPlayerControllerReady it gives true.
        isReadyToPlay = bookLD.value != null && mediaController != null
    }

    private fun fetchBookDownloadState() {
        viewModelScope.launch {
            // Reports false while no book is loaded.
            isBookDownloadLD.value = bookLD.value?.isAllTracksDownloaded(rootFile) ?: false
        }
    }

    private fun fetchBookFavoriteState() {
        isBookFavoriteLD.value = bookLD.value?.favorite ?: false
    }

    override fun onCleared() {
        // Stops playback before clearing; if playerDelegate was never used, this access builds it
        // first.
        playerDelegate.onStop()
        super.onCleared()
    }

}
