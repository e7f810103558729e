/*
 * Provider functions for Kodein, each an object implementing the function type so a binding can
 * take it directly as its creator. On each invoke it pulls its dependencies from kodein.dkodein by
 * the tokens in GatewayRefs.kt and passes them to the interactor's constructor.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.interactor.author.AuthorInteractor
import com.garvedex.abook.domain.use_case.interactor.bookmark.BookmarkInteractor
import com.garvedex.abook.domain.use_case.interactor.genre.GenreInteractor
import com.garvedex.abook.domain.use_case.interactor.notifications.NotificationsInteractor
import com.garvedex.abook.domain.use_case.interactor.reader.ReaderInteractor
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Creators of the providers in UseCaseModule: each builds a new interactor from its untagged
 * gateway.
 */
internal object AuthorInteractorFactory : (NoArgBindingKodein<Any>) -> AuthorInteractor {
    /**
     * The gateway is resolved on every call, so each new interactor gets whatever is bound under
     * IAuthorGatewayRef at that moment.
     */
    override fun invoke(kodein: NoArgBindingKodein<Any>) = AuthorInteractor(kodein.dkodein.Instance(IAuthorGatewayRef, null))
}

internal object BookmarkInteractorFactory : (NoArgBindingKodein<Any>) -> BookmarkInteractor {
    override fun invoke(kodein: NoArgBindingKodein<Any>) = BookmarkInteractor(kodein.dkodein.Instance(IBookmarkGatewayRef, null))
}

internal object GenreInteractorFactory : (NoArgBindingKodein<Any>) -> GenreInteractor {
    override fun invoke(kodein: NoArgBindingKodein<Any>) = GenreInteractor(kodein.dkodein.Instance(IGenreGatewayRef, null))
}

internal object NotificationsInteractorFactory : (NoArgBindingKodein<Any>) -> NotificationsInteractor {
    /**
     * Two lookups in constructor order: the notification gateway first, then Resources.
     */
    override fun invoke(kodein: NoArgBindingKodein<Any>) = NotificationsInteractor(
        kodein.dkodein.Instance(INotificationGatewayRef, null),
        kodein.dkodein.Instance(ResourcesRef, null)
    )
}

internal object ReaderInteractorFactory : (NoArgBindingKodein<Any>) -> ReaderInteractor {
    override fun invoke(kodein: NoArgBindingKodein<Any>) = ReaderInteractor(kodein.dkodein.Instance(IReaderGatewayRef, null))
}
