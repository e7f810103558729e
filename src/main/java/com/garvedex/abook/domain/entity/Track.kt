package com.garvedex.abook.domain.entity

/**
 * One audio file of a book; time is its length in seconds. Equal by value, so a reloaded book's
 * track still matches the playing one.
 */
data class Track(
    var id: Long = -1,
    var name: String = "",
    var time: Long = 0,
    var url: String = ""
)
