/*
 * Retrofit endpoints that page through book series, either filtered by a search query or
 * unfiltered. Both place offset before limit, which is the reverse of the order in BookApi, so
 * positional arguments must not be swapped.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.response.BookSeriesListResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface BookSeriesApi {

    /**
     * The search text is sent as the q query parameter.
     */
    @GET("series/search")
    fun getBookSeriesByQueryAsync(
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<BookSeriesListResponse>>


    @GET("series/list")
    fun getBookSeriesAsync(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Deferred<Response<BookSeriesListResponse>>
}
