package com.garvedex.abook.source.storage.local.data.reading_now

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by bookId, so each book has at most one count row.
 */
@Entity
data class ReadingNow(
    @PrimaryKey
    val bookId: Long = -1,
    val readingCount: Int = 0
)
