/*
 * Loads and shows an AppLovin MAX app-open ad, walking through a list of ad unit IDs on load
 * failure until one loads or the list runs out. The loaded MaxAd is held in appMaxAd, and every
 * state change goes through updateOpenAdState so the shared ads manager sees the same state.
 * loadAppOpenAd must succeed before showAppOpen can display anything. The SDK listener methods
 * move the state from LOADING to LOADED, SHOWING, DISMISSED, FAILED_TO_LOAD or IDLE, and pass each
 * outcome to whichever callbacks were supplied most recently. Requests, clicks, impressions and
 * revenue are reported to the log manager.
 */
package com.dorberia.pentabitessentials.ads_manager.max_mediation_ad_format_calling;

import android.app.Activity;
import android.app.Application;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState;
import com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling.AdErrorReporter;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AppOpenAdCallbacks;
import com.dorberia.pentabitessentials.ads_manager.AdsErrorLogger;
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdFormat;
import com.dorberia.pentabitessentials.logs_manager.AdType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdEventType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdFormat;
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager;

import java.util.List;

class MaxAppOpenAdFormat implements MaxAdListener, MaxAdRevenueListener {
    /**
     * Replaced by every load or show call, so a later call redirects the results of a load that is
     * still running.
     */
    AppOpenAdCallbacks openAdCallbacks;

    MaxAppOpenAd appOpenAd;
    /**
     * A LOADING value makes loadAppOpenAd ignore new calls until the current attempt chain ends.
     */
    AdState openAdState = AdState.IDLE;
    Application application;
    /**
     * Set in onAdLoaded and cleared on hide, on display failure and on final load failure. While
     * it is set, loadAppOpenAd skips loading and showAppOpen may show.
     */
    MaxAd appMaxAd;
    /**
     * Index into currentIDs of the ID being loaded; it is reset to 0 at the start of each load
     * chain.
     */
    int tryNumber = 0;
    List<String> currentIDs;
    /**
     * Kept so onAdHidden can start a reload with the same list; showAppOpen also overwrites it.
     */
    List<String> ids;



    /**
     * Each attempt builds a new MaxAppOpenAd, replacing the previous one. The state is set to
     * LOADING and the listeners are attached before loadAd, so results reach this class and repeat
     * load calls are rejected.
     */
    private void createAppOpenAd(String id) {

        appOpenAd = new MaxAppOpenAd(id, application);
        updateOpenAdState(AdState.LOADING);
        appOpenAd.setListener(this);
        appOpenAd.setRevenueListener(this);
        appOpenAd.loadAd();
    }
    private void updateOpenAdState(AdState state) {
        openAdState = state;
        AppsKitSDKAdsManager.INSTANCE.updateAdState(AdFormat.APP_OPEN, state);
    }


    /**
     * Callback and list are stored before the early returns, so even a skipped call becomes the
     * target of later events. With a held ad it reports onLoaded at once; while loading it returns
     * silently. Otherwise it starts with the first ID, e.g. [A, B, C] loads A first.
     */
    public void loadAppOpenAd(Application application, List<String> id, AppOpenAdCallbacks callback) {

        openAdCallbacks = callback;
        this.application = application;
        this.ids = id;
        if(appMaxAd != null){
            updateOpenAdState(AdState.LOADED);
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "AppOpen Ad already loaded in Max");
            openAdCallbacks.onLoaded();
            return;
        }
        if (openAdState == AdState.LOADING) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "App Open Ad previous loading call is still in progress ");
            return;
        }


        try {
            // A failure to report the request is only logged; loading still goes ahead.
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, "1", ReportAdEventType.request, ReportAdFormat.appopen, null, "max", null, null, null));

        } catch (Exception e) {
            e.printStackTrace();
            AdErrorReporter.logException(e, new StringBuilder("Error in reporting request in MAX AppOpen as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }

        tryNumber = 0;
        currentIDs = id;
        // The list must hold at least one ID, because get(0) throws on an empty list.
        createAppOpenAd(id.get(0));

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        updateOpenAdState(AdState.LOADED);
        appMaxAd = ad;
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "APP OPEN Loaded for MAX");
        openAdCallbacks.onLoaded();

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "APP OPEN Displayed for MAX");
        updateOpenAdState(AdState.SHOWING);
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
        openAdCallbacks.onAdShown();

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "APP OPEN hidden for MAX");
        // Dropping the shown ad lets the next loadAppOpenAd pass its held-ad check and fetch a
        // fresh one.
        appMaxAd = null;
        updateOpenAdState(AdState.DISMISSED);
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);

        openAdCallbacks.onDismiss();

        // When reload-after-show is enabled, the state is DISMISSED and appMaxAd is null at this
        // point, so the reload really starts. Only noInternet is passed on to the earlier
        // callbacks; the other events run the interface defaults, so the earlier caller does not
        // learn the reload's result.
        if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
            final AppOpenAdCallbacks previousCallbacks = openAdCallbacks;
            loadAppOpenAd(application,ids,new AppOpenAdCallbacks(){
                @Override
                public void onAdShown() {
                    AppOpenAdCallbacks.super.onAdShown();
                }

                @Override
                public void onDismiss() {
                    AppOpenAdCallbacks.super.onDismiss();
                }

                @Override
                public void onFailedToLoad() {
                    AppOpenAdCallbacks.super.onFailedToLoad();
                }

                @Override
                public void onAdFailToShow() {
                    AppOpenAdCallbacks.super.onAdFailToShow();
                }

                @Override
                public void  noInternet(){
                    previousCallbacks.noInternet();
                }

                @Override
                public void onLoaded() {
                    AppOpenAdCallbacks.super.onLoaded();

                }
            });


        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // tryNumber counts failures. With IDs [A, B, C], the first failure gives 1 < 3 and loads
        // B; the third failure gives 3, which is not below 3, so attempts stop.
        tryNumber++;
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "App Open Failed reason : " + error.getMessage() + " Info : " + error.getCode());
        if (tryNumber < currentIDs.size()) {
            createAppOpenAd(currentIDs.get(tryNumber));
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "APP OPEN Try No. " + tryNumber + " With ID -> " + currentIDs.get(tryNumber));

        } else {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "App Open loading tries STOPPED");
            updateOpenAdState(AdState.FAILED_TO_LOAD);
            appMaxAd=null;
            openAdCallbacks.onFailedToLoad();
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // The state goes back to IDLE rather than FAILED_TO_LOAD, and the ad is dropped, so a new
        // load is needed before the next show.
        updateOpenAdState(AdState.IDLE);
        appMaxAd=null;
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);


        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Fail to show App Open reason : " + error.getMessage());
        openAdCallbacks.onAdFailToShow();

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "APP OPEN click for MAX");

        try {
            // The ad unit ID comes from appOpenAd, which is the last object created by
            // createAppOpenAd.
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, "1", ReportAdEventType.click, ReportAdFormat.appopen, ad.getNetworkName(), "max", appOpenAd.getAdUnitId(), null, null));

        } catch (Exception e) {
            e.printStackTrace();
            AdErrorReporter.logException(e, new StringBuilder("Error in reporting Click in max AppOpen as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Each paid impression logs a day-zero impression and an impression event with country and
        // revenue. Per-impression revenue logging runs only if its preference is on, and it
        // defaults to off.
        double revenue = ad.getRevenue();
        String countryCode = AppLovinSdk.getInstance(application.getApplicationContext()).getConfiguration().getCountryCode();
        String networkName = ad.getNetworkName();

        String adUnitId = ad.getAdUnitId();

        String formatLabel = ad.getFormat().getLabel();
        AppsKitSDKLogManager.getInstance().logD0Imp(application.getApplicationContext(), AdFormat.APP_OPEN, AdNetwork.MAX);
        AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, null, ReportAdEventType.impression, ReportAdFormat.appopen, networkName, "max", adUnitId, countryCode, revenue));

        if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_APPOPEN_ENABLED", false)) {

            try {
                AppsKitSDKLogManager.getInstance().logImpression("appLovin", adUnitId, networkName, formatLabel, revenue, "USD", null, null);

            } catch (Exception e) {
                AdsErrorLogger.logException(e, new StringBuilder("Error in revenue of Max as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
            }
        }
    }

    /**
     * The id list only updates ids for the post-dismiss reload; no load is started here.
     */
    public void showAppOpen(Activity activity, List<String> id, AppOpenAdCallbacks callback) {
        openAdCallbacks = callback;
        this.ids = id;
        // With no loaded ad nothing is shown and the caller is told the show failed. A load in
        // progress keeps its LOADING state; otherwise the state drops to IDLE.
        if (appMaxAd == null){
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Can't show AppOpen reason : Object is null");
            if (openAdState != AdState.LOADING) updateOpenAdState(AdState.IDLE);
            openAdCallbacks.onAdFailToShow();
            return;
        }

        // If the SDK is not initialized, it returns without any callback and leaves the state
        // unchanged.
        if(!AppLovinSdk.getInstance(activity.getApplicationContext()).isInitialized()){
            return;
        }
        // The outcome arrives later through onAdDisplayed or onAdDisplayFailed.
        appOpenAd.showAd();


    }
}
