/*
 * Holds the reading-now entries found under the capitalized Books JSON key.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class ReadingBooksListResponse(
    @SerializedName("Books") val books: List<BookWithReadCountResponse>? = null
)
