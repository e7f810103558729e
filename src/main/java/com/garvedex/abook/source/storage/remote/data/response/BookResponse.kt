/*
 * Gson model of one book as returned by the API. Every field is nullable and defaults to null, so
 * a missing JSON key leaves its field null instead of failing.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class BookResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("serie") val serie: SerieResponse? = null,
    @SerializedName("authors") val authors: List<AuthorResponse>? = null,
    @SerializedName("readers") val readers: List<ReaderResponse>? = null,
    @SerializedName("genres") val genres: List<GenreResponse>? = null,
    @SerializedName("rating") val rating: Int? = null,
    @SerializedName("tracks") val tracks: List<TrackResponse>? = null,
    @SerializedName("totalTime") val totalTime: Long? = null,
    @SerializedName("totalSize") val totalSize: Float? = null,
    @SerializedName("reading_now") val readingNow: Int? = null,
    @SerializedName("rate") val rate: Double? = null,
    @SerializedName("rate_count") val rateCount: Int? = null
)
