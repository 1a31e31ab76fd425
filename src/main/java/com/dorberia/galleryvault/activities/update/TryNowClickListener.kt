/*
 * On a debounced tap, opens a cloud screen that depends on the stored storage subscription id and
 * then dismisses the dialog. A non-empty id opens PrivateCloudDetailActivity, and an empty or
 * unset id opens SyncPlatformSelectionActivity, both through moveToNextScreenWithAd.
 */
package com.dorberia.galleryvault.activities.update

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.dorberia.galleryvault.activities.private_cloud.PrivateCloudDetailActivity
import com.dorberia.galleryvault.activities.private_cloud.SyncPlatformSelectionActivity
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager

class TryNowClickListener(
    private val activity: UpdatedMainActivity,
    private val dialog: AlertDialog,
    type: AppsKitSDKEventType
) :
    DebounceClickListener(activity, "TRY_NOW", type) {
    override fun onDebouncedClick(v: View) {
        // The preference is read at tap time, so an id stored by an earlier restore changes which
        // screen opens.
        activity.moveToNextScreenWithAd(
            Intent(activity,
                if (AppsKitSDKPreferencesManager.getInstance()
                        .getStringPreferences("STORED_STORAGE_SUBS_ID", "").isNotEmpty()
                ) PrivateCloudDetailActivity::class.java else SyncPlatformSelectionActivity::class.java)
        )
        dialog.dismiss()
    }
}
