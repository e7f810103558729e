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
val BindRef1 = TT(object : TypeReference<AuthorUseCase>() {})
val BindRef2 = TT(object : TypeReference<BookUseCase>() {})
val BindRef3 = TT(object : TypeReference<BookmarkUseCase>() {})
val BindRef4 = TT(object : TypeReference<GenreUseCase>() {})
val BindRef5 = TT(object : TypeReference<NotificationsUseCase>() {})
val BindRef6 = TT(object : TypeReference<ReaderUseCase>() {})
