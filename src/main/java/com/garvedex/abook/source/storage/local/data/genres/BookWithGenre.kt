/*
 * Room entity linking a book id to a genre id, both -1 when unset; each row's key is a random
 * UUID's high half with the sign bit cleared, so it is never negative.
 */
package com.garvedex.abook.source.storage.local.data.genres

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity
data class BookWithGenre(
    val bookId: Long = -1,
    val genreId: Long = -1,
    @PrimaryKey
    val id: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
)
