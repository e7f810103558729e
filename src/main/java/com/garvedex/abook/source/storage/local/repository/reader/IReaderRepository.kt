/*
 * Contract for the local reader store: paged data source factories for the full list and for a
 * name search, a suspending count for each, and a suspending batch save.
 */
package com.garvedex.abook.source.storage.local.repository.reader

import androidx.paging.DataSource
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal

/**
 * searchByName and getCountLikeName match the text anywhere in the name, so the count agrees with
 * the paged search.
 */
interface IReaderRepository {
    fun getReaders(): DataSource.Factory<Int, ReaderLocal>

    fun searchByName(str: String): DataSource.Factory<Int, ReaderLocal>

    suspend fun getCount(): Int

    suspend fun getCountLikeName(name: String): Int

    suspend fun saveReaders(readers: List<ReaderLocal>)
}
