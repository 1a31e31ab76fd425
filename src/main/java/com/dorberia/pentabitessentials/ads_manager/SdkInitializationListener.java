package com.dorberia.pentabitessentials.ads_manager;

import com.dorberia.pentabitessentials.ads_manager.ads_callback.OnAdNetworkInitializeListener;

public interface SdkInitializationListener extends OnAdNetworkInitializeListener {
    void onInitializationComplete();

    @Override
    default void onInitializeSuccess() { onInitializationComplete(); }

    @Override
    default void onInitializeFailure(String message) {}
}
