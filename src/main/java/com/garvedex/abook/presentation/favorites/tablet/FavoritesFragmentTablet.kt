/*
 * Tablet layout of the favorites screen, showing the favorite books list and the bookmarks in two
 * containers of one layout. The host activity supplies the toolbar and search controls: onAttach
 * takes both from it, and viewCreated then sets up the toolbar and fills both containers.
 */
package com.garvedex.abook.presentation.favorites.tablet

import android.content.Context
import android.os.Bundle

import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.FavoriteBooksStrategy
import com.garvedex.abook.presentation.SearchListener
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.bookmarks.BookmarksFragment
import com.garvedex.abook.presentation.booksList.BooksListFragment
import com.garvedex.abook.presentation.favorites.FavoriteFragment
import com.garvedex.abook.presentation.favorites.FavoritesContract
import com.garvedex.abook.presentation.favorites.FavoritesModule
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentFavoritesTabletBinding
import com.garvedex.abook.presentation.utils.extensions.replaceWithoutBackStack

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class FavoritesFragmentTablet : FavoriteFragment<FragmentFavoritesTabletBinding>() {
    /**
     * Delegated to Kodein, so the lookup happens on first access rather than at construction.
     */
    override val viewModel: FavoritesContract.ViewModel by instance()
    override val viewModelModule: Kodein.Module = FavoritesModule.get(this)
    private lateinit var toolbarListener: ToolbarListener
    private lateinit var searchListener: SearchListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement both interfaces, or these casts throw
        // ClassCastException while attaching.
        toolbarListener = context as ToolbarListener
        searchListener = context as SearchListener
        searchListener.hideSearch()
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        // Depends on onAttach having run first, because the lateinit listeners are unset before
        // that.
        toolbarListener.setTitle(getString(R.string.favorites))
        toolbarListener.showHideLeftButton(false)
        // The two screens are child fragments of this one, held in its own fragment manager.
        childFragmentManager.apply {
            replaceWithoutBackStack(
                R.id.favoriteContainer,
                BooksListFragment.newInstance(
                    getString(R.string.favorites),
                    FavoriteBooksStrategy(),
                    false
                )
            )
            replaceWithoutBackStack(
                R.id.bookmarksContainer,
                BookmarksFragment()
            )
        }
    }
}
