/*
 * Shows genres on tablets with the same injected view model and binding wiring as the phone
 * screen, but it builds its adapter with a third argument of true. While this fragment is resumed
 * the toolbar is hidden, and onPause shows it again. When the view is first created, the view
 * model is asked to show the first genre from getStartGenreId(). The selected genre is synced
 * every time, so a restored view only runs the sync.
 */
package com.garvedex.abook.presentation.genres.tablet

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.garvedex.abook.presentation.SearchListener
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.genres.GenresContract
import com.garvedex.abook.presentation.genres.GenresFragment
import com.garvedex.abook.presentation.genres.GenresModule
import com.garvedex.abook.presentation.genres.common.CategoriesAdapter
import com.garvedex.abook.presentation.main.databinding.FragmentGenresTabletBinding

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class GenresFragmentTablet : GenresFragment<FragmentGenresTabletBinding>() {

    override val viewModelModule: Kodein.Module = GenresModule.get(this)
    override val viewModel: GenresContract.ViewModel by instance()

    private lateinit var toolbarListener: ToolbarListener
    private lateinit var searchListener: SearchListener

    /**
     * Created on its first access from viewCreated. Unlike the phone screen, it passes true as the
     * third constructor argument.
     */
    private val adapter: CategoriesAdapter by lazy {
        CategoriesAdapter(ArrayList(), viewModel, true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        toolbarListener = context as ToolbarListener
        searchListener = context as SearchListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)
        // The bundle is non-null after recreation or restore, so the start genre is requested only
        // on a fresh creation.
        if (savedInstanceState == null){
            viewModel.showFirstGenre(getStartGenreId())
        }
        // Runs on every view creation, after the optional first-genre request.
        viewModel.syncSelectedGenre()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is hidden only while this fragment is resumed.
        toolbarListener.hideToolbar()
    }

    override fun onPause() {
        // The toolbar is shown again before super.onPause, so it returns before the fragment
        // leaves the resumed state.
        toolbarListener.showToolbar()
        super.onPause()
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.also {
            it.viewModel = viewModel
            it.adapter = adapter
        }
    }
}
