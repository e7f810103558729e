/*
 * Contract for the remote reader source: a paged name search and a paged full list, each wrapped
 * in a BaseResult.
 */
package com.garvedex.abook.source.storage.remote.repository.reader

import com.garvedex.abook.source.storage.remote.data.response.ReaderResponse
import com.garvedex.core.remote.result.BaseResult

/**
 * Paging arguments are limit then offset, as in the author repository.
 */
interface IReaderRepository {
    suspend fun search(q: String, limit: Int, offset: Int): BaseResult<List<ReaderResponse>>

    suspend fun getReadersList(limit: Int, offset: Int): BaseResult<List<ReaderResponse>>
}
