/*
 * Contract for a paged author list; the AuthorSourceStrategy passed in chooses the query, not the
 * use case.
 */
package com.garvedex.abook.domain.use_case.interactor.author

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.AuthorSourceStrategy

interface AuthorUseCase {
    fun getAuthors(source: AuthorSourceStrategy): LiveData<PagedList<Author>>
}
