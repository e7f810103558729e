/*
 * Exposes bookmarks from local storage as domain Bookmark objects, converting with toBookmark on
 * the way out and toBookmarkLocal on the way in. Reads come three ways: a one-shot suspend lookup,
 * observable LiveData for one bookmark, or a paged LiveData list. Writes add one bookmark or
 * remove many by id. Error messages are built from the app's resources.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookmark
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookmarkLocal
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway
import com.garvedex.abook.source.storage.local.repository.bookmark.IBookmarkRepository
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.remote.error.BaseError
import com.garvedex.networkmanager.NetworkManager

class BookmarkGateway(
    networkManager: NetworkManager,
    private val resources: Resources,
    private val local: IBookmarkRepository
) : BaseGateway(networkManager), IBookmarkGateway {
    override fun calculateMessage(error: BaseError) = error.calculateMessage(resources)

    /**
     * Any exception from the lookup or from the conversion is swallowed and reported as null, the
     * same as a missing bookmark.
     */
    override suspend fun getBookmarkAsync(id: Long): Bookmark? = try {
        local.getBookmarkSync(id).toBookmark()
    } catch (e: Exception) {
        null
    }

    override fun getBookmark(id: Long): LiveData<Bookmark?> {
        return local.getBookmark(id).map { it?.toBookmark() }
    }

    override fun getBookmarks(): LiveData<PagedList<Bookmark>> {
        // Items are converted as each page loads, and pages are 30 items each.
        return local.getBookmarks().map {
            it.toBookmark()
        }.toLiveData(PAGE_SIZE)
    }

    override suspend fun addBookmark(bookmark: Bookmark) {
        val bookmarkLocal = bookmark.toBookmarkLocal()
        local.addBookmark(bookmarkLocal)
    }

    override suspend fun removeBookmarks(bookmarksIds: List<Long>) {
        local.removeBookmarks(bookmarksIds)
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
