/*
 * Gson wrapper for the books array of a book reply.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class BooksResponse(
    @SerializedName("books") val books: List<BookResponse>
)
