/*
 * Switches the album view to grid mode. The choice is saved as IS_GRID_MODE true, then the
 * fragment's setLayoutManager(true) applies it to the current list.
 */
package com.dorberia.galleryvault.fragments.update

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager

class GridOptClickListener(
    private val fragment: UpdatedHomeAlbumFragment,
    activity: FragmentActivity,
    clickType: AppsKitSDKEventType
) : DebounceClickListener(activity as AdBaseActivity, "gridOpt", clickType) {
    override fun onDebouncedClick(v: View) {
        // The mode is written before the layout changes; ListOptClickListener writes the same key
        // with false, so the last tap wins.
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_GRID_MODE", true)
        fragment.setLayoutManager(true)
    }
}
