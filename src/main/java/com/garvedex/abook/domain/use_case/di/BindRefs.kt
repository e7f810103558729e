/*
 * Kodein type tokens, each capturing one use case interface through an anonymous TypeReference
 * subclass. A binding made under a token and a request for that interface name the same type, so a
 * screen asking for GenreUseCase gets what was bound under GenreUseCaseRef.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.author.AuthorUseCase
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkUseCase
import com.garvedex.abook.domain.use_case.interactor.genre.GenreUseCase
import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsUseCase
import com.garvedex.abook.domain.use_case.interactor.reader.ReaderUseCase
import org.kodein.di.TT
import org.kodein.di.TypeReference

/**
 * Key types the use cases are bound under; screens ask for these interfaces.
 */
val AuthorUseCaseRef = TT(object : TypeReference<AuthorUseCase>() {})
val BookUseCaseRef = TT(object : TypeReference<BookUseCase>() {})
val BookmarkUseCaseRef = TT(object : TypeReference<BookmarkUseCase>() {})
val GenreUseCaseRef = TT(object : TypeReference<GenreUseCase>() {})
val NotificationsUseCaseRef = TT(object : TypeReference<NotificationsUseCase>() {})
val ReaderUseCaseRef = TT(object : TypeReference<ReaderUseCase>() {})
