/*
 * Receives a tapped book series, with separate handlers for phone and tablet layouts.
 */
package com.garvedex.abook.presentation.book_series.common

import com.garvedex.abook.domain.entity.errors.BookSeries

interface BookSeriesClickListener {
    fun onBookSeriesClickPhone(series: BookSeries)
    fun onBookSeriesClickTablet(series: BookSeries)
}
