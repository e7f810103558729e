/*
 * Forwards bookmark reads and writes to the bookmark gateway. Reads return LiveData or suspend on
 * the IO dispatcher; writes are launched in GlobalScope and return at once, so callers cannot
 * await or cancel them.
 */
package com.garvedex.abook.domain.use_case.interactor.bookmark

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookmarkInteractor(private val bookmarkGateway: IBookmarkGateway) : BookmarkUseCase {
    override fun getBookmarkLD(id: Long): LiveData<Bookmark?> {
        return bookmarkGateway.getBookmark(id)
    }

    override suspend fun getBookmark(id: Long): Bookmark? {
        // Moves the gateway call onto the IO dispatcher, so callers may suspend from the main
        // thread.
        return withContext(Dispatchers.IO) {
            bookmarkGateway.getBookmarkAsync(id)
        }
    }

    override fun getBookmarks(): LiveData<PagedList<Bookmark>> {
        return bookmarkGateway.getBookmarks()
    }

    override fun addBookmark(bookmark: Bookmark) {
        GlobalScope.launch {
            bookmarkGateway.addBookmark(bookmark)
        }
    }

    override fun removeBookmarks(bookmarksIds: List<Long>) {
        // Runs apart from any earlier addBookmark launch, so this code sets no order between them.
        GlobalScope.launch {
            bookmarkGateway.removeBookmarks(bookmarksIds)
        }
    }
}
