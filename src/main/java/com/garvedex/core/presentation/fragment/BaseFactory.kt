/*
 * create ignores modelClass and casts createViewModel's result to the requested type. Asking for
 * any other class fails with a ClassCastException where the result is used.
 */
package com.garvedex.core.presentation.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A view-model factory that builds its one view model type with [createViewModel]. */
abstract class BaseFactory<T : ViewModel> : ViewModelProvider.Factory {
    abstract fun createViewModel(): T

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = createViewModel() as VM
}
