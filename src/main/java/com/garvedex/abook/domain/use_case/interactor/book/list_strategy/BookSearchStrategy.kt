/*
 * Parcelable list strategy that runs a name search through the gateway and puts the search text in
 * its empty message. @Parcelize keeps searchText when the strategy passes through a Parcel.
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
class BookSearchStrategy(
    private val searchText: String
) : BookSourceStrategy(
    readOnly = true,
    emptyMessageTemplate = R.string.search_empty_message
), Parcelable {

    override fun getData(gateway: IBookGateway): LiveData<PagedList<Book>>
        = gateway.searchByName(searchText)

    /**
     * Search results are only read, so no gateway refresh is made.
     */
    override fun updateData(gateway: IBookGateway) {
        nothingToDo()
    }

    /**
     * Uses the same search_empty_message template as AuthorStrategy, filled in with the query.
     */
    override fun getEmptyMessage(resources: Resources): String {
        return resources.getString(emptyMessageTemplate, searchText)
    }
}
