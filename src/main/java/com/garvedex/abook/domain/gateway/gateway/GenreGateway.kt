/*
 * Serves the genre list as LiveData backed by a local cache, and uses the remote source only to
 * refresh that cache. Error messages come from the shared calculateMessage mapping.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.gateway.common.mapper.local.toEnity
import com.garvedex.abook.domain.gateway.common.mapper.local.toLocal
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.domain.use_case.gateway.IGenreGateway
import com.garvedex.abook.source.storage.remote.repository.genre.IGenreRepository
import com.garvedex.abook.source.storage.local.repository.genre.IGenreRepository as ILocalGenreRepository
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.remote.error.BaseError
import com.garvedex.core.remote.mapDataIfSuccess
import com.garvedex.networkmanager.NetworkManager

class GenreGateway(
    networkManager: NetworkManager,
    private val resources: Resources,
    private val remote: IGenreRepository,
    private val local: ILocalGenreRepository
) : BaseGateway(networkManager), IGenreGateway {
    override fun calculateMessage(error: BaseError) = error.calculateMessage(resources)

    // Emits the cached genres first, then refreshes the cache from the remote source.
    override fun getGenreList(): LiveData<List<Genre>?> = liveData {
        // Observers are wired to the local source, so the remote result below is never emitted
        // directly and reaches them only through the cache.
        emitSource(local.getGenresLive().toEnity())
        try {
            val result = executeRemote { remote.getGenreList() }
            // A null mapped result becomes an empty list, which is still converted and passed to
            // saveGenres.
            val newGenreList = result.mapDataIfSuccess { it?.toEntity() }.orEmpty()
            val localGenres = newGenreList.toLocal()
            local.saveGenres(localGenres)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
