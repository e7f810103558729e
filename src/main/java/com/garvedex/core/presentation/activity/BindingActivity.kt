/*
 * Subclasses name a layout and a view model. onCreate makes that layout the content view and
 * stores its binding for them.
 */
package com.garvedex.core.presentation.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garvedex.core.presentation.fragment.BaseViewModel

/**
 * Sets the layout of [getLayoutRes] as the content view and keeps its binding, observed for this
 * activity's lifecycle.
 */
abstract class BindingActivity<B : ViewDataBinding> : BaseActivity() {
    lateinit var binding: B

    abstract val viewModel: BaseViewModel

    abstract fun getLayoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is set only here, so reading it earlier throws
        // UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, getLayoutRes())
        // With a lifecycle owner set, LiveData used in the layout updates the views while the
        // activity is active.
        binding.lifecycleOwner = this
    }
}
