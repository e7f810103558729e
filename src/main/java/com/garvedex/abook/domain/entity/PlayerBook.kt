/*
 * Pairs a book with an optional bookmark and works out the track index and start position to
 * resume playback from.
 */
package com.garvedex.abook.domain.entity

class PlayerBook {
    var book: Book? = null
    var bookmark: Bookmark? = null

    fun hasBookmark(): Boolean {
        return bookmark != null
    }

    /**
     * A bookmark wins: its time is used with the index of the track whose url matches, or 0 if
     * none matches. Without a bookmark, the position comes from readingProgress. With no book, or
     * on an exception, the result is (0, 0).
     */
    fun getTrackAndTime(): Pair<Int, Long> {
        var pair: Pair<Int, Long>? = null

        bookmark?.let { bookmark ->
            book?.let { book ->
                try {
                    val time = bookmark.time
                    val index = book.tracks.indexOfFirst { it.url == bookmark.trackUrl }
                    pair = (Pair(if (index == -1) 0 else index, time))
                } catch (e: Exception) {
                    e.printStackTrace()
                    pair = Pair(0, 0L)
                }
            }
        } ?: book?.let { book ->
            try {
                // readingProgress is a percentage, so 50 with totalTime 100000 gives time 50000.
                var time = (book.readingProgress * book.totalTime / 100).toLong()
                var currTime: Long = 0L
                var trackTime = 0L

                var currTrackIndex = 0

                // Subtracts track lengths until time is no longer positive: with lengths 30 and
                // 40, i = 0 leaves 20000 and moves to index 1, and i = 1 leaves -20000 and stops.
                for (i in 0 until book.tracks.size) {
                    trackTime = book.tracks[i].time * 1000
                    time -= trackTime
                    currTime += trackTime

                    if (time > 0) {
                        currTrackIndex++
                    } else break
                }

                // Adding back the last track's length gives the offset inside it: -20000 + 40000 =
                // 20000, so the result is (1, 20000); for index 0, currTime equals that track's
                // length.
                val startPosition =
                    if (currTrackIndex > 0) time + trackTime else time + currTime

                pair = Pair(currTrackIndex, startPosition)
            } catch (e: Exception) {
                e.printStackTrace()
                pair = Pair(0, 0L)
            }
        }

        return pair ?: Pair(0, 0L)
    }
}
