/*
 * Contract for the book data source. Lists for each category or filter come back as paged
 * LiveData, and single books can be looked up. The rest refreshes data and writes progress,
 * favorites, category membership, ratings and reports. Methods that return LiveData are not
 * suspend, so callers observe them. Every refresh and write is a suspend function and needs a
 * coroutine, as do getBookInfoAsync, getRandomBook and getReadBookProgress.
 */
package com.garvedex.abook.domain.use_case.gateway

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category

interface IBookGateway {

    // DATA
    fun getLatestBooks(): LiveData<PagedList<Book>>

    fun getTopBooks(): LiveData<PagedList<Book>>

    fun getFavorites(): LiveData<PagedList<Book>>

    fun getReading(): LiveData<PagedList<Book>>

    fun getDownloaded(): LiveData<PagedList<Book>>

    fun getRating(): LiveData<PagedList<Book>>
    fun getReadingNow(): LiveData<PagedList<Book>>

    fun getShowed(): LiveData<PagedList<Book>>

    fun getBooksByAuthor(authorId: Long): LiveData<PagedList<Book>>

    fun getBooksByGenre(genreId: Long): LiveData<PagedList<Book>>

    fun getBooksByReader(readerId: Long): LiveData<PagedList<Book>>

    /**
     * Series ids are Int here, while author, genre and reader ids are Long.
     */
    fun getBooksBySeries(seriesId: Int): LiveData<PagedList<Book>>

    fun searchByName(query: String): LiveData<PagedList<Book>>

    // BOOK INFO
    suspend fun getBookInfoAsync(bookId: Long): Book?

    fun getBookInfo(bookId: Long): LiveData<Book>

    // UPDATE DATA
    suspend fun updateLatestBooks()

    suspend fun updateTopBooks()

    // SAVE \ REMOVE DATA
    suspend fun addBook(book: Book)

    suspend fun setBookProgress(bookId: Long, trackIndex: Int, currentPosition: Long)

    suspend fun setBookFavoritesState(book: Book)

    suspend fun addToReading(bookId : Long)

    suspend fun addToDownloaded(bookId : Long)

    suspend fun addToShowed(bookId : Long)

    /**
     * Takes a list of ids, so a multi-selection can be removed in one call; category names which
     * list the books leave.
     */
    suspend fun removeBooksFromCategory(selected: List<Long>, category: Category)

    // RATE BOOK DATA
    suspend fun updateRatedBooks()

    /**
     * Returns LiveData<Boolean> rather than a suspend result, so observers see the flag change
     * after rateBook runs.
     */
    fun isUserRateBookLD(bookId: Long): LiveData<Boolean>

    suspend fun rateBook(bookId: Long, rate : Double)

    // REPORT
    suspend fun reportBook(bookId: Long, text: String?, onSuccess: () -> Unit)

    // READ SHARED BOOK PROGRESS
    suspend fun saveReadBookProgress(bookId: Long, trackIndex: Int, trackPosition: Long, percentProgress: Int)

    /**
     * Returns only an id, not a Book; null means no id was produced.
     */
    suspend fun getRandomBook(): Long?

    /**
     * Null when no progress is saved for the book.
     */
    suspend fun getReadBookProgress(bookId: Long): ReadBookProgress?
}
