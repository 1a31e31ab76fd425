/*
 * Sends a debounced tap on private cloud sync to one of three screens, each opened through the
 * activity's moveToNextScreenWithAd, and then dismisses the dialog. The screen is chosen from two
 * stored preferences: the email-verified flag is checked first, then the stored storage
 * subscription id.
 */
package com.dorberia.galleryvault.activities.update

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.dorberia.galleryvault.activities.ProvideEmailActivity
import com.dorberia.galleryvault.activities.private_cloud.PrivateCloudDetailActivity
import com.dorberia.galleryvault.activities.private_cloud.StorageSubscriptionActivity
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager

class PrivateCloudSyncClickListener(
    private val activity: UpdatedMainActivity,
    private val dialog: AlertDialog,
    type: AppsKitSDKEventType
) :
    DebounceClickListener(activity, "PRIVATE_CLOUD_SYNC", type) {
    override fun onDebouncedClick(v: View) {
        // If the email is not verified, ProvideEmailActivity opens with SHOW_STORAGE_SUBS set to
        // true. A verified email moves on to the subscription check.
        if (AppsKitSDKPreferencesManager.getInstance()
                .getBooleanPreferences("IS_EMAIL_VERIFIED")
        ) {
            // An empty stored id, which is also the default when none is saved, opens the
            // subscription screen. Any non-empty id opens the cloud detail screen.
            if (AppsKitSDKPreferencesManager.getInstance()
                    .getStringPreferences("STORED_STORAGE_SUBS_ID", "").isEmpty()
            ) {
                activity.moveToNextScreenWithAd(
                    Intent(
                        activity,
                        StorageSubscriptionActivity::class.java
                    )
                )
            } else {
                activity.moveToNextScreenWithAd(
                    Intent(
                        activity,
                        PrivateCloudDetailActivity::class.java
                    )
                )
            }
        } else {
            activity.moveToNextScreenWithAd(
                Intent(
                    activity,
                    ProvideEmailActivity::class.java
                ).putExtra("SHOW_STORAGE_SUBS", true)
            )
        }
        // The dialog closes after whichever of the three screens was chosen.
        dialog.dismiss()
    }
}
