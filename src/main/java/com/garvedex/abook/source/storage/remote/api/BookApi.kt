/*
 * Retrofit endpoints for books: searches, single-book lookups, several paged lists and two
 * form-encoded POSTs for reporting a book and rating it. Every call returns a Deferred holding the
 * raw Response, so callers await it inside a coroutine and must check the HTTP status and the
 * nullable body themselves. The Retrofit instance therefore needs a call adapter that produces
 * Deferred. List endpoints page with limit and offset query parameters, and filtered lists add one
 * id parameter for the genre, reader, series or author.
 */
package com.garvedex.abook.source.storage.remote.api

import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.abook.source.storage.remote.data.response.BooksResponse
import com.garvedex.abook.source.storage.remote.data.response.ReadingBooksListResponse
import com.garvedex.abook.source.storage.remote.data.response.TopBooksResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BookApi {

    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the base URL's
     * path.
     */
    companion object {
        private const val PATH_SEARCH = "books/search"
        private const val PATH_INFO = "books/{id}"
        private const val PATH_LIST_POPULAR = "books/popular"
        private const val PATH_LIST_TOP_100 = "books/top"
        private const val RANDOM_BOOK = "books/random"
        private const val PATH_POST_REPORT = "book/broken"
        private const val PATH_LIST_BY_GENRE = "books/list-by-genre"
        private const val PATH_LIST_BY_READER = "books/list-by-reader"
        private const val PATH_LIST_BY_SERIE = "books/list-by-serie"
        private const val PATH_LIST_BY_AUTHOR = "books/list-by-author"
        private const val PATH_SET_RATING = "books/set-rate"
        private const val PATH_SET_READING = "books/set-reading/{id}"
        private const val PATH_READING_BOOKS = "books/reading"
        private const val PATH_LATEST = "book/new"
    }

    /**
     * Sent as books/search?q=…&limit=…&offset=…, with the values URL-encoded by Retrofit.
     */
    @GET(PATH_SEARCH)
    fun searchAsync(
        @Query("q") q: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    /**
     * The {id} placeholder is replaced by the argument, so id 42 requests books/42.
     */
    @GET(PATH_INFO)
    fun getInfoAsync(
        @Path("id") id: Int
    ): Deferred<Response<BookResponse>>

    @GET(PATH_LIST_POPULAR)
    fun getPopularAsync(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    /**
     * Same paging parameters as the popular list, but the body is parsed into TopBooksResponse
     * rather than BooksResponse.
     */
    @GET(PATH_LIST_TOP_100)
    fun getTopAsync(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<TopBooksResponse>>

    @GET(RANDOM_BOOK)
    fun getRandomBookAsync(): Deferred<Response<BookResponse>>

    @GET(PATH_READING_BOOKS)
    fun getReadingBooksAsync(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<ReadingBooksListResponse>>

    @GET(PATH_LATEST)
    fun getLatestAsync(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    @GET(PATH_LIST_BY_GENRE)
    fun getListByGenreAsync(
        @Query("genre_id") genreId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    @GET(PATH_LIST_BY_READER)
    fun getListByReaderAsync(
        @Query("reader_id") readerId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    /**
     * Unlike the genre, reader and author lists, the series id here is an Int.
     */
    @GET(PATH_LIST_BY_SERIE)
    fun getListBySerieAsync(
        @Query("serie_id") serieId: Int,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    @GET(PATH_LIST_BY_AUTHOR)
    fun getListByAuthorAsync(
        @Query("author_id") authorId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Deferred<Response<BooksResponse>>

    @FormUrlEncoded
    @POST(PATH_POST_REPORT)
    fun setReportBook(
        @Field("id") bookId: Long,
        @Field("message") message: String?
    ): Deferred<Response<Any>>

    /**
     * The rating is sent as the Double's string form, so 4.5 becomes rate=4.5; the body type Any
     * means callers use only the status.
     */
    @FormUrlEncoded
    @POST(PATH_SET_RATING)
    fun setBookRating(
        @Field("book_id") bookId: Int,
        @Field("rate") rate: Double
    ): Deferred<Response<Any>>
}
