/*
 * Contract for paged reader lists: all readers through a property, or a search by name.
 */
package com.garvedex.abook.domain.use_case.gateway

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Reader

interface IReaderGateway {

    fun searchByName(query: String): LiveData<PagedList<Reader>>

    val readers: LiveData<PagedList<Reader>>
}
