/*
 * Kodein type token for IBookSeriesGateway, resolved untagged when UseCaseModule builds
 * BookSeriesInteractor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.gateway.IBookSeriesGateway
import org.kodein.di.TT
import org.kodein.di.TypeReference

val IBookSeriesGatewayRef = TT(object : TypeReference<IBookSeriesGateway>() {})
