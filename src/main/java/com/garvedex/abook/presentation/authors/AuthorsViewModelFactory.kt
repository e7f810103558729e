/*
 * Builds an AuthorsViewModel from the injected router and author use case whenever the base
 * factory asks for one.
 */
package com.garvedex.abook.presentation.authors

import com.garvedex.abook.domain.use_case.interactor.author.AuthorUseCase
import com.garvedex.core.presentation.fragment.BaseFactory

class AuthorsViewModelFactory(private val router: AuthorsContract.Router,
                              private val authorsUseCase: AuthorUseCase)
    : BaseFactory<AuthorsViewModel>() {

    override fun createViewModel(): AuthorsViewModel = AuthorsViewModel(router, authorsUseCase)
}
