/*
 * A main screen view model that adds no members to BaseViewModelImpl.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class MainViewModel : BaseViewModelImpl(), MainContract.ViewModel
