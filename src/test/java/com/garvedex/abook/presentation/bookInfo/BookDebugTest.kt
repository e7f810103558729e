package com.garvedex.abook.presentation.bookInfo

import android.view.View
import com.garvedex.abook.domain.use_case.interactor.book.player_strategy.OnlyBookStrategy
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.player.general.PlayerConfig
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BookDebugTest {
    @Test
    fun debug() {
        prepareApp()
        val a = Robolectric.buildActivity(BookInfoActivity::class.java, BookInfoActivity.newIntent(RuntimeEnvironment.getApplication(), OnlyBookStrategy(3), false)).setup().get()
        waitFor { a.viewModel.bookModel.value != null && a.binding.mediaController != null }
        a.findViewById<View>(R.id.btnPlayBook).performClick()
        repeat(40) {
            pause(500)
            val c = a.binding.mediaController!!
            println("DBG $it src=${PlayerConfig.source.value?.customMetadata?.getLong("book_id")} playing=${c.isPlaying()} state=${c.getPlaybackState()} meta=${c.metadata.value?.bundle?.keySet()} bookid=${c.metadata.value?.getLong("book_id")} init=${c.initLive.value} pv=${a.binding.playerView.visibility} track=${a.viewModel.currentTrack.value}")
        }
    }
}
