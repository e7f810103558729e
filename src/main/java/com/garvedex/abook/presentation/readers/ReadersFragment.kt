/*
 * Shows a paged list of readers for a source strategy passed in its arguments, and ties the host
 * activity's toolbar and search view to the view model. The arguments are written by newInstance,
 * read in onCreate and onAttach, and read again in viewCreated and onResume for the back-button
 * flag. The activity must implement ToolbarListener and SearchListener. A parent fragment may also
 * implement SelectionDetailSelectCallback to receive the names of selected readers. Search text is
 * handed to the view model, which navigates to another screen rather than filtering this list.
 */
package com.garvedex.abook.presentation.readers

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.reader.ReaderSourceStrategy
import com.garvedex.abook.presentation.IViewPageOnSelectSubscriber
import com.garvedex.abook.presentation.SearchListener
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.main.databinding.FragmentReadersBinding
import com.garvedex.abook.presentation.readers.common.ReadersAdapter
import com.garvedex.abook.presentation.selections.tablet.SelectionDetailSelectCallback
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class ReadersFragment : BaseFragment<FragmentReadersBinding>(),
    IViewPageOnSelectSubscriber {

    companion object {
        private const val ARG_SOURCE = "arg_data_source"
        private const val ARG_BACK_BUTTON = "arg_back_button"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_SUBSCRIBE_TO_SEARCH = "arg_subscribe_to_search"

        /**
         * The strategy is stored with putParcelable, so it must be Parcelable, and a null title is
         * stored as is; later code reads these arguments with !!, so the fragment should be built
         * here.
         */
        fun newInstance(
            strategy: ReaderSourceStrategy,
            needBack: Boolean = false,
            title: String? = null, isSearchable: Boolean = false
        ): ReadersFragment {
            return ReadersFragment().also {
                it.arguments = Bundle().apply {
                    putParcelable(ARG_SOURCE, strategy)
                    putBoolean(ARG_BACK_BUTTON, needBack)
                    putString(ARG_TITLE, title)
                    putBoolean(ARG_SUBSCRIBE_TO_SEARCH, isSearchable)
                }
            }
        }
    }

    override val viewModelModule: Kodein.Module = ReadersViewModelModule.get(this)
    override val viewModel: ReadersContract.ViewModel by instance()

    private val adapter by lazy { ReadersAdapter(viewModel) }
    private var source: ReaderSourceStrategy? = null
    private var title: String? = null

    //for search
    private var query = ""

    //dependencies
    private lateinit var searchListener: SearchListener
    /**
     * Stays null when the parent fragment does not implement the callback; in that case
     * viewCreated shows the toolbar, and selection events go nowhere.
     */
    private var selectListener: SelectionDetailSelectCallback? = null
    private lateinit var toolbarListener: ToolbarListener

    var subscribeToSearch: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            source = getParcelable(ARG_SOURCE)
            title = getString(ARG_TITLE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // These casts throw ClassCastException if the host activity does not implement both
        // interfaces.
        toolbarListener = activity as ToolbarListener
        searchListener = activity as SearchListener
        selectListener = parentFragment as? SelectionDetailSelectCallback

        // Search subscription happens here, before any view exists, because it touches only the
        // activity's listeners.
        arguments?.apply {
            subscribeToSearch = getBoolean(ARG_SUBSCRIBE_TO_SEARCH)
            if (subscribeToSearch) {
                subscribeToSearch()
            } else {
                searchListener.clearFocus()
            }
        }
    }

    override fun viewCreated(savedInstanceState: Bundle?) {

        // The router gets the activity before any click or search can ask it to navigate.
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)

        val isBack = arguments!!.getBoolean(ARG_BACK_BUTTON)
        if (selectListener == null) toolbarListener.showToolbar()
        // The left button is set only while the search view is shown, and the title is set only
        // for screens with a back button.
        if (searchListener.isShowed)
            toolbarListener.showHideLeftButton(isBack)
        if (isBack) toolbarListener.setTitle(title)

        binding.viewModel = viewModel
        binding.adapter = adapter

        // Setting the source triggers the view model's switchMap, which loads the readers for it.
        viewModel.source.value = source
        // Each event's name goes to the parent callback only when getContentIfNotHandled returns a
        // value.
        viewModel.selectResult.observe(viewLifecycleOwner,
            { it.getContentIfNotHandled()?.let { selectListener?.onSelected(it) } })
    }

    /**
     * Re-applies the left-button state on every resume: hidden while the search view isn't shown,
     * otherwise as given by the back-button argument.
     */
    override fun onResume() {
        super.onResume()
        if (!searchListener.isShowed) {
            toolbarListener.showHideLeftButton(false)
        } else {
            val isBack = arguments!!.getBoolean(ARG_BACK_BUTTON)
            toolbarListener.showHideLeftButton(isBack)
        }
    }

    /**
     * Guarded because this can run before onAttach, and reading an uninitialized lateinit field
     * would throw UninitializedPropertyAccessException.
     */
    override fun initSearchListener() {
        if (this::searchListener.isInitialized) subscribeToSearch()
    }

    private fun subscribeToSearch() {
        searchListener.setOnSearchClickListener(View.OnClickListener {
            toolbarListener.showHideLeftButton(false)
            toolbarListener.showHideTitle(false)
        })

        searchListener.setOnCloseListener(SearchView.OnCloseListener {
            viewModel.clearSearch()
            searchListener.clearFocus()
            toolbarListener.showHideLeftButton(false)
            toolbarListener.showHideTitle(true)
            // Returning false leaves SearchView to do its default close handling after the search
            // is cleared.
            false
        })

        searchListener.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false lets SearchView perform its default submit action; the search
                // itself runs on text changes.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // The comparison ignores case, so the capitalized text written back by setQuery
                // stops here if it comes back through this listener. For example, typing "anna"
                // stores "anna", and a returned "Anna" matches and returns.
                if (newText?.toLowerCase() == query.toLowerCase()) return true
                query = newText ?: ""
                // Null or empty text drops focus and clears the search, which sends the router to
                // the collections screen.
                if (newText != null && newText != "") {
                    toolbarListener.setTitle(newText)
                    searchListener.setQuery(newText.capitalize())
                    // Only the value sent to the view model is trimmed; query keeps the text as
                    // typed.
                    viewModel.search(newText.trim())
                } else {
                    searchListener.clearFocus()
                    viewModel.clearSearch()
                }
                return true
            }
        })
    }
}
