/*
 * Room table of book series keyed by id, where timeCreated defaults to the current time in epoch
 * milliseconds.
 */
package com.garvedex.abook.source.storage.local.data.bookSeries

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar

@Entity
data class BookSeriesLocal(
    @PrimaryKey val id: Int,
    val name: String,
    val image: String,
    val timeCreated: Long = Calendar.getInstance().timeInMillis
)
