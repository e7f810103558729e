/*
 * Gson wrapper for the genres array; null when the reply lacks it.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class GenresListResponse(
    @SerializedName("genres") val genres: List<GenreResponse>? = null
)
