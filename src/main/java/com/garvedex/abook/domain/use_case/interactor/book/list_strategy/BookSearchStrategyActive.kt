/*
 * Parcelable list strategy that searches books by name through the gateway and fills
 * search_empty_message with the query. Its members and behavior match BookSearchStrategy, but it
 * is a separate type. @Parcelize keeps searchText across a Parcel.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.content.res.Resources
import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IBookGateway

import kotlinx.android.parcel.Parcelize

@Parcelize
class BookSearchStrategyActive(
    private val searchText: String
) : BookSourceStrategy(
    readOnly = true,
    emptyMessageTemplate = R.string.search_empty_message
), Parcelable {

    override fun getData(gateway: IBookGateway): LiveData<PagedList<Book>>
        = gateway.searchByName(searchText)

    /**
     * Makes no gateway call, because the search results are only read.
     */
    override fun updateData(gateway: IBookGateway) {
        nothingToDo()
    }

    /**
     * searchText fills the template, so the message names what was searched.
     */
    override fun getEmptyMessage(resources: Resources): String {
        return resources.getString(emptyMessageTemplate, searchText)
    }
}
