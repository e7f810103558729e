/*
 * Holds no state and always asks the gateway's getAuthors for the full paged list.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author

import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway
import kotlinx.android.parcel.Parcelize

/**
 * Every author, by name.
 */
@Parcelize
class ListAuthorStrategy : AuthorSourceStrategy() {
    override fun getData(gateway: IAuthorGateway) = gateway.getAuthors()
}
