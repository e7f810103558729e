/*
 * Once the view is created, reads the typed arguments stored under KEY_ARGS and passes them to the
 * view model.
 */
package com.garvedex.core.presentation.fragment.argumented

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import com.garvedex.core.presentation.fragment.BaseFragment

abstract class ArgumentedFragment<B : ViewDataBinding, A : BaseArguments> : BaseFragment<B>(),
    Argumented<A> {

    companion object {
        const val KEY_ARGS = "key_args"
    }

    abstract override val viewModel: ArgumentedViewModel<A>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requires an arguments bundle; if the bundle lacks KEY_ARGS the result is null and the
        // view model receives nothing.
        val arguments: A? = this.arguments!!.getParcelable(KEY_ARGS)
        arguments?.let {
            viewModel.applyArguments(it)
        }
    }
}
