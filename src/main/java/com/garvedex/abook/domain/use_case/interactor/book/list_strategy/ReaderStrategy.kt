/*
 * Read-only source of the gateway's books for one reader. updateData does nothing for this source.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.content.res.Resources
import android.os.Parcelable
import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import kotlinx.android.parcel.Parcelize

@Parcelize
class ReaderStrategy(private val readerId: Long, private val readerName: String?) :
    BookSourceStrategy(true, R.string.search_empty_message), Parcelable {

    override fun getData(gateway: IBookGateway) = gateway.getBooksByReader(readerId)

    /**
     * readerName, which may be null, is the only format argument.
     */
    override fun getEmptyMessage(resources: Resources): String =
        resources.getString(emptyMessageTemplate, readerName)

    override fun updateData(gateway: IBookGateway) = nothingToDo()
}
