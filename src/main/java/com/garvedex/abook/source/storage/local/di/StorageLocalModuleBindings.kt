/*
 * Registers the local storage graph: one lazily built Room LocalDatabase with its migration chain,
 * the book DAO, and one repository per entity type. Every repository and the DAO resolve the
 * database through the same singleton. The first request for any of them builds and opens the
 * database. That needs a Context already bound in the enclosing Kodein, because
 * instance<Context>() is looked up only when the singleton is first created, not when the module
 * is declared.
 */
package com.garvedex.abook.source.storage.local.di

import android.content.Context
import androidx.room.Room
import com.garvedex.abook.source.storage.local.common.migration10
import com.garvedex.abook.source.storage.local.common.migration11
import com.garvedex.abook.source.storage.local.common.migration12
import com.garvedex.abook.source.storage.local.common.migration13
import com.garvedex.abook.source.storage.local.common.migration14
import com.garvedex.abook.source.storage.local.common.migration15
import com.garvedex.abook.source.storage.local.common.migration16
import com.garvedex.abook.source.storage.local.common.migration17
import com.garvedex.abook.source.storage.local.common.migration18
import com.garvedex.abook.source.storage.local.common.migration19
import com.garvedex.abook.source.storage.local.common.migration7
import com.garvedex.abook.source.storage.local.common.migration8
import com.garvedex.abook.source.storage.local.common.migration9
import com.garvedex.abook.source.storage.local.repository.LocalDatabase
import com.garvedex.abook.source.storage.local.repository.author.AuthorRepository
import com.garvedex.abook.source.storage.local.repository.author.IAuthorRepository
import com.garvedex.abook.source.storage.local.repository.book.BookRepository
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository
import com.garvedex.abook.source.storage.local.repository.bookSeries.BookSeriesRepository
import com.garvedex.abook.source.storage.local.repository.bookmark.BookmarkRepository
import com.garvedex.abook.source.storage.local.repository.bookmark.IBookmarkRepository
import com.garvedex.abook.source.storage.local.repository.genre.GenreRepository
import com.garvedex.abook.source.storage.local.repository.genre.IGenreRepository
import com.garvedex.abook.source.storage.local.repository.reader.IReaderRepository
import com.garvedex.abook.source.storage.local.repository.reader.ReaderRepository
import com.garvedex.abook.source.storage.local.repository.bookSeries.IBookSeriesRepository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Being a function object of type (Kodein.Builder) -> Unit, it is passed directly as the init
 * lambda of Kodein.Module in StorageLocalModule.get.
 */
internal object StorageLocalModuleBindings : (Kodein.Builder) -> Unit {
    /**
     * Runs once for each Kodein container built with the module. It only declares how to build
     * objects, so nothing is created or opened here.
     */
    override fun invoke(builder: Kodein.Builder) {
        // with makes every bind call below target builder. Migration steps start at migration7, so
        // only stored databases of version 7 or later have a path to the current schema.
        with(builder) {
            // Singleton, so every DAO and repository shares one Room instance and its connection
            // pool.
            bind<LocalDatabase>() with singleton {
                // Renaming the file opens a new empty database. Each new schema version needs its
                // migration added to this list. No destructive fallback is set, so Room fails on
                // open when a step is missing.
                Room.databaseBuilder(instance<Context>(), LocalDatabase::class.java, LocalDatabase.NAME)
                    .addMigrations(migration7, migration8, migration9, migration10, migration11, migration12, migration13, migration14, migration15, migration16, migration17, migration18, migration19)
                    .build()
            }
            // Providers look up the DAO on each request, always from the singleton database.
            bind() from provider { instance<LocalDatabase>().bookDao() }
            // A new repository on each injection, all backed by the same database.
            bind<IBookSeriesRepository>() with provider { BookSeriesRepository(instance<LocalDatabase>()) }
            // Repositories take the whole database and fetch their DAOs from it themselves. That
            // is why only bookDao is also bound on its own.
            bind<IBookRepository>() with provider { BookRepository(instance<LocalDatabase>()) }
            bind<IGenreRepository>() with provider { GenreRepository(instance<LocalDatabase>()) }
            bind<IAuthorRepository>() with provider { AuthorRepository(instance<LocalDatabase>()) }
            bind<IReaderRepository>() with provider { ReaderRepository(instance<LocalDatabase>()) }
            bind<IBookmarkRepository>() with provider { BookmarkRepository(instance<LocalDatabase>()) }
        }
    }
}
