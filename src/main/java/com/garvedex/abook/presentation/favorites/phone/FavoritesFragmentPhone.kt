/*
 * Phone version of the favorites screen. On attach it takes toolbar and search callbacks from the
 * host and hides search. Once the view exists it sets the title, hides the left toolbar button and
 * binds a tab adapter. Its ViewModel comes from the Kodein module built for this fragment.
 */
package com.garvedex.abook.presentation.favorites.phone

import android.content.Context
import android.os.Bundle
import com.garvedex.abook.presentation.SearchListener
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.favorites.FavoriteFragment
import com.garvedex.abook.presentation.favorites.FavoritesContract
import com.garvedex.abook.presentation.favorites.FavoritesModule
import com.garvedex.abook.presentation.favorites.common.TabAdapter
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentFavoritesBinding
import org.kodein.di.generic.instance

/**
 * This fragment used for displaying required data on the favorite's screen (phone version)
 */
class FavoritesFragmentPhone : FavoriteFragment<FragmentFavoritesBinding>() {

    override val viewModel: FavoritesContract.ViewModel by instance<FavoritesContract.ViewModel>()
    override val viewModelModule = FavoritesModule.get(this)
    /**
     * Lazy, so childFragmentManager is touched only when viewCreated first binds the adapter.
     */
    private val tabAdapter: TabAdapter by lazy { TabAdapter.newInstance(this,childFragmentManager) }

    private lateinit var toolbarListener: ToolbarListener
    private lateinit var searchListener: SearchListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement both ToolbarListener and SearchListener, or these casts
        // throw ClassCastException.
        toolbarListener = context as ToolbarListener
        searchListener = context as SearchListener
        searchListener.hideSearch()
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        toolbarListener.setTitle(getString(R.string.favorites))
        toolbarListener.showHideLeftButton(isShow = false)
        binding.setAdapter(tabAdapter)
    }
}
