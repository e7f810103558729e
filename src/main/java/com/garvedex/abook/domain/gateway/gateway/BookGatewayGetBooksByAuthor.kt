/*
 * Fetches one page of an author's books from the remote source; limit and offset pass through
 * unchanged, and executeRemote wraps the call into a BaseResult.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.core.remote.result.BaseResult

suspend fun BookGateway.getBooksByAuthor(
    authorId: Long,
    limit: Int,
    offset: Int
): BaseResult<List<BookResponse>> {
    return executeRemote {
        remote.getListByAuthor(authorId, limit, offset)
    }
}
