/*
 * Room DAO for book series and their authors. Two paged queries, sorted by name, feed lists.
 * Suspend inserts and deletes change the two tables. Two @Transaction methods group the series and
 * author steps so both tables are written or cleared together. Conflicting inserts are skipped
 * rather than replaced.
 */
package com.garvedex.abook.source.storage.local.repository.bookSeries

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesDTO
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesLocal

@Dao
interface BookSeriesDao {

    @Query("SELECT * FROM BookSeriesLocal ORDER BY name")
    fun getAllPaging(): DataSource.Factory<Int, BookSeriesDTO>

    /**
     * The query is used as given, so the caller must supply its own % wildcards.
     */
    @Query("SELECT * FROM BookSeriesLocal WHERE name LIKE :query ORDER BY name")
    fun getAllPagingBySearch(query: String): DataSource.Factory<Int, BookSeriesDTO>

    /**
     * The series row goes in before its authors. If either insert throws, the whole transaction
     * rolls back.
     */
    @Transaction //make one transaction
    suspend fun insertBookSeriesWithAuthors(bookSeriesLocal: BookSeriesLocal, authors: List<BookSeriesAuthorLocal>) {
        insert(bookSeriesLocal)
        insert(authors)
    }

    @Transaction
    suspend fun clearSeriesBooksWithAuthors() {
        clearSeriesBooks()
        clearSeriesAuthors()
    }

    /**
     * IGNORE skips a row whose key already exists, with no error and no update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(bookSeriesLocal: BookSeriesLocal)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(list: List<BookSeriesAuthorLocal>)

    @Query("DELETE FROM BookSeriesLocal")
    suspend fun clearSeriesBooks()

    @Query("DELETE FROM BookSeriesAuthorLocal")
    suspend fun clearSeriesAuthors()

    /**
     * The repository turns this full list into a count by its size.
     */
    @Query("SELECT * FROM BookSeriesLocal")
    suspend fun getAllBooks(): List<BookSeriesLocal>?

    @Query("SELECT COUNT(id) FROM BookSeriesLocal WHERE name LIKE :query")
    suspend fun getCountLikeName(query: String): Int
}
