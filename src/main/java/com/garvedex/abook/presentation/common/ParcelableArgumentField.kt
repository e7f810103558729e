/*
 * Delegate for a Parcelable argument of type T; !! throws when the key is missing, the stored
 * value is null, or the arguments are unavailable.
 */
package com.garvedex.abook.presentation.common

import android.os.Parcelable

import androidx.fragment.app.Fragment

import kotlin.reflect.KProperty

class ParcelableArgumentField<T: Parcelable>(
    fragment: Fragment,
    key: String
) : ArgumentField<T>(fragment, key) {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return args?.getParcelable<T>(key)!!
    }
}
