/*
 * Sends a voice-note click to handleFabClicks.
 */
package com.dorberia.galleryvault.fragments.update

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dorberia.galleryvault.activities.AdBaseActivity
import com.dorberia.galleryvault.utils.DebounceClickListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType

class MusicFabClickListener(
    private val fragment: UpdatedHomeAlbumFragment,
    activity: FragmentActivity,
    clickType: AppsKitSDKEventType
) :
    DebounceClickListener(activity as AdBaseActivity, "musicFab", clickType) {
    override fun onDebouncedClick(v: View) {
        // The literal "Voice Note" is passed here, whereas the other action listeners pass string
        // resources, so this value does not follow the app's localization.
        fragment.handleFabClicks("Voice Note")
    }
}
