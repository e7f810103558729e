/*
 * Holds no state; it returns the gateway's readers property instead of building a list.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader

import com.garvedex.abook.domain.use_case.gateway.IReaderGateway
import kotlinx.android.parcel.Parcelize

/**
 * Every reader, by name.
 */
@Parcelize
class ListReaderStrategy : ReaderSourceStrategy() {
    override fun getData(gateway: IReaderGateway) = gateway.readers
}
