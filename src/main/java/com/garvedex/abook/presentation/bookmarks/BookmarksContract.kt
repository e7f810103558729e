/*
 * Declares what the bookmarks screen needs: a router that opens a book's info from a bookmark, and
 * a view model that exposes paged bookmarks, handles clicks and removes selections.
 */
package com.garvedex.abook.presentation.bookmarks

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener
import com.garvedex.core.presentation.fragment.BaseViewModel

interface BookmarksContract {

    interface Router {
        /**
         * Takes both the owning book's id and the bookmark's own id.
         */
        fun navigateToBookInfoFromBookmark(bookId: Long, bookmarkId: Long)
    }

    interface ViewModel : BaseViewModel, BookmarkClickListener {
        val bookmarks: LiveData<PagedList<Bookmark>>

        fun removeSelectedBookmarks(bookmarksIds: List<Long>)
    }
}
