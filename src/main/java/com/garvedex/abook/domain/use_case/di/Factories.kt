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
    override fun invoke(k: NoArgBindingKodein<Any>) = AuthorInteractor(k.dkodein.Instance(IAuthorGatewayRef, null))
}

internal object BookmarkInteractorFactory : (NoArgBindingKodein<Any>) -> BookmarkInteractor {
    override fun invoke(k: NoArgBindingKodein<Any>) = BookmarkInteractor(k.dkodein.Instance(IBookmarkGatewayRef, null))
}

internal object GenreInteractorFactory : (NoArgBindingKodein<Any>) -> GenreInteractor {
    override fun invoke(k: NoArgBindingKodein<Any>) = GenreInteractor(k.dkodein.Instance(IGenreGatewayRef, null))
}

internal object NotificationsInteractorFactory : (NoArgBindingKodein<Any>) -> NotificationsInteractor {
    override fun invoke(k: NoArgBindingKodein<Any>) = NotificationsInteractor(
        k.dkodein.Instance(INotificationGatewayRef, null),
        k.dkodein.Instance(ResourcesRef, null)
    )
}

internal object ReaderInteractorFactory : (NoArgBindingKodein<Any>) -> ReaderInteractor {
    override fun invoke(k: NoArgBindingKodein<Any>) = ReaderInteractor(k.dkodein.Instance(IReaderGatewayRef, null))
}
