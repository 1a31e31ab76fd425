/*
 * Finishes the album fragment's host activity on a back click; the activity passed in must be an
 * AdBaseActivity, or the constructor's cast throws.
 */
package com.dorberia.galleryvault.fragments.update

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType

class BackClickListener(
    private val fragment: UpdatedHomeAlbumFragment,
    activity: FragmentActivity,
    clickType: AppsKitSDKEventType,
) : DebounceClickListener(activity as AdBaseActivity, "back", clickType) {
    override fun onDebouncedClick(v: View) {
        // The activity null check keeps requireActivity from throwing when the fragment is already
        // detached.
        if (fragment.activity != null)
            fragment.requireActivity().finish()
    }
}
