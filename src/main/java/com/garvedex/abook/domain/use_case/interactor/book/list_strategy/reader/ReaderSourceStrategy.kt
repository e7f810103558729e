/*
 * Base for choices of reader list; ReaderInteractor calls getData with its gateway, and being
 * Parcelable a choice can be stored in a Bundle.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.use_case.gateway.IReaderGateway

/**
 * Picks which reader list the readers screen shows.
 */
abstract class ReaderSourceStrategy : Parcelable {
    abstract fun getData(gateway: IReaderGateway): LiveData<PagedList<Reader>>
}
