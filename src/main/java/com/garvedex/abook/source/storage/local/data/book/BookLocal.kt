/*
 * Defines the Room table row for a book: plain columns plus serie, author and reader objects
 * flattened into the same row, with defaults so a BookLocal can be built with no arguments.
 */
package com.garvedex.abook.source.storage.local.data.book

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.garvedex.abook.source.storage.local.data.SerieLocal
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal
import java.util.Calendar

/**
 * Room puts each given prefix directly in front of the embedded type's column names, so the three
 * embedded types cannot produce clashing columns; timeCreated reads the clock whenever no value is
 * passed.
 */
@Entity
data class BookLocal(
    @PrimaryKey
    val id: Long = -1,
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    @Embedded(prefix = "serie") val serie: SerieLocal = SerieLocal(),
    @Embedded(prefix = "author") val author: AuthorLocal = AuthorLocal(),
    @Embedded(prefix = "reader") val reader: ReaderLocal = ReaderLocal(),
    val rate: Double = -1.0,
    val rateCount: Int = 0,
    val favorite: Boolean = false,
    val totalTime: Long = -1,
    val totalSize: Float = -1F,
    val readingProgress: Float = 0F,
    val timeCreated: Long = Calendar.getInstance().timeInMillis,
    val favoriteChangeTime: Long = 0
)
