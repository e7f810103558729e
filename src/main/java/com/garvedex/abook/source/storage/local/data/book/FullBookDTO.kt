/*
 * Bundles one BookLocal with its track list and the Long ids of its genres, authors and readers,
 * each defaulting to empty.
 */
package com.garvedex.abook.source.storage.local.data.book

import com.garvedex.abook.source.storage.local.data.TrackLocal

data class FullBookDTO(
    val bookEntity: BookLocal = BookLocal(),
    val tracks: List<TrackLocal> = emptyList(),
    val genres: List<Long> = emptyList(),
    val authors: List<Long> = emptyList(),
    val readers: List<Long> = emptyList()
)
