/*
 * Loads book series from the remote API, either all of them or those matching a query. Each call
 * runs through the inherited execute wrapper, and the result is then mapped to the response's
 * series list.
 */
package com.garvedex.abook.source.storage.remote.repository.book_series

import com.garvedex.abook.source.storage.remote.api.BookSeriesApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.data.response.BookSeriesResponse
import com.garvedex.core.remote.result.BaseResult

class BookSeriesRepository(
    private val bookSeriesApi: BookSeriesApi
) : BaseRepository(),
    IBookSeriesRepository {

    override suspend fun getBookSeries(offset: Int, limit: Int): BaseResult<List<BookSeriesResponse>> {
        return execute {
            // Offset comes before limit here, unlike in the author repository; both are Int, so
            // swapped arguments still compile.
            bookSeriesApi.getBookSeriesAsync(offset, limit)
        }.transformIsSuccess { it.series }
    }

    override suspend fun getBookSeriesByQuery(
        query: String,
        offset: Int,
        limit: Int
    ): BaseResult<List<BookSeriesResponse>> {
        return execute {
            bookSeriesApi.getBookSeriesByQueryAsync(query, offset, limit)
        }.transformIsSuccess { it.series }
    }

}
