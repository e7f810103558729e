/*
 * The query is the only state, and @Parcelize writes it to the parcel, so a restored strategy runs
 * the same search.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author

import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway
import kotlinx.android.parcel.Parcelize

/**
 * Authors whose name contains the query.
 */
@Parcelize
class SearchAuthorStrategy(private val query: String) : AuthorSourceStrategy() {
    override fun getData(gateway: IAuthorGateway) = gateway.searchByName(query)
}
