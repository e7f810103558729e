package com.garvedex.abook.source.storage.local.data.reader

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Default-built readers all share id -1, so they collide on insert.
 */
@Entity
data class ReaderLocal(
    @PrimaryKey
    val id: Long = -1,
    val name: String = "",
    val booksCount: Int = 0,
    val bookId: Long = 768
)
