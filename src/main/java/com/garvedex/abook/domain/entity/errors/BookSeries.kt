/*
 * Immutable book series record with id, name, image and an optional author list.
 */
package com.garvedex.abook.domain.entity.errors

data class BookSeries(
        val id:Int,
        val name:String,
        val image:String,
        val authors:List<Author> = emptyList()
) {
    data class Author(
            val id:Int,
            val name:String
    )
}
