/*
 * Binds a no-argument callback to a SwipeRefreshLayout pull gesture from data-binding layouts.
 */
package com.garvedex.abook.core.presentation.ba

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

object SwipeRefreshAdapter {
    @JvmStatic
    @BindingAdapter("app:onRefresh")
    fun onRefresh(
        view: SwipeRefreshLayout,
        onRefresh: () -> Unit
    ) {
        view.setOnRefreshListener {
            onRefresh.invoke()
            // Hides the spinner right after the callback returns, without waiting for any work it
            // starts.
            view.isRefreshing = false
        }
    }
}
