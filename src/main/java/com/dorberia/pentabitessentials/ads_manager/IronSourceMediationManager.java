/*
 * Wraps the ironSource mediation SDK in a process-wide singleton that loads and shows
 * interstitial, rewarded and banner ads and reports requests, failures, clicks and impression
 * revenue to the app's logging layer. An interstitial request walks an ordered list of source ids.
 * "FP" and "CP" entries are served from in-house promotion configs, chosen in rotation by indexes
 * kept in preferences, and "Default" hands over to the SDK. When a source fails, the head of the
 * list is dropped and the rest is tried. The current interstitial and rewarded callbacks and
 * placeholders live in shared fields that each load or show call overwrites, so SDK events reach
 * whichever caller stored its callback last. initialize registers the rewarded listener and must
 * run first; interstitial listeners are registered again on every SDK load or show, and each
 * banner layout gets its own listener.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ethanhua.skeleton.SkeletonScreen;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.BannerType;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.BannerCallback;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.OnAdNetworkInitializeListener;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedAdCallbacks;
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdFormat;
import com.dorberia.pentabitessentials.firebase.AppsKitSDK;
import com.dorberia.pentabitessentials.logs_manager.AdType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdEventType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdFormat;
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also listens for impression-level revenue events, once initialize has registered it with the SDK
 * after a successful init.
 */
class IronSourceMediationManager implements ImpressionDataListener {
    private static IronSourceMediationManager instance;
    private IronSourceMediationManager(){}
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static IronSourceMediationManager getInstance() {
        if (instance == null) {
            instance = new IronSourceMediationManager();
        }
        return instance;
    }

    /**
     * Each change goes through the update methods below so the central ads manager sees the same
     * state. A LOADING value makes later load calls skip a second SDK request.
     */
    AdState interstitialState = AdState.IDLE;
    AdState rewardedState = AdState.IDLE;


    /**
     * Receives SDK interstitial events. It is set to null at the start of each load and filled
     * only when the load reaches the SDK path, or when showInterstitial is called.
     */
    AdsCallback intCallback;
    /**
     * Ordered source list for the current interstitial request. The head decides the path: "FP",
     * "CP" or "Default". Any other head reaching the SDK path is logged as a missing default
     * placement and fails.
     */
    List<String> interstitialIds = new ArrayList<>();
    /**
     * Each entry is a comma-separated record. When a CP is shown, field 0 is passed as the name,
     * field 1 as the image path and field 2 as the click action.
     */
    List<String> cpIds = new ArrayList<>();
    /**
     * Each entry is a comma-separated record with at least five fields. Field 4 picks how the
     * promotion is shown.
     */
    List<String> fpIds = new ArrayList<>();
    RewardedAdCallbacks rewardedAdCallbacks;
    String interstitialPlaceHolder;
    String rewardedPlaceholder;
    /**
     * Holds only banner layouts that have finished loading, keyed by placeholder.
     * removeBannerFromMap drops an entry before a new banner is requested for the same
     * placeholder.
     */
    final Map<String,IronSourceBannerLayout> bannerMap = new HashMap<>();
    /**
     * SHOWN once a stored banner is attached to a container, and LOADING while a replacement
     * request is in flight. isBannerLoaded reuses a stored banner only when its status is not
     * SHOWN.
     */
    private final Map<String, AdState> bannerStatusMap = new HashMap<>();

    /**
     * Placeholders whose CP or FP interstitial has been prepared. An entry is removed when that
     * placeholder is shown, so each preparation serves one show.
     */
    List<String> cpLoadedPlaceholdersList = new ArrayList<>();
    List<String> fpLoadedPlaceholdersList = new ArrayList<>();

    /**
     * The most recently selected CP record, already split. It is a single slot, so preparing
     * another placeholder replaces what showInterstitialCpAd will use.
     */
    String[] cpId = null;
    /**
     * Counts consecutive CP records rejected for invalid URLs during one selection, and is reset
     * to 0 whenever the selection ends.
     */
    int cpCheckTry = 0;
    String[] fpId = null;

    /**
     * Keeps the local state and the central ads manager in step; the rewarded variant below does
     * the same for rewarded ads.
     */
    final void updateInterstitialAdState(AdState adState) {
        this.interstitialState = adState;
        AppsKitSDKAdsManager.INSTANCE.updateAdState(AdFormat.INTERSTITIAL, adState);
    }

    final void updateRewardedAdState(AdState adState) {
        this.rewardedState = adState;
        AppsKitSDKAdsManager.INSTANCE.updateAdState(AdFormat.REWARDED, adState);
    }

    /**
     * The rewarded listener is registered before init so no rewarded event is missed. The
     * impression listener and the success callback run only inside the SDK's init-complete
     * callback, so no result is delivered if init never completes.
     */
    public void initialize(String sdkKey, boolean isConsentGiven, boolean isUnderAge, OnAdNetworkInitializeListener onInitializeListener) {

        setRewardedAdCallbacks();

        // Concatenating with an empty string turns the boolean into the text "true" or "false",
        // which the metadata call expects.
        IronSource.setMetaData("is_child_directed", "" + isUnderAge);
        IronSource.setConsent(isConsentGiven);
        IronSource.setAdaptersDebug(AppsKitSDK.getInstance().isTestMode());
        IronSource.init(AppsKitSDK.getInstance().getContext(), sdkKey, () -> {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Iron Source Initialized Successfully");
            IronSource.addImpressionDataListener(IronSourceMediationManager.this);
            onInitializeListener.onInitializeSuccess();
        });
    }

    /**
     * SDK readiness counts for any placeholder, but prepared FP and CP interstitials count only
     * for the placeholder they were prepared for.
     */
    public boolean isInterstitialAvailable(String placeholder) {
        return IronSource.isInterstitialReady() || fpLoadedPlaceholdersList.contains(placeholder) || cpLoadedPlaceholdersList.contains(placeholder);
    }

    public boolean isRewardedAvailable() {
        return IronSource.isRewardedVideoAvailable();
    }

    /**
     * Replaces the list and warms the image cache for each record. Any exception from preloading
     * is printed and swallowed, so the new ids are kept even if preloading fails.
     */
    public void setCpIds(List<String> cpIds) {
        this.cpIds = cpIds;
        try {
            preloadAdImages(cpIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFpIds(List<String> fpIds) {
        this.fpIds = fpIds;
        try {
            preloadAdImages(fpIds);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void preloadAdImages(List<String> ids) {
        for (String id : ids) {
            String[] idSplit = id.split(",");
            if (idSplit.length > 1) {
                AppsKitSDKUtils.preloadImage(idSplit[1], AppsKitSDK.getInstance().getContext());
            }
        }
    }

    /**
     * The ad unit string sets the format for the daily-impression count and the revenue event.
     * Only "interstitial" and "rewarded_video" are matched, and any other unit is counted as a
     * banner. Revenue is sent as a double in USD, and any exception while building or sending the
     * event is logged rather than thrown.
     */
    @Override
    public void onImpressionSuccess(ImpressionData impressionData) {
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Iron Source Impression as : " + impressionData.toString());

        try {
            if (impressionData.getAdUnit().equals("interstitial")) {
                AppsKitSDKLogManager.getInstance().logD0Imp(AdFormat.INTERSTITIAL, AdNetwork.IRON_SOURCE);
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, interstitialPlaceHolder, ReportAdEventType.impression, ReportAdFormat.interstitial, impressionData.getAdNetwork(), "ironSource", impressionData.getInstanceName(), "USD", impressionData.getRevenue().doubleValue()));
                // Impression-level revenue logging is opt-in per format through a boolean
                // preference, which defaults to false.
                if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_INT_ENABLED", false))
                    AppsKitSDKLogManager.getInstance().logImpression("ironSource", impressionData.getInstanceName(), impressionData.getAdNetwork(), impressionData.getAdUnit(), impressionData.getRevenue().doubleValue(), "USD", null, null);
            } else if (impressionData.getAdUnit().equals("rewarded_video")) {
                AppsKitSDKLogManager.getInstance().logD0Imp(AdFormat.REWARDED, AdNetwork.IRON_SOURCE);
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, rewardedPlaceholder, ReportAdEventType.impression, ReportAdFormat.rewarded, impressionData.getAdNetwork(), "ironSource", impressionData.getInstanceName(), "USD", impressionData.getRevenue().doubleValue()));
                if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_REW_ENABLED", false))
                    AppsKitSDKLogManager.getInstance().logImpression("ironSource", impressionData.getInstanceName(), impressionData.getAdNetwork(), impressionData.getAdUnit(), impressionData.getRevenue().doubleValue(), "USD", null, null);
            } else {
                AppsKitSDKLogManager.getInstance().logD0Imp(AdFormat.BANNER, AdNetwork.IRON_SOURCE);
                // Banner impressions carry no placeholder, because the impression data is not tied
                // to one banner placeholder here.
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, null, ReportAdEventType.impression, ReportAdFormat.banner, impressionData.getAdNetwork(), "ironSource", impressionData.getInstanceName(), "USD", impressionData.getRevenue().doubleValue()));
                if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_BAN_ENABLED", false))
                    AppsKitSDKLogManager.getInstance().logImpression("ironSource", impressionData.getInstanceName(), impressionData.getAdNetwork(), impressionData.getAdUnit(), impressionData.getRevenue().doubleValue(), "USD", null, null);
            }
        } catch (Exception e) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record Impression in IronSource as : " + e.getMessage());
        }
    }

    /**
     * The SDK keeps one interstitial listener, so each call replaces the previous one. The inner
     * methods read intCallback and interstitialPlaceHolder when an event fires, not when the
     * listener was registered.
     */
    private void setInterstitialListeners() {
        IronSource.setLevelPlayInterstitialListener(new LevelPlayInterstitialListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
                updateInterstitialAdState(AdState.LOADED);
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Iron Source Interstitial Loaded with info : \n" + adInfo.toString());
                if (intCallback != null) {
                    intCallback.onLoaded();
                }
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {

                try {
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, interstitialPlaceHolder, ReportAdEventType.failed_to_load, ReportAdFormat.interstitial, null, "ironSource", null, null, null));
                } catch (Exception e) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record fail_to_load event of interstitial in IronSource as : " + e.getMessage());
                }
                updateInterstitialAdState(AdState.FAILED_TO_LOAD);
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Iron Source Interstitial failed to oad with error : \n" + ironSourceError.getErrorMessage());

                // Fallback to the next source. With ids ["Default","CP"], a failure calls
                // loadInterstitial(callback, placeholder, ["CP"]). The callback is read before
                // loadInterstitial clears the field, so the same caller still receives the
                // outcome.
                if (interstitialIds.size() > 1) {
                    List<String> newIdList = new ArrayList<>(interstitialIds);
                    newIdList.remove(0);
                    loadInterstitial(intCallback, interstitialPlaceHolder, newIdList);
                } else {
                    // Only the last remaining source reports failure to the caller.
                    if (intCallback != null) intCallback.onFailedToLoad();
                }

            }

            @Override
            public void onAdOpened(AdInfo adInfo) {

            }



            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                // Going back to IDLE and clearing the showing flag lets the manager request or
                // show another ad after a failed show.
                updateInterstitialAdState(AdState.IDLE);
                AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
                if (intCallback != null) {
                    intCallback.onAdFailedToShow();
                }
            }

            @Override
            public void onAdShowSucceeded(AdInfo adInfo) {
                updateInterstitialAdState(AdState.SHOWING);
                if (intCallback != null) {
                    intCallback.onAdShown();
                }
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                // The last-shown time and the showing flag are updated before the caller is told
                // about dismissal, so code run from onAdDismissed already sees the ad as finished.
                AppsKitSDKAdsManager.INSTANCE.updateLastInterstitialShownTime();
                AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
                updateInterstitialAdState(AdState.DISMISSED);
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "onAdDismissed for Interstitial");
                if (intCallback != null) {
                    intCallback.onAdDismissed();
                }
                // Reloads with no callback, using the stored placeholder and the full id list of
                // the request that was just shown.
                if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
                    loadInterstitial(null, interstitialPlaceHolder, interstitialIds);
                }
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {

                try {
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, interstitialPlaceHolder, ReportAdEventType.click, ReportAdFormat.interstitial, adInfo.getAdNetwork(), "ironSource", adInfo.getAdUnit(), null, null));
                } catch (Exception e) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record click event of interstitial in IronSource as : " + e.getMessage());
                }
            }


        });
    }

    /**
     * With the manual listener, a rewarded video loads only when loadRewardedVideo is called
     * explicitly. isAdRewarded lives on this one listener object and records whether onAdRewarded
     * fired before the ad closed.
     */
    private void setRewardedAdCallbacks() {
        IronSource.setLevelPlayRewardedVideoManualListener(new LevelPlayRewardedVideoManualListener() {

            boolean isAdRewarded = false;
            @Override
            public void onAdOpened(AdInfo adInfo) {
                updateRewardedAdState(AdState.SHOWING);
            }

            @Override
            public void onAdReady(AdInfo adInfo) {

                updateRewardedAdState(AdState.LOADED);
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Iron Source Rewarded Loaded with info : \n" + adInfo.toString());
                if (rewardedAdCallbacks != null) {
                    rewardedAdCallbacks.onRewardedLoaded();
                }

            }

            @Override
            public void onAdClosed(AdInfo adInfo) {

                // The showing flag is cleared before callbacks run, so a callback may start
                // another ad right away.
                updateRewardedAdState(AdState.DISMISSED);
                AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);

                // Completion is reported only if the reward event arrived during this showing.
                if (isAdRewarded){
                    if (rewardedAdCallbacks != null) {
                        rewardedAdCallbacks.onRewardedCompleted();
                    }
                }
                // The listener is shared by all rewarded ads, so the reward flag must not carry over
                isAdRewarded = false;
                if (rewardedAdCallbacks != null) {
                    rewardedAdCallbacks.onAdRewardedAdDismissed();
                }
                // Clearing the callbacks means later events, such as the reload below, reach no
                // caller until the next load or show stores new ones.
                rewardedAdCallbacks = null;

                // Reloads with a request event reported first. The new load has no callback
                // because the callbacks were cleared just above.
                if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
                    try {
                        AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, rewardedPlaceholder, ReportAdEventType.request, ReportAdFormat.rewarded, null, "ironSource", null, null, null));
                    } catch (Exception e) {
                        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record click event of Rewarded in IronSource as : " + e.getMessage());
                    }
                    IronSource.loadRewardedVideo();
                }
            }

            @Override
            public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
                // The rewarded state is left as it is here; only the showing flag is cleared, so
                // the ads manager is not blocked.
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Iron Source Rewarded Ad Fail to show reason : " + ironSourceError.getErrorMessage());
                AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
                if (rewardedAdCallbacks != null) {
                    rewardedAdCallbacks.onRewardedFailedToShow();
                }
            }

            @Override
            public void onAdClicked(Placement placement, AdInfo adInfo) {
                try {
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, rewardedPlaceholder, ReportAdEventType.click, ReportAdFormat.rewarded, adInfo.getAdNetwork(), "ironSource", adInfo.getAdUnit(), null, null));
                } catch (Exception e) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record click event of rewarded in IronSource as : " + e.getMessage());
                }
            }

            @Override
            public void onAdRewarded(Placement placement, AdInfo adInfo) {
                // The flag is read in onAdClosed to decide whether to report completion.
                isAdRewarded = true;
                if (rewardedAdCallbacks != null) {
                    rewardedAdCallbacks.onAdRewarded();
                }
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                try {
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, rewardedPlaceholder, ReportAdEventType.failed_to_load, ReportAdFormat.rewarded, null, "ironSource", null, null, null));
                } catch (Exception e) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record fail_to_load event of rewarded in IronSource as : " + e.getMessage());
                }

                // Moving out of LOADING lets the next loadRewardedAd call issue a new request.
                updateRewardedAdState(AdState.FAILED_TO_LOAD);

                if (rewardedAdCallbacks != null) {
                    rewardedAdCallbacks.onRewardedAdLoadFailure();
                }
            }
        });
    }

    /**
     * Requires a non-empty id list, since the head is read with get(0). The FP path runs before
     * the remove-ads check, so feature promotions still load after ads are removed. The CP and SDK
     * paths follow that check. Each path ends with onLoaded or onFailedToLoad on the given
     * callback, except the SDK path, which reports later through the listener.
     */
    public void loadInterstitial(AdsCallback adsCallback, String placeholder, List<String> interstitialIds) {
        this.interstitialPlaceHolder = placeholder;
        this.interstitialIds = interstitialIds;
        // Clearing the stored callback first keeps an earlier caller's callback from receiving SDK
        // events when this request is served by FP or CP.
        this.intCallback = null;

        if (interstitialIds.get(0).equals("FP")) {
            // A placeholder that is already prepared reports loaded again without taking a new
            // record from the rotation.
            if (fpLoadedPlaceholdersList.contains(placeholder)) {
                if (adsCallback != null) {
                    adsCallback.onLoaded();
                }
            } else if (loadFpInterstitialAd(placeholder)) {
                fpLoadedPlaceholdersList.add(placeholder);
                if (adsCallback != null) {
                    adsCallback.onLoaded();
                }
            } else {
                // Drops the failed head and tries the rest, for example ["FP","Default"] becomes
                // ["Default"]; a single-entry list fails instead.
                if (interstitialIds.size() > 1) {
                    List<String> newIdList = new ArrayList<>(interstitialIds);
                    newIdList.remove(0);
                    loadInterstitial(adsCallback, placeholder, newIdList);
                } else {
                    if (adsCallback != null) adsCallback.onFailedToLoad();
                }
            }
            return;
        }
        // Purchased ad removal stops CP and SDK interstitials but not the FP path handled above.
        boolean removeAds = PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS");
        if (removeAds) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Remove Ads Purchased don't load Interstitial");
            if (adsCallback != null) {
                adsCallback.onFailedToLoad();
            }
            return;
        }

        // Signalled before any CP or SDK load starts, including one that later fails.
        if (adsCallback != null) {
            adsCallback.isEligibleToShowDialog();
        }

        // Same flow as FP: reuse a prepared placeholder, else select a record, else fall back to
        // the next id.
        if (interstitialIds.get(0).equals("CP")) {
            if (cpLoadedPlaceholdersList.contains(placeholder)) {
                if (adsCallback != null) {
                    adsCallback.onLoaded();
                }
            } else if (loadCpInterstitialAd(placeholder)) {
                cpLoadedPlaceholdersList.add(placeholder);
                if (adsCallback != null) {
                    adsCallback.onLoaded();
                }
            } else {
                if (interstitialIds.size() > 1) {
                    List<String> newIdList = new ArrayList<>(interstitialIds);
                    newIdList.remove(0);
                    loadInterstitial(adsCallback, placeholder, newIdList);
                } else {
                    if (adsCallback != null) adsCallback.onFailedToLoad();
                }
            }
            return;
        }
        // Only the SDK path keeps the caller's callback and registers listeners, so onAdReady and
        // onAdLoadFailed reach this caller.
        this.intCallback = adsCallback;
        setInterstitialListeners();
        // An ad the SDK already holds is used only when the head id is "Default"; otherwise the
        // request fails at once.
        if (IronSource.isInterstitialReady()) {

            if (interstitialIds.get(0).equals("Default")) {
                updateInterstitialAdState(AdState.LOADED);
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Iron Source Interstitial Already Loaded ");
                if (adsCallback != null) {
                    adsCallback.onLoaded();
                }
            } else {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Default Placement not found IRON SOURCE for Ad Format " + AdFormat.INTERSTITIAL + " , Scene: " + placeholder);
                if (adsCallback != null) {
                    adsCallback.onFailedToLoad();
                }
            }

        } else {
            // While a request is in flight, a repeat call only logs. The newer callback stored
            // above still gets that request's result.
            if (interstitialState != AdState.LOADING) {
                updateInterstitialAdState(AdState.LOADING);
                try {
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, interstitialPlaceHolder, ReportAdEventType.request, ReportAdFormat.interstitial, null, "ironSource", null, null, null));
                } catch (Exception e) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record request event of interstitial in IronSource as : " + e.getMessage());
                }
                // A request event is reported before this check, so a non-default head reports a
                // request and then resets the state to IDLE with a failure.
                if (interstitialIds.get(0).equals("Default")) {
                    IronSource.loadInterstitial();
                } else {
                    updateInterstitialAdState(AdState.IDLE);
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Default Placement not found IRON SOURCE for Ad Format " + AdFormat.INTERSTITIAL + " , Scene: " + placeholder);
                    if (adsCallback != null) {
                        adsCallback.onFailedToLoad();
                    }
                }
            } else {
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.WARNING, "In IS Interstitial Already loading");
            }

        }
    }

    /**
     * Round-robin over fpIds using an index stored in preferences. With 3 records and a stored
     * index of 2, record 2 is used and 0 is saved. A stored 5 is out of range, so record 0 is used
     * and 1 is saved. The index moves on even when the chosen record is rejected.
     */
    private boolean loadFpInterstitialAd(String placeholder) {
        if (fpIds == null || fpIds.isEmpty()) {
            return false;
        }

        int fpIndex = PreferencesManager.INSTANCE.getIntegerPreferences("LAST_FP_INDEX");
        if (fpIndex >= fpIds.size()) {
            fpIndex = 0;
        }

        // Stored in the shared slot that showFpInterstitialAd reads later.
        fpId = fpIds.get(fpIndex).split(",");

        fpIndex++;

        if (fpIndex >= fpIds.size()) {
            fpIndex = 0;
        }

        PreferencesManager.INSTANCE.addInPreferences("LAST_FP_INDEX", fpIndex);

        // Records with fewer than five fields cannot be shown, so this source fails and the caller
        // falls back to the next id.
        if (fpId.length < 5) {
            updateInterstitialAdState(AdState.IDLE);
            return false;
        }

        try {
            // The report uses field 0 of the record as the promotion's identity.
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.feature_promotion, placeholder, ReportAdEventType.request, ReportAdFormat.interstitial, null, null, "FP", null, null, fpId[0]));
        } catch (Exception e) {
            e.printStackTrace();
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in reporting FP request in AdMob interstitial as : " + e.getMessage());
        }

        return true;
    }

    /**
     * Same rotation as FP, kept under its own preference key. A record needs at least three
     * fields, and fields 1 and 2 must both be valid URLs.
     */
    private boolean loadCpInterstitialAd(String placeholder) {
        if (cpIds == null || cpIds.isEmpty()) {
            return false;
        }

        int cpIndex = PreferencesManager.INSTANCE.getIntegerPreferences("LAST_CP_INDEX");
        if (cpIndex >= cpIds.size()) {
            cpIndex = 0;
        }
        cpId = cpIds.get(cpIndex).split(",");

        cpIndex++;
        if (cpIndex >= cpIds.size()) {
            cpIndex = 0;
        }
        PreferencesManager.INSTANCE.addInPreferences("LAST_CP_INDEX", cpIndex);

        // A short record fails this source at once and resets the retry count.
        if (cpId.length < 3) {
            cpCheckTry = 0;
            updateInterstitialAdState(AdState.IDLE);
            return false;
        }
        // An invalid record triggers a recursive call that takes the next record in the rotation.
        // The count goes 0→1→2→3→4 over four invalid records, and at 4 selection gives up and
        // returns false. With a list of two records, the same records are checked again within
        // those tries.
        if (!AdsUtils.INSTANCE.isValidUrl(cpId[1]) || !AdsUtils.INSTANCE.isValidUrl(cpId[2])) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "IS : Failed to load CP in try : " + cpCheckTry);
            cpCheckTry++;
            if (cpCheckTry > 3) {
                cpCheckTry = 0;
                return false;
            } else {
                return loadCpInterstitialAd(placeholder);
            }
        } else {
            // A valid record ends the retries, so the next selection starts counting from zero.
            cpCheckTry = 0;

            try {
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.cross_promotion, placeholder, ReportAdEventType.request, ReportAdFormat.interstitial, null, null, "CP", null, null, cpId[0]));
            } catch (Exception e) {
                e.printStackTrace();
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in reporting CP request in AdMob interstitial as : " + e.getMessage());
            }
            return true;
        }
    }

    /**
     * Stores the callbacks and placeholder before any check, so a load that is already in flight
     * reports to this caller. An ad the SDK already holds is reported as loaded at once, without a
     * new request.
     */
    public void loadRewardedAd(String placeholder, RewardedAdCallbacks rewardedAdCallbacks) {
        this.rewardedAdCallbacks = rewardedAdCallbacks;
        this.rewardedPlaceholder = placeholder;
        if (IronSource.isRewardedVideoAvailable()) {
            updateRewardedAdState(AdState.LOADED);
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Iron Source Rewarded Already Loaded ");
            if (rewardedAdCallbacks != null) {
                rewardedAdCallbacks.onRewardedLoaded();
            }
            return;
        }
        // Prevents a second SDK request while one is pending; the state leaves LOADING when the
        // listener gets onAdReady or onAdLoadFailed.
        if (rewardedState != AdState.LOADING) {
            updateRewardedAdState(AdState.LOADING);

            try {
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, rewardedPlaceholder, ReportAdEventType.request, ReportAdFormat.rewarded, null, "ironSource", null, null, null));
            } catch (Exception e) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record request event of rewarded in IronSource as : " + e.getMessage());
            }

            IronSource.loadRewardedVideo();
        } else {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "IronSource Rewarded Already in Loading");
        }
    }

    /**
     * Loads a banner without attaching it to any view. On success the layout is stored while its
     * status stays LOADING, so a later showBanner for the same placeholder reuses it through
     * isBannerLoaded.
     */
    public void preloadBanner(Activity activity, String placeholder, BannerType type, final BannerCallback bannerCallback) {
        boolean removeAds = PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS");
        if (removeAds) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Remove Ads Purchased don't load banner");
            if (bannerCallback != null) {
                bannerCallback.onBannerFailedToLoad();
            }
            return;
        }

        // With a null layout, isBannerLoaded only confirms a stored, unshown banner and leaves it
        // unattached and its status unchanged.
        final boolean isBannerLoaded = isBannerLoaded(placeholder, null, null);
        if (isBannerLoaded) {
            if (bannerCallback != null) {
                bannerCallback.onBannerLoaded();
            }
            return;
        }

        // Drops any stored layout and marks the placeholder LOADING before the new request, so a
        // failed request leaves nothing to reuse.
        removeBannerFromMap(placeholder);

        // LARGE_BANNER, SMART_BANNER and MEDIUM_RECTANGULAR_BANNER have their own sizes; any other
        // type keeps the standard BANNER size.
        ISBannerSize bannerSize = ISBannerSize.BANNER;
        switch (type){
            case LARGE_BANNER:
                bannerSize = ISBannerSize.LARGE;
                break;
            case SMART_BANNER:
                bannerSize = ISBannerSize.SMART;
                break;
            case MEDIUM_RECTANGULAR_BANNER:
                bannerSize = ISBannerSize.RECTANGLE;
                break;
        }

        // The layout is created against the given activity, so it belongs to that activity's
        // context.
        final IronSourceBannerLayout ironSourceBannerLayout = IronSource.createBanner(activity,bannerSize);
        ironSourceBannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Iron Source Banner loaded with info as  : \n " + adInfo.toString());
                // Only a successful load puts the layout in the map, so failed requests are never
                // reused.
                bannerMap.put(placeholder, ironSourceBannerLayout);
                if (bannerCallback != null) {
                    bannerCallback.onBannerLoaded();
                }
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                try {
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, ReportAdEventType.failed_to_load, ReportAdFormat.banner, null, "ironSource", null, null, null));
                } catch (Exception e) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record failed_to_load event of banner in IronSource as : " + e.getMessage());
                }
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Iron Source Banner Failed to load with error as : \n " + ironSourceError.getErrorMessage());
                if (bannerCallback != null) {
                    bannerCallback.onBannerFailedToLoad();
                }
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                try {
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, ReportAdEventType.click, ReportAdFormat.banner, adInfo.getAdNetwork(), "ironSource", adInfo.getAdUnit(), null, null));
                } catch (Exception e) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record click event of banner in IronSource as : " + e.getMessage());
                }
                if (bannerCallback != null) {
                    bannerCallback.onBannerClicked();
                }
            }

            @Override
            public void onAdLeftApplication(AdInfo adInfo) {

            }

            @Override
            public void onAdScreenPresented(AdInfo adInfo) {
                if (bannerCallback != null) {
                    bannerCallback.onBannerShown();
                }
            }

            @Override
            public void onAdScreenDismissed(AdInfo adInfo) {

            }
        });
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, ReportAdEventType.request, ReportAdFormat.banner, null, "ironSource", null, null, null));
        } catch (Exception e) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record request event of banner in IronSource as : " + e.getMessage());
        }


        // Reporting the request event before this call keeps request counts in the same order as
        // the SDK's load events.
        IronSource.loadBanner(ironSourceBannerLayout);
    }

    /**
     * Unlike preloadBanner, the new layout goes into the container before loading and is marked
     * SHOWN on success. A shown banner is never reused, so the next call for this placeholder
     * creates a fresh one. The container stays in its current visibility until a load succeeds.
     */
    public void showBanner(Activity activity, FrameLayout layout, String placeholder, SkeletonScreen skeletonScreen, BannerType type, final BannerCallback bannerCallback) {
        boolean removeAds = PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS");
        if (removeAds) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Remove Ads Purchased don't show banner");
            // The skeleton loading view is hidden so the empty slot does not keep showing a
            // placeholder animation.
            if (skeletonScreen != null) {
                skeletonScreen.hide();
            }
            if (bannerCallback != null) {
                bannerCallback.onBannerFailedToLoad();
            }
            return;
        }

        final boolean isBannerLoaded = isBannerLoaded(placeholder, layout, skeletonScreen);
        if (isBannerLoaded) {
            if (bannerCallback != null) {
                bannerCallback.onBannerLoaded();
            }
            return;
        }

        removeBannerFromMap(placeholder);

        ISBannerSize bannerSize = ISBannerSize.BANNER;
        switch (type){
            case LARGE_BANNER:
                bannerSize = ISBannerSize.LARGE;
                break;
            case SMART_BANNER:
                bannerSize = ISBannerSize.SMART;
                break;
            case MEDIUM_RECTANGULAR_BANNER:
                bannerSize = ISBannerSize.RECTANGLE;
                break;
        }

        final IronSourceBannerLayout ironSourceBannerLayout = IronSource.createBanner(activity,bannerSize);
        // The container is emptied, and the new layout is detached from any parent first. Android
        // throws IllegalStateException when adding a view that already has a parent.
        layout.removeAllViews();
        if (ironSourceBannerLayout.getParent() != null) {
            ((ViewGroup) ironSourceBannerLayout.getParent()).removeView(ironSourceBannerLayout);
        }
        layout.addView(ironSourceBannerLayout);
        ironSourceBannerLayout.setLevelPlayBannerListener(new LevelPlayBannerListener() {
            @Override
            public void onAdLoaded(AdInfo adInfo) {
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Iron Source Banner loaded with info as  : \n " + adInfo.toString());
                // The container is made visible only once content has loaded.
                layout.setVisibility(View.VISIBLE);
                bannerMap.put(placeholder, ironSourceBannerLayout);
                bannerStatusMap.put(placeholder, AdState.SHOWN);
                if (bannerCallback != null) {
                    bannerCallback.onBannerLoaded();
                }
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
            }

            @Override
            public void onAdLoadFailed(IronSourceError ironSourceError) {
                try {
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, ReportAdEventType.failed_to_load, ReportAdFormat.banner, null, "ironSource", null, null, null));
                } catch (Exception e) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record failed_to_load event of banner in IronSource as : " + e.getMessage());
                }
                if (bannerCallback != null) {
                    bannerCallback.onBannerFailedToLoad();
                }
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Iron Source Banner Failed to load with error as : \n " + ironSourceError.getErrorMessage());
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                try {
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, ReportAdEventType.click, ReportAdFormat.banner, adInfo.getAdNetwork(), "ironSource", adInfo.getAdUnit(), null, null));
                } catch (Exception e) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record click event of banner in IronSource as : " + e.getMessage());
                }
                if (bannerCallback != null) {
                    bannerCallback.onBannerClicked();
                }
            }

            @Override
            public void onAdLeftApplication(AdInfo adInfo) {

            }

            @Override
            public void onAdScreenPresented(AdInfo adInfo) {
                if (bannerCallback != null) {
                    bannerCallback.onBannerShown();
                }
            }

            @Override
            public void onAdScreenDismissed(AdInfo adInfo) {

            }
        });
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, ReportAdEventType.request, ReportAdFormat.banner, null, "ironSource", null, null, null));
        } catch (Exception e) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record request event of banner in IronSource as : " + e.getMessage());
        }

        IronSource.loadBanner(ironSourceBannerLayout);

    }

    /**
     * A stored banner is reused only if it has not been shown yet, so each loaded banner is shown
     * at most once. When a container is given, the banner moves into it and is marked SHOWN; with
     * no container the method only answers true.
     */
    private boolean isBannerLoaded(String placeholder, FrameLayout layout, SkeletonScreen skeletonScreen) {
        if ((bannerMap.get(placeholder) != null) && bannerStatusMap.get(placeholder) != AdState.SHOWN) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,  "Banner already loaded for " + placeholder);

            IronSourceBannerLayout bannerView = bannerMap.get(placeholder);
            ViewParent bannerParent = bannerView.getParent();

            // A view can have only one parent, so it must be detached before being added to the
            // new container.
            if (bannerParent != null) {
                ((ViewGroup) bannerParent).removeView(bannerView);
            }

            if (layout != null) {
                layout.removeAllViews();
                layout.addView(bannerView);
                layout.setVisibility(View.VISIBLE);
                if (skeletonScreen != null) {
                    skeletonScreen.hide();
                }
                bannerStatusMap.put(placeholder, AdState.SHOWN);
            }

            return true;
        }

        return false;
    }
    /**
     * Always marks the placeholder LOADING, even when no layout was stored.
     */
    private void removeBannerFromMap(String placeholder) {
        if ((bannerMap.get(placeholder) != null)) {
            bannerMap.remove(placeholder);
        }
        bannerStatusMap.put(placeholder, AdState.LOADING);
    }

    /**
     * Synchronized so two show calls cannot both consume the same prepared placeholder. FP is
     * checked before the remove-ads flag, and CP and SDK after it. On the remove-ads path no
     * callback is invoked.
     */
    public synchronized void showInterstitial(String placeholder, Activity activity, AdsCallback adsCallback) {
        this.interstitialPlaceHolder = placeholder;
        this.intCallback = adsCallback;
        if (fpLoadedPlaceholdersList.contains(placeholder)) {
            // Removed before showing, so the preparation is consumed even if showing throws.
            fpLoadedPlaceholdersList.remove(placeholder);
            try {
                // A failure here, such as an activity that is not an AppCompatActivity, is caught
                // below, which clears the showing flag and reports a failed show.
                showFpInterstitialAd(activity, placeholder);
            } catch (Exception e) {
                AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Failed to show FP as : " + e.getMessage());
                if (adsCallback != null) adsCallback.onAdFailedToShow();
            }
            // Reloads without a callback, using the current id list.
            if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
                loadInterstitial(null, placeholder, interstitialIds);
            }
            return;
        }

        boolean removeAds = PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS");
        if (removeAds) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Remove Ads Purchased don't show Interstitial");
            return;
        }

        // The flag is set before CP or SDK showing. It is cleared below when the SDK has nothing
        // ready, or later by the listener's close or show-failed events.
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
        if (cpLoadedPlaceholdersList.contains(placeholder)) {
            cpLoadedPlaceholdersList.remove(placeholder);
            showInterstitialCpAd(activity, placeholder);
            if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
                loadInterstitial(null, placeholder, interstitialIds);
            }
            return;
        }

        // Registered again so SDK show events reach the callback stored above.
        setInterstitialListeners();
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();
        } else {
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "IS Interstitial Ad not available");
            if (adsCallback != null) {
                adsCallback.onAdFailedToShow();
            }
        }
    }

    /**
     * Uses the last selected FP record from the shared slot, not one tied to this placeholder. A
     * field 4 of "1" opens a dialog; anything else opens a bottom sheet, which needs an
     * AppCompatActivity for its fragment manager.
     */
    private void showFpInterstitialAd(Activity activity, String placeholder) {
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);

        // Reached only when the stored record is missing or too short, in which case the show is
        // reported as failed.
        if (fpId == null || fpId.length < 5) {
            updateInterstitialAdState(AdState.IDLE);

            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);

            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, MessageFormat.format(
                    "Fail to show FP Interstitial Ad for  cpId : {0}", fpId
            ));
            if (intCallback != null) {
                intCallback.onAdFailedToShow();
            }
        } else {
            if (fpId[4].equals("1")) {
                AdsUtils.INSTANCE.showFpDialog(activity, fpId[0], fpId[1], fpId[2], fpId[3], placeholder);
            } else {
                FeaturePromotionBottomSheet.newInstance(fpId[0], fpId[1], fpId[2], fpId[3], placeholder)
                        .show(((AppCompatActivity) activity).getSupportFragmentManager(), "FP_BOTTOM_SHEET");
            }
        }
    }

    /**
     * Opens the in-house CP screen as a separate activity. The extras carry the name, image path
     * and click action from the last selected CP record, plus the placeholder.
     */
    private synchronized void showInterstitialCpAd(Activity activity, String placeholder) {
        // With no valid record there is nothing to open, so the showing flag is cleared and the
        // failure is reported.
        if (cpId == null || cpId.length < 3) {
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, MessageFormat.format(
                    "Fail to show CP Interstitial Ad for  cpId : {0}", cpId
            ));
            if (intCallback != null) {
                intCallback.onAdFailedToShow();
            }
        } else {
            Intent intent = new Intent(activity, CPAdActivity.class);
            intent.putExtra("CP_NAME", cpId[0])
                    .putExtra("LOAD_AD_IMAGE_PATH", cpId[1])
                    .putExtra("AD_CLICK_ACTION", cpId[2])
                    .putExtra("PLACE_HOLDER", placeholder);
            activity.startActivity(intent);
        }
    }

    /**
     * Does not check availability first. If nothing is ready, the SDK's show-failed event reaches
     * the callbacks stored here and clears the showing flag.
     */
    public void showRewarded(String placeholder, RewardedAdCallbacks rewardedAdCallbacks) {
        this.rewardedAdCallbacks = rewardedAdCallbacks;
        this.rewardedPlaceholder = placeholder;
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
        IronSource.showRewardedVideo();
    }
}
