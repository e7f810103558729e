/*
 * Base for the selections screen's fragments, with a factory that picks the phone or tablet
 * variant from the app's stored settings.
 */
package com.garvedex.abook.presentation.selections

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.presentation.selections.phone.SelectionsFragmentPhone
import com.garvedex.abook.presentation.selections.tablet.SelectionFragmentTablet
import com.garvedex.core.presentation.fragment.BaseFragment

abstract class SelectionFragment<B : ViewDataBinding> : BaseFragment<B>() {
    companion object {
        /**
         * When isNeedUseVerticalUI() is false this returns the tablet fragment, and when it is
         * true it returns the phone one.
         */
        fun newInstance(activity: AppCompatActivity): SelectionFragment<out ViewDataBinding>
                = if (!AppSharedSettings(activity).isNeedUseVerticalUI()) SelectionFragmentTablet() else SelectionsFragmentPhone()
    }
}
