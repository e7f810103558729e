package com.garvedex.abook.source.storage.local.data.rating

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One rating per book; bookId here is Int, unlike Long elsewhere.
 */
@Entity
class BookRating(@PrimaryKey val bookId: Int, val rating: Double)
