/*
 * Stand-in for the maker's networkmanager library (not published): collects the error messages
 * of remote calls so the screen on top can show them. Written from its callers in the app.
 */
package com.garvedex.networkmanager

import androidx.lifecycle.LiveData
import com.garvedex.networkmanager.livedata.SingleLiveManager

class NetworkManager {

    /** One error to show; message is the text for the user. */
    class Error(val message: String?)

    private val errors = SingleLiveManager<Error>()

    /** Each error reaches the observers once; safe to call from any thread. */
    fun getErrors(): LiveData<Error> = errors

    fun sendError(message: String?) {
        errors.call(Error(message))
    }
}
