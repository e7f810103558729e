/*
 * Room table linking a series name to a book by bookId; id and name are nullable.
 */
package com.garvedex.abook.source.storage.local.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
open class SerieLocal(
    @PrimaryKey val id: Long? = -1L,
    val name: String? = "",
    val bookId: Long = -1L
)
