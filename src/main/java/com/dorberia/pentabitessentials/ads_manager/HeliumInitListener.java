package com.dorberia.pentabitessentials.ads_manager;

import com.dorberia.pentabitessentials.ads_manager.ads_callback.OnAdNetworkInitializeListener;

public interface HeliumInitListener extends OnAdNetworkInitializeListener {
    void onHeliumInitializeSuccess();

    void onHeliumInitializeFailure();

    @Override
    default void onInitializeSuccess() { onHeliumInitializeSuccess(); }

    @Override
    default void onInitializeFailure(String message) { onHeliumInitializeFailure(); }
}
