/*
 * Turns a nullable list of remote book responses into domain books; a null input yields null, not
 * an empty list.
 */
package com.garvedex.abook.domain.gateway.gateway

import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.source.storage.remote.data.response.BookResponse

internal object PopularBookEntities : Function1<List<BookResponse>?, List<Book>?> {
    override fun invoke(list: List<BookResponse>?): List<Book>? {
        return list?.toEntity()
    }
}
