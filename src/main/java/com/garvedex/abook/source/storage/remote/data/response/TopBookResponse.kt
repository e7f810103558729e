/*
 * One top-list entry with its own id, title, image and rating, where rating arrives as a string,
 * plus its books and books_count.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class TopBookResponse(
    val id: Int? = null,
    val title: String? = null,
    val rating: String? = null,
    val image: String? = null,
    val books: List<BookResponse>? = null,
    @SerializedName("books_count") val booksCount: Int? = null
)
