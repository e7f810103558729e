/*
 * Room entity holding one author row: its name, a count of books and one linked book id.
 */
package com.garvedex.abook.source.storage.local.data.author

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AuthorLocal(@PrimaryKey val id: Long = -1,
                       val name: String = "",
                       val booksCount: Int = 0,
                       val bookId: Long = 768)
