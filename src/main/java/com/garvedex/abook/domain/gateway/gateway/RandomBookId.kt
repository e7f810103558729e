/*
 * Reads the id of a remote book response, which may be null.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.source.storage.remote.data.response.BookResponse

internal object RandomBookId : (BookResponse) -> Long? {
    override fun invoke(response: BookResponse): Long? = response.id
}
