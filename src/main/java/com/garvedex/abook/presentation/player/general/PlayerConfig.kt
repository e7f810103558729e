/*
 * Holds the current player source as observable live data in one app-wide object.
 */
package com.garvedex.abook.presentation.player.general

import androidx.lifecycle.MutableLiveData
import com.garvedex.abook.presentation.player.base.PlayerSource

object PlayerConfig{

    val source = MutableLiveData<PlayerSource>()

}
