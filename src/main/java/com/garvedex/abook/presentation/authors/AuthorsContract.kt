/*
 * Declares what the authors screen's view model and router must provide. The view model exposes a
 * source strategy, the paged author list derived from it and one-shot selection events, and it
 * handles author clicks. Search, clearing and author selection are turned into navigation calls on
 * the router.
 */
package com.garvedex.abook.presentation.authors

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.AuthorSourceStrategy
import com.garvedex.abook.presentation.authors.common.AuthorClickListener
import com.garvedex.abook.presentation.utils.SingleEventLD
import com.garvedex.core.presentation.fragment.BaseViewModel

interface AuthorsContract {
    interface ViewModel : BaseViewModel, AuthorClickListener {
        val router: Router
        /**
         * Mutable so that the fragment can set the strategy that feeds the authors list.
         */
        val source: MutableLiveData<AuthorSourceStrategy>
        val authors: LiveData<PagedList<Author>>
        val selectResult: LiveData<SingleEventLD<String>>
        fun search(searchValue: String)
        fun clearSearch()
    }

    interface Router {
        fun back()
        fun popLastFragment()
        fun setupActivity(activity: AppCompatActivity)
        fun navigateToBooksList(title: String, source: BookSourceStrategy, hideSearch: Boolean)
        fun navigateToSearchAuthors(searchValue: String)
        fun navigateToCollectionsFragment()
    }
}
