/*
 * Shows a paged list of authors for a source strategy passed in its arguments, and wires the host
 * activity's shared toolbar and search view to the view model. Arguments are read in onCreate. In
 * onAttach the activity is cast to ToolbarListener and SearchListener, and the parent fragment is
 * optionally cast to SelectionDetailSelectCallback. When the view is created, the stored source is
 * pushed into the view model, which drives the list, and selection events are forwarded to the
 * parent callback if there is one. Search text changes go to the view model, which navigates
 * instead of filtering this list.
 */
package com.garvedex.abook.presentation.authors

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import com.garvedex.abook.domain.use_case.interactor.book.list_strategy.author.AuthorSourceStrategy
import com.garvedex.abook.presentation.IViewPageOnSelectSubscriber
import com.garvedex.abook.presentation.SearchListener
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.authors.common.AuthorsAdapter
import com.garvedex.abook.presentation.main.databinding.FragmentAuthorsBinding
import com.garvedex.abook.presentation.selections.tablet.SelectionDetailSelectCallback
import com.garvedex.abook.presentation.utils.SingleEventLD
import com.garvedex.core.presentation.fragment.BaseFragment
import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class AuthorsFragment : BaseFragment<FragmentAuthorsBinding>(), IViewPageOnSelectSubscriber {

    override val viewModelModule: Kodein.Module = AuthorsViewModelModule.get(this)
    override val viewModel: AuthorsContract.ViewModel by instance()
    var subscribeToSearch = false
    private var source: AuthorSourceStrategy? = null
    private var needBack: Boolean = false
    private var title : String? = null
    /**
     * Lazy, so the adapter is built on first use with the view model as its click listener.
     */
    private val adapter: AuthorsAdapter by lazy { AuthorsAdapter(viewModel) }

    private lateinit var toolbarListener: ToolbarListener
    private lateinit var searchListener: SearchListener
    /**
     * Null when the parent fragment does not implement the callback; then selection events are
     * dropped and the toolbar is shown.
     */
    private var selectListener: SelectionDetailSelectCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            source = it.getParcelable(ARG_SOURCE)
            needBack = it.getBoolean(ARG_BACK_BUTTON)
            title = it.getString(ARG_TITLE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // These casts throw ClassCastException unless the host activity implements both
        // interfaces, so the fragment only works inside such an activity.
        toolbarListener = activity as ToolbarListener
        searchListener = activity as SearchListener
        selectListener = parentFragment as? SelectionDetailSelectCallback

        arguments?.let {
            subscribeToSearch = it.getBoolean(ARG_SUBSCRIBE_TO_SEARCH)
            // Either attaches the search listeners right away or just clears focus from the
            // activity's search view.
            if (subscribeToSearch) subscribeToSearch() else searchListener.clearFocus()
        }
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        viewModel.router.setupActivity(requireActivity() as AppCompatActivity)
        // The non-null assertion requires arguments, which newInstance always sets.
        val showBackButton = arguments!!.getBoolean(ARG_BACK_BUTTON)

        if (selectListener == null) toolbarListener.showToolbar()
        if (searchListener.isShowed) toolbarListener.showHideLeftButton(showBackButton)
        if (showBackButton) toolbarListener.setTitle(title)


        binding.viewModel = viewModel
        binding.adapter = adapter
        // Setting the source triggers the view model's switchMap, which loads the authors for this
        // strategy.
        viewModel.source.value = source
        viewModel.selectResult.observe(viewLifecycleOwner, Observer { it.getContentIfNotHandled()?.let { selectListener?.onSelected(it) } })
    }

    /**
     * The toolbar is shared with the activity, so the left button is reapplied on each resume:
     * shown only when the search view is showing and the back-button flag was passed.
     */
    override fun onResume() {
        super.onResume()
        if (searchListener.isShowed) {
            val showBackButton = arguments!!.getBoolean(ARG_BACK_BUTTON)
            toolbarListener.showHideLeftButton(showBackButton)
        } else {
            toolbarListener.showHideLeftButton(false)
        }
    }

    /**
     * Last text accepted by the query listener, compared case-insensitively to drop repeated
     * callbacks.
     */
    private var query = ""

    override fun initSearchListener() {
        subscribeToSearch()
    }

    private fun subscribeToSearch() {
        try {
            searchListener.setOnSearchClickListener(View.OnClickListener {
                toolbarListener.showHideLeftButton(false)
                toolbarListener.showHideTitle(false)
            })
            searchListener.setOnCloseListener(SearchView.OnCloseListener {
                viewModel.clearSearch()
                searchListener.clearFocus()
                toolbarListener.showHideLeftButton(false)
                toolbarListener.showHideTitle(true)
                // Returning false keeps SearchView's default close behaviour.
                false
            })

            searchListener.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Changes that only differ in letter case from the current query are ignored
                    if (newText?.toLowerCase() == query.toLowerCase()) {
                        return true;
                    }
                    query = newText ?: ""
                    if (newText != null && newText != "") {

                        toolbarListener.setTitle(newText)
                        // setQuery with submit false calls onQueryTextChange again. For example,
                        // typing "tolkien" stores that text in query, and the echoed "Tolkien"
                        // matches it case-insensitively, so the early return stops a second
                        // search.
                        searchListener.setQuery(newText.capitalize(), false)

                        // Trimmed text is passed on, so " tolkien " searches for "tolkien".
                        viewModel.search(newText.trim())
                    } else {
                        // Null or empty text clears focus and asks the view model to clear the
                        // search, which navigates to the collections screen.
                        searchListener.clearFocus()
                        viewModel.clearSearch()
                    }
                    return true
                }

                // Returning false leaves submit handling to SearchView's default action.
                override fun onQueryTextSubmit(query: String?): Boolean = false
            })
        } catch (e: Exception) {
            // Exceptions while attaching listeners are printed and not rethrown, so the fragment
            // stays up without search handling.
            e.printStackTrace()
        }
    }

    companion object {
        private const val ARG_SOURCE = "arg_data_source"
        private const val ARG_BACK_BUTTON = "arg_back_button"
        private const val ARG_TITLE = "arg_title"
        private const val ARG_SUBSCRIBE_TO_SEARCH = "arg_subscribe_to_search"

        /**
         * Stores every parameter in the arguments Bundle so that it is kept when the fragment is
         * recreated; onCreate and onAttach read the values back.
         */
        fun newInstance(
            strategy: AuthorSourceStrategy,
            needBack: Boolean = false,
            title: String? = null,
            subscribeToSearch: Boolean = false
        ): AuthorsFragment =
            AuthorsFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_SOURCE, strategy)
                        putBoolean(ARG_BACK_BUTTON, needBack)
                        putString(ARG_TITLE, title)
                        putBoolean(ARG_SUBSCRIBE_TO_SEARCH, subscribeToSearch)
                    }
                }
    }
}
