/*
 * Contract for bookmarks: a paged list, one bookmark as LiveData or through a suspend lookup, and
 * suspend adding and bulk removal by id.
 */
package com.garvedex.abook.domain.use_case.gateway

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Bookmark

interface IBookmarkGateway {

    fun getBookmarks() : LiveData<PagedList<Bookmark>>

    fun getBookmark(bookmarkId: Long): LiveData<Bookmark?>

    suspend fun getBookmarkAsync(bookmarkId: Long): Bookmark?

    suspend fun addBookmark(bookmark: Bookmark)

    suspend fun removeBookmarks(bookmarksIds: List<Long>)
}
