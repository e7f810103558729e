/*
 * Wraps the local BookDTO-to-Book conversion in an androidx Function object, so it can be passed
 * wherever that interface is expected.
 */
package com.garvedex.abook.domain.gateway.gateway

import androidx.arch.core.util.Function
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.local.toBook
import com.garvedex.abook.source.storage.local.data.book.BookDTO

private object LatestBookMapper : Function<BookDTO, Book> {
    override fun apply(input: BookDTO): Book {
        return input.toBook()
    }
}
