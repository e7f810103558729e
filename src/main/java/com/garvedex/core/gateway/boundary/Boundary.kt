/*
 * Builds LiveData of a paged list from a local DataSource factory, with placeholders off and the
 * given page size. A boundary callback starts a background server fetch through
 * remoteSourceSetter. An exception from that fetch is reported to the NetworkManager instead of
 * being thrown.
 */
package com.garvedex.core.gateway.boundary

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.garvedex.networkmanager.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Pages the local list; when it is empty or its end is reached, the next server page (offset =
 * the count stored locally) is loaded and saved, which refreshes the list. One load at a time.
 */
fun <T : Any> DataSource.Factory<Int, T>.toLiveData(
    networkManager: NetworkManager,
    pageSize: Int,
    remoteCountGetter: suspend () -> Int?,
    remoteSourceSetter: suspend (offset: Int) -> Unit
): LiveData<PagedList<T>> {
    val loading = AtomicBoolean(false)
    fun load(offsetGetter: (suspend () -> Int?)) {
        // compareAndSet lets only one fetch run. Boundary calls that arrive while it runs are
        // dropped, not queued.
        if (!loading.compareAndSet(false, true)) return
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // A null offset counts as 0, so a getter with nothing stored fetches from the
                // start.
                remoteSourceSetter(offsetGetter() ?: 0)
            } catch (e: Exception) {
                // Sends the exception's message, or its toString when the message is null.
                networkManager.sendError(e.message ?: e.toString())
            } finally {
                // Cleared in finally, so a failed fetch does not block later ones.
                loading.set(false)
            }
        }
    }

    val config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(pageSize)
        .build()
    return LivePagedListBuilder(this, config)
        .setBoundaryCallback(object : PagedList.BoundaryCallback<T>() {
            // An empty local list always fetches from offset 0.
            override fun onZeroItemsLoaded() = load { 0 }

            // At the end of the list, the offset comes from the getter. If it returns 30, the
            // setter is asked for rows from 30.
            override fun onItemAtEndLoaded(itemAtEnd: T) = load(remoteCountGetter)
        })
        .build()
}
