/*
 * Room DAO for book ratings. The LiveData query emits the stored rating, or null if there is none,
 * and emits again when the table changes. An insert replaces any row with a clashing key.
 */
package com.garvedex.abook.source.storage.local.repository.book

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.garvedex.abook.source.storage.local.data.rating.BookRating

@Dao
interface BookRatingDao {
    @Query("SELECT * FROM BookRating WHERE bookId = :bookId")
    fun getRatingByBookIdLD(bookId: Int): LiveData<BookRating?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(rating: BookRating)
}
