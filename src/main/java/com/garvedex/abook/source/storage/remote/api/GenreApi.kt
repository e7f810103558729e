/*
 * Retrofit description of the parameterless genre list endpoint, returning a Deferred full
 * Response.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.response.GenresListResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET

interface GenreApi {

    @GET("genres/list")
    fun getListAsync(): Deferred<Response<GenresListResponse>>
}
