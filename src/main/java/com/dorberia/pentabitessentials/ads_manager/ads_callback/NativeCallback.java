package com.dorberia.pentabitessentials.ads_manager.ads_callback;

public interface NativeCallback {
    void onNativeLoaded();

    void onNativeFailedToLoad();

    void onNativeClicked();

    void onNativeShown();
}
