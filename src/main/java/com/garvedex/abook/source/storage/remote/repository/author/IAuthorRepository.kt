/*
 * Contract for paged remote author lookups, by query or unfiltered; both methods take limit before
 * offset.
 */
package com.garvedex.abook.source.storage.remote.repository.author

import com.garvedex.abook.source.storage.remote.data.response.AuthorResponse
import com.garvedex.core.remote.result.BaseResult

interface IAuthorRepository {

    suspend fun search(q: String, limit: Int, offset: Int): BaseResult<List<AuthorResponse>>

    suspend fun getAuthorsList(limit: Int, offset: Int): BaseResult<List<AuthorResponse>>
}
