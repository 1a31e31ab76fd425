/*
 * Routes a cloud click from the album fragment to one of two screens, chosen by the
 * IS_EMAIL_VERIFIED preference. A verified user goes to PrivateCloudDetailActivity. Anyone else
 * goes to ProvideEmailActivity with SHOW_STORAGE_SUBS set to true. Both launches go through the
 * fragment's moveToNextScreenWithAd rather than startActivity.
 */
package com.dorberia.galleryvault.fragments.update

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.activities.ProvideEmailActivity
import com.dorberia.galleryvault.activities.private_cloud.PrivateCloudDetailActivity
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager

class CloudClickListener(
    private val fragment: UpdatedHomeAlbumFragment,
    activity: FragmentActivity,
    clickType: AppsKitSDKEventType
) :
    DebounceClickListener(activity as AdBaseActivity, "cloud", clickType) {
    override fun onDebouncedClick(v: View) {
        // A detached fragment has no context, so the click is dropped instead of letting
        // requireContext throw.
        if (fragment.context != null) {
            // The flag is read on every click, so a verification saved elsewhere changes the
            // destination on the next tap.
            if (AppsKitSDKPreferencesManager.getInstance()
                    .getBooleanPreferences("IS_EMAIL_VERIFIED")
            ) {
                fragment.moveToNextScreenWithAd(
                    Intent(
                        fragment.requireContext(),
                        PrivateCloudDetailActivity::class.java
                    )
                )
            } else {
                // The SHOW_STORAGE_SUBS extra is added only on this unverified path.
                fragment.moveToNextScreenWithAd(
                    Intent(
                        fragment.requireContext(),
                        ProvideEmailActivity::class.java
                    )
                        .putExtra("SHOW_STORAGE_SUBS", true)
                )
            }
        }
    }
}
