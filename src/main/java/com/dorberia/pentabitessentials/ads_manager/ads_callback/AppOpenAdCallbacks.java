package com.dorberia.pentabitessentials.ads_manager.ads_callback;

public interface AppOpenAdCallbacks {
    default void onLoaded() {}

    default void onFailedToLoad() {}

    default void onAdShown() {}

    default void onDismiss() {}

    default void onAdFailToShow() {}

    default void noInternet() {}
}
