/*
 * Contract for the remote genre source; GenreRepository implements it over GenreApi and reports
 * the outcome as a BaseResult.
 */
package com.garvedex.abook.source.storage.remote.repository.genre

import com.garvedex.abook.source.storage.remote.data.response.GenreResponse
import com.garvedex.core.remote.result.BaseResult

interface IGenreRepository {
    /**
     * All genres in one call; the list is null when the server sends none.
     */
    suspend fun getGenreList(): BaseResult<List<GenreResponse>?>
}
