/*
 * Mutable narrator record with non-null fields; name defaults to empty, count to zero.
 */
package com.garvedex.abook.domain.entity

/**
 * A narrator who reads a book aloud; id -1 marks a reader not yet known.
 */
class Reader {
    var id: Long = -1
    var name: String = ""
    var booksCount: Int = 0
}
