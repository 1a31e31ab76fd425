package com.dorberia.pentabitessentials.ads_manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import com.ethanhua.skeleton.SkeletonScreen;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.BannerType;
import com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling.AdMobFormatSourcing;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AppOpenAdCallbacks;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.BannerCallback;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.NativeCallback;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedAdCallbacks;

import java.util.List;

/**
 * Singleton entry point for AdMob; every format goes to AdMobFormatSourcing.
 */
class AdMobManager {
    private static AdMobManager instance;

    private AdMobManager() {
    }

    public static AdMobManager getInstance() {
        if (instance == null) instance = new AdMobManager();
        return instance;
    }

    public void setCpIds(List<String> cpIds) {
        AdMobFormatSourcing.INSTANCE.setCpIds(cpIds);
    }

    public void setFpIds(List<String> fpIds) {
        AdMobFormatSourcing.INSTANCE.setFpIds(fpIds);
    }

    public boolean isInterstitialAvailable(String placeholder) {
        return AdMobFormatSourcing.INSTANCE.isInterstitialAvailable(placeholder);
    }

    public boolean isRewardedAvailable() {
        return AdMobFormatSourcing.INSTANCE.isRewardedAvailable();
    }

    public void loadInterstitial(Context context, List<String> adIds, AdsCallback callback, String placeholder) {
        AdMobFormatSourcing.INSTANCE.loadInterstitial(context, adIds, callback, placeholder);
    }

    public void showInterstitial(Activity activity, String placeholder, AdsCallback callback) {
        AdMobFormatSourcing.INSTANCE.showInterstitial(activity, placeholder, callback);
    }

    public void loadRewardedAd(Context context, List<String> adIds, RewardedAdCallbacks callbacks, String placeholder) {
        AdMobFormatSourcing.INSTANCE.loadRewardedAd(context, adIds, callbacks, placeholder);
    }

    public void showRewardedAd(Activity activity, String placeholder, RewardedAdCallbacks callbacks) {
        AdMobFormatSourcing.INSTANCE.showRewardedAd(activity, placeholder, callbacks);
    }

    public void loadAppOpenAd(Application application, List<String> adIds, AppOpenAdCallbacks callbacks) {
        AdMobFormatSourcing.INSTANCE.loadAppOpenAd(application, adIds, callbacks);
    }

    public void showAppOpen(Activity activity, List<String> adIds, AppOpenAdCallbacks callbacks) {
        AdMobFormatSourcing.INSTANCE.showAppOpen(activity, adIds, callbacks);
    }

    public void preloadBanner(Activity activity, List<String> adIds, String placeholder, BannerType bannerType, BannerCallback callback) {
        AdMobFormatSourcing.INSTANCE.preloadBanner(activity, adIds, placeholder, bannerType, callback);
    }

    public void showBanner(Activity activity, List<String> adIds, FrameLayout layout, SkeletonScreen skeletonScreen, String placeholder, BannerType bannerType, BannerCallback callback) {
        AdMobFormatSourcing.INSTANCE.showBanner(activity, adIds, layout, skeletonScreen, placeholder, bannerType, callback);
    }

    public void preLoadNative(Activity activity, List<String> adIds, String placeholder, NativeCallback callback) {
        AdMobFormatSourcing.INSTANCE.preLoadNative(activity, adIds, placeholder, callback);
    }

    public void showNative(Activity activity, List<String> adIds, FrameLayout layout, SkeletonScreen skeletonScreen, boolean isLarge, Integer res, String placeholder, NativeCallback callback) {
        AdMobFormatSourcing.INSTANCE.showNative(activity, adIds, layout, skeletonScreen, isLarge, res, placeholder, callback);
    }
}
