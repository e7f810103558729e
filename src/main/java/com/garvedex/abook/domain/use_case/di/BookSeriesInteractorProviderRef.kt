/*
 * Kodein type token for BookSeriesInteractor, the concrete type the BookSeriesUseCase provider
 * creates.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesInteractor
import org.kodein.di.TT
import org.kodein.di.TypeReference

val BookSeriesInteractorProviderRef = TT(object : TypeReference<BookSeriesInteractor>() {})
