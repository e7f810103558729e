/*
 * Serves book series as paged LiveData read from the local store, which is filled from the remote
 * repository one page at a time. Both public paging methods map local rows to entities and pass
 * toLiveData a count read from the local store plus a callback that fetches one remote page at a
 * given offset. Each fetched item is inserted as a series row together with its author rows.
 * updateData refreshes the first page, replacing the cache only when that page is non-empty.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.gateway.common.mapper.local.toEntity
import com.garvedex.abook.domain.gateway.common.mapper.remote.toDTO
import com.garvedex.abook.domain.use_case.gateway.IBookSeriesGateway
import com.garvedex.abook.source.storage.local.repository.bookSeries.IBookSeriesRepository as ILocalBookSeriesRepository
import com.garvedex.abook.source.storage.remote.common.error.mapDataIfSuccess
import com.garvedex.abook.source.storage.remote.repository.book_series.IBookSeriesRepository
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.gateway.boundary.toLiveData
import com.garvedex.core.remote.error.BaseError
import com.garvedex.networkmanager.NetworkManager

class BookSeriesGateway(
    networkManager: NetworkManager,
    private val resources: Resources,
    private val remote: IBookSeriesRepository,
    private val local: ILocalBookSeriesRepository
) : BaseGateway(networkManager), IBookSeriesGateway {

    /**
     * Messages are resolved through the injected Resources.
     */
    override fun calculateMessage(error: BaseError): String = error.calculateMessage(resources)

    override fun getSeriesBooks(): LiveData<PagedList<BookSeries>> {
        val factory = local.getAllPaging().map { it.toEntity() }
        return factory.toLiveData(
            networkManager = networkManager,
            pageSize = PAGE_SIZE,
            remoteCountGetter = { getAllSeriesBooksCount() },
            remoteSourceSetter = { offset: Int -> getSeriesBooks(offset, PAGE_SIZE) }
        )
    }

    override fun getSeriesBooksBySearch(query: String): LiveData<PagedList<BookSeries>> {
        // The same query filters both the local search and the remote fetch, so fetched pages
        // match the rows the search shows.
        val factory = local.getAllPagingBySearch(query).map { it.toEntity() }
        return factory.toLiveData(
            networkManager = networkManager,
            pageSize = PAGE_SIZE,
            remoteCountGetter = { getAllSearchBooksCount(query) },
            remoteSourceSetter = { offset: Int ->
                getBookSeriesByQuery(query, offset, PAGE_SIZE)
            }
        )
    }

    private suspend fun getBookSeriesByQuery(query: String, offset: Int, limit: Int) {
        try {
            // Any exception from the call, the mapping or an insert is only printed; rows inserted
            // before the failure stay in the local store.
            executeRemote { remote.getBookSeriesByQuery(query, offset, limit) }
                .mapDataIfSuccess { list -> list.map { it.toDTO() } }
                .forEach {
                    local.insertBookSeriesWithAuthors(it.bookSeriesLocal, it.authorLocals)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The count reflects cached rows only, not the remote total.
     */
    private suspend fun getAllSeriesBooksCount(): Int? = local.getAllBooksCount()

    private suspend fun getAllSearchBooksCount(query: String): Int? =
        local.getAllSearchBooksCount(query)

    private suspend fun getSeriesBooks(offset: Int, limit: Int) {
        try {
            executeRemote { remote.getBookSeries(offset, limit) }
                .mapDataIfSuccess { list -> list.map { it.toDTO() } }
                .forEach { local.insertBookSeriesWithAuthors(it.bookSeriesLocal, it.authorLocals) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun updateData() {
        try {
            executeRemote { remote.getBookSeries(offset = 0, limit = PAGE_SIZE) }
                .mapDataIfSuccess { it.map { response -> response.toDTO() } }
                .also {
                    // keep the cached series when the first page came back empty
                    if (it.isEmpty()) return
                    // The return above leaves updateData entirely, so the clear runs only when at
                    // least one item arrived, just before up to PAGE_SIZE new rows are inserted.
                    local.clearSeriesBooksWithAuthors()
                }
                .forEach { local.insertBookSeriesWithAuthors(it.bookSeriesLocal, it.authorLocals) }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Serves as both the paged list size and the remote limit, so each remote fetch fills
         * exactly one page.
         */
        private const val PAGE_SIZE = 30
    }

}
