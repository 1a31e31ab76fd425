package com.dorberia.pentabitessentials.ads_manager.ads_callback;

public interface OnAdNetworkInitializeListener {
    void onInitializeSuccess();

    void onInitializeFailure(String message);
}
