/*
 * Counts app launches in SharedPreferences and shows a rating dialog on two configured launch
 * counts. Giving a star rating in the dialog opens the app's Play Store page. onActivityCreate is
 * the entry point, and it runs the check only on a fresh start, so a recreated activity neither
 * counts a launch nor reopens the dialog. The activity is held weakly, so once it is gone, showing
 * the dialog and opening the store are skipped.
 */
package com.garvedex.abook.presentation.main.common

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import com.garvedex.abook.presentation.main.R
import java.lang.ref.WeakReference

class RatingAppDelegate(activity: AppCompatActivity, private val sharedPref: SharedPreferences) {
    private val firstFeedbackLaunchCount = activity.resources.getInteger(R.integer.count_app_running_to_feedback)
    private val secondFeedbackLaunchCount = activity.resources.getInteger(R.integer.count_app_running_to_feedback_two)
    private val activityWR = WeakReference(activity)
    private val getActivity: AppCompatActivity?
        get() = activityWR.get()

    /**
     * Lets the close button and the rating listener dismiss the dialog they belong to; it is
     * assigned only after show() returns.
     */
    private var ratingDialog: AlertDialog? = null

    fun onActivityCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) showRatingDialogIfNeed()
    }


    private fun showRatingDialogIfNeed() {
        getActivity?.let { activity ->
            if (isNeedShowRatingDialog())
                ratingDialog = AlertDialog.Builder(activity, R.style.AppThemeAlertDialog)
                    .setView(getRatingView(activity))
                    .show()
        }
    }

    private fun isNeedShowRatingDialog(): Boolean {
        // The count is increased and saved before it is compared; with configured counts 5 and 20,
        // only the fifth and twentieth fresh starts show the dialog.
        val curCount = sharedPref.getInt(APP_NUMBER_LAUNCHES_KEY, 0) + 1
        sharedPref.edit().putInt(APP_NUMBER_LAUNCHES_KEY, curCount).apply()
        return curCount == firstFeedbackLaunchCount || curCount == secondFeedbackLaunchCount

    }

    private fun getRatingView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null)
        view.findViewById<AppCompatImageButton>(R.id.ibClose).setOnClickListener {
            ratingDialog?.dismiss()
        }
        view.findViewById<RatingBar>(R.id.rbRating).onRatingBarChangeListener = object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
                // Only changes made by the user open the store; ratings set from code do nothing.
                if (fromUser) {
                    goToPlayStoreToRateApp()
                    ratingDialog?.dismiss()
                }
            }
        }
        return view
    }

    private fun goToPlayStoreToRateApp() {
        getActivity?.apply {
            val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            startActivity(myAppLinkToMarket)
        }

    }

    companion object {
        const val APP_NUMBER_LAUNCHES_KEY = "app_number_launches"
    }
}
