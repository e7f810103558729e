/*
 * Remote reader source: each method sends its arguments to the matching ReaderApi call through
 * BaseRepository's execute, then narrows the ReadersListResponse to its readers list via
 * transformIsSuccess.
 */
package com.garvedex.abook.source.storage.remote.repository.reader

import com.garvedex.abook.source.storage.remote.api.ReaderApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.data.response.ReaderResponse
import com.garvedex.core.remote.result.BaseResult

class ReaderRepository(
    private val api: ReaderApi
) : BaseRepository(),
    IReaderRepository {

    /**
     * q goes to the server as typed, unlike the local search, which wraps it in % wildcards.
     */
    override suspend fun search(q: String, limit: Int, offset: Int): BaseResult<List<ReaderResponse>> {
        return execute {
            api.searchAsync(q, limit, offset)
        }.transformIsSuccess { it.readers }
    }

    override suspend fun getReadersList(limit: Int, offset: Int): BaseResult<List<ReaderResponse>> {
        return execute {
            api.getListAsync(limit, offset)
        }.transformIsSuccess { it.readers }
    }
}
