/*
 * Parcelable list strategy that loads one author's books and formats its empty message with the
 * author's name. It is built with readOnly = true and its updateData makes no gateway call.
 * @Parcelize writes authorId and authorName to the Parcel, so the strategy can be passed through a
 * Bundle.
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
class AuthorStrategy(
    private val authorId: Long,
    private val authorName: String?
) : BookSourceStrategy(readOnly = true, emptyMessageTemplate = R.string.search_empty_message), Parcelable {

    override fun getData(gateway: IBookGateway): LiveData<PagedList<Book>>
        = gateway.getBooksByAuthor(authorId)

    /**
     * The author's list is only read, so no gateway refresh is made here.
     */
    override fun updateData(gateway: IBookGateway) {
        nothingToDo()
    }

    /**
     * getString formats the template with authorName as its one argument; a null name prints as
     * the word null under a %s placeholder.
     */
    override fun getEmptyMessage(resources: Resources): String {
        return resources.getString(emptyMessageTemplate, authorName)
    }
}
