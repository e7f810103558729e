/*
 * Delegates for a String argument that share one Bundle lookup in get(): Nullable passes a missing
 * value through as null, while NotNullable throws on it via !!. The private constructor limits
 * subclasses to these two nested classes.
 */
package com.garvedex.abook.presentation.common

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

sealed class StringArgumentField private constructor(
    fragment: Fragment,
    key: String
) : ArgumentField<String?>(fragment, key) {

    protected fun get() = args?.getString(key)

    class Nullable(
        fragment: Fragment,
        key: String
    ) : StringArgumentField(fragment, key) {

        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            return get()
        }
    }

    class NotNullable(
        fragment: Fragment,
        key: String
    ) : StringArgumentField(fragment, key) {

        override fun getValue(thisRef: Any?, property: KProperty<*>): String {
            return get()!!
        }
    }
}
