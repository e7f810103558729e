/*
 * Keeps three one-way boolean flags in the given SharedPreferences: telephone permission asked,
 * privacy policy shown and search-author tutorial shown. Each flag reads false until its setter
 * writes true, and no method here clears one.
 */
package com.garvedex.abook.presentation.utils

import android.content.SharedPreferences

class SharedPreferencesUtils(private val sharedPreferences: SharedPreferences) {

    private companion object {
        private const val KEY_BOOK_INFO_TELEPHONE_ASKED = "key_book_info_telephone_asked"
        private const val KEY_IS_NEED_SHOW_PRIVACY_POLICY = "key_is_need_show_privacy_policy"
        private const val KEY_IS_NEED_SHOW_SEARCH_AUTHOR_TUTORIAL = "key_is_need_show_search_author_tutorial"
    }

    /**
     * apply() saves to disk asynchronously, but a read right after in the same process already
     * sees true from the in-memory copy.
     */
    fun telephonePermissionAsked() = sharedPreferences.edit().putBoolean(
        KEY_BOOK_INFO_TELEPHONE_ASKED,
        true
    ).apply()

    fun isTelephonePermissionAsked(): Boolean = sharedPreferences.getBoolean(KEY_BOOK_INFO_TELEPHONE_ASKED, false)

    fun isPrivacyPolicyShowed(): Boolean = sharedPreferences.getBoolean(KEY_IS_NEED_SHOW_PRIVACY_POLICY, false)

    fun privacyPolicyShowed() = sharedPreferences.edit().putBoolean(
        KEY_IS_NEED_SHOW_PRIVACY_POLICY,
        true
    ).apply()

    fun isSearchAuthorTutorialShowed(): Boolean = sharedPreferences.getBoolean(KEY_IS_NEED_SHOW_SEARCH_AUTHOR_TUTORIAL, false)

    /**
     * Same write as the other setters: the inner apply is Kotlin's scope function on the editor,
     * and the outer one is Editor.apply, which saves it.
     */
    fun searchAuthorTutorialShowed() = sharedPreferences.edit().apply {
        putBoolean(KEY_IS_NEED_SHOW_SEARCH_AUTHOR_TUTORIAL, true)
    }.apply()

}
