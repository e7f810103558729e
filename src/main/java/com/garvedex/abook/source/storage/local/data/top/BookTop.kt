/*
 * Stores one Room table row that maps a rating position to a book id.
 */
package com.garvedex.abook.source.storage.local.data.top

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The position is the primary key, so each position holds at most one book, while a book id may
 * repeat.
 */
@Entity
data class BookTop (
    @ColumnInfo(name = "bookId")
    val bookId: Long = -1,
    @PrimaryKey
    @ColumnInfo(name = "ratingPosition")
    val ratingPosition: Int = -1
)
