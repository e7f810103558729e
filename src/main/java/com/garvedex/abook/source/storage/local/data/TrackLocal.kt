/*
 * Room table of a book's tracks, each with a name, time and url, deleted or re-keyed together with
 * its book through the foreign key.
 */
package com.garvedex.abook.source.storage.local.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.garvedex.abook.source.storage.local.data.book.BookLocal
import kotlin.random.Random

@Entity(
    foreignKeys = [ForeignKey(
        entity = BookLocal::class,
        parentColumns = ["id"],
        childColumns = ["bookId"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    )]
)
data class TrackLocal(
    @PrimaryKey val id: Long = Random.nextLong(),
    val name: String = "",
    val bookId: Long = 768L,
    val time: Long = -1L,
    val url: String = ""
)
