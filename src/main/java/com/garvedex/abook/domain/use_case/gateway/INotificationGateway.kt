/*
 * Read-only launch count and show flag; the flag changes only through the suspend setNeedShow.
 */
package com.garvedex.abook.domain.use_case.gateway

interface INotificationGateway {

    val numLaunches : Int

    val isNeedShow : Boolean

    suspend fun setNeedShow(needShow : Boolean)
}
