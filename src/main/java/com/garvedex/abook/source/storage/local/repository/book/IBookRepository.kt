/*
 * Sets out the contract for the local book store that the rest of the app codes against. Suspend
 * count queries sit next to paged queries with the same filter, such as genre, author, reader or
 * name. Non-suspend methods return a DataSource.Factory or LiveData, which run their queries
 * later, when paged or observed. Suspend save and set methods write books, progress, favorites,
 * reading-now rows and ratings.
 */
package com.garvedex.abook.source.storage.local.repository.book

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.garvedex.abook.source.storage.local.data.BookProgressLocal
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.data.book.FullBookDTO
import com.garvedex.abook.source.storage.local.data.reading_now.ReadingNow

interface IBookRepository {
    suspend fun getAllCount(): Int

    suspend fun getCountByGenre(id: Long): Int

    suspend fun getCountByAuthor(id: Long): Int

    suspend fun getCountByReader(id: Long): Int

    suspend fun getCountLikeName(name: String): Int

    suspend fun addBook(book: BookDTO)

    suspend fun addToGenre(bookId: Long, genreId: Long)

    suspend fun addToCategory(bookId: Long, categoryId: Long)

    /**
     * Takes a list, so one call can remove several books from a category at once.
     */
    suspend fun removeBooksFromCategory(booksIds: List<Long>, categoryId: Long)

    suspend fun getReadingNowBooksCount(): Int
    suspend fun getAllTopCount(): Int
    suspend fun getAllLatestCount(): Int
    suspend fun getAllPopularCount(): Int

    /**
     * These return lazy sources rather than data. That is why they are not suspend functions: each
     * query runs when a pager or observer pulls from it.
     */
    fun getReadingNowBooks(): DataSource.Factory<Int, ReadingNow>
    fun getTopBooks(): DataSource.Factory<Int, BookDTO>
    fun getLatestBooks(): DataSource.Factory<Int, BookDTO>
    fun getPopulars(): DataSource.Factory<Int, BookDTO>
    fun getPopularsBookLive(): LiveData<List<BookDTO>>
    fun getAllBooksByGenre(id: Long): DataSource.Factory<Int, BookDTO>
    fun getAllBooksByAuthor(id: Long): DataSource.Factory<Int, BookDTO>
    fun getAllBooksByReader(id: Long): DataSource.Factory<Int, BookDTO>
    fun loadShowed(): DataSource.Factory<Int, BookDTO>
    fun loadReading(): DataSource.Factory<Int, BookDTO>
    fun loadDownloaded(): DataSource.Factory<Int, BookDTO>
    /**
     * Nullable because the id may match no book. Observers must handle a null emission.
     */
    fun getBookInfoLive(id: Long): LiveData<BookDTO?>
    fun getFavorites(): DataSource.Factory<Int, BookDTO>
    fun searchByName(str: String): DataSource.Factory<Int, BookDTO>

    /**
     * Callers get a deprecation warning at compile time. Unlike the methods just below, this save
     * takes no offset.
     */
    @Deprecated("rename is not popular")
    suspend fun savePopularBooksFull(items: List<FullBookDTO>)
    /**
     * Each call saves one page of results, given as items plus an offset.
     */
    suspend fun saveLatestBooksFull(offset: Int, items: List<FullBookDTO>)
    suspend fun saveTopBooksFull(offset: Int, items: List<FullBookDTO>)
    @Deprecated("rename is not popular")
    suspend fun savePopularBooks(items: List<BookDTO>)
    suspend fun savePopularBooksByPosition(offset: Int, items: List<FullBookDTO>)
    suspend fun saveReadingNowBooks(readingNow: List<ReadingNow>)

    /**
     * Returns null when no book has this id.
     */
    suspend fun getBookInfo(id: Long): BookDTO?
    suspend fun setBookFavoritesState(id: Long, favorite: Boolean)
    /**
     * Two separate progress writes exist. This one takes a track index and position.
     * saveReadBookProgress also records a percentage.
     */
    suspend fun setBookProgress(id: Long, trackIndex: Int, currentPosition: Long)

    suspend fun saveReadBookProgress(bookId: Long, trackIndex: Int, trackPosition: Long, percentProgress: Int)
    suspend fun getReadBookProgress(bookId: Long): BookProgressLocal?
    suspend fun clearAllReadingNowBooks()

    /**
     * Takes an Int book id, matching BookRatingDao, whereas most other methods here use Long.
     */
    suspend fun saveBookRating(bookId: Int, rating: Double)
    fun isUserAlreadyRateBookLD(bookId: Int): LiveData<Boolean>
}
