/*
 * Registers the gateway layer in a Kodein container: one shared NetworkManager, plus providers
 * that build each use-case gateway interface from that manager, the app Resources and the matching
 * repositories. The object is itself a function over Kodein.Builder, so it runs inside a
 * container's builder block. Resources, Context and every repository interface must be bound
 * elsewhere in that container, or resolution fails when a gateway is first requested.
 */
package com.garvedex.abook.domain.gateway.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.garvedex.abook.domain.gateway.gateway.AuthorGateway
import com.garvedex.abook.domain.gateway.gateway.BookGateway
import com.garvedex.abook.domain.gateway.gateway.BookSeriesGateway
import com.garvedex.abook.domain.gateway.gateway.BookmarkGateway
import com.garvedex.abook.domain.gateway.gateway.GenreGateway
import com.garvedex.abook.domain.gateway.gateway.NotificationGateway
import com.garvedex.abook.domain.gateway.gateway.ReaderGateway
import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import com.garvedex.abook.domain.use_case.gateway.IBookSeriesGateway
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway
import com.garvedex.abook.domain.use_case.gateway.IGenreGateway
import com.garvedex.abook.domain.use_case.gateway.IReaderGateway
import com.garvedex.abook.domain.use_case.gateway.INotificationGateway
import com.garvedex.abook.source.storage.local.repository.author.IAuthorRepository
import com.garvedex.abook.source.storage.local.repository.bookmark.IBookmarkRepository
import com.garvedex.abook.source.storage.local.repository.reader.IReaderRepository
import com.garvedex.abook.source.storage.remote.repository.book.IBookRepository
import com.garvedex.abook.source.storage.remote.repository.book_series.IBookSeriesRepository
import com.garvedex.abook.source.storage.remote.repository.genre.IGenreRepository
import com.garvedex.networkmanager.NetworkManager
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Implementing (Kodein.Builder)->Unit lets this object be passed or invoked wherever a builder
 * lambda is accepted.
 */
internal object GatewayModuleBindings: (Kodein.Builder)->Unit {
    override fun invoke(builder: Kodein.Builder) {builder . apply {
        // The type is inferred from the block, so this binds NetworkManager itself. The singleton
        // is created lazily on the first request and then shared by every gateway below.
        bind() from singleton {
            NetworkManager()
        }
        // Provider scope: each instance<IGenreGateway>() call constructs a new GenreGateway. The
        // imported IGenreRepository is the remote one, and the fully qualified argument is the
        // local one.
        bind<IGenreGateway>() with provider {
            GenreGateway(
                instance<NetworkManager>(),
                instance<Resources>(),
                instance<IGenreRepository>(),
                instance<com.garvedex.abook.source.storage.local.repository.genre.IGenreRepository>()
            )
        }
        // Same order as the genre gateway: the remote book repository first, then the local one.
        bind<IBookGateway>() with provider {
            BookGateway(
                instance<NetworkManager>(),
                instance<Resources>(),
                instance<IBookRepository>(),
                instance<com.garvedex.abook.source.storage.local.repository.book.IBookRepository>()
            )
        }
        // Only a local repository is injected here, with no remote counterpart.
        bind<IBookmarkGateway>() with provider {
            BookmarkGateway(
                instance<NetworkManager>(),
                instance<Resources>(),
                instance<IBookmarkRepository>()
            )
        }
        // The order is reversed from the genre and book gateways: the imported repository is local
        // and the qualified one is remote.
        bind<IAuthorGateway>() with provider {
            AuthorGateway(
                instance<NetworkManager>(),
                instance<Resources>(),
                instance<IAuthorRepository>(),
                instance<com.garvedex.abook.source.storage.remote.repository.author.IAuthorRepository>()
            )
        }
        // Same order as the author gateway: local first, then remote.
        bind<IReaderGateway>() with provider {
            ReaderGateway(
                instance<NetworkManager>(),
                instance<Resources>(),
                instance<IReaderRepository>(),
                instance<com.garvedex.abook.source.storage.remote.repository.reader.IReaderRepository>()
            )
        }
        // The imported repository is remote and the qualified one is local.
        bind<IBookSeriesGateway>() with provider {
            BookSeriesGateway(
                instance<NetworkManager>(),
                instance<Resources>(),
                instance<IBookSeriesRepository>(),
                instance<com.garvedex.abook.source.storage.local.repository.bookSeries.IBookSeriesRepository>()
            )
        }

        // The "notification" tag keeps this binding apart from any untagged SharedPreferences
        // binding. Each request calls getSharedPreferences on the bound Context in private mode.
        bind<SharedPreferences>("notification") with provider {
            instance<Context>().getSharedPreferences("com.garvedex.abook.app_pref", Context.MODE_PRIVATE)
        }
        // The lookup must use the same "notification" tag; without it Kodein searches for an
        // untagged SharedPreferences binding instead.
        bind<INotificationGateway>() with provider {
            NotificationGateway(
                instance<NetworkManager>(),
                instance<Resources>(),
                instance<SharedPreferences>("notification")
            )
        }
    }}
}
