/*
 * Kodein type tokens, each capturing its type through an anonymous TypeReference subclass. The
 * factories resolve interactor dependencies by passing these to dkodein.Instance, so they would
 * not find a gateway bound under its concrete class rather than its interface.
 */
package com.garvedex.abook.domain.use_case.di

import android.content.res.Resources
import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway
import com.garvedex.abook.domain.use_case.gateway.IGenreGateway
import com.garvedex.abook.domain.use_case.gateway.INotificationGateway
import com.garvedex.abook.domain.use_case.gateway.IReaderGateway
import org.kodein.di.TT
import org.kodein.di.TypeReference

/**
 * Lookup keys for what the interactors are built from; gateways are bound by interface.
 */
val IAuthorGatewayRef = TT(object : TypeReference<IAuthorGateway>() {})
val IBookGatewayRef = TT(object : TypeReference<IBookGateway>() {})
val IBookmarkGatewayRef = TT(object : TypeReference<IBookmarkGateway>() {})
val IGenreGatewayRef = TT(object : TypeReference<IGenreGateway>() {})
val INotificationGatewayRef = TT(object : TypeReference<INotificationGateway>() {})
val IReaderGatewayRef = TT(object : TypeReference<IReaderGateway>() {})
/**
 * Resources needs a token too, since NotificationsInteractor takes it beside its gateway.
 */
val ResourcesRef = TT(object : TypeReference<Resources>() {})
