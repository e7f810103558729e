/*
 * Callbacks fired when a genre is tapped, in phone or tablet form.
 */
package com.garvedex.abook.presentation.genres

interface GenreClickListener {
    fun onClick(genreName: String, genreId: Long, emptyMessage: String)
    fun onTabletClick(genreName: String, genreId: Long, emptyMessage: String)
}
