/*
 * Exposes book lookups, listings, search, rating and reporting by pairing each BookApi call with
 * BaseRepository's execute. Single-book calls return execute's BaseResult as is. List calls then
 * use transformIsSuccess to pull the book list out of the response wrapper. Rating and reporting
 * discard the response body and yield Unit. The class keeps no state beyond the api it is given.
 */
package com.garvedex.abook.source.storage.remote.repository.book

import com.garvedex.abook.source.storage.remote.api.BookApi
import com.garvedex.abook.source.storage.remote.common.BaseRepository
import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.abook.source.storage.remote.data.response.BookWithReadCountResponse
import com.garvedex.core.remote.result.BaseResult

/**
 * The api is supplied from outside, so tests can pass any BookApi implementation.
 */
class BookRepository(private val api: BookApi) : BaseRepository(), IBookRepository {
    override suspend fun getInfo(id: Int): BaseResult<BookResponse> {
        return execute { api.getInfoAsync(id) }
    }

    /**
     * limit and offset go to the api unchanged, so this class does no paging or range checks of
     * its own.
     */
    override suspend fun getListByAuthor(
        authorId: Long,
        limit: Int,
        offset: Int
    ): BaseResult<List<BookResponse>> {
        // The lambda unwraps the response so callers receive only its books list.
        return execute { api.getListByAuthorAsync(authorId, limit, offset) }.transformIsSuccess { it.books }
    }

    override suspend fun getListByGenre(
        genreId: Long,
        limit: Int,
        offset: Int
    ): BaseResult<List<BookResponse>> {
        return execute { api.getListByGenreAsync(genreId, limit, offset) }.transformIsSuccess { it.books }
    }

    override suspend fun getListByReader(
        readerId: Long,
        limit: Int,
        offset: Int
    ): BaseResult<List<BookResponse>> {
        return execute { api.getListByReaderAsync(readerId, limit, offset) }.transformIsSuccess { it.books }
    }

    /**
     * The series id is an Int here, while author, genre and reader ids are Long.
     */
    override suspend fun getListBySerie(
        serieId: Int,
        limit: Int,
        offset: Int
    ): BaseResult<List<BookResponse>> {
        return execute { api.getListBySerieAsync(serieId, limit, offset) }.transformIsSuccess { it.books }
    }

    override suspend fun getPopular(limit: Int, offset: Int): BaseResult<List<BookResponse>> {
        return execute { api.getPopularAsync(limit, offset) }.transformIsSuccess { it.books }
    }

    override suspend fun getTop(limit: Int, offset: Int): BaseResult<List<BookResponse>> {
        // Each top entry contributes its first book, entries without books are skipped
        return execute { api.getTopAsync(limit, offset) }.transformIsSuccess {
            // When the response has no top list, this yields an empty list.
            it.top?.mapNotNull { it.books?.firstOrNull() }.orEmpty()
        }
    }

    override suspend fun getReadingNow(limit: Int, offset: Int): BaseResult<List<BookWithReadCountResponse>> {
        // Unlike the other list calls, this list can be null, and orEmpty turns null into an empty
        // list.
        return execute { api.getReadingBooksAsync(limit, offset) }.transformIsSuccess { it.books.orEmpty() }
    }

    override suspend fun getLatestBooks(limit: Int, offset: Int): BaseResult<List<BookResponse>> {
        return execute { api.getLatestAsync(limit, offset) }.transformIsSuccess { it.books }
    }

    override suspend fun search(q: String, limit: Int, offset: Int): BaseResult<List<BookResponse>> {
        return execute { api.searchAsync(q, limit, offset) }.transformIsSuccess { it.books }
    }

    override suspend fun getRandomBook(): BaseResult<BookResponse> {
        // No transformation is applied, so the caller gets exactly the BaseResult that execute
        // builds.
        return execute { api.getRandomBookAsync() }
    }

    override suspend fun rateBook(bookId: Int, rating: Double): BaseResult<Unit> {
        // The empty lambda discards any response content and leaves Unit as the value.
        return execute { api.setBookRating(bookId, rating) }.transformIsSuccess { }
    }

    override suspend fun reportBook(bookId: Long, text: String?): BaseResult<Unit> {
        // A null text is passed to the api as it is.
        return execute { api.setReportBook(bookId, text) }.transformIsSuccess { }
    }

}
