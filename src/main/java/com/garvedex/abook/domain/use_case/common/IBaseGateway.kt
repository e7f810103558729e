/*
 * Gives implementing gateways one accessor for their NetworkManager instance.
 */
package com.garvedex.abook.domain.use_case.common

import com.garvedex.networkmanager.NetworkManager

interface IBaseGateway {
    fun getNetworkManager(): NetworkManager
}
