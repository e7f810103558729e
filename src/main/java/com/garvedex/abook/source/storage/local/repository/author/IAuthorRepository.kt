/*
 * Repository contract for authors: paged lists as DataSource.Factory for the Paging library, plus
 * suspending count and save calls meant for a coroutine.
 */
package com.garvedex.abook.source.storage.local.repository.author

import androidx.paging.DataSource
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal

/**
 * searchByName and getCountLikeName match the text anywhere in the name, so the count agrees with
 * the paged search.
 */
interface IAuthorRepository {
    fun getAuthors(): DataSource.Factory<Int, AuthorLocal>

    /**
     * str is plain search text. The implementation adds the wildcards, so callers should not.
     */
    fun searchByName(str: String): DataSource.Factory<Int, AuthorLocal>

    suspend fun getCount(): Int

    suspend fun getCountLikeName(name: String): Int

    suspend fun saveAuthors(authors: List<AuthorLocal>)
}
