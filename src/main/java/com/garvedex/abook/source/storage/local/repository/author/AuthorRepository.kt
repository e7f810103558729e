/*
 * Passes each call straight to the author DAO, fetched from the shared database every time. The
 * search methods turn plain text into a LIKE pattern first.
 */
package com.garvedex.abook.source.storage.local.repository.author

import com.garvedex.abook.source.storage.local.data.author.AuthorLocal
import com.garvedex.abook.source.storage.local.repository.LocalDatabase

class AuthorRepository(private val database: LocalDatabase) : IAuthorRepository {

    override fun getAuthors() = database.authorDao().getAuthors()

    /**
     * "ann" becomes "%ann%". A % or _ typed in str also acts as a wildcard, because the text is
     * not escaped.
     */
    override fun searchByName(str: String) = database.authorDao().searchByNamePaging("%$str%")

    override suspend fun getCount() = database.authorDao().getCount()

    override suspend fun getCountLikeName(name: String) = database.authorDao().getCountLikeName("%$name%")

    override suspend fun saveAuthors(authors: List<AuthorLocal>) {
        // Whether an author whose id is already stored is kept or replaced depends on
        // insertAllAuthors in the DAO.
        database.authorDao().insertAllAuthors(authors)
    }
}
