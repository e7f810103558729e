/*
 * Local genre store that forwards to LocalDatabase's genre DAO: getGenresLive passes on the DAO's
 * LiveData list, and saveGenres suspends while the DAO inserts the whole batch.
 */
package com.garvedex.abook.source.storage.local.repository.genre

import com.garvedex.abook.source.storage.local.data.GenreLocal
import com.garvedex.abook.source.storage.local.repository.LocalDatabase

class GenreRepository(private val database: LocalDatabase) : IGenreRepository {

    override fun getGenresLive() = database.genreDao().getGenresLive()

    override suspend fun saveGenres(genres: List<GenreLocal>) {
        database.genreDao().insert(genres)
    }
}
