/*
 * Mutable author record; all fields are nullable, with name defaulting to empty and count to zero.
 */
package com.garvedex.abook.domain.entity

/**
 * A book author; id -1 marks an author not yet known.
 */
class Author {
    var id: Long? = -1
    var name: String? = ""
    var booksCount: Int? = 0
}
