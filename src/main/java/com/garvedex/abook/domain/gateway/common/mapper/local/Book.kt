/*
 * Converts between domain entities and local storage records in both directions, one extension
 * function per pair. On the way in, BookDTO.toBook unwraps bookEntity and sends its author, reader
 * and series, plus each track and genre, through the smaller mappers here; BookmarkDTO.toBookmark
 * does the same for its book. On the way out, toBookLocal and toBookFull build a BookLocal and
 * give every track the book's own id through Track.toLocal. Throughout, orDefault turns a null id
 * or time into -1 and orEmpty turns a null text into an empty string.
 */
package com.garvedex.abook.domain.gateway.common.mapper.local

import com.garvedex.abook.domain.entity.Author
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.Bookmark
import com.garvedex.abook.domain.entity.Genre
import com.garvedex.abook.domain.entity.ReadBookProgress
import com.garvedex.abook.domain.entity.Reader
import com.garvedex.abook.domain.entity.Series
import com.garvedex.abook.domain.entity.Track
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.domain.gateway.common.orDefault
import com.garvedex.abook.source.storage.local.data.BookProgressLocal
import com.garvedex.abook.source.storage.local.data.BookmarkDTO
import com.garvedex.abook.source.storage.local.data.BookmarkLocal
import com.garvedex.abook.source.storage.local.data.GenreLocal
import com.garvedex.abook.source.storage.local.data.SerieLocal
import com.garvedex.abook.source.storage.local.data.TrackLocal
import com.garvedex.abook.source.storage.local.data.author.AuthorLocal
import com.garvedex.abook.source.storage.local.data.book.BookDTO
import com.garvedex.abook.source.storage.local.data.book.BookLocal
import com.garvedex.abook.source.storage.local.data.book.FullBookDTO
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesAuthorLocal
import com.garvedex.abook.source.storage.local.data.bookSeries.BookSeriesDTO
import com.garvedex.abook.source.storage.local.data.reader.ReaderLocal

/**
 * Unlike BookLocal.toEntity, this fills tracks, genres and series from the DTO.
 */
fun BookDTO.toBook() = Book(
        id = bookEntity.id.orDefault(),
        title = bookEntity.title,
        description = bookEntity.description,
        imageUrl = bookEntity.imageUrl,
        author = bookEntity.author.toAuthor(),
        reader = bookEntity.reader.toReader(),
        favorite = bookEntity.favorite,
        totalTime = bookEntity.totalTime,
        totalSize = bookEntity.totalSize,
        readingProgress = bookEntity.readingProgress,
        rate = bookEntity.rate,
        rateCount = bookEntity.rateCount,
        tracks = tracks.map { it.toEntity() },
        genres = genres.map { it.toEntity() },
        series = bookEntity.serie.toSerie()
)

/**
 * The label is needed because inside apply a bare book would read the new Bookmark's own property,
 * not the DTO's.
 */
fun BookmarkDTO.toBookmark() = Bookmark().apply {
    // A null id or time becomes -1 through orDefault; trackUrl, text and trackId are copied as
    // stored.
    id = bookmarkEntity.id.orDefault()
    time = bookmarkEntity.time.orDefault()
    trackUrl = bookmarkEntity.trackUrl
    text = bookmarkEntity.text
    trackId = bookmarkEntity.trackId
    // The nested book goes through BookLocal.toEntity, so it keeps Book's default tracks, genres
    // and series.
    book = this@toBookmark.book.toEntity()
}

/**
 * Tracks, genres, series, size and rating are not passed, so they keep Book's defaults.
 */
fun BookLocal.toEntity() = Book(
        id = id.orDefault(),
        title = title,
        description = description,
        imageUrl = imageUrl,
        author = author.toAuthor(),
        reader = reader.toReader(),
        favorite = favorite,
        totalTime = totalTime,
        readingProgress = readingProgress
)

/**
 * The labels point at the TrackLocal; without them each line would assign the Track's own field to
 * itself.
 */
fun TrackLocal.toEntity() = Track().apply {
    // Track's fields are non-null, so the stored values are taken as they are, with no defaults.
    id = this@toEntity.id
    name = this@toEntity.name
    time = this@toEntity.time
    url = this@toEntity.url
}

fun GenreLocal.toEntity() = Genre().apply {
    // Only the id is guarded: a null one becomes -1, Genre's unset id, while name and image are
    // copied directly.
    id = this@toEntity.id.orDefault()
    name = this@toEntity.name
    image = this@toEntity.image
}

/**
 * A null name becomes an empty string.
 */
fun SerieLocal.toSerie() = Series(
        id = this.id.orDefault(),
        name = this.name.orEmpty()
)
/**
 * Reader's name and booksCount are non-null, so they are copied directly; only the id goes through
 * orDefault.
 */
fun ReaderLocal.toReader() = Reader().apply {
    id = this@toReader.id.orDefault()
    name = this@toReader.name
    booksCount = this@toReader.booksCount
}

/**
 * As with readers, only the id is defaulted; name and booksCount go into Author's nullable fields
 * unchanged.
 */
fun AuthorLocal.toAuthor() = Author().apply {
    id = this@toAuthor.id.orDefault()
    name = this@toAuthor.name
    booksCount = this@toAuthor.booksCount
}

/**
 * Positional arguments: the order bookId, trackNumber, trackProgress, trackPercentPosition must
 * match ReadBookProgress's constructor.
 */
fun BookProgressLocal.toEntity() = ReadBookProgress(bookId, trackNumber, trackProgress, trackPercentPosition)

/**
 * A null series is stored as an empty SerieLocal, so serie is never null here; genres are not
 * stored.
 */
fun Book.toBookLocal() = BookDTO(
        bookEntity = BookLocal(
                id = id.orDefault(),
                title = title,
                description = description,
                imageUrl = imageUrl,
                author = author.toAuthorLocal(),
                reader = reader.toReaderLocal(),
                favorite = favorite,
                totalTime = totalTime,
                totalSize = totalSize,
                readingProgress = readingProgress,
                rate = rate,
                rateCount = rateCount,
                serie = series?.toSerieLocal() ?: SerieLocal()
        ),
        tracks = tracks.map { it.toLocal(id) }
)

/**
 * Null text fields become empty strings and null id lists become empty mutable lists; rate,
 * rateCount and serie are not set.
 */
fun Book.toBookFull() = FullBookDTO(
        bookEntity = BookLocal(
                id = id.orDefault(),
                title = title.orEmpty(),
                description = description.orEmpty(),
                imageUrl = imageUrl.orEmpty(),
                author = author.toAuthorLocal(),
                reader = reader.toReaderLocal(),
                favorite = favorite,
                totalTime = totalTime.orDefault(),
                totalSize = totalSize,
                readingProgress = readingProgress
        ),
        tracks = tracks.map { it.toLocal(id) },
        genres = (genresIds ?: emptyList()).toMutableList(),
        authors = (authorsIds ?: emptyList()).toMutableList(),
        readers = (readersIds ?: emptyList()).toMutableList()
)

/**
 * An empty list returns emptyList() at once. Otherwise each book becomes a FullBookDTO whose
 * tracks carry that book's id and whose null id lists become empty ones.
 */
fun List<Book>.toLocalFull(): List<FullBookDTO> {
    return if (isNotEmpty()) map { it.toBookFull() } else emptyList()
}

/**
 * Each author goes through toAuthorLocal, so a null booksCount is stored as 0 and a null name as
 * an empty string.
 */
fun List<Author>.toLocalAuthors() = map { it.toAuthorLocal() }

/**
 * Each reader goes through toReaderLocal, so fields it does not set keep ReaderLocal's defaults.
 */
fun List<Reader>.toLocalReaders() = map { it.toReaderLocal() }

/**
 * A null booksCount is stored as 0, whereas the reader mapper passes booksCount through unchanged.
 */
fun Author.toAuthorLocal() = AuthorLocal(
        id = id.orDefault(),
        name = name.orEmpty(),
        booksCount = booksCount ?: 0
)

/**
 * A null series id becomes -1; the name is passed on as it is.
 */
fun Series.toSerieLocal() = SerieLocal(
        id = id.orDefault(),
        name = name
)

/**
 * Fields not listed keep the defaults of a fresh ReaderLocal.
 */
fun Reader.toReaderLocal() = ReaderLocal().copy(
        id = id.orDefault(),
        name = name,
        booksCount = booksCount
)

/**
 * The caller's bookId links each track to its book; a null name or url becomes an empty string.
 */
fun Track.toLocal(bookId: Long) = TrackLocal().copy(
        id = id.orDefault(),
        name = name.orEmpty(),
        bookId = bookId,
        time = time.orDefault(),
        url = url.orEmpty()
)

/**
 * The stored book id is taken from the nested book.
 */
fun Bookmark.toBookmarkLocal() = BookmarkLocal(
        id = id.orDefault(),
        bookId = book.id.orDefault(),
        trackUrl = trackUrl,
        time = time,
        text = text,
        trackId = trackId
)

/**
 * Copies the series record's id, name and image without defaults, and maps each linked author row
 * through BookSeriesAuthorLocal.toEntity below.
 */
fun BookSeriesDTO.toEntity() = BookSeries(
    id = bookSeriesLocal.id,
    name = bookSeriesLocal.name,
    image = bookSeriesLocal.image,
    authors = authorLocals.map { it.toEntity() }
)

/**
 * The author's id is taken from the row's authorId.
 */
fun BookSeriesAuthorLocal.toEntity() = BookSeries.Author(
    id = authorId,
    name = name
)
