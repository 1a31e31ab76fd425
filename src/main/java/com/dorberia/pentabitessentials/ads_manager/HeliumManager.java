/*
 * Wraps the Chartboost Helium mediation SDK behind one shared instance. It starts the SDK and sets
 * its privacy flags, and it forwards interstitial and rewarded calls to HeliumFormatSourcing. It
 * handles banners itself, keeping one banner per placeholder in bannerMap and that banner's
 * AdState in bannerStatusMap. preloadBanner and showBanner both reuse a cached banner that has not
 * been shown yet; otherwise they destroy the old banner and load a new one. When a load fails, the
 * method calls itself again with the first id dropped, and the "REMOVE_ADS" preference stops both
 * banner paths early with a failure callback.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chartboost.heliumsdk.HeliumInitializationOptions;
import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.ad.HeliumBannerAd;
import com.chartboost.heliumsdk.ad.HeliumBannerAdListener;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.ethanhua.skeleton.SkeletonScreen;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.BannerCallback;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.OnAdNetworkInitializeListener;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedAdCallbacks;
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdFormat;
import com.dorberia.pentabitessentials.ads_manager.helium_format_wise_ads_calling.HeliumFormatSourcing;
import com.dorberia.pentabitessentials.firebase.AppsKitSDK;
import com.dorberia.pentabitessentials.logs_manager.AdType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdEventType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdFormat;
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HeliumManager {

    /**
     * Last banner created for each placeholder, stored as soon as load() is requested and before
     * any result arrives; later attempts overwrite the entry.
     */
    final Map<String, HeliumBannerAd> loadingBannerAdMap = new HashMap<>();
    /**
     * Banners whose load finished without an exception, keyed by placeholder. An entry leaves this
     * map only through removeBannerFromMap, which destroys the ad first.
     */
    final Map<String, HeliumBannerAd> bannerMap = new HashMap<>();
    private static HeliumManager instance;
    /**
     * SHOWN once a banner has been placed in a container and LOADING after a reset. A key with no
     * entry also counts as not shown, so a cached banner with no status can still be reused.
     */
    private final Map<String, AdState> bannerStatusMap = new HashMap<>();

    private HeliumManager() {
    }

    /**
     * The instance is created on the first call and then returned on every call after that.
     */
    public static HeliumManager getInstance() {
        if (instance == null) {
            instance = new HeliumManager();
        }
        return instance;
    }

    /**
     * Returns true when a banner is cached for the placeholder and is not marked SHOWN. With a
     * null container (the preload path) it changes nothing, so the banner stays reusable. With a
     * container it moves the banner in, hides the skeleton and marks it SHOWN, so a second call
     * for the same placeholder returns false.
     */
    private boolean isBannerLoaded(String placeholder, FrameLayout adContainerView, SkeletonScreen skeletonScreen) {

        if (bannerMap.get(placeholder) != null && bannerStatusMap.get(placeholder) != AdState.SHOWN) {

            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Banner already loaded for " + placeholder);
            HeliumBannerAd heliumBannerAd = bannerMap.get(placeholder);
            // A View can have only one parent, and addView throws IllegalStateException if the
            // banner is still attached to an earlier container.
            if (heliumBannerAd.getParent() != null) {
                ((ViewGroup) heliumBannerAd.getParent()).removeView(heliumBannerAd);
            }
            if (adContainerView != null) {
                adContainerView.removeAllViews();
                adContainerView.addView(heliumBannerAd);
                if (skeletonScreen != null)
                    skeletonScreen.hide();
                bannerStatusMap.put(placeholder, AdState.SHOWN);
            }
            return true;
        }
        return false;
    }

    /**
     * Destroys and drops the cached banner. It sets LOADING even when nothing was cached, so the
     * placeholder always has a non-SHOWN status afterwards.
     */
    private void removeBannerFromMap(String placeholder) {
        if (bannerMap.get(placeholder) != null) {
            bannerMap.get(placeholder).destroy();
            bannerMap.remove(placeholder);
        }
        bannerStatusMap.put(placeholder, AdState.LOADING);

    }

    /**
     * Test mode and the COPPA, GDPR and CCPA flags are applied only when start succeeds, before
     * the listener is told of success. On failure none of them are set.
     */
    public void initializeAds(Context context, String appId, String appSignature, boolean subjectToCoppa, boolean subjectToGdpr, boolean userHasGivenConsent, boolean isUserConsentToCCPA, OnAdNetworkInitializeListener listener) {
        // The options object is passed as created, with nothing set on it here.
        final HeliumInitializationOptions initializationOptions = new HeliumInitializationOptions();

        HeliumSdk.start(context, appId, appSignature, initializationOptions, error -> {
            if (error != null) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Helium SDK failed to initialize. Reason: " + error.getMessage());
                listener.onInitializeFailure(error.getMessage());
            } else {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Helium SDK initialized successfully");
                // Test mode comes from the global AppsKitSDK setting, not from this method's
                // parameters.
                HeliumSdk.setTestMode(AppsKitSDK.getInstance().isTestMode());
                HeliumSdk.setSubjectToCoppa(subjectToCoppa);
                HeliumSdk.setSubjectToGDPR(subjectToGdpr);
                HeliumSdk.setUserHasGivenConsent(userHasGivenConsent);
                HeliumSdk.setCCPAConsent(isUserConsentToCCPA);
                listener.onInitializeSuccess();
            }
        });
    }

    /**
     * The interstitial and rewarded methods below only forward to HeliumFormatSourcing.INSTANCE;
     * this class keeps no state for those formats.
     */
    public boolean isInterstitialAvailable(String placeHolder) {
        return HeliumFormatSourcing.INSTANCE.isInterstitialAvailable(placeHolder);
    }

    public boolean isRewardedAvailable() {
        return HeliumFormatSourcing.INSTANCE.isRewardedAvailable();
    }

    public void loadInterstitial(Context context, List<String> cpIds, AdsCallback callback, String placeHolder) {
        HeliumFormatSourcing.INSTANCE.loadInterstitial(context, cpIds, callback, placeHolder);
    }

    public void loadRewardedAd(Context context, List<String> cpIds, String placeHolder, RewardedAdCallbacks callbacks) {
        HeliumFormatSourcing.INSTANCE.loadRewardedAd(context, cpIds, placeHolder, callbacks);
    }

    /**
     * Loads a banner for the placeholder without attaching it anywhere, so a later showBanner can
     * reuse it. cpIds must not be empty, because cpIds.get(0) throws IndexOutOfBoundsException on
     * an empty list.
     */
    public void preloadBanner(Activity context, List<String> cpIds, String placeholder, BannerCallback adListener) {

        if (PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS")) {
            if (adListener != null) adListener.onBannerFailedToLoad();
            return;
        }

        // Reuse ends here with onBannerLoaded. Otherwise any stale or already shown banner is
        // destroyed before a new one is built.
        if (isBannerLoaded(placeholder, null, null)) {
            if (adListener != null) adListener.onBannerLoaded();
            return;
        } else removeBannerFromMap(placeholder);

        HeliumBannerAd.HeliumBannerSize adSize = HeliumBannerAd.HeliumBannerSize.STANDARD;

        // Each attempt, retries included, reports its own request event with the id it is about to
        // try.
        AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                AdType.advertising, placeholder, ReportAdEventType.request, ReportAdFormat.banner, null,
                "helium", cpIds.get(0), null, null
        ));

        // The copy lets retries drop ids without changing the caller's list.
        List<String> tempAdsIds = new ArrayList<>(cpIds);
        // The listener is built before the banner exists, so it reaches the banner through this
        // one-slot array, which is filled right after construction.
        final HeliumBannerAd[] bannerAdRef = new HeliumBannerAd[1];
        HeliumBannerAd bannerAd = new HeliumBannerAd(context, cpIds.get(0), adSize, new HeliumBannerAdListener() {
            // Each attempt builds a new listener, so this counter restarts at 0 on every retry,
            // and the id list itself shrinks instead.
            int tryNumber = 0;
            // Kept from onAdCached so that impression and click reports can read "partner_id" and
            // "price". If it is null or a key is missing, the resulting exception is caught and
            // logged in those handlers.
            Map<String, String> cachedData;

            @Override
            public void onAdCached(String partnerAdId, String ad, Map<String, String> cachedData, ChartboostMediationAdException exception) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Banner cached data : " + cachedData);
                this.cachedData = cachedData;
                if (exception != null) {
                    try {
                        AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                                AdType.advertising, placeholder, ReportAdEventType.failed_to_load, ReportAdFormat.banner, null,
                                "helium", tempAdsIds.get(0), null, null));
                    } catch (Exception e) {
                        AdsErrorLogger.logError(e, new StringBuilder("Error in reporting banner load fail in Helium as "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
                    }
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Banner Try No. " + tryNumber + " Failed With ID -> " + tempAdsIds.get(0) + " with reason : " + exception.getMessage());
                    tryNumber++;
                    // The failed banner is destroyed before the next id is tried.
                    bannerAdRef[0].destroy();
                    // Example with ids [A,B,C]: A fails, tryNumber becomes 1, 1<3, A is dropped
                    // and the method recurses with [B,C]. B fails, 1<2, and it recurses with [C].
                    // C fails, 1<1 is false, so onBannerFailedToLoad fires. Each id is tried once.
                    if (tryNumber < tempAdsIds.size()) {
                        tempAdsIds.remove(0);
                        preloadBanner(context, tempAdsIds, placeholder, adListener);
                        // This runs after the recursive call, so get(0) here is already the next
                        // id being tried.
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Banner Try No. " + tryNumber + " With ID -> " + tempAdsIds.get(0) + " with reason : " + exception.getMessage());
                    } else if (adListener != null) adListener.onBannerFailedToLoad();
                } else {
                    // This stores the ad whose load has just finished.
                    HeliumManager.this.bannerMap.put(placeholder, bannerAdRef[0]);

                    // The status is not set to SHOWN here, so it stays LOADING from the reset and
                    // the preloaded banner counts as reusable.
                    if (adListener != null) adListener.onBannerLoaded();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Banner LOADED  Try No. " + tryNumber + " With ID -> " + tempAdsIds.get(0));
                }
            }

            @Override
            public void onAdImpressionRecorded(String partnerAdId) {
                // The day-zero impression is logged before, and outside, the guarded report below.
                AppsKitSDKLogManager.getInstance().logD0Imp(context, AdFormat.BANNER, AdNetwork.HELIUM);
                try {

                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                            AdType.advertising, placeholder, ReportAdEventType.impression, ReportAdFormat.banner, cachedData.get("partner_id").toString(),
                            "helium", partnerAdId, "USD", cachedData.get("price").toString()
                    ));
                } catch (Exception e) {
                    AdsErrorLogger.logError(e, new StringBuilder("Error in reporting banner imp in Helium as "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
                }
            }

            @Override
            public void onAdClicked(String partnerAdId) {
                try {
                    // Click reports send null for the price.
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                            AdType.advertising, placeholder, ReportAdEventType.click, ReportAdFormat.banner, cachedData.get("partner_id").toString(),
                            "helium", partnerAdId, "USD", null));
                } catch (Exception e) {
                    AdsErrorLogger.logError(e, new StringBuilder("Error in reporting banner clickl in Helium as "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
                }
                if (adListener != null) adListener.onBannerClicked();
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Banner Clicked : " + partnerAdId);
            }

            @Override
            public void onAdViewAdded(String partnerAdId, View view) {
                // Calls the interface's default handler first, then tells the caller the banner
                // view is shown.
                HeliumBannerAdListener.super.onAdViewAdded(partnerAdId, view);
                if (adListener != null) adListener.onBannerShown();
            }

        });
        // The slot is filled before load() so that every callback finds the banner.
        bannerAdRef[0] = bannerAd;
        loadingBannerAdMap.put(placeholder, bannerAd);
        bannerAd.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerAd.load();


    }

    public void setCpIds(List<String> cpIds) {
        HeliumFormatSourcing.INSTANCE.setCpIds(cpIds);
    }

    public void setFpIds(List<String> fpIds) {
        HeliumFormatSourcing.INSTANCE.setFpIds(fpIds);
    }

    /**
     * Same flow as preloadBanner, but the new banner goes into adContainerView right after load()
     * is requested, before any result. adContainerView must not be null on this path because
     * removeAllViews is called on it. cpIds must not be empty.
     */
    public void showBanner(Activity context, List<String> cpIds, FrameLayout adContainerView, SkeletonScreen skeletonScreen, String placeholder, BannerCallback adListener) {

        if (PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS")) {
            if (skeletonScreen != null) skeletonScreen.hide();
            if (adListener != null) adListener.onBannerFailedToLoad();
            return;
        }

        // A cached, unshown banner is moved into the container, and no new load starts.
        if (isBannerLoaded(placeholder, adContainerView, skeletonScreen)) {
            if (adListener != null) adListener.onBannerLoaded();
            return;
        } else removeBannerFromMap(placeholder);

        HeliumBannerAd.HeliumBannerSize adSize = HeliumBannerAd.HeliumBannerSize.STANDARD;
        AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                AdType.advertising, placeholder, ReportAdEventType.request, ReportAdFormat.banner, null,
                "helium", cpIds.get(0), null, null
        ));

        List<String> tempAdsIds = new ArrayList<>(cpIds);
        final HeliumBannerAd[] bannerAdRef = new HeliumBannerAd[1];
        HeliumBannerAd bannerAd = new HeliumBannerAd(context, cpIds.get(0), adSize, new HeliumBannerAdListener() {
            int tryNumber = 0;
            Map<String, String> cachedData;

            @Override
            public void onAdCached(String partnerAdId, String ad, Map<String, String> cachedData, ChartboostMediationAdException exception) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Banner cached data : " + cachedData);
                this.cachedData = cachedData;
                if (exception != null) {
                    try {
                        AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                                AdType.advertising, placeholder, ReportAdEventType.failed_to_load, ReportAdFormat.banner, null,
                                "helium", tempAdsIds.get(0), null, null));
                    } catch (Exception e) {
                        AdsErrorLogger.logError(e, new StringBuilder("Error in reporting banner load fail in Helium as "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
                    }
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Banner Try No. " + tryNumber + " Failed With ID -> " + tempAdsIds.get(0) + " with reason : " + exception.getMessage());
                    tryNumber++;
                    bannerAdRef[0].destroy();
                    if (tryNumber < tempAdsIds.size()) {
                        tempAdsIds.remove(0);
                        // The retry call puts its own new banner into the same container, and
                        // removeAllViews there removes the destroyed one.
                        showBanner(context, tempAdsIds, adContainerView, skeletonScreen, placeholder, adListener);
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Banner Try No. " + tryNumber + " With ID -> " + tempAdsIds.get(0) + " with reason : " + exception.getMessage());
                    } else if (adListener != null) adListener.onBannerFailedToLoad();
                } else {
                    // On success the skeleton is hidden, and it is hidden again when the
                    // impression arrives.
                    if (skeletonScreen != null) skeletonScreen.hide();
                    HeliumManager.this.bannerMap.put(placeholder, bannerAdRef[0]);

                    if (adListener != null) adListener.onBannerLoaded();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Banner LOADED  Try No. " + tryNumber + " With ID -> " + tempAdsIds.get(0));
                }
            }

            @Override
            public void onAdImpressionRecorded(String partnerAdId) {
                AppsKitSDKLogManager.getInstance().logD0Imp(context, AdFormat.BANNER, AdNetwork.HELIUM);
                // This is the second place the skeleton is hidden.
                if (skeletonScreen != null) skeletonScreen.hide();
                try {

                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                            AdType.advertising, placeholder, ReportAdEventType.impression, ReportAdFormat.banner, cachedData.get("partner_id").toString(),
                            "helium", partnerAdId, "USD", cachedData.get("price").toString()
                    ));
                } catch (Exception e) {
                    AdsErrorLogger.logError(e, new StringBuilder("Error in reporting banner imp in Helium as "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
                }
            }

            @Override
            public void onAdClicked(String partnerAdId) {
                try {
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                            AdType.advertising, placeholder, ReportAdEventType.click, ReportAdFormat.banner, cachedData.get("partner_id").toString(),
                            "helium", partnerAdId, "USD", null));
                } catch (Exception e) {
                    AdsErrorLogger.logError(e, new StringBuilder("Error in reporting banner clickl in Helium as "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
                }
                if (adListener != null) adListener.onBannerClicked();
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Banner Clicked : " + partnerAdId);
            }

            @Override
            public void onAdViewAdded(String partnerAdId, View view) {
                HeliumBannerAdListener.super.onAdViewAdded(partnerAdId, view);
                if (adListener != null) adListener.onBannerShown();

            }

        });
        bannerAdRef[0] = bannerAd;
        loadingBannerAdMap.put(placeholder, bannerAd);
        bannerAd.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerAd.load();

        // Detaching first keeps addView from throwing if the banner already has a parent.
        if (bannerAd.getParent() != null) {
            ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
        }
        adContainerView.removeAllViews();
        adContainerView.addView(bannerAd);
        // The banner is marked SHOWN at once, even while it is still loading. A later banner call
        // for this placeholder therefore does not reuse it: it destroys the banner through
        // removeBannerFromMap and loads a new one.
        bannerStatusMap.put(placeholder, AdState.SHOWN);
    }

    /**
     * Only this method takes the instance lock, so concurrent showInterstitial calls run one at a
     * time; no other method here locks.
     */
    public synchronized void showInterstitial(Activity context, String placeHolder, AdsCallback adListener) {
        HeliumFormatSourcing.INSTANCE.showInterstitial(context, placeHolder, adListener);
    }

    public void showRewarded(Activity context, String placeHolder, RewardedAdCallbacks callbacks) {
        HeliumFormatSourcing.INSTANCE.showRewarded(context, placeHolder, callbacks);
    }


}
