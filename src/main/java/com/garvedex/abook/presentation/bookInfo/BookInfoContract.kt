/*
 * Defines the contract for the book info screen: a Router for navigation destinations and a
 * ViewModel exposing observable book, track, rating and download state plus handlers for user
 * actions.
 */
package com.garvedex.abook.presentation.bookInfo

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.PlayerBook
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.entity.Series
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy
import com.garvedex.abook.presentation.bookInfo.common.BookRatingUI
import com.garvedex.core.presentation.fragment.BaseViewModel
import com.garvedex.networkmanager.livedata.SingleLiveManager

interface BookInfoContract {

    /**
     * Each method takes only what its destination needs, so sharing passes just the book id, while
     * the cover screen gets coordinates and a URL.
     */
    interface Router {
        fun showSeriesScreen(series: Series)
        fun showGenresScreen(genres: List<Genre>)
        fun showReaderScreen(reader: Reader)
        fun navigateToSubscription()
        fun showAuthorScreen(author: Author)
        fun navigateToBookCover(revealX: Int, revealY: Int, coverUrl: String)
        fun shareBook(bookId: Long)
    }

    interface ViewModel : BaseViewModel {
        val bookLD: LiveData<Book>
        val bookModel: LiveData<PlayerBook>
        /**
         * Typed as MediatorLiveData, so it can merge other LiveData sources, and observers must
         * handle a null track.
         */
        val currentTrack: MediatorLiveData<Track?>
        /**
         * Exposed as MutableLiveData, so code outside the view model can also write to it.
         */
        val time: MutableLiveData<Long>
        val bookBundle: LiveData<Bundle>
        val currentBook: LiveData<Book>
        val bookRatingLD: LiveData<BookRatingUI>
        val allTracksDownloaded: LiveData<Boolean>
        val showPlaylistDialog: SingleLiveManager<Book>
        val play: SingleLiveManager<Boolean>
        /**
         * Suspending, so it must be called from a coroutine, and a null result is allowed.
         */
        suspend fun getReadBookProgress(): ReadBookProgress?
        fun updateBookSource(book: PlayerBook?)
        fun setPlayerSource(source: BookSourceStrategy)

        fun onShareClick()
        fun onBookAuthorClick()
        fun onClickByBookCover(revealX: Int, revealY: Int)
        fun onBookSeriesClick()
        fun onBookGenreClick()
        fun onBookReaderClick()
        fun rateBook(rate: Float)
        fun onClickByStar()
        /**
         * Success is reported through the callback rather than a return value, so the caller
         * reacts only when the implementation invokes it.
         */
        fun onReportBook(text: String, onSuccess: () -> Unit)
        fun onCreateBookmark(text: String)
        fun onBookDownloaded()
        fun addToReadingCategory()
        fun navigateToSubscription()
    }
}
