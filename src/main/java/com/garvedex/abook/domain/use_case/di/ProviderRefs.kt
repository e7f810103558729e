/*
 * Type tokens for the concrete interactor classes, each capturing its class through an anonymous
 * TypeReference subclass. They name the class a provider builds, while the BindRefs token of the
 * same use case names the interface screens request, e.g. ReaderInteractorProviderRef beside
 * ReaderUseCaseRef.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.author.AuthorInteractor
import com.garvedex.abook.domain.use_case.interactor.book.BookInteractor
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkInteractor
import com.garvedex.abook.domain.use_case.interactor.genre.GenreInteractor
import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsInteractor
import com.garvedex.abook.domain.use_case.interactor.reader.ReaderInteractor
import org.kodein.di.TT
import org.kodein.di.TypeReference

/**
 * Concrete types the providers build, one for each use case key in BindRefs.kt.
 */
val AuthorInteractorProviderRef = TT(object : TypeReference<AuthorInteractor>() {})
val BookInteractorProviderRef = TT(object : TypeReference<BookInteractor>() {})
val BookmarkInteractorProviderRef = TT(object : TypeReference<BookmarkInteractor>() {})
val GenreInteractorProviderRef = TT(object : TypeReference<GenreInteractor>() {})
val NotificationsInteractorProviderRef = TT(object : TypeReference<NotificationsInteractor>() {})
val ReaderInteractorProviderRef = TT(object : TypeReference<ReaderInteractor>() {})
