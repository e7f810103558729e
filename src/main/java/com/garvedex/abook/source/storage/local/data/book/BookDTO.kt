/*
 * Room query result that loads one book row together with its tracks, genres, authors and readers.
 * Each list holds the child rows whose bookId column equals the embedded book's id column.
 */
package com.garvedex.abook.source.storage.local.data.book

import androidx.room.Embedded
import androidx.room.Relation
import com.garvedex.abook.source.storage.local.data.GenreLocal
import com.garvedex.abook.source.storage.local.data.TrackLocal
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal

/**
 * Every field has a default, so BookDTO() builds a default BookLocal with four empty lists.
 */
data class BookDTO(
        @Embedded val bookEntity: BookLocal = BookLocal(),
        @Relation(parentColumn = "id", entityColumn = "bookId") val tracks: List<TrackLocal> = listOf(),
        @Relation(parentColumn = "id", entityColumn = "bookId") val genres: List<GenreLocal> = listOf(),
        @Relation(parentColumn = "id", entityColumn = "bookId") val authors: List<AuthorLocal> = listOf(),
        @Relation(parentColumn = "id", entityColumn = "bookId") val readers: List<ReaderLocal> = listOf())
