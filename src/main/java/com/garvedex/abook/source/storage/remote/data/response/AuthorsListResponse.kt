/*
 * Gson wrapper for the authors array of an author list reply.
 */
package com.garvedex.abook.source.storage.remote.data.response

import com.google.gson.annotations.SerializedName

class AuthorsListResponse(
    @SerializedName("authors") val authors: List<AuthorResponse>
)
