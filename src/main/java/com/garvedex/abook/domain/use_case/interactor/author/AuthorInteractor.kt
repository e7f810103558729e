/*
 * Implements AuthorUseCase by handing its one gateway to whichever source strategy the caller
 * passes.
 */
package com.garvedex.abook.domain.use_case.interactor.author

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.AuthorSourceStrategy

class AuthorInteractor(
    private val authorGateway: IAuthorGateway,
) : AuthorUseCase {

    /**
     * The strategy chooses which gateway query runs; the interactor adds no logic of its own.
     */
    override fun getAuthors(source: AuthorSourceStrategy): LiveData<PagedList<Author>>
        = source.getData(authorGateway)
}
