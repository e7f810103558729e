/*
 * Room interface for genre rows, offering an observable list of every stored genre and a
 * suspending batch insert.
 */
package com.garvedex.abook.source.storage.local.repository.genre

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvedex.abook.source.storage.local.data.GenreLocal

@Dao
interface GenreDao {

    /**
     * There is no filter, so genres of all books are returned. The list is emitted again after
     * writes to GenreLocal.
     */
    @Query("SELECT * FROM GenreLocal")
    fun getGenresLive(): LiveData<List<GenreLocal>>

    /**
     * A genre already stored is replaced by the new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<GenreLocal>)
}
