/*
 * Defines what the readers screen needs from its view model and router: the view model takes a
 * reader source strategy, exposes the paged readers and one-shot selection events, and turns
 * clicks and search into router calls. The router carries out every screen change, and it needs an
 * activity from setupActivity before it can navigate.
 */
package com.garvedex.abook.presentation.readers

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ReaderSourceStrategy
import com.garvedex.abook.presentation.readers.common.ReaderClickListener
import com.garvedex.abook.presentation.utils.SingleEventLD
import com.garvedex.core.presentation.fragment.BaseViewModel

interface ReadersContract {

    interface ViewModel : BaseViewModel, ReaderClickListener {
        /**
         * Mutable so the fragment can push its source strategy in; the readers list is derived
         * from whatever value this holds.
         */
        val source: MutableLiveData<ReaderSourceStrategy>
        val readers: LiveData<PagedList<Reader>>
        val selectResult: LiveData<SingleEventLD<String>>
        val router: Router

        fun search(searchValue: String)
        fun clearSearch()
    }

    interface Router {
        fun setupActivity(activity: AppCompatActivity)
        fun back()
        fun popLastFragment()
        fun navigateToCollectionsFragment()
        fun navigateToBooksList(title: String, source: BookSourceStrategy, hideSearch: Boolean)
        fun navigateToSearchReaders(searchValue: String)
    }
}
