/*
 * Wrapper for a series-list payload whose BookSeriesResponse items sit under the series key.
 */
package com.garvedex.abook.source.storage.remote.data.response

class BookSeriesListResponse(
    val series: List<BookSeriesResponse>
)
