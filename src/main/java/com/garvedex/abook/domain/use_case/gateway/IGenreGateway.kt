/*
 * Genres come as one whole, unpaged list, and the LiveData value may be null.
 */
package com.garvedex.abook.domain.use_case.gateway

import androidx.lifecycle.LiveData

import com.garvedex.abook.domain.entity.Genre
import com.garvedex.core.gateway.IBaseGateway

interface IGenreGateway: IBaseGateway {
    fun getGenreList() : LiveData<List<Genre>?>
}
