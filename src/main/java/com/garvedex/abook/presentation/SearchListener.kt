/*
 * Calls that a screen makes on the toolbar search view it shares with other screens.
 */
package com.garvedex.abook.presentation

import android.view.View
import androidx.appcompat.widget.SearchView

/**
 * Lets a screen drive the shared toolbar search view.
 */
interface SearchListener {
    /**
     * True while the search view is collapsed (iconified).
     */
    val isShowed: Boolean

    fun setOnCloseListener(listener: SearchView.OnCloseListener)
    fun hideSearch()
    fun showHideSearchIcon(isShow: Boolean)
    fun setOnQueryTextListener(listener: SearchView.OnQueryTextListener)
    fun setOnSearchClickListener(listener: View.OnClickListener)
    fun clearFocus()
    /**
     * submit defaults to false, so callers that only fill in the text pass just the query.
     */
    fun setQuery(query: String, submit: Boolean = false)
}
