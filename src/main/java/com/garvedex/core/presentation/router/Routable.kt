/*
 * Lets a screen expose its router so back presses default to the router's clickBack.
 */
package com.garvedex.core.presentation.router

import com.garvedex.core.presentation.fragment.IBaseRouter

interface Routable {

    fun getRouter(): IBaseRouter

    fun backPressed() = getRouter().clickBack()
}
