/*
 * Passes the gateway's genre list through, turning each null emission into an empty list so
 * observers get a non-null list.
 */
package com.garvedex.abook.domain.use_case.interactor.genre

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.use_case.gateway.IGenreGateway

class GenreInteractor(private val genreGateway: IGenreGateway) : GenreUseCase {
    override fun getGenreList(): LiveData<List<Genre>> = genreGateway.getGenreList().map { it.orEmpty() }
}
