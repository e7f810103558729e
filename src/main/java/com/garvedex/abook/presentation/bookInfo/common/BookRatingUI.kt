/*
 * Holds a book's average rate, its number of ratings and whether the current user has voted.
 */
package com.garvedex.abook.presentation.bookInfo.common

data class BookRatingUI(
        val rate: Double = 0.0,
        val rateCount: Int = 0,
        val isUserVote: Boolean = false
)
