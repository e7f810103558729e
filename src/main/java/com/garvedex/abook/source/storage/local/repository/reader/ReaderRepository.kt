/*
 * Local reader store that forwards each call to LocalDatabase's reader DAO, turning search text
 * into a LIKE pattern first.
 */
package com.garvedex.abook.source.storage.local.repository.reader

import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal
import com.garvedex.abook.source.storage.local.repository.LocalDatabase

class ReaderRepository(private val database: LocalDatabase) : IReaderRepository {

    override fun getReaders() = database.readerDao().getReaders()

    /**
     * 'ann' becomes '%ann%', matching any name that contains it; a % or _ in the input acts as a
     * wildcard too.
     */
    override fun searchByName(str: String) = database.readerDao().searchByNamePaging("%$str%")

    override suspend fun getCount() = database.readerDao().getCount()

    override suspend fun getCountLikeName(name: String) = database.readerDao().getCountLikeName("%$name%")

    override suspend fun saveReaders(readers: List<ReaderLocal>) {
        database.readerDao().insertAllReaders(readers)
    }
}
