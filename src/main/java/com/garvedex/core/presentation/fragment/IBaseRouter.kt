/*
 * Routers implement clickBack, the one navigation action declared here.
 */
package com.garvedex.core.presentation.fragment

interface IBaseRouter {
    fun clickBack()
}
