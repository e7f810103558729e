/*
 * Turns server genre responses into Genre entities; a missing id becomes -1 and a missing name or
 * image becomes an empty string.
 */
package com.garvedex.abook.domain.gateway.common.mapper.remote

import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.gateway.common.orDefault
import com.garvedex.abook.source.storage.remote.data.response.GenreResponse

fun GenreResponse.toGenre() = Genre().apply {
    id = this@toGenre.id.orDefault()
    name = this@toGenre.name.orEmpty()
    image = this@toGenre.image.orEmpty()
}

fun List<GenreResponse>.toEntity() = map { it.toGenre() }
