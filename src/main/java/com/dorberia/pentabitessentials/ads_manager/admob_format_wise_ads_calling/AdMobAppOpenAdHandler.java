package com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.AdsUtils;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AppOpenAdCallbacks;
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdFormat;
import com.dorberia.pentabitessentials.logs_manager.AdType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdEventType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdFormat;
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager;

import java.util.List;

/**
 * Drives one AdMob app-open ad through load, show and dismiss, trying the ids in order until one
 * loads. The app-open placeholder is always "1".
 */
final class AdMobAppOpenAdHandler extends FullScreenContentCallback {
    AppOpenAd appOpenAd;
    AdState adState = AdState.IDLE;
    AppOpenAdCallbacks callback;
    Application application;
    List<String> ids;
    int tryNumber = 0;
    String adSourceName;

    private void updateAdState(AdState state) {
        adState = state;
        AppsKitSDKAdsManager.INSTANCE.updateAdState(AdFormat.APP_OPEN, state);
    }

    private void report(ReportAdEventType type, String id) {
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, "1", type, ReportAdFormat.appopen, adSourceName, "admob", id, null, null));
        } catch (Exception e) {
            AdErrorReporter.logException(e, new StringBuilder("Error in reporting " + type + " in AdMob AppOpen as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }

    /**
     * The callback and ids are stored before the early returns, so later events reach the newest
     * caller. ids must not be empty.
     */
    public void loadAppOpenAd(Application application, List<String> ids, AppOpenAdCallbacks callback) {
        this.callback = callback;
        this.application = application;
        this.ids = ids;
        if (appOpenAd != null) {
            updateAdState(AdState.LOADED);
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "AppOpen Ad already loaded in AdMob");
            callback.onLoaded();
            return;
        }
        if (adState == AdState.LOADING) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "App Open Ad previous loading call is still in progress ");
            return;
        }
        tryNumber = 0;
        report(ReportAdEventType.request, ids.get(0));
        load(ids.get(0));
    }

    private void load(String id) {
        updateAdState(AdState.LOADING);
        AppOpenAd.load(application, id, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                try {
                    adSourceName = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
                } catch (Exception e) {
                    AdErrorReporter.report(e, new StringBuilder("Error in getting adSource for AppOpen in AdMob as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
                }
                setImpReporting(ad);
                updateAdState(AdState.LOADED);
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "APP OPEN Loaded in Try No. " + tryNumber + " With ID -> " + id);
                callback.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "App Open Failed reason : " + loadAdError.getMessage());
                tryNumber++;
                if (tryNumber < ids.size()) {
                    load(ids.get(tryNumber));
                    AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "APP OPEN Try No. " + tryNumber + " With ID -> " + ids.get(tryNumber));
                } else {
                    AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "App Open loading tries STOPPED");
                    updateAdState(AdState.FAILED_TO_LOAD);
                    report(ReportAdEventType.failed_to_load, ids.get(0));
                    callback.onFailedToLoad();
                }
            }
        });
    }

    private void setImpReporting(AppOpenAd ad) {
        ad.setOnPaidEventListener(value -> {
            try {
                double price = AdsUtils.INSTANCE.getRequiredPrice(value.getValueMicros());
                if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_APPOPEN_ENABLED", false)) {
                    AppsKitSDKLogManager.getInstance().logImpression("adMob", ad.getAdUnitId(), adSourceName, ReportAdFormat.appopen.name(), price, value.getCurrencyCode(), null, null);
                }
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, "1", ReportAdEventType.impression, ReportAdFormat.appopen, adSourceName, "admob", ad.getAdUnitId(), value.getCurrencyCode(), price));
            } catch (Exception e) {
                AdErrorReporter.report(e, new StringBuilder("Error in reporting impression in AdMob AppOpen as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
            }
        });
    }

    public void showAppOpen(Activity activity, List<String> ids, AppOpenAdCallbacks callback) {
        this.callback = callback;
        this.ids = ids;
        if (appOpenAd == null) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Can't show AppOpen reason : Object is null");
            if (adState != AdState.LOADING) updateAdState(AdState.IDLE);
            callback.onAdFailToShow();
            return;
        }
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
        appOpenAd.setFullScreenContentCallback(this);
        appOpenAd.show(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        updateAdState(AdState.SHOWING);
        callback.onAdShown();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenAd = null;
        updateAdState(AdState.DISMISSED);
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
        callback.onDismiss();
        if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
            loadAppOpenAd(application, ids, new AppOpenAdCallbacks() {});
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        appOpenAd = null;
        updateAdState(AdState.IDLE);
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Fail to show App Open reason : " + adError.getMessage());
        callback.onAdFailToShow();
    }

    @Override
    public void onAdClicked() {
        report(ReportAdEventType.click, appOpenAd != null ? appOpenAd.getAdUnitId() : null);
    }

    @Override
    public void onAdImpression() {
        AppsKitSDKLogManager.getInstance().logD0Imp(application, AdFormat.APP_OPEN, AdNetwork.ADMOB);
    }
}
