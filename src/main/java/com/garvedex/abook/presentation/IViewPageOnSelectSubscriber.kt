/*
 * Single callback that a pager calls on the page it has just selected.
 */
package com.garvedex.abook.presentation

/**
 * A pager page that takes over the toolbar search when its page is selected.
 */
interface IViewPageOnSelectSubscriber {
    fun initSearchListener()
}
