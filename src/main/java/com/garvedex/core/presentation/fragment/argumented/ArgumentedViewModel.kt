/*
 * View model contract for receiving the typed arguments a fragment reads from its bundle.
 */
package com.garvedex.core.presentation.fragment.argumented

import com.garvedex.core.presentation.fragment.BaseViewModel

interface ArgumentedViewModel<A : BaseArguments> : BaseViewModel {
    fun applyArguments(args: A)
}
