package com.dorberia.pentabitessentials.ads_manager.ads_callback;

public interface BannerCallback {
    void onBannerLoaded();

    void onBannerFailedToLoad();

    void onBannerClicked();

    void onBannerShown();
}
