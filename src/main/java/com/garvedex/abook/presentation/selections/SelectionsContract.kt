/*
 * Declares the selections screen's contract, in which the view model turns author and reader
 * search clicks into router calls that open those searches.
 */
package com.garvedex.abook.presentation.selections

import androidx.appcompat.app.AppCompatActivity
import com.garvedex.core.presentation.fragment.BaseViewModel

interface SelectionsContract {
    interface Router {
        fun goToSearchAuthors(query: String)
        fun goToSearchReaders(query: String)
        fun setupActivity(activity: AppCompatActivity)
    }

    interface ViewModel : BaseViewModel {
        val router: Router
        fun searchAuthorsClick(author: String)
        fun searchReadersClick(reader: String)
    }
}
