/*
 * Passes a take-photo click to the fragment's handleFabClicks, using the localized camera string
 * as the selector. The fragment decides what to launch by matching that text.
 */
package com.dorberia.galleryvault.fragments.update

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType

class TakePhotoClickListener(
    private val fragment: UpdatedHomeAlbumFragment,
    activity: FragmentActivity,
    clickType: AppsKitSDKEventType
) :
    DebounceClickListener(activity as AdBaseActivity, "takePhoto", clickType) {
    override fun onDebouncedClick(v: View) {
        fragment.handleFabClicks(fragment.getString(R.string.camera))
    }
}
