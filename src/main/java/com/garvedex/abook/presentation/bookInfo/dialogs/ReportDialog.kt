/*
 * Builds a dialog for reporting a book, with a title, an explanatory message and a text field. The
 * positive button passes the entered text to the caller's callback, and the negative button only
 * closes the dialog.
 */
package com.garvedex.abook.presentation.bookInfo.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.presentation.utils.extensions.buildWithPositiveButtonMargin

class ReportDialog {

    fun create(context: Context, call: (String) -> Unit): AlertDialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_report_book, null)

        val alertDialogBuilder = AlertDialog.Builder(context, R.style.AppThemeAlertDialog)
                .setView(view)
                .setTitle(context.getString(R.string.report))
                .setMessage(context.getString(R.string.report_hint_text))

        alertDialogBuilder.setPositiveButton(
                context.getString(R.string.report_send),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {

                        // The field is read at click time, so the callback receives its current
                        // text, which may be empty.
                        val etReportBookText = view.findViewById<EditText>(R.id.etReportBookText)
                        call(etReportBookText.text.toString())
                    }
                }

        )

        alertDialogBuilder.setNegativeButton(context.getString(R.string.negative_dialog_button), null)

        // The shared buildWithPositiveButtonMargin extension turns the finished builder into the
        // dialog, as in the bookmark dialog.
        return alertDialogBuilder.buildWithPositiveButtonMargin()
    }
}
