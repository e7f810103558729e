/*
 * Streams one book's details to a LiveData: the locally stored row is emitted first as a live
 * source, and then a remote copy is fetched and written back to local storage through
 * savePopularBooks.
 */
package com.garvedex.abook.domain.gateway.gateway

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.Transformations
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.domain.gateway.common.mapper.local.toBookLocal
import com.garvedex.abook.domain.gateway.common.mapper.remote.toBook
import com.garvedex.core.remote.mapDataIfSuccess

internal suspend fun LiveDataScope<Book>.emitBookInfo(
    gateway: BookGateway,
    id: Long
) {
    val data = Transformations.map(gateway.local.getBookInfoLive(id)) { it!!.toBook() }
    // Emitting before the network call lets observers get stored data without waiting for the
    // fetch.
    emitSource(data)
    // Any exception from the fetch, the mapping or the save is printed and swallowed, so the
    // emitted local source stays in place.
    try {
        val result = gateway.executeRemote { gateway.remote.getInfo(id.toInt()) }
        val book = result.mapDataIfSuccess { it.toBook() }
        gateway.local.savePopularBooks(listOf(book!!.toBookLocal()))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
