/*
 * Contract for paged remote book-series lookups; both methods take offset before limit, and
 * getBookSeriesByQuery puts the query string first.
 */
package com.garvedex.abook.source.storage.remote.repository.book_series

import com.garvedex.abook.source.storage.remote.data.response.BookSeriesResponse
import com.garvedex.core.remote.result.BaseResult

interface IBookSeriesRepository {

    suspend fun getBookSeries(offset: Int, limit: Int): BaseResult<List<BookSeriesResponse>>

    suspend fun getBookSeriesByQuery(query: String, offset: Int, limit:Int): BaseResult<List<BookSeriesResponse>>
}
