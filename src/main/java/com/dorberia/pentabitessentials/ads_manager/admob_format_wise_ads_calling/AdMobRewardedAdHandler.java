/*
 * Manages one AdMob rewarded ad through load, show and dismissal, caching a single RewardedAd and
 * pushing every state change to AppsKitSDKAdsManager. loadRewardedAd tries the given ad unit IDs
 * one after another until one loads or all fail, then notifies the caller's callback.
 * showRewardedAd registers this object as both the full-screen callback and the reward listener,
 * so the overridden callbacks below drive state, reporting and the caller's callback. A reward
 * earned during display is remembered and reported on dismissal. Dismissal or a failed show clears
 * the cached ad, so each loaded ad is shown at most once and load must be called again before the
 * next show.
 */
package com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.AdsUtils;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedAdCallbacks;
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdFormat;
import com.dorberia.pentabitessentials.logs_manager.AdType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdEventType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdFormat;
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager;

import java.util.List;

final class AdMobRewardedAdHandler extends FullScreenContentCallback implements OnUserEarnedRewardListener {
    /**
     * Changed only through updateAdState so the manager sees the same value; LOADING makes a
     * second loadRewardedAd call return early.
     */
    AdState adState = AdState.IDLE;
    private Context context;
    RewardedAd rewardedAd;
    RewardedAdCallbacks callback = null;
    /**
     * Set by onUserEarnedReward, read and cleared in onAdDismissedFullScreenContent, and reset at
     * the start of each show.
     */
    boolean isRewardEarned = false;
    /**
     * List the retry chain walks during the current load; it changes only when a new request
     * actually starts.
     */
    List<String> currentLoadingAdIds;
    /**
     * IDs from the latest loadRewardedAd call, stored even when that call returns early; reused
     * for the reload after dismissal.
     */
    List<String> postLoadAdIds;
    String currentLoadingPlaceholder;
    String lastRequestPlaceHolder;
    String adSourceName;
    /**
     * Tags impression and click reports with the placeholder of the latest show, not the load.
     */
    String showRequestPlaceholder;

    /**
     * Reads the source name of the adapter that served the cached ad; any exception along the
     * chain is logged and adSourceName keeps its previous value.
     */
    void setAdSource(){
        try {
            // Get the loaded ad response info
            ResponseInfo loadedResp = rewardedAd.getResponseInfo();
            // Get the loaded ad's source name
            String loadedAdapterClassName = loadedResp.getLoadedAdapterResponseInfo().getAdSourceName();
            adSourceName = loadedAdapterClassName;
        } catch (Exception e) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Error in getting adSource for banner in AdMob as :  "+e.getMessage());
        }
    }
    void setRewardedImpReporting(RewardedAd ad){
        // Converts the paid value from micros with AdsUtils and reads the mediation A/B test name
        // and variant from the response extras. The impression-level revenue log is sent only when
        // IS_IMP_LVL_REV_REW_ENABLED is true (default false), while the ad event report is always
        // sent. Exceptions are logged and not rethrown.
        ad.setOnPaidEventListener(value -> {
            try {
                double price = AdsUtils.INSTANCE.getRequiredPrice(value.getValueMicros());
                Bundle extras = ad.getResponseInfo().getResponseExtras();
                String abName = extras.getString("mediation_ab_test_name");
                String abVariant = extras.getString("mediation_ab_test_variant");
                if(PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_REW_ENABLED",false)){
                    AppsKitSDKLogManager.getInstance().logImpression("adMob", ad.getAdUnitId(), adSourceName, ReportAdFormat.rewarded.name(), price, value.getCurrencyCode(),abName,abVariant);
                }
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising,showRequestPlaceholder, ReportAdEventType.impression, ReportAdFormat.rewarded,adSourceName,"admob",ad.getAdUnitId(),value.getCurrencyCode(),price));
            } catch (Exception exception) {
                exception.printStackTrace();
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Error in reporting impression in AdMob rewarded as : "+ exception.getMessage());
            }
        });
    }
    void updateAdState(AdState state){
        this.adState = state;
        AppsKitSDKAdsManager.INSTANCE.updateAdState(AdFormat.REWARDED,state);
    }

    public boolean isRewardedAvailable() {

        return rewardedAd != null;
    }

    /**
     * Requires a non-empty rewardedAdIDs once a request starts, since index 0 is read. A cached ad
     * makes it report loaded at once without a new request. While a load is pending, the call
     * returns without notifying its own callback; the pending load reports to the callback
     * captured by the call that started it.
     */
    public void loadRewardedAd(Context context, List<String> rewardedAdIDs, RewardedAdCallbacks callback, String requestPlaceholder) {
        this.context = context;
        this.callback = callback;
        this.lastRequestPlaceHolder = requestPlaceholder;
        this.postLoadAdIds = rewardedAdIDs ;
        if (rewardedAd != null) {
            updateAdState(AdState.LOADED);
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Rewarded already loaded in AdMob ");
            this.callback.onRewardedLoaded();
            return;
        }

        if(this.adState == AdState.LOADING){
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Rewarded previous loading call is still in progress ");
            return;
        }
        updateAdState(AdState.LOADING);
        this.currentLoadingAdIds = rewardedAdIDs;
        this.currentLoadingPlaceholder = requestPlaceholder;
        AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising,requestPlaceholder, ReportAdEventType.request, ReportAdFormat.rewarded,null,"admob",rewardedAdIDs.get(0),null,null));

        AdRequest adRequest = new AdRequest.Builder().build();
        // Shared with the load callback and reset on each failure, so logged seconds cover a
        // single attempt; integer division turns 2500 ms into 2.
        startTime = System.currentTimeMillis();

        // The same callback object is passed to every retry, so tryNumber survives across
        // attempts. With IDs [A, B, C]: A fails, tryNumber 1, load B; B fails, 2, load C; C fails,
        // 3 is not below 3, state becomes FAILED_TO_LOAD.
        RewardedAd.load(context, rewardedAdIDs.get(0), adRequest, new RewardedAdLoadCallback() {
            int tryNumber = 0;

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                long currentTime = System.currentTimeMillis();
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Rewarded Failed in Time " + ((currentTime - startTime) / 1000) + " reason : " + loadAdError.getMessage() + " Info : " + loadAdError.getResponseInfo());
                startTime = currentTime;
                tryNumber++;
                if (tryNumber < currentLoadingAdIds.size()) {
                    RewardedAd.load(context, currentLoadingAdIds.get(tryNumber), adRequest, this);
                    AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Rewarded Try No. " + tryNumber + " With ID -> " + currentLoadingAdIds.get(tryNumber));
                } else {
                    updateAdState(AdState.FAILED_TO_LOAD);
                    rewardedAd = null;
                    AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Rewarded load try STOPPED");
                    // The failure report always names the first ID, whichever ID failed last.
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising,currentLoadingPlaceholder, ReportAdEventType.failed_to_load, ReportAdFormat.rewarded,null,"admob",rewardedAdIDs.get(0),null,null));
                    super.onAdFailedToLoad(loadAdError);
                    callback.onRewardedAdLoadFailure();
                }
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                super.onAdLoaded(rewardedAd);
                long currentTime = System.currentTimeMillis();
                // Qualified with the outer instance because the parameter of the same name hides
                // the field.
                AdMobRewardedAdHandler.this.rewardedAd = rewardedAd;
                // The source name is set before the paid-event listener is attached, so impression
                // reports carry it.
                setAdSource();
                setRewardedImpReporting(rewardedAd);
                updateAdState(AdState.LOADED);
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Rewarded Loaded in Time : " + ((currentTime - startTime) / 1000));
                // tryNumber here is the index of the ID that actually loaded.
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Rewarded Loaded in Try No. " + tryNumber + " With ID -> " + currentLoadingAdIds.get(tryNumber));
                callback.onRewardedLoaded();
            }
        });

        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Rewarded Try No. 0 With ID -> " + rewardedAdIDs.get(0));
    }

    long startTime;

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Reporting errors are logged and never reach the SDK callback.
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising,showRequestPlaceholder, ReportAdEventType.click, ReportAdFormat.rewarded,adSourceName,"admob",rewardedAd.getAdUnitId(),null,null));
        } catch (Exception exception) {
            exception.printStackTrace();
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Error in reporting click in AdMob interstitial as : "+ exception.getMessage());
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Order matters: completion is reported only if a reward was earned, before the dismissed
        // callback, and the flag is cleared so the next show starts fresh.
        updateAdState(AdState.DISMISSED);
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
        rewardedAd = null;
        if (callback != null && isRewardEarned) {
            callback.onRewardedCompleted();
        }
        isRewardEarned = false;
        if (callback != null) {
            callback.onAdRewardedAdDismissed();
        }
        // Runs only when IS_LOAD_AFTER_SHOW_ENABLED is true (default false). rewardedAd is already
        // null and the state is DISMISSED rather than LOADING, so loadRewardedAd starts a fresh
        // request. That call also replaces the stored callback with the no-op one below.
        if(PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED",false)){
            if (postLoadAdIds != null && !postLoadAdIds.isEmpty()) {
                // Preload the next ad silently; no one listens for its result
                loadRewardedAd(context, postLoadAdIds, new RewardedAdCallbacks() {
                    @Override
                    public void onAdRewarded() {}

                    @Override
                    public void onAdRewardedAdDismissed() {}

                    @Override
                    public void onRewardedAdLoadFailure() {}

                    @Override
                    public void onRewardedCompleted() {}

                    @Override
                    public void onRewardedFailedToShow() {}

                    @Override
                    public void onRewardedLoaded() {}
                }, lastRequestPlaceHolder);
            }
        }

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Clearing the ad means the next loadRewardedAd issues a new request; unlike dismissal, no
        // automatic reload follows here.
        rewardedAd = null;
        updateAdState(AdState.IDLE);
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
        if (callback != null) {
            callback.onRewardedFailedToShow();
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // Uses the context saved by the most recent loadRewardedAd call.
        AppsKitSDKLogManager.getInstance().logD0Imp(context, AdFormat.REWARDED, AdNetwork.ADMOB);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        updateAdState(AdState.SHOWING);
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // Only records the reward and forwards it; completion is signalled later, on dismissal.
        isRewardEarned = true;
        if (callback != null) {
            callback.onAdRewarded();
        }
    }

    /**
     * setShowingAd(true) is undone in onAdDismissedFullScreenContent or
     * onAdFailedToShowFullScreenContent.
     */
    public void showRewardedAd(Activity activity,String requestPlaceHolder, RewardedAdCallbacks callback) {
        showRequestPlaceholder = requestPlaceHolder;
        this.callback = callback;
        if (rewardedAd != null) {
            isRewardEarned = false;
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
            rewardedAd.setFullScreenContentCallback(this);
            rewardedAd.show(activity, this);
        } else {
            // A pending load keeps its LOADING state; otherwise the state drops to IDLE. The
            // callback is called without a null check here, so callers must pass one.
            if (adState != AdState.LOADING) updateAdState(AdState.IDLE);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Rewarded Ad not Loaded");
            this.callback.onRewardedFailedToShow();
        }
    }
}
