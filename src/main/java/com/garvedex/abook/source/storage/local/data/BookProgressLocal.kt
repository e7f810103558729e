/*
 * Room table of playback position, one row per book, since bookId is the primary key.
 */
package com.garvedex.abook.source.storage.local.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class BookProgressLocal(
    @PrimaryKey val bookId: Long = -1,
    val trackNumber: Int = -1,
    val trackProgress: Long = 0,
    val trackPercentPosition: Int = 0
)
