/*
 * Maps genres between GenreLocal and Genre field for field, for single items, lists and a LiveData
 * of lists, with no defaults for missing values.
 */
package com.garvedex.abook.domain.gateway.common.mapper.local

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.source.storage.local.data.GenreLocal

fun GenreLocal.toGenre() = Genre().apply {
    id = this@toGenre.id
    name = this@toGenre.name
    image = this@toGenre.image
}

fun List<GenreLocal>.toEntity() = map { it.toGenre() }

/**
 * The reverse of toGenre: the three fields go straight into a new GenreLocal.
 */
fun Genre.toLocal() = GenreLocal(
        id = this.id,
        name = this.name,
        image = this.image
)

fun List<Genre>.toLocal() = map { it.toLocal() }


/**
 * Each list the source emits is mapped on the main thread, and only while the result is observed.
 */
fun LiveData<List<GenreLocal>>.toEnity(): LiveData<List<Genre>?> = map {   it.toEntity() }
