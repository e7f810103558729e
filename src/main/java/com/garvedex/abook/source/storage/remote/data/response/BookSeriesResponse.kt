/*
 * Series entry with id, name, image and nested author summaries. Keys match the property names
 * because SerializedName is not used.
 */
package com.garvedex.abook.source.storage.remote.data.response

class BookSeriesResponse(
    val id: Int? = null,
    val name: String? = null,
    val image: String? = null,
    val authors: List<AuthorsResponse>? = null
){
    class AuthorsResponse(
        val id: Int? = null,
        val name: String
    )
}
