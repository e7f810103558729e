/*
 * Contract for paged book-series lists, either full or filtered by a search query, plus a suspend
 * refresh of that data.
 */
package com.garvedex.abook.domain.use_case.gateway

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.errors.BookSeries

interface IBookSeriesGateway {

    fun getSeriesBooks() : LiveData<PagedList<BookSeries>>

    fun getSeriesBooksBySearch(query: String) : LiveData<PagedList<BookSeries>>

    suspend fun updateData()
}
