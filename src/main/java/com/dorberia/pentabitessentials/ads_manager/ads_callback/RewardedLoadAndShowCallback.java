package com.dorberia.pentabitessentials.ads_manager.ads_callback;

/** Outcome of a rewarded load-and-show: an earned reward counts as success. */
public interface RewardedLoadAndShowCallback {
    void onRewardedAdSuccess();

    void onRewardedAdFailed();

    default void onUserEarnedReward() { onRewardedAdSuccess(); }
}
