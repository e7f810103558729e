package com.garvedex.abook.domain.entity

/**
 * Equal by value, so a reloaded genre list matches the selected genre.
 */
data class Genre(
    var id: Long = -1,
    var name: String = "",
    var image: String = ""
)
