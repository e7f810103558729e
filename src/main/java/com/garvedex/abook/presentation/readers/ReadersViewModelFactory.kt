/*
 * Builds ReadersViewModel from the router and reader use case it is given, for the BaseFactory
 * base class to supply.
 */
package com.garvedex.abook.presentation.readers

import com.garvedex.abook.domain.use_case.interactor.reader.ReaderUseCase
import com.garvedex.core.presentation.fragment.BaseFactory

class ReadersViewModelFactory(
    private val router: ReadersContract.Router,
    private val readersUseCase: ReaderUseCase
) : BaseFactory<ReadersViewModel>() {

    override fun createViewModel() = ReadersViewModel(router, readersUseCase)
}
