/*
 * Supplies BaseFactory with a new MainViewModel on each createViewModel call.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.core.presentation.fragment.BaseFactory

class MainViewModelFactory : BaseFactory<MainViewModel>() {
    override fun createViewModel(): MainViewModel = MainViewModel()
}
