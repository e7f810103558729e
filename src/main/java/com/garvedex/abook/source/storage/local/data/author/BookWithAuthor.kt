/*
 * Room entity that links one book id to one author id, each link row keyed by its own id.
 */
package com.garvedex.abook.source.storage.local.data.author

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity
data class BookWithAuthor(
        val bookId: Long = -1,
        val authorId: Long = -1,
        // random non-negative id
        @PrimaryKey val id: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE)
