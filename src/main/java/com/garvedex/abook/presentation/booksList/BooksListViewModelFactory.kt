/*
 * Builds BooksListViewModel for the base factory, handing it the router, resources, book use case
 * and network manager exactly as this factory received them.
 */
package com.garvedex.abook.presentation.booksList

import android.content.res.Resources

import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.core.presentation.fragment.BaseFactory
import com.garvedex.networkmanager.NetworkManager

class BooksListViewModelFactory(
    private val router: BooksListContract.Router,
    private val resources: Resources,
    private val bookUseCase: BookUseCase,
    private val networkManager: NetworkManager
) : BaseFactory<BooksListViewModel>() {
    override fun createViewModel() =
        BooksListViewModel(router, resources, bookUseCase, networkManager)
}
