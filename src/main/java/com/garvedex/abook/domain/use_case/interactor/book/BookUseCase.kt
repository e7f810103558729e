/*
 * Domain-facing book operations that parallel IBookGateway's methods. List strategies pick which
 * paged list to load or refresh, player strategies load a PlayerBook, and the remaining methods
 * record progress, categories, ratings and reports. Several writes here are plain functions while
 * their gateway counterparts suspend, so an implementation needs its own coroutine for those
 * calls.
 */
package com.garvedex.abook.domain.use_case.interactor.book

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.PlayerBook
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.BookSourceStrategy as PlayerSourceStrategy

interface BookUseCase {

    fun getBookFromSource(source: BookSourceStrategy): LiveData<PagedList<Book>>

    suspend fun getBookById(bookId: Long): Book?

    fun getTopBooks(): LiveData<PagedList<Book>>

    fun getReadingNowBooks(): LiveData<PagedList<Book>>

    /**
     * Takes a list strategy whose updateData may make no gateway call, as the author, search and
     * series strategies show.
     */
    fun updateBooksFromSource(source: BookSourceStrategy)

    suspend fun getBookAsync(source: PlayerSourceStrategy): PlayerBook

    fun getPlayerBook(source: PlayerSourceStrategy): LiveData<PlayerBook>

    fun setBookProgress(bookId: Long, trackIndex: Int, currentPosition: Long)

    fun setBookFavoritesState(book: Book)

    fun addToReading(bookId : Long)

    fun addToDownloading(bookId : Long)

    suspend fun addToShowed(bookId : Long)

    fun removeBooksFromCategory(selected: List<Long>, category: Category)

    fun isUserAlreadyRateBook(bookId: Long): LiveData<Boolean>

    suspend fun rateBook(bookId: Long, rate: Double)

    suspend fun getRandomBook(): Long?

    /**
     * text is non-null here, though the gateway's text parameter accepts null.
     */
    suspend fun reportBook(bookId: Long, text: String, onSuccess: () -> Unit)

    /**
     * Takes a Float duration, where the gateway's saveReadBookProgress takes an Int
     * percentProgress.
     */
    fun saveReadBookProgress(bookId: Long, trackIndex: Int, trackPosition: Long, duration: Float)

    /**
     * Not suspend, although the gateway's getReadBookProgress is.
     */
    fun getReadBookProgress(bookId: Long): ReadBookProgress?
}
