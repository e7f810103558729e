/*
 * Loads a series' books page by page for the Android Paging library, using item offsets as page
 * keys. The factory creates an inner source that reads the factory's seriesId and both callbacks.
 * Each load blocks its thread on the suspend request and maps the responses to Book entities. It
 * then hands the page to getBooksResult before passing it to the paging callback.
 */
package com.garvedex.abook.domain.gateway.common

import androidx.paging.PageKeyedDataSource
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.gateway.common.mapper.remote.toEntity
import com.garvedex.abook.source.storage.remote.common.error.mapDataIfSuccess
import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.core.remote.result.BaseResult
import kotlinx.coroutines.runBlocking

class BookSeriesDataSource(
        val seriesId: Int,
        val getBooksRequest: suspend (idSeries: Int, limit: Int, offset: Int) -> BaseResult<List<BookResponse>>,
        val getBooksResult: suspend (List<Book>) -> Unit
) : androidx.paging.DataSource.Factory<Int, Book>() {
    /**
     * Inner, so every created source shares the enclosing factory's seriesId and callbacks.
     */
    inner class DataSource: PageKeyedDataSource<Int, Book>() {
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Book>) {
            runBlocking {
                try {
                    // The first page always starts at offset 0; a null mapped result becomes an
                    // empty page.
                    val books = getBooksRequest(seriesId, params.requestedLoadSize, 0).mapDataIfSuccess {
                        it?.toEntity()
                    }?: emptyList()

                    getBooksResult(books)

                    // A null previous key means pages never load backwards; the next offset is the
                    // count received, so 20 books gives 20.
                    callback.onResult(books, null, books.size)
                } catch (error: Exception) {
                    // On any exception getBooksResult is skipped and an empty first page is
                    // delivered.
                    callback.onResult(emptyList(), null, 0)
                }
            }
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Book>) {
            runBlocking {
                try {
                    val newBooks = getBooksRequest(seriesId, params.requestedLoadSize, params.key).mapDataIfSuccess {
                        it?.toEntity()
                    }?: emptyList()

                    getBooksResult(newBooks)

                    // The offset advances by the received count: key 20 plus 20 books gives 40.
                    callback.onResult(newBooks, params.key + newBooks.size)
                } catch (error: Exception) {
                    // A failed page is delivered empty with next key 0.
                    callback.onResult(emptyList(), 0)
                }
            }
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Book>) {}
    }

    override fun create(): androidx.paging.DataSource<Int, Book> = DataSource()
}
