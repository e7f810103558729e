/*
 * Room join row linking one book id to one category id, with a creation timestamp.
 */
package com.garvedex.abook.source.storage.local.data.categories

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Calendar
import java.util.UUID

/**
 * bookId and categoryId default to -1 when omitted, and timeCreated is the only field that can be
 * reassigned.
 */
@Entity
data class BookWithCategory(
    val bookId: Long = -1L,
    val categoryId: Long = -1L,
    // Random non-negative id taken from a UUID
    @PrimaryKey(autoGenerate = true)
    val id: Long = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
    var timeCreated: Long = Calendar.getInstance().timeInMillis
)
