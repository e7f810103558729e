package com.garvedex.abook.domain.use_case.interactor.book.player_strategy

import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.entity.PlayerBook

import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.runBlocking

/**
 * Only bookId and bookmarkId are parceled.
 */
@Parcelize
class BookWithBookmarkStrategy(
  override val bookId: Long,
  val bookmarkId: Long
) : BookSourceStrategy(), Parcelable {

  override fun createBook(provider: GatewayProvider): LiveData<PlayerBook> {
    return liveData {
      emitSource(provider.getBookGateway().getBookInfo(bookId).map { book ->
        var bookmark: Bookmark? = null
        // The bookmark is loaded synchronously for every emitted book
        runBlocking {
          // map callbacks run on the main thread, which waits here until the bookmark query
          // returns.
          bookmark = provider.getBookmarkGateway().getBookmarkAsync(bookmarkId)
        }
        PlayerBook().apply {
          this.book = book
          this.bookmark = bookmark
        }
      })
    }
  }

  /**
   * The book and bookmark are fetched one after the other. A PlayerBook is always returned despite
   * the nullable type.
   */
  override suspend fun createBookAsync(provider: GatewayProvider): PlayerBook? {
    val book = provider.getBookGateway().getBookInfoAsync(bookId)
    val bookmark = provider.getBookmarkGateway().getBookmarkAsync(bookmarkId)
    return PlayerBook().apply {
      this.book = book
      this.bookmark = bookmark
    }
  }
}
