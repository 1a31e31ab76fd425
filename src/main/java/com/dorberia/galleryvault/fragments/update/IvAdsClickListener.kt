/*
 * Shows the remove-ads dialog from Utils over the fragment's activity when the ads icon is
 * clicked.
 */
package com.dorberia.galleryvault.fragments.update

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.galleryvault.utils.Utils
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType

class IvAdsClickListener(
    private val fragment: UpdatedHomeAlbumFragment,
    activity: FragmentActivity,
    clickType: AppsKitSDKEventType
) :
    DebounceClickListener(activity as AdBaseActivity, "ivAds", clickType) {
    override fun onDebouncedClick(v: View) {
        // requireActivity throws if the fragment is detached at click time; no attachment check is
        // made before it.
        Utils.showRemoveAdsCustomDialog(fragment.requireActivity())
    }
}
