package com.garvedex.abook.presentation.bookInfo.common

/**
 * Does nothing while no controller is attached.
 */
internal suspend fun updateControllerPlay(adapter: PlayerBookAdapter) {
    adapter.mediaController?.play()
}
