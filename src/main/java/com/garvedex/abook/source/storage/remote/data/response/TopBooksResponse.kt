/*
 * Root of the top-list response, which reads the entries from the top100 key.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class TopBooksResponse(
    @SerializedName("top100") val top: List<TopBookResponse>? = null
)
