/*
 * Enables the dialog's positive button only while the password text has something besides
 * whitespace. Only afterTextChanged acts.
 */
package com.dorberia.galleryvault.activities.update

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher

class PasswordDialogTextWatcher(
    private val alertDialog: AlertDialog
) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * The null-safe call skips the update if the dialog has no positive button yet, and a null
     * Editable becomes the text "null", which counts as non-empty.
     */
    override fun afterTextChanged(s: Editable?) {
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled =
            s.toString().trim().isNotEmpty()
    }

}
