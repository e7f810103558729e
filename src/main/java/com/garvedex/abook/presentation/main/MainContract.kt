/*
 * Declares the main screen's view model type and its router's navigation entry points. When no
 * start genre is given, navigateToCategoriesFragment defaults to -1 and an empty name.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.core.presentation.fragment.BaseViewModel

interface MainContract {

    interface ViewModel : BaseViewModel

    interface Router{
        fun navigateToBooksFragment()
        fun navigateToAuthorsFragment()
        fun navigateToCategoriesFragment(
            startGenreId: Long = -1,
            startGenreName: String = ""
        )
        fun navigateToCollectionsFragment()
        fun navigateToSettingsFragment()
        fun navigateToFavoritesFragment()
        fun back()
    }
}
