/*
 * Fetches all genres through GenreApi using BaseRepository's execute, then keeps only the genres
 * list from the reply through transformIsSuccess; that list can be null when the reply has none.
 */
package com.garvedex.abook.source.storage.remote.repository.genre

import com.garvedex.abook.source.storage.remote.api.GenreApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.data.response.GenreResponse
import com.garvedex.core.remote.result.BaseResult

class GenreRepository(
    private val api: GenreApi
) : BaseRepository(),
    IGenreRepository {

    override suspend fun getGenreList(): BaseResult<List<GenreResponse>?> {
        return execute {
            api.getListAsync()
        }.transformIsSuccess { it.genres }
    }
}
