package com.garvedex.abook.presentation

/**
 * The host screen's part in navigation: MainRouter tells it when a screen was opened.
 */
interface RouteListener {
    /**
     * A new screen was shown; unless [isHide], the search view is collapsed first.
     */
    fun navigate(isHide: Boolean = false)

    /**
     * Drops the listeners a screen put on the search view and collapses it.
     */
    fun hideSearchView()
}
