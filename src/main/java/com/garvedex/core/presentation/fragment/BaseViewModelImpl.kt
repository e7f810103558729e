/*
 * Subclasses launch IO-dispatched coroutines through getIoScope. onCleared cancels that scope,
 * which stops whatever is still running.
 */
package com.garvedex.core.presentation.fragment

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A view model whose background work runs in a scope that is cancelled when it is cleared. */
abstract class BaseViewModelImpl : ViewModel(), BaseViewModel {
    /**
     * SupervisorJob means one failed coroutine does not cancel its siblings or the scope.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun getIoScope(): CoroutineScope = ioScope

    override fun onCleared() {
        ioScope.cancel()
        super.onCleared()
    }
}
