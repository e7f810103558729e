/*
 * Builds a dialog that asks for a new bookmark name and hands the typed text to the caller's
 * callback when the positive button is pressed; the finished builder is turned into the dialog by
 * the buildWithPositiveButtonMargin extension.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.utils.extensions.buildWithPositiveButtonMargin

class BookmarkDialog {

    fun create(context: Context, call: (String) -> Unit): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_bookmark, null)

        val dialogBuilder = AlertDialog.Builder(context, R.style.AppThemeAlertDialog)
                .setView(view)
                .setTitle(context.getString(R.string.new_bookmark))

        dialogBuilder.setPositiveButton(
                context.getString(R.string.dialog_button_save),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // The field is looked up on click, so the callback gets whatever the field
                        // holds at that moment, an empty string if nothing was typed.
                        val etBookmarkName = view.findViewById<EditText>(R.id.etBookmarkName)
                        call(etBookmarkName.text.toString())
                    }
                }
        )

        // A null listener means the negative button only closes the dialog and never calls the
        // callback.
        dialogBuilder.setNegativeButton(context.getString(R.string.negative_dialog_button), null)

        return dialogBuilder.buildWithPositiveButtonMargin()
    }
}
