/*
 * Opens SubscriptionActivity from the album fragment on a get-pro click, going through
 * moveToNextScreenWithAd instead of starting the activity directly.
 */
package com.dorberia.galleryvault.fragments.update

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.activities.SubscriptionActivity
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType

class GetProClickListener(
    private val fragment: UpdatedHomeAlbumFragment,
    activity: FragmentActivity,
    clickType: AppsKitSDKEventType
) : DebounceClickListener(activity as AdBaseActivity, "getPro", clickType) {
    override fun onDebouncedClick(v: View) {
        // requireContext is called with no attachment check, so this listener assumes the fragment
        // is attached when clicked.
        fragment.moveToNextScreenWithAd(Intent(fragment.requireContext(), SubscriptionActivity::class.java))
    }
}
