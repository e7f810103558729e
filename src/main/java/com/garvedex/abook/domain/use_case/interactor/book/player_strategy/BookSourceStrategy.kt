/*
 * Defines how a player book is obtained for a bookId, either as observable LiveData or as a
 * one-shot suspend call. The public methods only forward to protected factories that subclasses
 * implement.
 */
package com.garvedex.abook.domain.use_case.interactor.book.player_strategy

import android.os.Parcelable

import androidx.lifecycle.LiveData

import com.garvedex.abook.domain.entity.PlayerBook

abstract class BookSourceStrategy : Parcelable {

  suspend fun getBookAsync(provider: GatewayProvider) = createBookAsync(provider)

  fun getBook(provider: GatewayProvider) = createBook(provider)

  abstract val bookId: Long

  protected abstract fun createBook(provider: GatewayProvider): LiveData<PlayerBook>

  protected abstract suspend fun createBookAsync(provider: GatewayProvider): PlayerBook?
}
