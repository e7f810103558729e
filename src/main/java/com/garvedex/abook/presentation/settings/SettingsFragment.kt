/*
 * Shows the settings screen. The notifications switch is filled from the view model's state, and
 * the theme and UI orientation switches from stored app settings. Toggling either of the latter
 * two saves the value and recreates the host activity. The toolbar and search listeners are taken
 * from the host activity on attach and adjusted on resume and stop.
 */
package com.garvedex.abook.presentation.settings

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.presentation.SearchListener
import com.garvedex.abook.presentation.ToolbarListener
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.main.databinding.FragmentSettingsBinding
import com.garvedex.core.presentation.fragment.BaseFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.kodein.di.Kodein
import org.kodein.di.generic.instance

class SettingsFragment : BaseFragment<FragmentSettingsBinding>() {
    private lateinit var toolbarListener: ToolbarListener
    private lateinit var searchListener: SearchListener
    override val viewModelModule: Kodein.Module = SettingsViewModelModule.get(this)
    override val viewModel: SettingsContract.ViewModel by instance()
    /**
     * Lazy because requireContext throws before the fragment is attached; it is first used in
     * viewCreated.
     */
    private val appSharedSettings by lazy { AppSharedSettings(requireContext()) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both casts throw if the host activity does not implement these interfaces, so only such
        // an activity can host this fragment.
        toolbarListener = activity as ToolbarListener
        searchListener = activity as SearchListener
    }

    override fun viewCreated(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        toolbarListener.setTitle(getString(R.string.settings))
        // Only the first emitted state is applied to the switch, without animation
        var isFirstState = true
        viewModel.showState.observe(viewLifecycleOwner, Observer {
            if (isFirstState) {
                isFirstState = false
                binding.swNotifications.apply {
                    isChecked = it
                    jumpDrawablesToCurrentState()
                    visibility = View.VISIBLE
                }
            }
        })

        binding.swTheme.apply {
            // The stored value is set before the listener is attached below, so this initial
            // assignment does not trigger a save and an activity recreation.
            isChecked = appSharedSettings.isDarkTheme()
        }
        binding.swTheme.setOnCheckedChangeListener { _, isChecked ->
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    appSharedSettings.updateDarkThemeState(isChecked)
                    delay(230)
                    activity?.recreate()
                }
            }
        }

        binding.swUiOrientation.apply {
            isChecked = appSharedSettings.isNeedUseVerticalUI()
        }
        // Follows the same save, wait and recreate sequence as the theme switch.
        binding.swUiOrientation.setOnCheckedChangeListener { _, isChecked ->
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    appSharedSettings.updateIsNeedUseVerticalUI(isChecked)
                    delay(230)
                    activity?.recreate()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        toolbarListener.apply {
            showToolbar()
            showHideLeftButton(false)
            showHideRightButton(false)
        }
        // The search icon stays hidden while this screen is resumed, and onStop shows it again for
        // the screens that follow.
        searchListener.showHideSearchIcon(false)
    }

    override fun onStop() {
        super.onStop()
        searchListener.showHideSearchIcon(true)
    }
}
