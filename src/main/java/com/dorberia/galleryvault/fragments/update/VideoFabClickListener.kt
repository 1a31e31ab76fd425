/*
 * Passes a videos-action click to the fragment's handleFabClicks, using the localized videos
 * string as the selector. The fragment decides what to open by matching that text.
 */
package com.dorberia.galleryvault.fragments.update

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType

class VideoFabClickListener(
    private val fragment: UpdatedHomeAlbumFragment,
    activity: FragmentActivity,
    clickType: AppsKitSDKEventType
) :
    DebounceClickListener(activity as AdBaseActivity, "videoFab", clickType) {
    override fun onDebouncedClick(v: View) {
        fragment.handleFabClicks(fragment.getString(R.string.videos))
    }
}
