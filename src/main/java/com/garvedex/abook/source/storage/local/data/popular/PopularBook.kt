package com.garvedex.abook.source.storage.local.data.popular

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Keyed by rank position, so each position holds only one book.
 */
@Entity
class PopularBook(val bookId: Long = -1, @PrimaryKey val popularPosition: Int = 0)
