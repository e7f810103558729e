/*
 * Shows the genre list on phones by handing an injected genres view model and a categories adapter
 * to the layout's data binding. The view model is resolved by Kodein through the instance()
 * delegate, using the module that GenresModule.get builds from this fragment. onAttach reads both
 * listeners from the host, so the host must implement ToolbarListener and SearchListener.
 * viewCreated then gives the router the host activity, sets the toolbar title to the genres string
 * and hides the left button.
 */
package com.garvedex.abook.presentation.genres.phone

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.garvedex.abook.presentation.SearchListener
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.genres.GenresContract
import com.garvedex.abook.presentation.genres.GenresFragment
import com.garvedex.abook.presentation.genres.GenresModule
import com.garvedex.abook.presentation.genres.common.CategoriesAdapter
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentCategoriesBinding

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class GenresFragmentPhone : GenresFragment<FragmentCategoriesBinding>() {

    override val viewModelModule: Kodein.Module = GenresModule.get(this)
    override val viewModel: GenresContract.ViewModel by instance()

    private lateinit var toolbarListener: ToolbarListener
    private lateinit var searchListener: SearchListener

    /**
     * Built on first use, so the injected viewModel is read only once the fragment is running.
     */
    private val adapter: CategoriesAdapter by lazy {
        CategoriesAdapter(
            ArrayList(),
            viewModel
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement both interfaces makes these casts throw
        // ClassCastException, and attachment fails.
        toolbarListener = context as ToolbarListener
        searchListener = context as SearchListener
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        // The host must be an AppCompatActivity, or this cast throws.
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)
        toolbarListener.setTitle(getString(R.string.genres))
        toolbarListener.showHideLeftButton(false)

        // The same view model and the lazily built adapter become the layout's binding variables.
        // The first access to adapter here is what constructs it.
        binding.also {
            it.viewModel = viewModel
            it.adapter = adapter
        }
    }
}
