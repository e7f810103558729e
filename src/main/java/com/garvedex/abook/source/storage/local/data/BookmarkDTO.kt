/*
 * Room query result that pairs one bookmark row with its book, matching the bookmark's bookId
 * against the book's id.
 */
package com.garvedex.abook.source.storage.local.data

import androidx.room.Embedded
import androidx.room.Relation
import com.garvedex.abook.source.storage.local.data.book.BookLocal

data class BookmarkDTO(
    @Embedded val bookmarkEntity: BookmarkLocal = BookmarkLocal(),
    @Relation(parentColumn = "bookId", entityColumn = "id") val book: BookLocal = BookLocal()
)
