/*
 * Fetches authors from the remote API, either by search query or as an unfiltered paged list. Each
 * method runs its API call through the inherited execute wrapper, then reduces the result to the
 * response's authors list.
 */
package com.garvedex.abook.source.storage.remote.repository.author

import com.garvedex.abook.source.storage.remote.api.AuthorApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.data.response.AuthorResponse
import com.garvedex.core.remote.result.BaseResult

class AuthorRepository(
    private val api: AuthorApi
) : BaseRepository(),
    IAuthorRepository {

    override suspend fun search(q: String, limit: Int, offset: Int): BaseResult<List<AuthorResponse>> {
        return execute {
            // Paging arguments go to the API in the same limit-then-offset order they arrive in.
            api.searchAsync(q, limit, offset)
        }.transformIsSuccess { it.authors }
    }

    override suspend fun getAuthorsList(limit: Int, offset: Int): BaseResult<List<AuthorResponse>> {
        return execute {
            api.getListAsync(limit, offset)
        }.transformIsSuccess { it.authors }
    }
}
