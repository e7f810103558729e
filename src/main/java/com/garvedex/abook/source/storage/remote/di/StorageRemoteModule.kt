/*
 * Kodein module for the remote layer: one API proxy per endpoint interface, with a repository on
 * top of each. The repository interfaces and classes bound here are the remote ones imported
 * above, not the local classes of the same names in the local storage packages.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.AuthorApi
import com.garvedex.abook.source.storage.remote.api.BookApi
import com.garvedex.abook.source.storage.remote.api.BookSeriesApi
import com.garvedex.abook.source.storage.remote.api.GenreApi
import com.garvedex.abook.source.storage.remote.api.ReaderApi
import com.garvedex.abook.source.storage.remote.repository.author.AuthorRepository
import com.garvedex.abook.source.storage.remote.repository.author.IAuthorRepository
import com.garvedex.abook.source.storage.remote.repository.book.BookRepository
import com.garvedex.abook.source.storage.remote.repository.book.IBookRepository
import com.garvedex.abook.source.storage.remote.repository.book_series.BookSeriesRepository
import com.garvedex.abook.source.storage.remote.repository.book_series.IBookSeriesRepository
import com.garvedex.abook.source.storage.remote.repository.genre.GenreRepository
import com.garvedex.abook.source.storage.remote.repository.genre.IGenreRepository
import com.garvedex.abook.source.storage.remote.repository.reader.IReaderRepository
import com.garvedex.abook.source.storage.remote.repository.reader.ReaderRepository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import retrofit2.Retrofit

/**
 * The APIs are created from the Retrofit instance RetrofitModule binds, on first use, so after
 * App.onCreate has set the base URL. Repositories are bound under the interfaces the gateways ask for.
 */
object StorageRemoteModule {
    /**
     * The name identifies the module inside Kodein, for example in duplicate-binding errors.
     */
    fun get() = Kodein.Module(name = "StorageRemoteModule") {
        // singleton: the proxy is built once per Kodein container, on its first request, and then
        // shared.
        bind<BookApi>() with singleton { instance<Retrofit>().create(BookApi::class.java) }
        bind<BookSeriesApi>() with singleton { instance<Retrofit>().create(BookSeriesApi::class.java) }
        bind<AuthorApi>() with singleton { instance<Retrofit>().create(AuthorApi::class.java) }
        bind<ReaderApi>() with singleton { instance<Retrofit>().create(ReaderApi::class.java) }
        bind<GenreApi>() with singleton { instance<Retrofit>().create(GenreApi::class.java) }

        bind<IBookRepository>() with provider { BookRepository(instance()) }
        bind<IBookSeriesRepository>() with provider { BookSeriesRepository(instance()) }
        bind<IAuthorRepository>() with provider { AuthorRepository(instance()) }
        // provider: each request builds a new ReaderRepository; instance() resolves its ReaderApi
        // argument by type, so every copy shares the one proxy bound above.
        bind<IReaderRepository>() with provider { ReaderRepository(instance()) }
        // GenreRepository here is the remote class taking GenreApi, not the local genre store of
        // the same name.
        bind<IGenreRepository>() with provider { GenreRepository(instance()) }
    }
}
