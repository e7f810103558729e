/*
 * Player strategies call these two getters to reach book and bookmark data instead of holding the
 * gateways themselves.
 */
package com.garvedex.abook.domain.use_case.interactor.book.player_strategy

import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway

/**
 * Gives the player strategies the gateways they read the book and its bookmark from.
 */
interface GatewayProvider {
    fun getBookGateway(): IBookGateway
    fun getBookmarkGateway(): IBookmarkGateway
}
