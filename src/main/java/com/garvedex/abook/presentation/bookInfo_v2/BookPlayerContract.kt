/*
 * Defines the book player screen's contract as three interfaces. Router lets the ViewModel leave
 * the screen or open related screens. ViewModel exposes book state as LiveData and receives the
 * view's user actions. PlayerDelegate is reached through ViewModel.playerDelegate and groups track
 * playback state with the playback controls.
 */
package com.garvedex.abook.presentation.bookInfo_v2

import androidx.lifecycle.LiveData
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.entity.Series
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.presentation.bookInfo.common.BookRatingUI
import com.garvedex.abook.presentation.player.general.PlayerController
import com.garvedex.core.presentation.fragment.BaseViewModel

interface BookPlayerContract {
    interface Router {
        fun navigateToBookCover(revealX : Int, revealY : Int, coverUrl : String)
        fun closeScreen()
        fun navigateToSubscription()
        fun showGenresScreen(genres : List<Genre>)
        fun showReaderScreen(reader: Reader)
        fun showAuthorScreen(author: Author)
        fun showBookSeriesScreen(series: Series)
        fun shareBook(bookId: Long)
        fun onBookDownloadError()
    }

    interface ViewModel : BaseViewModel {
        val bookLoadingProgress : LiveData<Boolean>
        val isBookDownloadLD : LiveData<Boolean>
        val isBookFavoriteLD : LiveData<Boolean>
        val bookLD : LiveData<Book>
        /**
         * This is a plain delegate, not LiveData; the view reads its playback LiveData and calls
         * its controls directly.
         */
        val playerDelegate : PlayerDelegate
        val bookRatingLD : LiveData<BookRatingUI>

        /**
         * bookmarkId is nullable, so the screen can be set up from a book id alone.
         */
        fun setupInitParams(bookId: Long, bookmarkId : Long?)
        fun onBackClick()
        fun onShareClick()
        fun onFavoriteClick()
        fun rateBook(rate: Float)
        fun onClickByBookCover(revealX: Int,revealY: Int)
        fun onGenresClick()
        fun onReaderClick()
        fun onPlayerControllerReady(controller: PlayerController)
        fun navigateToSubscription()
        fun onCreateBookMark(title : String)
        /**
         * Only a success callback is taken, so a failed report gives the caller no signal through
         * this method.
         */
        fun onReportBook(text : String, onSuccess: () -> Unit)
        fun onAuthorClick()
        fun onBookSeriesClick()
        fun onBookDownload()
    }

    interface PlayerDelegate {
        val trackDurationLD : LiveData<Long>
        val trackProgressLD : LiveData<Long>
        val trackPercentProgressLD : LiveData<Int>
        val isPlayNowLD : LiveData<Boolean>
        val currentTrackLD: LiveData<Track>
        fun onPlayPauseClick()
        fun onPrevClick()
        fun onNextClick()
        fun onReplay30Click()
        fun onForward30Click()
        fun onSeekToPercentProgress(progress : Int)
        fun updateSpeed(speed : Float)
        /**
         * Takes both the track's position in the list and the Track itself.
         */
        fun onTrackSelected(indexOfList : Int, track: Track)
    }
}
