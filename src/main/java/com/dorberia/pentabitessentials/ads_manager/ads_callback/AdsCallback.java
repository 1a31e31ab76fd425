package com.dorberia.pentabitessentials.ads_manager.ads_callback;

/**
 * Interstitial events. Handlers report a load with onLoaded, which by default forwards to
 * onAdLoaded, the method AdsManager listens on.
 */
public interface AdsCallback {
    default void onAdLoaded() {}

    default void onFailedToLoad() {}

    default void onLoaded() { onAdLoaded(); }

    default void onAdShown() {}

    default void onAdFailedToShow() {}

    default void onAdDismissed() {}

    default void isEligibleToShowDialog() {}
}
