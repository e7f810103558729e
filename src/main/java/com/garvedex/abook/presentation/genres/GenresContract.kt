/*
 * Contract between the genres screen, its view model and its navigation. The view model takes
 * genre clicks and search taps, exposes the genre list and the selected genre name, and passes
 * navigation to the Router, which receives the activity through setupActivity.
 */
package com.garvedex.abook.presentation.genres

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData

import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.core.presentation.fragment.BaseViewModel

interface GenresContract {
    interface Router {
        fun setupActivity(activity: AppCompatActivity)
        fun navigateToBooksList(title: String, source: BookSourceStrategy)
        fun goToSearch()
    }

    interface ViewModel : BaseViewModel, GenreClickListener {
        val router: Router
        fun onSearchClick()
        val genres: LiveData<List<Genre>>
        val selectGenreLD: LiveData<String>
        fun showFirstGenre(id: Long)
        fun syncSelectedGenre()
    }
}
