/*
 * Builds BookmarksViewModel with its use case and router for the base factory, which the module
 * binds as the view model provider's factory.
 */
package com.garvedex.abook.presentation.bookmarks

import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.core.presentation.fragment.BaseFactory

class BookmarksViewModelFactory(private val bookmarkUseCase: BookmarkUseCase,
                                private val router: BookmarksContract.Router) :
        BaseFactory<BookmarksViewModel>() {

    override fun createViewModel(): BookmarksViewModel = BookmarksViewModel(bookmarkUseCase, router)
}
