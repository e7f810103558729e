/*
 * Stand-in for the maker's networkmanager library (not published): a LiveData for one-off events.
 * Each call() is delivered once, to the observers active at that time; a new observer does not
 * receive an event that was already handled.
 */
package com.garvedex.networkmanager.livedata

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveManager<T>(private val defaultValue: T? = null) : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { if (pending.compareAndSet(true, false)) observer.onChanged(it) })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    /** Sends value (or the default given to the constructor), from any thread. */
    fun call(value: T? = defaultValue) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
