/*
 * Base class for the favorites screen whose factory picks the tablet or phone fragment from the
 * app's shared settings.
 */
package com.garvedex.abook.presentation.favorites

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.presentation.favorites.phone.FavoritesFragmentPhone
import com.garvedex.abook.presentation.favorites.tablet.FavoritesFragmentTablet
import com.garvedex.core.presentation.fragment.BaseFragment

abstract class FavoriteFragment<B: ViewDataBinding> : BaseFragment<B>() {

    companion object {
        fun newInstance(activity: AppCompatActivity): FavoriteFragment<*> {
            // The tablet fragment is chosen whenever the settings say vertical UI is not needed;
            // otherwise the phone fragment is returned.
            val isTablet = !AppSharedSettings(activity).isNeedUseVerticalUI()
            return if (isTablet) FavoritesFragmentTablet()
            else FavoritesFragmentPhone()
        }
    }
}
