/*
 * Loads one author's books page by page for the Android Paging library, using item offsets as page
 * keys. Each load blocks on the suspend request, maps the response to entities, reports the page
 * through getBooksResult and then hands it to the paging callback.
 */
package com.garvedex.abook.domain.gateway.common

import androidx.paging.PageKeyedDataSource
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.source.storage.remote.common.error.mapDataIfSuccess
import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.core.remote.result.BaseResult
import kotlinx.coroutines.runBlocking

class BooksByAuthorDataSource(
    val authorId: Long,
    val getBooksRequest: suspend (
        authorId: Long, limit: Int, offset: Int
    ) -> BaseResult<List<BookResponse>>,
    val getBooksResult: suspend (List<Book>) -> Unit
) : androidx.paging.DataSource.Factory<Int, Book>() {

    /**
     * Each call returns a new inner source that reads authorId and the two functions from this
     * factory.
     */
    override fun create(): androidx.paging.DataSource<Int, Book> {
        return DataSource()
    }

    inner class DataSource : PageKeyedDataSource<Int, Book>() {

        override fun loadInitial(
            params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Book>
        ) = runBlocking {
            try {
                // The first page always starts at offset 0; a null mapped result becomes an empty
                // page.
                val books = getBooksRequest(authorId, params.requestedLoadSize, 0).mapDataIfSuccess {
                    it?.toEntity()
                } ?: emptyList()

                getBooksResult(books)
                // With no previous key, nothing loads before this page; 20 books give next key 20.
                callback.onResult(books, null, books.size)
            } catch (e: Exception) {
                callback.onResult(emptyList(), null, 0)
            }
        }

        // The page key is the offset of the next item to load
        override fun loadAfter(
            params: LoadParams<Int>, callback: LoadCallback<Int, Book>
        ) = runBlocking {
            try {
                val books = getBooksRequest(authorId, params.requestedLoadSize, params.key).mapDataIfSuccess {
                    it?.toEntity()
                } ?: emptyList()

                getBooksResult(books)
                // The next offset advances by the page size: key 20 with 15 books gives 35.
                callback.onResult(books, params.key + books.size)
            } catch (e: Exception) {
                callback.onResult(emptyList(), 0)
            }
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Book>) {
        }
    }
}
