/*
 * Builds a PlayerBook for one book id with the bookmark always null, either once through a suspend
 * call or as LiveData that follows the gateway's book info.
 */
package com.garvedex.abook.domain.use_case.interactor.book.player_strategy

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.garvedex.abook.domain.entity.PlayerBook
import kotlinx.android.parcel.Parcelize

@Parcelize
class OnlyBookStrategy(override val bookId: Long) : BookSourceStrategy(), Parcelable {
    override suspend fun createBookAsync(provider: GatewayProvider) : PlayerBook {
        val book = provider.getBookGateway().getBookInfoAsync(bookId)
        return PlayerBook().apply {
            this.book = book
            bookmark = null
        }
    }

    override fun createBook(provider: GatewayProvider): LiveData<PlayerBook> = liveData {
        val bookLiveData = provider.getBookGateway().getBookInfo(bookId)
        // emitSource forwards each value of the mapped source, so every change to the book info
        // yields a fresh PlayerBook.
        emitSource(Transformations.map(bookLiveData) {
            PlayerBook().apply {
                this.book = it
                bookmark = null
            }
        })
    }
}
