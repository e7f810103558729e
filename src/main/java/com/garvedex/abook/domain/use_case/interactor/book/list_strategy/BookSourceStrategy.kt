/*
 * Base for parcelable book-list sources. Each subclass picks the gateway query, builds its
 * empty-list text from emptyMessageTemplate, and decides what updateData does. Callers get the
 * paged list through getDataSource.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.use_case.gateway.IBookGateway

abstract class BookSourceStrategy(
    val readOnly: Boolean,
    @StringRes val emptyMessageTemplate: Int
) : Parcelable {

    var stub = false

    /**
     * Wraps getData in a liveData builder, so the gateway source is only requested once the result
     * becomes active.
     */
    fun getDataSource(gateway: IBookGateway): LiveData<PagedList<Book>> =
        liveData {
            emitSource(getData(gateway))
        }

    protected fun nothingToDo() {

    }

    protected abstract fun getData(gateway: IBookGateway): LiveData<PagedList<Book>>

    abstract fun getEmptyMessage(resources: Resources): String

    abstract fun updateData(gateway: IBookGateway)
}
