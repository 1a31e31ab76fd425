/*
 * Closes the given dialog on a debounced tap. Only the dialog is kept; the activity and event type
 * go straight to DebounceClickListener with the "MAY_BE_LATER" label.
 */
package com.dorberia.galleryvault.activities.update

import android.app.AlertDialog
import android.view.View
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType

class MaybeLaterClickListener(
    activity: UpdatedMainActivity,
    private val dialog: AlertDialog,
    type: AppsKitSDKEventType
) : DebounceClickListener(activity, "MAY_BE_LATER", type) {
    override fun onDebouncedClick(v: View) {
        dialog.dismiss()
    }
}
