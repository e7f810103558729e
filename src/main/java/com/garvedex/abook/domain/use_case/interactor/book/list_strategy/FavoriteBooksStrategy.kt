/*
 * Read-only source of the gateway's favorite books. Its empty text is the plain favorites string,
 * and updateData does nothing.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.content.res.Resources
import android.os.Parcelable
import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import kotlinx.android.parcel.Parcelize

@Parcelize
class FavoriteBooksStrategy : BookSourceStrategy(true, R.string.book_favorites_empty_message),
    Parcelable {

    override fun getData(gateway: IBookGateway) = gateway.getFavorites()

    /**
     * No format arguments are passed, so the template is shown as it is.
     */
    override fun getEmptyMessage(resources: Resources): String =
        resources.getString(emptyMessageTemplate)

    override fun updateData(gateway: IBookGateway) = nothingToDo()
}
