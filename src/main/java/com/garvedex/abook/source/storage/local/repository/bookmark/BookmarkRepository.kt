/*
 * Passes each bookmark operation straight to the database's bookmark DAO, with no caching or
 * mapping of its own.
 */
package com.garvedex.abook.source.storage.local.repository.bookmark

import com.garvedex.abook.source.storage.local.data.BookmarkLocal
import com.garvedex.abook.source.storage.local.repository.LocalDatabase

class BookmarkRepository(private val database: LocalDatabase) : IBookmarkRepository {

    /**
     * The !! operator turns a null DAO result into a NullPointerException, so this method never
     * returns null.
     */
    override suspend fun getBookmarkSync(id: Long) = database.bookmarkDao().getBookmarkInfoSync(id)!!

    override fun getBookmark(id: Long) = database.bookmarkDao().getBookmarkInfo(id)

    override fun getBookmarks() = database.bookmarkDao().getList()

    override suspend fun addBookmark(bookmark: BookmarkLocal) {
        database.bookmarkDao().insert(bookmark)
    }

    override suspend fun removeBookmarks(bookmarksIds: List<Long>) {
        database.bookmarkDao().remove(bookmarksIds)
    }
}
