/*
 * Requests one page of a series' books straight from the remote source, without executeRemote.
 */
package com.garvedex.abook.domain.gateway.gateway

suspend fun BookGateway.getBooksBySeriesRemote(
    seriesId: Int,
    limit: Int,
    offset: Int
) = remote.getListBySerie(seriesId, limit, offset)
