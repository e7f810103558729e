/*
 * Contract for paged reader lists; callers pick browsing or search by passing ListReaderStrategy
 * or SearchReaderStrategy.
 */
package com.garvedex.abook.domain.use_case.interactor.reader

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ReaderSourceStrategy

/**
 * The source strategy passed in picks which reader list comes back.
 */
interface ReaderUseCase {
    fun getReaders(source: ReaderSourceStrategy): LiveData<PagedList<Reader>>
}
