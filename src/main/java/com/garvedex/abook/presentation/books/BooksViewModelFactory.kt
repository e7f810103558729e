/*
 * Supplies BooksViewModel instances to the BaseFactory machinery by holding the router and the
 * five dependencies it needs. When the base class asks for a view model, it builds one from these
 * stored references.
 */
package com.garvedex.abook.presentation.books

import com.garvedex.abook.domain.use_case.common.AppMemory
import com.garvedex.abook.domain.use_case.interactor.book.BookUseCase
import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesUseCase
import com.garvedex.abook.domain.use_case.interactor.genre.GenreUseCase
import com.garvedex.abook.presentation.BillingManager
import com.garvedex.core.presentation.fragment.BaseFactory

class BooksViewModelFactory(
    private val router: BooksContract.Router,
    private val bookUseCase: BookUseCase,
    private val genreUseCase: GenreUseCase,
    private val billingManager: BillingManager,
    private val bookSeriesUseCase: BookSeriesUseCase,
    private val appMemory: AppMemory
) : BaseFactory<BooksViewModel>() {

    /**
     * Each call builds a new BooksViewModel, passing the stored arguments in constructor order,
     * and BaseFactory decides when this happens.
     */
    override fun createViewModel(): BooksViewModel = BooksViewModel(
            router,
            bookUseCase,
            genreUseCase,
            billingManager,
            bookSeriesUseCase,
            appMemory
        )

}
