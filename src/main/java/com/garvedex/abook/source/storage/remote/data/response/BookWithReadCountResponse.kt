/*
 * Pairs a book with its current reader count, read from the reading_now and book keys.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class BookWithReadCountResponse(    @SerializedName("reading_now") val readingNowCount: Int? = null,
                                         @SerializedName("book") val readingBook: BookResponse? = null
)
