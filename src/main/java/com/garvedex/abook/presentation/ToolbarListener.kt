/*
 * Declares the toolbar operations an implementer must provide: hiding the selection toolbar,
 * showing or hiding the toolbar, its title and side buttons, setting the title, button click
 * listeners and icons, and activating search.
 */
package com.garvedex.abook.presentation

import android.view.View

interface ToolbarListener {
    fun hideSelectionToolbar()
    fun hideToolbar()
    fun showToolbar()
    fun activateSearch()
    fun showHideTitle(isShow: Boolean)
    fun showHideLeftButton(isShow: Boolean)
    fun showHideRightButton(isShow: Boolean)
    fun setTitle(title: String?)
    fun setOnClickListenerOnLeftButton(listener: View.OnClickListener)
    fun setOnClickListenerOnRightButton(listener: View.OnClickListener)
    fun setDefaultBackButtonListener()
    fun changeLeftButtonIcon(resourceId: Int)
    fun changeRightButtonIcon(resourceId: Int)
}
