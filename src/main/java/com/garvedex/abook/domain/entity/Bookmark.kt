/*
 * A saved playback position: a time within a track, the track's url and id, the owning book and a
 * note text.
 */
package com.garvedex.abook.domain.entity

class Bookmark {
    var time: Long = 0
    var id: Long = -1
    var book: Book = Book()
    var trackUrl: String = ""
    var trackId: Long = -1
    var text: String = ""

    /**
     * Equality uses only id, time, trackUrl and text, so bookmarks that differ only in book or
     * trackId are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Bookmark

        if (id != other.id) return false
        if (time != other.time) return false
        if (trackUrl != other.trackUrl) return false
        return text == other.text
    }

    /**
     * Hashes the same four fields as equals, keeping the two consistent.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + trackUrl.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

}
