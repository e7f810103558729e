/*
 * Room data access for saved bookmarks: one bookmark can be read by id either once from a
 * coroutine or as LiveData that re-emits when the table changes, and all bookmarks can be paged
 * newest first. Writes insert or overwrite a row, or delete rows by id one at a time or as a
 * batch.
 */
package com.garvedex.abook.source.storage.local.repository.bookmark

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garvedex.abook.source.storage.local.data.BookmarkDTO
import com.garvedex.abook.source.storage.local.data.BookmarkLocal

@Dao
interface BookmarkDao {

    @Query("SELECT * FROM BookmarkLocal WHERE id =:id")
    suspend fun getBookmarkInfoSync(id: Long): BookmarkDTO?

    @Query("SELECT * FROM BookmarkLocal WHERE id =:id")
    fun getBookmarkInfo(id: Long): LiveData<BookmarkDTO?>

    /**
     * Sorted by createTime descending, so the most recent bookmark is at position 0 of the paged
     * list.
     */
    @Query("SELECT * FROM BookmarkLocal ORDER BY createTime DESC")
    fun getList(): DataSource.Factory<Int, BookmarkDTO>

    /**
     * REPLACE means a bookmark whose id already exists overwrites the stored row instead of
     * failing; the returned value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bookmark: BookmarkLocal): Long?

    @Query("DELETE FROM BookmarkLocal WHERE id = :bookmarkId")
    suspend fun remove(bookmarkId: Long)

    /**
     * Runs every single-id delete inside one transaction, so a batch either applies fully or not
     * at all; an empty list deletes nothing.
     */
    @Transaction
    suspend fun remove(bookmarksIds: List<Long>) {
        bookmarksIds.forEach {
            remove(it)
        }
    }
}
