/*
 * Shows a coming-soon toast on a debounced tap of the Google cloud sync option. The activity, the
 * "GOOGLE_CLOUD_SYNC" label and the event type are passed to DebounceClickListener, which calls
 * onDebouncedClick.
 */
package com.dorberia.galleryvault.activities.update

import android.view.View
import com.dorberia.galleryvault.R
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils

class GoogleCloudSyncClickListener(
    private val activity: UpdatedMainActivity,
    type: AppsKitSDKEventType
) :
    DebounceClickListener(activity, "GOOGLE_CLOUD_SYNC", type) {
    override fun onDebouncedClick(v: View) {
        AppsKitSDKUtils.makeToast(activity.getString(R.string.coming_soon))
    }
}
