/*
 * Base read-only delegate that reads a keyed value from a fragment's arguments, giving null when
 * the fragment reference is null.
 */
package com.garvedex.abook.presentation.common

import androidx.fragment.app.Fragment

import kotlin.properties.ReadOnlyProperty

abstract class ArgumentField<T>(
    fragment: Fragment,
    protected val key: String
) : ReadOnlyProperty<Any?, T> {
    private val fragment by weak(fragment)

    protected val args get() = fragment?.arguments
}
