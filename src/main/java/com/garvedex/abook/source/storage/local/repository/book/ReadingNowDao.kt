/*
 * Room DAO for the reading-now table. A paged query ordered by readingCount, highest first, feeds
 * lists. A one-shot query returns all rows. clearTable and the bulk insert let callers empty the
 * table and refill it.
 */
package com.garvedex.abook.source.storage.local.repository.book

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvedex.abook.source.storage.local.data.reading_now.ReadingNow

@Dao
interface ReadingNowDao {
    @Query("SELECT * FROM ReadingNow ORDER BY ReadingNow.readingCount DESC")
    fun getReadingNow(): DataSource.Factory<Int, ReadingNow>

    @Query("SELECT * FROM ReadingNow")
    suspend fun getAllReadingNowBooks(): List<ReadingNow>

    /**
     * REPLACE overwrites rows whose key clashes, so inserting the same list twice leaves no
     * duplicates.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(readingNow: List<ReadingNow>)

    /**
     * Deletes every row. Paged factories built from getReadingNow are invalidated and reload as
     * empty.
     */
    @Query("DELETE FROM ReadingNow")
    suspend fun clearTable()
}
