/*
 * Declares the view model and router the book-series screen works through. The view model exposes
 * a paged list of series and a selected-series value, and takes search, clear, refresh and click
 * calls. The router is given an activity through setupActivity and opens either the series search
 * screen or a book list for a title and source.
 */
package com.garvedex.abook.presentation.book_series

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSourceStrategy
import com.garvedex.abook.presentation.book_series.common.BookSeriesClickListener
import com.garvedex.core.presentation.fragment.BaseViewModel

interface BookSeriesContract {

    interface ViewModel : BaseViewModel, BookSeriesClickListener {

        fun searchBookSeries(query: String)

        fun clearSearch()

        val bookSeries: LiveData<PagedList<BookSeries>>

        val selectedBookSeriesLD: LiveData<String>

        fun onRefresh()

        fun onGoToSearchClick()

        val router: Router
    }

    interface Router {
        fun setupActivity(activity: AppCompatActivity)
        fun navigateToSearchBookSeriesFragment()
        fun navigateToBooksList(title: String, source: BookSourceStrategy)
    }
}
