/*
 * Room table of series authors; each row points to its series through seriesId.
 */
package com.garvedex.abook.source.storage.local.data.bookSeries

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BookSeriesAuthorLocal(
    @PrimaryKey val authorId: Int,
    val seriesId: Int,
    val name: String
)
