package com.garvedex.abook.source.storage.local.data.latest

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by list position, so each slot holds at most one book.
 */
@Entity
class LatestBook(
    val bookId: Long = -1,
    @PrimaryKey val latestPosition: Int = 0
)
