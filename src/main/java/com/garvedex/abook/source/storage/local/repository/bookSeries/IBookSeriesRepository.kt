/*
 * Contract for book series storage. It covers inserting series and authors, paged listing with or
 * without a name search, counts for those lists, and clearing both tables. Callers pass raw search
 * text.
 */
package com.garvedex.abook.source.storage.local.repository.bookSeries

import androidx.paging.DataSource
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesDTO
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesLocal

interface IBookSeriesRepository {
    suspend fun insert(bookSeriesLocal: BookSeriesLocal)
    suspend fun insert(list: List<BookSeriesAuthorLocal>)
    /**
     * Stores one series together with its authors as a single unit.
     */
    suspend fun insertBookSeriesWithAuthors(bookSeriesLocal: BookSeriesLocal, list: List<BookSeriesAuthorLocal>)
    fun getAllPaging(): DataSource.Factory<Int, BookSeriesDTO>
    fun getAllPagingBySearch(query: String): DataSource.Factory<Int, BookSeriesDTO>
    suspend fun getAllBooksCount(): Int
    suspend fun getAllSearchBooksCount(query: String): Int
    /**
     * Removes all series and all authors together.
     */
    suspend fun clearSeriesBooksWithAuthors()
}
