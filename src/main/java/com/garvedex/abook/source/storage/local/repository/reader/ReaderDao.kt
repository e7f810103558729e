/*
 * Room data access for readers: paged lists sorted by name or filtered by a name pattern, row
 * counts, and inserts that skip rows already present, including a batch insert wrapped in one
 * transaction.
 */
package com.garvedex.abook.source.storage.local.repository.reader

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal

@Dao
interface ReaderDao {

    /**
     * The pattern is used exactly as passed, with no wildcards added here, so a caller must supply
     * something like "%ann%" to match names containing "ann".
     */
    @Query("SELECT * FROM ReaderLocal WHERE name LIKE :str")
    fun searchByNamePaging(str: String): DataSource.Factory<Int, ReaderLocal>

    @Query("SELECT COUNT(id) FROM ReaderLocal")
    suspend fun getCount(): Int

    @Query("SELECT COUNT(id) FROM ReaderLocal WHERE name LIKE :name")
    suspend fun getCountLikeName(name: String): Int

    /**
     * IGNORE keeps the existing row when the new one conflicts with it, and the new row is
     * silently dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(reader: ReaderLocal)

    @Query("SELECT * FROM ReaderLocal ORDER BY name")
    fun getReaders(): DataSource.Factory<Int, ReaderLocal>

    /**
     * One transaction for the whole list, so a large import commits once rather than once per
     * reader.
     */
    @Transaction
    suspend fun insertAllReaders(list: List<ReaderLocal>) {
        list.forEach {
            insert(it)
        }
    }
}
