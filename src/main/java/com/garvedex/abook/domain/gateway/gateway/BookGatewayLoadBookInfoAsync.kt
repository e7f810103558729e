/*
 * Fills a caller-supplied ObjectRef with a book in two stages: the locally stored copy first, then
 * a remote copy that replaces it and is saved locally. Each stage catches its own exceptions, so a
 * remote failure leaves the local value in place.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookLocal
import com.garvedex.abook.domain.gateway.common.mapper.remote.toBook
import com.garvedex.core.remote.mapDataIfSuccess
import kotlin.jvm.internal.Ref

internal suspend fun BookGateway.loadBookInfoAsync(
    id: Long,
    mapped: Ref.ObjectRef<Book?>
) {
    try {
        // This must run first, because the remote stage reads these values from it.
        val book = local.getBookInfo(id)
        mapped.element = book?.toBook()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    try {
        val result = executeRemote { remote.getInfo(id.toInt()) }
        // Reading progress and favorite flag come from the locally stored copy
        val bookFromServer = result.mapDataIfSuccess {
            it.toBook().apply {
                // Defaults to 0 and false when no local copy was found.
                this.readingProgress = mapped.element?.readingProgress ?: 0f
                this.favorite = mapped.element?.favorite ?: false
            }
        }!!
        mapped.element = bookFromServer
        local.savePopularBooks(listOf(bookFromServer.toBookLocal() ?: return))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
