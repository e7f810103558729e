/*
 * Callback interface that BookView calls through bvStarClickListener.
 */
package com.garvedex.abook.views.book

/**
 * Told the new state each time the star of a BookView is tapped.
 */
interface StarClickListener {
    fun onClick(favorite: Boolean)
}
