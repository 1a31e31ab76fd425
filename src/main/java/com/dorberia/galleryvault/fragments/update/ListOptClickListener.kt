/*
 * Switches the album view to list mode. The choice is saved as IS_GRID_MODE false, then the
 * fragment's setLayoutManager(false) applies it to the current list.
 */
package com.dorberia.galleryvault.fragments.update

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager

class ListOptClickListener(
    private val fragment: UpdatedHomeAlbumFragment,
    activity: FragmentActivity,
    clickType: AppsKitSDKEventType
) : DebounceClickListener(activity as AdBaseActivity, "listOpt", clickType) {
    override fun onDebouncedClick(v: View) {
        // The mode is written before the layout changes, mirroring GridOptClickListener, which
        // writes true to the same key.
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_GRID_MODE", false)
        fragment.setLayoutManager(false)
    }
}
