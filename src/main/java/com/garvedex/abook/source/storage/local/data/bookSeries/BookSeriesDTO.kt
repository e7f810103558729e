/*
 * Room query result that pairs one series row with every author row whose seriesId matches that
 * series' id.
 */
package com.garvedex.abook.source.storage.local.data.bookSeries

import androidx.room.Embedded
import androidx.room.Relation

data class BookSeriesDTO(
    @Embedded val bookSeriesLocal: BookSeriesLocal,
    @Relation(
        parentColumn = "id",
        entityColumn = "seriesId",
        entity = BookSeriesAuthorLocal::class
    )
    val authorLocals: List<BookSeriesAuthorLocal>
)
