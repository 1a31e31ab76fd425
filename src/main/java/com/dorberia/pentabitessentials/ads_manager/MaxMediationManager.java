package com.dorberia.pentabitessentials.ads_manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.ethanhua.skeleton.SkeletonScreen;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AppOpenAdCallbacks;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.BannerCallback;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedAdCallbacks;
import com.dorberia.pentabitessentials.ads_manager.max_mediation_ad_format_calling.MaxFormatSourcing;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;

import java.util.List;

/**
 * Singleton entry point for AppLovin MAX: starts the SDK with the privacy flags, and sends every
 * format to MaxFormatSourcing.
 */
class MaxMediationManager {
    private static MaxMediationManager instance;

    interface MaxInitListener {
        void onInitializationComplete();
    }

    private MaxMediationManager() {
    }

    public static MaxMediationManager getInstance() {
        if (instance == null) instance = new MaxMediationManager();
        return instance;
    }

    /**
     * The privacy flags are set before the SDK starts, so they apply from the first request.
     * isCCPAConsent is the user's consent to the sale of data, so "do not sell" is its opposite.
     */
    public void initialize(Context context, String sdkKey, boolean isChildDirected, boolean userHasGivenConsent, boolean isCCPAConsent, MaxInitListener listener) {
        AppLovinPrivacySettings.setIsAgeRestrictedUser(isChildDirected, context);
        AppLovinPrivacySettings.setHasUserConsent(userHasGivenConsent, context);
        AppLovinPrivacySettings.setDoNotSell(!isCCPAConsent, context);
        AppLovinSdk sdk = AppLovinSdk.getInstance(sdkKey, new AppLovinSdkSettings(context), context);
        sdk.setMediationProvider("max");
        sdk.initializeSdk(configuration -> {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Max initialized, country : " + configuration.getCountryCode());
            listener.onInitializationComplete();
        });
    }

    public void setCpIds(List<String> cpIds) {
        MaxFormatSourcing.INSTANCE.setCpIds(cpIds);
    }

    public void setFpIds(List<String> fpIds) {
        MaxFormatSourcing.INSTANCE.setFpIds(fpIds);
    }

    public boolean isInterstitialAvailable(String placeholder) {
        return MaxFormatSourcing.INSTANCE.isInterstitialAvailable(placeholder);
    }

    public boolean isRewardedAvailable() {
        return MaxFormatSourcing.INSTANCE.isRewardedAvailable();
    }

    public void loadInterstitial(Context context, List<String> adIds, AdsCallback callback, String placeholder) {
        MaxFormatSourcing.INSTANCE.loadInterstitial(context, adIds, callback, placeholder);
    }

    public void showInterstitial(Activity activity, String placeholder, AdsCallback callback) {
        MaxFormatSourcing.INSTANCE.showInterstitial(activity, placeholder, callback);
    }

    public void loadRewardedAd(Context context, List<String> adIds, String placeholder, RewardedAdCallbacks callbacks) {
        MaxFormatSourcing.INSTANCE.loadRewardedAd(context, adIds, placeholder, callbacks);
    }

    public void showRewarded(Activity activity, String placeholder, RewardedAdCallbacks callbacks) {
        MaxFormatSourcing.INSTANCE.showRewarded(activity, placeholder, callbacks);
    }

    public void loadAppOpenAd(Application application, List<String> adIds, AppOpenAdCallbacks callbacks) {
        MaxFormatSourcing.INSTANCE.loadAppOpenAd(application, adIds, callbacks);
    }

    public void showAppOpen(Activity activity, List<String> adIds, AppOpenAdCallbacks callbacks) {
        MaxFormatSourcing.INSTANCE.showAppOpen(activity, adIds, callbacks);
    }

    public void preloadBanner(Activity activity, List<String> adIds, String placeholder, BannerCallback callback) {
        MaxFormatSourcing.INSTANCE.preloadBanner(activity, adIds, placeholder, callback);
    }

    public void showBanner(Activity activity, List<String> adIds, FrameLayout layout, SkeletonScreen skeletonScreen, String placeholder, BannerCallback callback) {
        MaxFormatSourcing.INSTANCE.showBanner(activity, adIds, layout, skeletonScreen, placeholder, callback);
    }
}
