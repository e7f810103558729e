/*
 * Kodein type token for BookSeriesUseCase, the key bound to BookSeriesInteractor's provider.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesUseCase
import org.kodein.di.TT
import org.kodein.di.TypeReference

val BookSeriesUseCaseRef = TT(object : TypeReference<BookSeriesUseCase>() {})
