package com.garvedex.abook.source.storage.local.data.reader

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Random masked key lets a book-reader pair repeat without key clashes.
 */
@Entity
data class BookWithReader(
    val bookId: Long = -1,
    val readerId: Long = -1,
    @PrimaryKey
    val id: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE
)
