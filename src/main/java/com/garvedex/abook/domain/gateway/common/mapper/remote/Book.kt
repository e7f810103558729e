/*
 * Converts network responses into domain entities and local storage rows, filling missing fields
 * with fallback values instead of passing nulls along. A book response becomes a Book that keeps
 * its first author and reader as full objects but keeps every author, reader and genre id, and
 * converts its tracks, genres and series along the way. A series response becomes either a domain
 * BookSeries or a DTO that pairs one series row with one author row per author.
 */
package com.garvedex.abook.domain.gateway.common.mapper.remote

import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.entity.Series
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.gateway.common.orDefault
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesDTO
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesLocal
import com.garvedex.abook.source.storage.remote.data.response.AuthorResponse
import com.garvedex.abook.source.storage.remote.data.response.BookResponse
import com.garvedex.abook.source.storage.remote.data.response.BookSeriesResponse
import com.garvedex.abook.source.storage.remote.data.response.GenreResponse
import com.garvedex.abook.source.storage.remote.data.response.ReaderResponse
import com.garvedex.abook.source.storage.remote.data.response.SerieResponse
import com.garvedex.abook.source.storage.remote.data.response.TrackResponse

/**
 * Missing ids become -1 here, while the local-row mappers below use orDefault instead.
 */
fun BookSeriesResponse.toBookSeries() = BookSeries(
    id = id ?: -1,
    name = name.orEmpty(),
    image = image.orEmpty(),
    authors = authors.orEmpty().map { BookSeries.Author(it.id ?: -1, it.name.orEmpty()) }
)

fun BookSeriesResponse.toDTO() = BookSeriesDTO(
    bookSeriesLocal = toLocal(),
    authorLocals = authors.toLocal(id)
)

fun BookSeriesResponse.toLocal() = BookSeriesLocal(id.orDefault(), name.orEmpty(), image.orEmpty())

/**
 * A null receiver gives an empty list, and each author row gets the series id so the rows can be
 * linked to their series.
 */
fun List<BookSeriesResponse.AuthorsResponse>?.toLocal(seriesId: Int?) = this?.map {
    BookSeriesAuthorLocal(it.id.orDefault(), seriesId.orDefault(), it.name.orEmpty())
}.orEmpty()

fun BookResponse.toBook() = Book().also { book ->
    book.id = id.orDefault()
    book.title = title.orEmpty()
    book.imageUrl = image.orEmpty()
    // A null or empty list yields a blank Author() or Reader() rather than null.
    book.author = authors?.firstOrNull()?.toAuthor() ?: Author()
    book.reader = readers?.firstOrNull()?.toReader() ?: Reader()
    book.tracks = tracks?.map(TrackResponse::toEntity).orEmpty()
    // Missing ids become -1 instead of being dropped, so each id list keeps the same length as the
    // response list.
    book.genresIds = genres?.map { it.id ?: -1 }.orEmpty()
    book.authorsIds = authors?.map { it.id ?: -1 }.orEmpty()
    book.readersIds = readers?.map { it.id ?: -1 }.orEmpty()
    book.description = description.orEmpty()
    book.genres = genres?.map(GenreResponse::toGenre).orEmpty()
    // The value is multiplied by 1000, so 90 becomes 90000.
    book.totalTime = totalTime.orDefault().toMilliseconds()
    // Size uses -1f as its fallback, while rate and rateCount fall back to zero.
    book.totalSize = totalSize ?: -1f
    book.rate = rate ?: 0.0
    book.rateCount = rateCount ?: 0
    // Series stays null when the response has none.
    book.series = serie?.toSerie()
}

fun TrackResponse.toEntity() = Track().also { track ->
    track.id = id.orDefault()
    track.name = name.orEmpty()
    track.time = time?.toLong() ?: 0
    track.url = url.orEmpty()
}

fun List<BookResponse>.toEntity() = if (isEmpty()) emptyList() else map(BookResponse::toBook)

fun List<AuthorResponse>.toAuthorEntity() = map { it.toAuthor() }

fun List<ReaderResponse>.toReaderEntity() = map { it.toReader() }

fun AuthorResponse.toAuthor() = Author().also { author ->
    author.id = id.orDefault()
    author.name = name.orEmpty()
    author.booksCount = booksCount.orDefault()
}

fun ReaderResponse.toReader() = Reader().apply {
    id = this@toReader.id.orDefault()
    name = this@toReader.name.orEmpty()
    booksCount = this@toReader.booksCount.orDefault()
}

fun SerieResponse.toSerie() = Series().apply {
    id = this@toSerie.id.orDefault()
    name = this@toSerie.name.orEmpty()
}

/**
 * Long multiplication wraps on overflow, so inputs above Long.MAX_VALUE / 1000 give wrong results.
 */
fun Long.toMilliseconds() = this * 1000
