/*
 * Declares bookmark operations: one bookmark by id, as LiveData or through a suspend call, both
 * nullable; a paged list of all bookmarks; and adding one or removing several by id.
 */
package com.garvedex.abook.domain.use_case.interactor.bookmark

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Bookmark

interface BookmarkUseCase {
    fun getBookmarkLD(id: Long): LiveData<Bookmark?>
    suspend fun getBookmark(id: Long): Bookmark?
    fun getBookmarks(): LiveData<PagedList<Bookmark>>
    fun addBookmark(bookmark: Bookmark)
    fun removeBookmarks(bookmarksIds: List<Long>)
}
