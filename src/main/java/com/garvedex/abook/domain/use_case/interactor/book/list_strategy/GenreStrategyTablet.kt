/*
 * Same read-only genre source as GenreStrategy. Books come from the gateway's genre query for
 * genreId, the empty text is the genre template filled with genreName, and updateData does
 * nothing.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy

import android.content.res.Resources
import android.os.Parcelable
import com.garvedex.abook.domain.use_case.R
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import kotlinx.android.parcel.Parcelize

@Parcelize
class GenreStrategyTablet(private val genreId: Long, private val genreName: String?) :
    BookSourceStrategy(true, R.string.book_genre_empty_message), Parcelable {

    override fun getData(gateway: IBookGateway) = gateway.getBooksByGenre(genreId)

    /**
     * genreName may be null when it fills the template.
     */
    override fun getEmptyMessage(resources: Resources): String =
        resources.getString(emptyMessageTemplate, genreName)

    override fun updateData(gateway: IBookGateway) = nothingToDo()
}
