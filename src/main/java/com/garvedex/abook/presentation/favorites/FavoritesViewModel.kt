package com.garvedex.abook.presentation.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

/**
 * Contains logic of displaying favorite books at the main screen
 */
internal class FavoritesViewModel : BaseViewModelImpl(), FavoritesContract.ViewModel {

    internal class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so the unchecked cast holds only when FavoritesViewModel is
            // requested.
            return FavoritesViewModel() as T
        }
    }
}
