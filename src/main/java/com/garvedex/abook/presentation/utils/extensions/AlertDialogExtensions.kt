/*
 * Builds an AlertDialog from this builder. When BuildUtils.isMeizu() is true, it also replaces the
 * positive button's layout params once the dialog is shown, adding a left margin of
 * default_spacing_12dp. On other devices it returns exactly what create() would.
 */
package com.garvedex.abook.presentation.utils.extensions

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.utils.BuildUtils

fun AlertDialog.Builder.buildWithPositiveButtonMargin(): AlertDialog {
    val alertDialog = create()
    // On Meizu devices, give the positive button a start margin once the dialog is shown
    if (BuildUtils.isMeizu()) {
        // getButton is called inside the show listener because the dialog's button views are built
        // by the time it is shown.
        alertDialog.setOnShowListener {
            (it as AlertDialog).run {
                val positiveButton = getButton(AlertDialog.BUTTON_POSITIVE)
                // These fresh WRAP_CONTENT params replace the button's existing params entirely,
                // so anything the dialog layout had set on them is dropped.
                val positiveButtonLayoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                positiveButtonLayoutParams.setMargins(
                    positiveButton.context.resources.getDimensionPixelOffset(R.dimen.default_spacing_12dp),
                    0,
                    0, 0
                )
                positiveButton.layoutParams = positiveButtonLayoutParams
            }
        }
    }
    return alertDialog
}
