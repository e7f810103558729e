/*
 * Loads one page of a series' books from the remote source, wrapped in the gateway's executeRemote
 * to produce a BaseResult.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.core.remote.result.BaseResult

internal suspend fun BookGateway.getBooksBySeries(
    offset: Int,
    pageSize: Int,
    seriesId: Int
): BaseResult<List<BookResponse>> = executeRemote {
    // The remote call takes pageSize before offset, the reverse of this function's parameter
    // order.
    remote.getListBySerie(seriesId, pageSize, offset)
}
