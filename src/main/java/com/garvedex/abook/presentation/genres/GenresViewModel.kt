/*
 * View model of the genres screen that turns genre clicks into navigation and, on tablets, tracks
 * the selected genre by name. After showFirstGenre is called, the next genre list to arrive
 * selects a genre on its own, and syncSelectedGenre later replays the current selection against
 * the list.
 */
package com.garvedex.abook.presentation.genres

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.GenreStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.GenreStrategyTablet
import com.garvedex.abook.domain.use_case.interactor.genre.GenreUseCase
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class GenresViewModel(
    override val router: GenresContract.Router,
    private val genreUseCase: GenreUseCase
) : BaseViewModelImpl(), GenresContract.ViewModel {

    override fun onClick(genreName: String, genreId: Long, emptyMessage: String) {
        router.navigateToBooksList(genreName, GenreStrategy(genreId, genreName))
    }

    override fun onTabletClick(genreName: String, genreId: Long, emptyMessage: String) {
        // postValue applies the name on the main thread later, so selectGenreLD.value still holds
        // the old name right after this call.
        selectGenreLD.postValue(genreName)
        router.navigateToBooksList(genreName, GenreStrategyTablet(genreId, genreName))
    }

    override fun onSearchClick() {
        router.goToSearch()
    }

    // On the first list after showFirstGenre, opens the requested genre or else the first one
    override val genres: LiveData<List<Genre>> = Transformations.map(genreUseCase.getGenreList()) {
        // The mapping runs only while genres has an active observer, and the flag is cleared even
        // when the id is not found: startGenreId 5 with no genre 5 in the list selects nothing.
        if (isNeedShowFirstGenre) {
            if (startGenreId != -1L) {
                it?.find { genre -> genre.id == startGenreId }?.let { genre ->
                    onTabletClick(genre.name, genre.id, "")
                }
            } else it?.firstOrNull()?.let { genre ->
                onTabletClick(genre.name, genre.id, "")
            }
            isNeedShowFirstGenre = false
        }
        it
    }
    /**
     * Until the main thread runs this post, value stays null.
     */
    override val selectGenreLD: MutableLiveData<String> = MutableLiveData<String>().apply { postValue("") }
    private var isNeedShowFirstGenre = false
    private var startGenreId = -1L

    override fun showFirstGenre(id: Long) {
        isNeedShowFirstGenre = true
        startGenreId = id
    }

    override fun syncSelectedGenre() {
        // Does nothing if no name is set yet or if no genre in the current list has that name.
        selectGenreLD.value?.let { name ->
            genres.value?.find { it.name == name }?.let {
                onTabletClick(it.name, it.id, "")
            }
        }
    }

    class Factory(
        private val router: GenresContract.Router,
        private val genreUseCase: GenreUseCase
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds a GenresViewModel, with an unchecked cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GenresViewModel(router, genreUseCase) as T
        }
    }
}
