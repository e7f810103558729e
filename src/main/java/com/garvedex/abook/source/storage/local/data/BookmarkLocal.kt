/*
 * Room table of bookmarks, each marking a time within a track of a book, with user text and a
 * creation timestamp.
 */
package com.garvedex.abook.source.storage.local.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.garvedex.abook.source.storage.local.data.book.BookLocal
import java.util.Calendar

/**
 * Deleting or re-keying a book deletes or updates its bookmarks, so each bookId has to match an
 * existing book id.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = BookLocal::class,
        parentColumns = ["id"],
        childColumns = ["bookId"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    )]
)
data class BookmarkLocal(
    @PrimaryKey val id: Long = -1L,
    val bookId: Long = 768L,
    val trackUrl: String = "",
    val time: Long = 0L,
    val text: String = "",
    val trackId: Long = -1,
    val createTime: Long = Calendar.getInstance().timeInMillis
)
