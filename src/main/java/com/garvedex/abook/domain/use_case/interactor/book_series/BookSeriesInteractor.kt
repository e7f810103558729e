/*
 * Passes book series requests straight to the series gateway and adds no logic of its own.
 */
package com.garvedex.abook.domain.use_case.interactor.book_series

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.use_case.gateway.IBookSeriesGateway

class BookSeriesInteractor(private val booksSeriesGateway: IBookSeriesGateway) : BookSeriesUseCase {
    override fun getSeriesBooks() = booksSeriesGateway.getSeriesBooks()

    /**
     * Suspends for as long as the gateway's update runs.
     */
    override suspend fun updateData() = booksSeriesGateway.updateData()

    /**
     * The query reaches the gateway unchanged, with no trimming or empty check here.
     */
    override fun getBookSeriesByQuery(query: String): LiveData<PagedList<BookSeries>>
            = booksSeriesGateway.getSeriesBooksBySearch(query)
}
