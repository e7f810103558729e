/*
 * Delegates to the strategy passed in, handing it the injected gateway; the interactor adds no
 * mapping or caching of its own.
 */
package com.garvedex.abook.domain.use_case.interactor.reader

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.use_case.gateway.IReaderGateway
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ReaderSourceStrategy

class ReaderInteractor(private val readerGateway: IReaderGateway) : ReaderUseCase {
    override fun getReaders(source: ReaderSourceStrategy): LiveData<PagedList<Reader>> =
        source.getData(readerGateway)
}
