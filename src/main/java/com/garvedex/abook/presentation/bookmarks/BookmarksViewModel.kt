/*
 * Serves the bookmark list and turns item clicks and removals into calls on the router and the use
 * case. The bookmark LiveData is fetched once, when the view model is built.
 */
package com.garvedex.abook.presentation.bookmarks

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class BookmarksViewModel(private val bookmarkUseCase: BookmarkUseCase,
                         private val router: BookmarksContract.Router) :
    BaseViewModelImpl(), BookmarksContract.ViewModel {

    override val bookmarks: LiveData<PagedList<Bookmark>> = bookmarkUseCase.getBookmarks()

    override fun onClick(bookmark: Bookmark) {
        // Passes the owning book's id along with the bookmark's own id.
        router.navigateToBookInfoFromBookmark(bookmark.book.id, bookmark.id)
    }

    override fun removeSelectedBookmarks(bookmarksIds: List<Long>) {
        bookmarkUseCase.removeBookmarks(bookmarksIds)
    }
}
