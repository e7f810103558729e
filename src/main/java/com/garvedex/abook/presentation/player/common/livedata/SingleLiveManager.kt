/*
 * A single pending flag is shared by all observers, so with several observers only the first one
 * to run gets the value. Because call posts, two calls made before the main thread runs deliver
 * only the later value.
 */
package com.garvedex.abook.presentation.player.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for one-off events: each value passed to [call] reaches the observer once, so an
 * observer that subscribes again (e.g. after a configuration change) does not see it twice.
 */
class SingleLiveManager<T> {

    private val liveData = MutableLiveData<T?>()
    private var pending = false

    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
        liveData.observe(owner, Observer {
            if (pending) {
                pending = false
                @Suppress("UNCHECKED_CAST")
                observer(it as T)
            }
        })
    }

    /** Posts the value, so it may be called from any thread. */
    fun call(value: T?) {
        pending = true
        liveData.postValue(value)
    }
}
