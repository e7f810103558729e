/*
 * Contract for author lists: all authors or a search by name, each as paged, observable LiveData.
 */
package com.garvedex.abook.domain.use_case.gateway

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.garvedex.abook.domain.entity.Author

interface IAuthorGateway {
    fun getAuthors() : LiveData<PagedList<Author>>
    fun searchByName(query: String) : LiveData<PagedList<Author>>
}
