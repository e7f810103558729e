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
 * Concrete types the providers build, one for each BindRef of the same number.
 */
val ProviderRef1 = TT(object : TypeReference<AuthorInteractor>() {})
val ProviderRef2 = TT(object : TypeReference<BookInteractor>() {})
val ProviderRef3 = TT(object : TypeReference<BookmarkInteractor>() {})
val ProviderRef4 = TT(object : TypeReference<GenreInteractor>() {})
val ProviderRef5 = TT(object : TypeReference<NotificationsInteractor>() {})
val ProviderRef6 = TT(object : TypeReference<ReaderInteractor>() {})
