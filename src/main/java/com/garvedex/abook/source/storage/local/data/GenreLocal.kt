/*
 * Room table of genres, each with a name and image string, tied to a bookId.
 */
package com.garvedex.abook.source.storage.local.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class GenreLocal(
    @PrimaryKey val id: Long = -1L,
    val bookId: Long = 768L,
    val name: String = "",
    val image: String = ""
)
