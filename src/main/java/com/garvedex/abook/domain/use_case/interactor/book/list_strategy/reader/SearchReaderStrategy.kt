/*
 * The query is the only state, and @Parcelize writes it to the parcel, so a restored strategy runs
 * the same search.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader

import com.garvedex.abook.domain.use_case.gateway.IReaderGateway
import kotlinx.android.parcel.Parcelize

/**
 * Readers whose name contains the query.
 */
@Parcelize
class SearchReaderStrategy(private val query: String) : ReaderSourceStrategy() {
    override fun getData(gateway: IReaderGateway) = gateway.searchByName(query)
}
