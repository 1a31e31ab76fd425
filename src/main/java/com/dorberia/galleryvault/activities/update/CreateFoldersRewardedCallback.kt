/*
 * Runs the activity's custom-folder creation when the rewarded ad flow ends, whether the ad
 * succeeded or failed, so the ad's outcome never blocks it.
 */
package com.dorberia.galleryvault.activities.update

import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedLoadAndShowCallback

class CreateFoldersRewardedCallback(
    private val activity: UpdatedMainActivity
) : RewardedLoadAndShowCallback {
    override fun onRewardedAdFailed() {
        activity.createCustomFolders()

    }

    override fun onRewardedAdSuccess() {
        activity.createCustomFolders()

    }

}
