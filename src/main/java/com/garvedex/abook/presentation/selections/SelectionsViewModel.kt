/*
 * Implements the selections view model, which forwards each search click, with its text, to the
 * router it was built with.
 */
package com.garvedex.abook.presentation.selections

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class SelectionsViewModel(override val router: SelectionsContract.Router) : BaseViewModelImpl(),
    SelectionsContract.ViewModel {

    override fun searchAuthorsClick(author: String) {
        router.goToSearchAuthors(author)
    }

    override fun searchReadersClick(reader: String) {
        router.goToSearchReaders(reader)
    }

    class Factory(private val router: SelectionsContract.Router) : ViewModelProvider.Factory {
        /**
         * This ignores modelClass and always builds a SelectionsViewModel, so the unchecked cast
         * holds only when that class is requested, as SelectionModule does.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SelectionsViewModel(router) as T
        }
    }
}
