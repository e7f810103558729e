/*
 * Requires each gateway implementation to expose a NetworkManager.
 */
package com.garvedex.core.gateway

import com.garvedex.networkmanager.NetworkManager

interface IBaseGateway {
    val networkManager: NetworkManager
}
