/*
 * Property delegate that holds its value only through a WeakReference, so reads return null once
 * the referent has been garbage collected.
 */
package com.garvedex.abook.presentation.common

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class WeakRef<T>(obj: T? = null) : ReadWriteProperty<Any?, T?> {

    private var wref: WeakReference<T>? = obj?.let { WeakReference(it) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = wref?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        wref = value?.let { WeakReference(it) }
    }
}
