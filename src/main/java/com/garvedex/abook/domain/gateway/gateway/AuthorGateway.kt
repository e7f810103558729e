/*
 * Serves paged author lists that are built from local storage, fetching more authors from the
 * remote source when the list reaches its boundary. Fetched authors are saved locally, and
 * observers get them through the local paged source, not through return values. Name search passes
 * its count and fetch lambdas to the shared toLiveData helper, while the full list builds its own
 * boundary callback. Remote failures are caught and printed, so observers see only what is already
 * stored.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.gateway.common.mapper.local.toAuthor
import com.garvedex.abook.domain.gateway.common.mapper.local.toLocalAuthors
import com.garvedex.abook.domain.gateway.common.mapper.remote.toAuthorEntity
import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway
import com.garvedex.abook.source.storage.local.repository.author.IAuthorRepository
import com.garvedex.abook.source.storage.remote.repository.author.IAuthorRepository as IAuthorRepositoryRemote
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.gateway.boundary.toLiveData
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.networkmanager.NetworkManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AuthorGateway(
    networkManager: NetworkManager,
    private val resources: Resources,
    internal val local: IAuthorRepository,
    private val remote: IAuthorRepositoryRemote
) : BaseGateway(networkManager),
    IAuthorGateway {
    /**
     * Each call builds a new paged LiveData for the query. The count lambda reports how many
     * matches are stored locally, and the fetch lambda loads a page at the given offset from the
     * remote search.
     */
    override fun searchByName(query: String): LiveData<PagedList<Author>> {
        return local.searchByName(query)
            .map { it.toAuthor() }
            .toLiveData(
                networkManager,
                PAGE_SIZE,
                { getCountLikeName(query) },
                { offset -> getNewAuthorsLikeName(query, offset, PAGE_SIZE) }
            )
    }

    /**
     * Built on the first getAuthors call, so every caller shares the same LiveData and boundary
     * callback. With placeholders off, the list holds only loaded items.
     */
    private val authorsPageListLD by lazy {
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(PAGE_SIZE)
            .build()
        LivePagedListBuilder(local.getAuthors().map { it.toAuthor() }, config)
            .setBoundaryCallback(object : PagedList.BoundaryCallback<Author>() {
                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                    // The callback is not a suspend context, so the fetch is launched in
                    // GlobalScope, which is not tied to any lifecycle.
                    GlobalScope.launch {
                        getNewAuthors(0, PAGE_SIZE)
                    }
                }

                override fun onItemAtEndLoaded(itemAtEnd: Author) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    // The next page starts after the authors already stored locally
                    GlobalScope.launch {
                        // With 30 authors stored, the request asks for 30 authors starting at
                        // offset 30.
                        val count = getAllCount()
                        getNewAuthors(count, PAGE_SIZE)
                    }
                }
            })
            .build()
    }

    override fun calculateMessage(error: BaseError): String {
        return error.calculateMessage(resources)
    }

    override fun getAuthors(): LiveData<PagedList<Author>> {
        return authorsPageListLD
    }

    internal suspend fun getCountLikeName(name: String): Int {
        return local.getCountLikeName(name)
    }

    internal suspend fun getAllCount(): Int {
        return local.getCount()
    }

    internal suspend fun getNewAuthors(offset: Int, pageSize: Int) {
        try {
            val response = executeRemote {
                // The remote call takes page size before offset, the reverse of this method's
                // parameters.
                remote.getAuthorsList(pageSize, offset)
            }
            // A null mapped result becomes an empty list, so saveAuthors is still called, with no
            // authors.
            val result = response.mapDataIfSuccess { it.toAuthorEntity() } ?: emptyList()
            local.saveAuthors(result.toLocalAuthors())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal suspend fun getNewAuthorsLikeName(name: String, offset: Int, pageSize: Int) {
        try {
            val response = executeRemote { remote.search(name, pageSize, offset) }
            val result = response.mapDataIfSuccess { it.toAuthorEntity() } ?: emptyList()
            local.saveAuthors(result.toLocalAuthors())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Used both as the local page size and as the number of authors requested per remote
         * fetch.
         */
        private const val PAGE_SIZE = 30
    }
}
