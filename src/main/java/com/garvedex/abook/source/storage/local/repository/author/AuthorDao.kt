/*
 * Room DAO for the author table. The name-sorted listing and the name search return
 * DataSource.Factory, which feeds paging lists. The suspend counts give row totals for the same
 * filters. Inserts add authors and skip rows whose key already exists.
 */
package com.garvedex.abook.source.storage.local.repository.author

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal

@Dao
interface AuthorDao {
    @Query("SELECT * FROM AuthorLocal ORDER BY name")
    fun getAuthors(): DataSource.Factory<Int, AuthorLocal>

    @Query("SELECT COUNT(id) FROM AuthorLocal")
    suspend fun getCount(): Int


    /**
     * LIKE matches only what the pattern says, so the caller adds the wildcards. For example,
     * "%ann%" finds any name containing "ann", while "ann" finds only that exact name, ignoring
     * ASCII case.
     */
    @Query("SELECT COUNT(id) FROM AuthorLocal WHERE name LIKE :name")
    suspend fun getCountLikeName(name: String): Int
    /*
       search
    */
    @Query("SELECT * FROM AuthorLocal WHERE name LIKE :str")
    fun searchByNamePaging(str: String): DataSource.Factory<Int, AuthorLocal>

    /**
     * IGNORE drops a row whose key clashes and keeps the stored one. If an insert in
     * insertAllAuthors throws, the transaction rolls back the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(author: AuthorLocal)

    // Inserts one by one inside a single transaction
    @Transaction
    suspend fun insertAllAuthors(list: List<AuthorLocal>) = list.forEach { insert(it) }

}
