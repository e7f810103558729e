package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

/**
 * time is the track length in seconds.
 */
class TrackResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("time") val time: Long? = null,
    @SerializedName("url") val url: String? = null
)
