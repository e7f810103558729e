/*
 * Contract for the local genre store: a LiveData list of stored genres and a suspending batch
 * save.
 */
package com.garvedex.abook.source.storage.local.repository.genre

import androidx.lifecycle.LiveData
import com.garvedex.abook.source.storage.local.data.GenreLocal

interface IGenreRepository {
    fun getGenresLive(): LiveData<List<GenreLocal>>

    suspend fun saveGenres(genres: List<GenreLocal>)
}
