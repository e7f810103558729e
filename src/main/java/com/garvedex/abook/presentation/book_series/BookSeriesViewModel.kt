/*
 * Keeps the book series screen's state. A search query in LiveData picks, through switchMap, which
 * paged list the use case supplies, and click handlers hand navigation to the router with a phone
 * or tablet strategy. The tablet click also publishes the chosen series name.
 */
package com.garvedex.abook.presentation.book_series

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategy
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.BookSeriesStrategyTablet
import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesUseCase
import com.garvedex.core.presentation.fragment.BaseViewModelImpl
import kotlinx.coroutines.launch

class BookSeriesViewModel(private val bookSeriesUseCase: BookSeriesUseCase,
                          override val router: BookSeriesContract.Router) : BookSeriesContract.ViewModel, BaseViewModelImpl() {

    /**
     * Starting at an empty string makes bookSeries emit the full list at once, since switchMap
     * only maps after a value is set.
     */
    private val searchText = MutableLiveData<String>("")
    // A blank query shows all series, otherwise the search results
    override val bookSeries: LiveData<PagedList<BookSeries>> = searchText.switchMap {
        if (it.isNotBlank()) bookSeriesUseCase.getBookSeriesByQuery(it)
        else bookSeriesUseCase.getSeriesBooks()
    }

    override fun onRefresh() {
        getIoScope().launch { bookSeriesUseCase.updateData() }
    }

    override fun onBookSeriesClickPhone(series: BookSeries) {
        router.navigateToBooksList(series.name, BookSeriesStrategy(series.id, series.name))
    }

    override val selectedBookSeriesLD = MutableLiveData<String>()
    override fun onBookSeriesClickTablet(series: BookSeries) {
        selectedBookSeriesLD.postValue(series.name)
        router.navigateToBooksList(series.name, BookSeriesStrategyTablet(series.id, series.name))
    }

    override fun onGoToSearchClick() {
        // Set synchronously, so this must run on the main thread; it clears the tablet selection
        // before navigating.
        selectedBookSeriesLD.value = ""
        router.navigateToSearchBookSeriesFragment()
    }

    override fun clearSearch() {
        searchText.postValue("")
    }

    override fun searchBookSeries(query: String) {
        // postValue lets callers use any thread, but quick successive posts may collapse into only
        // the last query.
        searchText.postValue(query)
    }

    class Factory(private val bookSeriesUseCase: BookSeriesUseCase,
                  private val router: BookSeriesContract.Router) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BookSeriesViewModel(bookSeriesUseCase, router) as T
        }
    }
}
