package com.dorberia.pentabitessentials.ads_manager.ads_callback;

/**
 * Rewarded events. Handlers report a load with onRewardedLoaded, which by default forwards to
 * onRewardedAdLoadSuccess, the method AdsManager listens on.
 */
public interface RewardedAdCallbacks {
    default void onRewardedAdLoadSuccess() {}

    default void onRewardedAdLoadFailure() {}

    default void onRewardedShown() {}

    default void onRewardedFailedToShow() {}

    default void onRewardedCompleted() {}

    default void onRewardedLoaded() { onRewardedAdLoadSuccess(); }

    default void onAdRewarded() {}

    default void onAdRewardedAdDismissed() {}
}
