/*
 * Serves book data to the app by passing calls to the book and bookmark gateways and reshaping
 * what comes back. Paged book lists pass through a mapping step that checks the files under the
 * root directory and flags books whose tracks are all present. Single books get their tracks
 * sorted by id and renamed with a two-digit index and the book title. Writes are launched on
 * GlobalScope, so callers get no completion or error signal. Reads suspend, block on the IO
 * dispatcher, or return LiveData, and the interactor hands itself to player strategies as a
 * GatewayProvider.
 */
package com.garvedex.abook.domain.use_case.interactor.book

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.PlayerBook
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.GatewayProvider
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy as PlayerBookSourceStrategy

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class BookInteractor(
        private val bookGateway: IBookGateway,
        private val bookmarkGateway: IBookmarkGateway,
        private val rootDirectory: File
) : BookUseCase, GatewayProvider {

    override fun getTopBooks(): LiveData<PagedList<Book>> = bookGateway.getTopBooks()

    override fun getReadingNowBooks(): LiveData<PagedList<Book>> = bookGateway.getReadingNow()

    override fun getBookGateway() = bookGateway

    override fun getBookmarkGateway() = bookmarkGateway

    /**
     * Returns null when the gateway has no book. Tracks are sorted by id before naming, so
     * numbering follows id order: with title "X", index 0 becomes "01_X" and index 9 becomes
     * "10_X".
     */
    override suspend fun getBookById(bookId: Long) = bookGateway.getBookInfoAsync(bookId)
            ?.apply {
        tracks = tracks.sortedBy { it.id }
        tracks.forEachIndexed { index, track ->
            track.name = "${if (index < 9) "0" else ""}${index + 1}_${this.title}"
        }
    }

    /**
     * The download check runs inside the LiveData map, so it happens only while the result is
     * observed and runs again for each list emitted.
     */
    override fun getBookFromSource(source: BookSourceStrategy) = checkIsDownload(source.getDataSource(bookGateway))

    fun updateDataBySource(source: BookSourceStrategy) {
        checkIsDownload(source.getDataSource(bookGateway))
    }

    override fun updateBooksFromSource(source: BookSourceStrategy) = source.updateData(bookGateway)

    override fun setBookFavoritesState(book: Book) {
        GlobalScope.launch { bookGateway.setBookFavoritesState(book) }
    }

    @Deprecated("todo: delete")
    override fun setBookProgress(id: Long, trackIndex: Int, currentPosition: Long) {
        GlobalScope.launch { bookGateway.setBookProgress(id, trackIndex, currentPosition) }
    }

    /**
     * Percent is trackPosition * 100 / duration, truncated: position 30000 with duration 120000
     * stores 25.
     */
    override fun saveReadBookProgress(bookId: Long, trackIndex: Int, trackPosition: Long, duration: Float) {
        GlobalScope.launch {
            bookGateway.saveReadBookProgress(bookId, trackIndex, trackPosition, (trackPosition * 100f / duration).toInt())
        }
    }

    /**
     * Blocks the calling thread until the IO read returns.
     */
    override fun getReadBookProgress(bookId: Long): ReadBookProgress? = runBlocking(Dispatchers.IO) {
        bookGateway.getReadBookProgress(bookId)
    }

    override fun addToReading(bookId: Long) {
        GlobalScope.launch {
            bookGateway.addToReading(bookId)
        }
    }

    override fun addToDownloading(bookId: Long) {
        GlobalScope.launch {
            bookGateway.addToDownloaded(bookId)
        }
    }

    /**
     * The !! throws NullPointerException if the strategy yields no PlayerBook. Track renaming
     * matches getBookById and is skipped when the PlayerBook has no book.
     */
    override suspend fun getBookAsync(source: PlayerBookSourceStrategy): PlayerBook = source.getBookAsync(this)!!
            .apply {
                book?.let { book ->
                    book.tracks = book.tracks.sortedBy { it.id }
                    book.tracks?.forEachIndexed { index, track ->
                        track.name = "${if (index < 9) "0" else ""}${index + 1}_${book.title}"
                    }
                }
            }

    /**
     * emitSource forwards every PlayerBook from the strategy and renames its tracks on each
     * emission.
     */
    override fun getPlayerBook(source: PlayerBookSourceStrategy): LiveData<PlayerBook> = liveData {
        emitSource(source.getBook(this@BookInteractor).map { playerBook ->
            playerBook.apply {
                book?.let { book ->
                    book.tracks = book.tracks.sortedBy { it.id }
                    book.tracks?.forEachIndexed { index, track ->
                        track.name = "${if (index < 9) "0" else ""}${index + 1}_${book.title}"
                    }
                }
            }
        })

        // Runs after the source is attached, so the book is recorded as shown each time this
        // liveData block starts.
        bookGateway.addToShowed(source.bookId)
    }

    override suspend fun addToShowed(bookId: Long) {
        bookGateway.addToShowed(bookId)
    }

    /**
     * The downloaded category is handled per book: its track files are deleted before it is taken
     * out of the category.
     */
    override fun removeBooksFromCategory(booksIds: List<Long>, category: Category) {
        GlobalScope.launch {
            if (category != Category.DOWNLOADED) {
                bookGateway.removeBooksFromCategory(booksIds, category)
            } else {
                booksIds.forEach { removeBookFromDownloads(it) }
            }
        }
    }

    /**
     * Track files are deleted before the category entry is removed, so a delete failure leaves the
     * book listed. The exception is printed and swallowed, so the caller's loop goes on to the
     * next book.
     */
    private suspend fun removeBookFromDownloads(bookId: Long) {
        try {
            bookGateway.getBookInfoAsync(bookId)?.let {
                it.deleteDownloadedTracks(rootDirectory)
                bookGateway.removeBooksFromCategory(listOf(bookId), Category.DOWNLOADED)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Marks every book whose tracks are all on disk as downloaded
    private fun checkIsDownload(booksLiveData: LiveData<PagedList<Book>>) = booksLiveData.map {
        it?.forEach { book ->
            if (book?.isAllTracksDownloaded(rootDirectory) == true) {
                // A coroutine is launched for each matching book on every emission, so the same
                // book may be flagged more than once.
                addToDownloading(book.id)
            }
        }

        it
    }

    override suspend fun rateBook(bookId: Long, rate: Double) {
        withContext(Dispatchers.IO) {
            bookGateway.rateBook(bookId, rate)
        }
    }

    override suspend fun reportBook(bookId: Long, text: String, onSuccess: () -> Unit) {
        // Empty report text is passed to the gateway as null.
        bookGateway.reportBook(bookId, if (text.isEmpty()) null else text, onSuccess)
    }

    override fun isUserAlreadyRateBook(bookId: Long) = bookGateway.isUserRateBookLD(bookId)

    override suspend fun getRandomBook(): Long? {
        return bookGateway.getRandomBook()
    }
}
