/*
 * Delegate for a Boolean argument; getBoolean yields false for a missing key, so !! throws only
 * when the arguments are null.
 */
package com.garvedex.abook.presentation.common

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

class BooleanArgumentField(
    fragment: Fragment,
    key: String
) : ArgumentField<Boolean>(fragment, key) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return args?.getBoolean(key)!!
    }
}
