/*
 * Receives the tapped author's name and id from an author row.
 */
package com.garvedex.abook.presentation.authors.common

interface AuthorClickListener {
    fun onClick(authorName: String, authorId: Long)
}
