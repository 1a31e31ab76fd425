/*
 * Opens PrivateCloudDetailActivity from the album fragment on a sync view-storage click, through
 * moveToNextScreenWithAd. This is the same screen CloudClickListener opens for verified users, but
 * the email flag is not checked here.
 */
package com.dorberia.galleryvault.fragments.update

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.activities.private_cloud.PrivateCloudDetailActivity
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType

class SyncViewStorageClickListener(
    private val fragment: UpdatedHomeAlbumFragment,
    activity: FragmentActivity,
    clickType: AppsKitSDKEventType
) :
    DebounceClickListener(activity as AdBaseActivity, "syncViewStorage", clickType) {
    override fun onDebouncedClick(v: View) {
        // The context null check drops clicks that arrive after the fragment is detached, where
        // requireContext would throw.
        if (fragment.context != null) {
            fragment.moveToNextScreenWithAd(
                Intent(
                    fragment.requireContext(),
                    PrivateCloudDetailActivity::class.java
                )
            )
        }
    }
}
