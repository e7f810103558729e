/*
 * Retrofit description of the author endpoints: a text search and a plain list, both paged by
 * limit and offset query parameters, each returning a Deferred full Response so callers can read
 * the HTTP status.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.response.AuthorsListResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AuthorApi {

    @GET("authors/search")
    fun searchAsync(
        @Query("q") q: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<AuthorsListResponse>>

    @GET("authors/list")
    fun getListAsync(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<AuthorsListResponse>>
}
