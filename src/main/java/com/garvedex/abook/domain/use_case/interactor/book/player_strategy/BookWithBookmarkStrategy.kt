/*
 * Builds a PlayerBook that pairs a book with one bookmark, either as LiveData that follows the
 * book or through a single suspend lookup. Both ids are parcelled so the strategy can be
 * recreated.
 */
package com.garvedex.abook.domain.use_case.interactor.book.player_strategy

import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.garvedex.abook.domain.entity.PlayerBook

import kotlinx.android.parcel.Parcelize

@Parcelize
class BookWithBookmarkStrategy(
  override val bookId: Long,
  val bookmarkId: Long
) : BookSourceStrategy(), Parcelable {

  override fun createBook(provider: GatewayProvider): LiveData<PlayerBook> {
    return liveData {
      // switchMap drops the inner liveData of the previous book when a new one arrives, so only
      // the latest book is paired with a bookmark.
      emitSource(provider.getBookGateway().getBookInfo(bookId).switchMap { book -> liveData {
        // The bookmark is loaded for every emitted book; the main thread does not wait for the
        // query.
        val bookmark = provider.getBookmarkGateway().getBookmarkAsync(bookmarkId)
        emit(PlayerBook().apply {
          this.book = book
          this.bookmark = bookmark
        })
      } })
    }
  }

  /**
   * Runs the two lookups one after the other, and always returns a PlayerBook despite the nullable
   * return type.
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
