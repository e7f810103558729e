/*
 * Serves paged Reader lists for browsing all readers and for a name search. Both follow the same
 * recipe: a local query is mapped row by row to Reader, then passed to toLiveData. toLiveData gets
 * the network manager, PAGE_SIZE, a local count, and a loader that fetches a server page at the
 * given offset and stores it through saveRemote.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.gateway.common.mapper.local.toLocalReaders
import com.garvedex.abook.domain.gateway.common.mapper.local.toReader
import com.garvedex.abook.domain.gateway.common.mapper.remote.toReaderEntity
import com.garvedex.abook.domain.use_case.gateway.IReaderGateway
import com.garvedex.abook.source.storage.local.repository.reader.IReaderRepository
import com.garvedex.abook.source.storage.remote.data.response.ReaderResponse
import com.garvedex.abook.source.storage.remote.repository.reader.IReaderRepository as IReaderRepositoryRemote
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.gateway.boundary.toLiveData
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.core.remote.result.BaseResult
import com.garvedex.networkmanager.NetworkManager

/**
 * Like AuthorGateway: lists are read from the local table, and server pages are saved into it as
 * the list runs out.
 */
class ReaderGateway(
    networkManager: NetworkManager,
    private val resources: Resources,
    internal val local: IReaderRepository,
    private val remote: IReaderRepositoryRemote
) : BaseGateway(networkManager),
    IReaderGateway {

    override fun calculateMessage(error: BaseError) = error.calculateMessage(resources)

    override fun searchByName(query: String): LiveData<PagedList<Reader>> {
        // The local search, its count and the server search all take the same query.
        return local.searchByName(query)
            .map { it.toReader() }
            .toLiveData(
                networkManager,
                PAGE_SIZE,
                { local.getCountLikeName(query) },
                { offset -> saveRemote { remote.search(query, PAGE_SIZE, offset) } }
            )
    }

    /**
     * Lazy, so every read returns the same LiveData.
     */
    override val readers: LiveData<PagedList<Reader>> by lazy {
        local.getReaders()
            .map { it.toReader() }
            .toLiveData(
                networkManager,
                PAGE_SIZE,
                { local.getCount() },
                { offset -> saveRemote { remote.getReadersList(PAGE_SIZE, offset) } }
            )
    }

    private suspend fun saveRemote(call: suspend () -> BaseResult<List<ReaderResponse>>) {
        // When mapDataIfSuccess yields null, an empty list is used, so saveReaders is given an
        // empty list rather than null.
        val result = executeRemote(call).mapDataIfSuccess { it.toReaderEntity() } ?: emptyList()
        // Server data passes through Reader on its way to the local table.
        local.saveReaders(result.toLocalReaders())
    }

    companion object {
        /**
         * Used both as the paging size and as the server limit, e.g. offset 60 fetches the 30
         * readers from position 60.
         */
        private const val PAGE_SIZE = 30
    }
}
