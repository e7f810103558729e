/*
 * Builds a Kodein module that binds seven use-case types to providers, each creating a new
 * interactor on every retrieval. It binds AppMemory as a singleton in the module's scope.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.common.AppMemory
import com.garvedex.abook.domain.use_case.interactor.book.BookInteractor
import com.garvedex.abook.domain.use_case.interactor.book_series.BookSeriesInteractor
import org.kodein.di.Kodein
import org.kodein.di.bindings.Provider
import org.kodein.di.bindings.Singleton

object UseCaseModule {

    /**
     * Each call returns a new Module, and its bindings apply only once it is imported into a
     * Kodein container.
     */
    fun get() = Kodein.Module {
        Bind(AuthorUseCaseRef).with(Provider(contextType, AuthorInteractorProviderRef, AuthorInteractorFactory))
        Bind(BookUseCaseRef).with(Provider(contextType, BookInteractorProviderRef) {
            // Gateways resolve untagged (null), while the File must be bound under tag
            // root_directory or retrieval fails.
            BookInteractor(
                dkodein.Instance(IBookGatewayRef, null),
                dkodein.Instance(IBookmarkGatewayRef, null),
                dkodein.Instance(FileInstanceRef, "root_directory")
            )
        })
        Bind(BookmarkUseCaseRef).with(Provider(contextType, BookmarkInteractorProviderRef, BookmarkInteractorFactory))
        Bind(GenreUseCaseRef).with(Provider(contextType, GenreInteractorProviderRef, GenreInteractorFactory))
        Bind(NotificationsUseCaseRef).with(Provider(contextType, NotificationsInteractorProviderRef, NotificationsInteractorFactory))
        Bind(ReaderUseCaseRef).with(Provider(contextType, ReaderInteractorProviderRef, ReaderInteractorFactory))
        Bind(BookSeriesUseCaseRef).with(Provider(contextType, BookSeriesInteractorProviderRef) {
            BookSeriesInteractor(dkodein.Instance(IBookSeriesGatewayRef, null))
        })
        // AppMemory is built once per scope context, so every retrieval there shares the same
        // stored values.
        Bind(AppMemoryBindRef).with(
            Singleton(scope, contextType, AppMemorySingletonRef, null) {
                AppMemory()
            }
        )
    }
}
