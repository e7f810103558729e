/*
 * Gson wrapper for the readers array of a reader reply.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class ReadersListResponse(
    @SerializedName("readers") val readers: List<ReaderResponse>
)
