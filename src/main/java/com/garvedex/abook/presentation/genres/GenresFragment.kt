/*
 * Base for the genres screen that picks a phone or tablet variant and carries the genre to open
 * first. newInstance chooses the variant from the app's vertical-UI setting, and only the tablet
 * variant gets arguments, which subclasses read back through the two getters.
 */
package com.garvedex.abook.presentation.genres

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.presentation.genres.phone.GenresFragmentPhone
import com.garvedex.abook.presentation.genres.tablet.GenresFragmentTablet
import com.garvedex.core.presentation.fragment.BaseFragment

abstract class GenresFragment<B : ViewDataBinding> : BaseFragment<B>() {
    companion object {
        private const val KEY_GENRE_ID = "key:genre_id"
        private const val KEY_GENRE_NAME = "key:genre_name"

        fun newInstance(
            activity: AppCompatActivity,
            startGenreId: Long,
            startGenreName: String
        ): GenresFragment<*> {
            // The phone variant gets no arguments, so its getters return -1 and an empty name.
            return if (AppSharedSettings(activity).isNeedUseVerticalUI()) {
                GenresFragmentPhone()
            } else {
                GenresFragmentTablet().apply {
                    arguments = Bundle().apply {
                        putLong(KEY_GENRE_ID, startGenreId)
                        putString(KEY_GENRE_NAME, startGenreName)
                    }
                }
            }
        }
    }

    protected fun getStartGenreId(): Long {
        // -1 matches the view model's value for opening the first genre instead of a chosen one.
        return arguments?.getLong(KEY_GENRE_ID, -1) ?: -1
    }

    protected fun getStartGenreName(): String {
        return arguments?.getString(KEY_GENRE_NAME, "") ?: ""
    }
}
