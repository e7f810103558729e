/*
 * Declares the book series operations: paged LiveData lists, whole or filtered by a query, and a
 * suspend data update.
 */
package com.garvedex.abook.domain.use_case.interactor.book_series

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.errors.BookSeries

interface BookSeriesUseCase {
    fun getSeriesBooks(): LiveData<PagedList<BookSeries>>

    suspend fun updateData()

    fun getBookSeriesByQuery(query: String): LiveData<PagedList<BookSeries>>

}
