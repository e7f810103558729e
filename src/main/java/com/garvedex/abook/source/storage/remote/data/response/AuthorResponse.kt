/*
 * Gson shape of one author; JSON books_count fills booksCount, and absent keys stay null.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class AuthorResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("books_count") val booksCount: Int? = null
)
