/*
 * Contract for reading genres as LiveData; GenreInteractor implements it over the genre gateway.
 */
package com.garvedex.abook.domain.use_case.interactor.genre

import androidx.lifecycle.LiveData
import com.garvedex.abook.domain.entity.Genre

interface GenreUseCase {
    /**
     * The stored genres first, then again once the server's list is saved.
     */
    fun getGenreList(): LiveData<List<Genre>>
}
