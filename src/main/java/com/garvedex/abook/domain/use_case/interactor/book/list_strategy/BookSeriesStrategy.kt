/*
 * Parcelable, open list strategy for the books of one series. Its empty message uses its own
 * book_series_empty_message template, filled with the series name. It is built with readOnly =
 * true and never calls the gateway to refresh.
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
open class BookSeriesStrategy(
    private val seriesId: Int,
    private val seriesName: String?
): BookSourceStrategy(
    readOnly = true,
    emptyMessageTemplate = R.string.book_series_empty_message
), Parcelable {
    /**
     * seriesId stays an Int to match IBookGateway.getBooksBySeries.
     */
    override fun getData(gateway: IBookGateway): LiveData<PagedList<Book>>
        = gateway.getBooksBySeries(seriesId)

    /**
     * Series lists are only read here, so updateData makes no gateway call.
     */
    override fun updateData(gateway: IBookGateway) {
        nothingToDo()
    }

    /**
     * A null seriesName goes to getString as it is; a %s placeholder would print it as the word
     * null.
     */
    override fun getEmptyMessage(resources: Resources): String {
        return resources.getString(emptyMessageTemplate, seriesName)
    }

}
