/*
 * Base for choices of author list: a subclass turns its choice into paged authors from the
 * gateway, and being Parcelable it can be stored in a Bundle.
 */
package com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway

/**
 * Picks which author list the authors screen shows.
 */
abstract class AuthorSourceStrategy : Parcelable {
    abstract fun getData(gateway: IAuthorGateway): LiveData<PagedList<Author>>
}
