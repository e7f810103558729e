/*
 * Turns the current source strategy into a paged author list and maps user actions to router
 * navigation. authors is a switchMap over source, so each new strategy value swaps in a fresh list
 * from the use case. A click on an author posts a one-shot selection event, pops the current
 * fragment and then opens that author's book list. Search and clearing also only navigate.
 */
package com.garvedex.abook.presentation.authors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.use_case.interactor.author.AuthorUseCase
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.AuthorStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.AuthorSourceStrategy
import com.garvedex.abook.presentation.utils.SingleEventLD
import com.garvedex.core.presentation.fragment.BaseViewModelImpl

class AuthorsViewModel(override val router: AuthorsContract.Router,
                       private val authorsUseCase: AuthorUseCase
) : BaseViewModelImpl(), AuthorsContract.ViewModel {

    override val source = MutableLiveData<AuthorSourceStrategy>()
    override val selectResult: MutableLiveData<SingleEventLD<String>> = MutableLiveData()

    override val authors: LiveData<PagedList<Author>>

    init {
        // Until source receives a value, authors emits nothing.
        authors = Transformations.switchMap(source) {
            authorsUseCase.getAuthors(it)
        }
    }

    override fun onClick(authorName: String, authorId: Long) {
        selectResult.postValue(SingleEventLD(authorName))
        router.popLastFragment()
        router.navigateToBooksList(authorName, AuthorStrategy(authorId,authorName), true)
    }

    override fun search(searchValue: String) {
        router.navigateToSearchAuthors(searchValue)
    }

    override fun clearSearch() = router.navigateToCollectionsFragment()
}
