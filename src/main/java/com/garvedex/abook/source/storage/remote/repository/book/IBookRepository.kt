/*
 * Declares the remote book operations: paged lists by recency, rank, popularity, genre, series,
 * author or reader, plus text search, a single-book fetch, a random pick, rating and reporting.
 * Every call returns a BaseResult, with Unit where only success or failure is reported.
 */
package com.garvedex.abook.source.storage.remote.repository.book

import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.abook.source.storage.remote.data.response.BookWithReadCountResponse
import com.garvedex.core.remote.result.BaseResult

interface IBookRepository {

    suspend fun search(q: String, limit: Int, offset: Int): BaseResult<List<BookResponse>>

    suspend fun getInfo(id: Int): BaseResult<BookResponse>

    suspend fun getLatestBooks(limit: Int, offset: Int): BaseResult<List<BookResponse>>

    suspend fun getTop(limit: Int, offset: Int): BaseResult<List<BookResponse>>

    suspend fun getPopular(limit: Int, offset: Int): BaseResult<List<BookResponse>>

    /**
     * Books being read now, most readers first, each with its reader count.
     */
    suspend fun getReadingNow(limit: Int, offset: Int): BaseResult<List<BookWithReadCountResponse>>

    suspend fun rateBook(bookId: Int, rating: Double): BaseResult<Unit>

    suspend fun getRandomBook(): BaseResult<BookResponse>

    suspend fun getListByGenre(genreId: Long, limit: Int, offset: Int): BaseResult<List<BookResponse>>

    /**
     * Series ids are Int here, while genre, author and reader ids are Long.
     */
    suspend fun getListBySerie(serieId: Int, limit: Int, offset: Int): BaseResult<List<BookResponse>>

    suspend fun getListByAuthor(authorId: Long, limit: Int, offset: Int): BaseResult<List<BookResponse>>

    suspend fun getListByReader(readerId: Long, limit: Int, offset: Int): BaseResult<List<BookResponse>>

    /**
     * Takes the book id as Long, whereas getInfo and rateBook take Int, so callers may need to
     * convert; text may be null.
     */
    suspend fun reportBook(bookId: Long, text: String?): BaseResult<Unit>
}
