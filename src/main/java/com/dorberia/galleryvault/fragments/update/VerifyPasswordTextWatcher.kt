/*
 * Enables a dialog's positive button only while the watched text field holds non-blank text; the
 * other two callbacks do nothing.
 */
package com.dorberia.galleryvault.fragments.update

import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher

class VerifyPasswordTextWatcher(private val alertDialog: AlertDialog) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Whitespace-only input counts as empty, and the safe call skips the update while getButton
     * returns null.
     */
    override fun afterTextChanged(s: Editable?) {
        // Enable positive button if password is not empty
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = s.toString().trim().isNotEmpty()
    }
}
