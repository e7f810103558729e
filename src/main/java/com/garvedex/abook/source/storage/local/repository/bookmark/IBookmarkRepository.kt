/*
 * Declares the bookmark storage operations: suspending add, remove and one-time lookup, plus an
 * observable single bookmark and a paged list.
 */
package com.garvedex.abook.source.storage.local.repository.bookmark

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import com.garvedex.abook.source.storage.local.data.BookmarkDTO
import com.garvedex.abook.source.storage.local.data.BookmarkLocal

interface IBookmarkRepository {
    /**
     * Throws when no bookmark has this id.
     */
    suspend fun getBookmarkSync(id: Long): BookmarkDTO

    /**
     * The nullable type lets observers receive null when no bookmark has this id, where
     * getBookmarkSync throws instead.
     */
    fun getBookmark(id: Long): LiveData<BookmarkDTO?>

    fun getBookmarks(): DataSource.Factory<Int, BookmarkDTO>

    suspend fun addBookmark(bookmark: BookmarkLocal)

    suspend fun removeBookmarks(bookmarksIds: List<Long>)
}
