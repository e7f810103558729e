/*
 * Implements IBookSeriesRepository by forwarding each call to the DAO from LocalDatabase. It adds
 * only two things: search wildcards and a null-safe count. Search text is wrapped as %query%, so
 * both the paged search and its count match the text anywhere in the name.
 */
package com.garvedex.abook.source.storage.local.repository.bookSeries

import androidx.paging.DataSource
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesDTO
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesLocal
import com.garvedex.abook.source.storage.local.repository.LocalDatabase

class BookSeriesRepository(private val database: LocalDatabase) : IBookSeriesRepository {
    override suspend fun insert(bookSeriesLocal: BookSeriesLocal) =
        database.bookSeriesDao().insert(bookSeriesLocal)

    override suspend fun insert(list: List<BookSeriesAuthorLocal>) =
        database.bookSeriesDao().insert(list)

    override fun getAllPaging(): DataSource.Factory<Int, BookSeriesDTO> =
        database.bookSeriesDao().getAllPaging()

    /**
     * For example, "ring" becomes "%ring%", which matches "The Ring Cycle". SQLite LIKE ignores
     * case for ASCII letters.
     */
    override fun getAllPagingBySearch(query: String): DataSource.Factory<Int, BookSeriesDTO> =
        database.bookSeriesDao().getAllPagingBySearch("%$query%")

    override suspend fun insertBookSeriesWithAuthors(bookSeriesLocal: BookSeriesLocal, list: List<BookSeriesAuthorLocal>) =
        database.bookSeriesDao().insertBookSeriesWithAuthors(bookSeriesLocal, list)

    /**
     * This loads every row only to take its size, and a null list counts as 0.
     */
    override suspend fun getAllBooksCount(): Int =
        database.bookSeriesDao().getAllBooks()?.size ?: 0

    /**
     * This uses the same wrapping as getAllPagingBySearch, so the count equals the number of rows
     * that search pages through.
     */
    override suspend fun getAllSearchBooksCount(query: String): Int =
        database.bookSeriesDao().getCountLikeName("%$query%")

    override suspend fun clearSeriesBooksWithAuthors() {
        database.bookSeriesDao().clearSeriesBooksWithAuthors()
    }
}
