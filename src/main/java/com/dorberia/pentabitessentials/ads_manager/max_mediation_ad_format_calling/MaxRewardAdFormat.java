/*
 * Loads and shows one AppLovin MAX rewarded ad at a time, trying a list of ad unit IDs in order
 * until one loads. loadRewardedAd starts the chain, and the SDK listener methods move it forward,
 * changing the state through updateRewardedAdState so the ads manager always holds the same
 * AdState. rewardCurrentAd marks an ad as ready: it is set when an ad loads and cleared when the
 * ad is hidden, fails to display or when every ID has failed. Each load or show call replaces the
 * stored callbacks, placement and context, so listener events always go to the most recent caller.
 */
package com.dorberia.pentabitessentials.ads_manager.max_mediation_ad_format_calling;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.AdsErrorLogger;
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

/**
 * Each instance keeps one ad cycle of state, and registers itself as both the ad listener and the
 * revenue listener on every ad it creates.
 */
class MaxRewardAdFormat implements MaxRewardedAdListener , MaxAdRevenueListener {
    //-------------------------------------------------Ad Format Variable--------------------------------
    MaxRewardedAd  rewardedAd;
    /**
     * Kept from the last load call so onAdHidden can start a reload with the same IDs after a
     * show.
     */
    List<String> initialRewardAdIds;
    String placeHolder;
    MaxAd rewardCurrentAd;
    Context context;
    RewardedAdCallbacks rewardedAdCallbacks;
    AdState rewardedState = AdState.IDLE;
    /**
     * Index into rewardCurrentLoadingAdIds of the ID now loading; onAdLoaded and onAdLoadFailed
     * both read it.
     */
    int tryNumber = 0;
    /**
     * Must be set before createRewardAd runs, because the load callbacks index into this list.
     */
    List<String> rewardCurrentLoadingAdIds;
    /**
     * Set by each load attempt, so the times logged on load or failure cover that one attempt, not
     * the whole chain.
     */
    long startTime;
    /**
     * Set by onUserRewarded and read and reset in onAdHidden, so a reward counts only for the show
     * that earned it.
     */
    boolean isAdRewarded = false;

    /**
     * State becomes LOADING before loadAd, so a loadRewardedAd call made while this load is in
     * flight sees it and returns early.
     */
    private void createRewardAd(String unitId) {
        startTime = System.currentTimeMillis();
        updateRewardedAdState(AdState.LOADING);
        rewardedAd = MaxRewardedAd.getInstance( unitId, context );
        rewardedAd.setListener(this);
        rewardedAd.setRevenueListener( this );
        rewardedAd.loadAd();
    }

    /**
     * Keeps the local state and the manager's copy in step; change rewardedState only through this
     * method.
     */
    private void updateRewardedAdState(AdState state) {
        rewardedState = state;
        AppsKitSDKAdsManager.INSTANCE.updateAdState(AdFormat.REWARDED, state);
    }





    //----------------------------------------------------Ad Format Methods-------------------------------------------------------

    public boolean isRewardedAvailable()
    {
        // True only when a loaded ad is ready to show. Only rewardCurrentAd marks an ad ready to show.
        return rewardCurrentAd != null;
    }

    /**
     * rewardedIds must hold at least one ID, since the first one is read with get(0). The
     * callbacks are replaced before the early returns, so a load already in progress reports its
     * result to this caller.
     */
    public void loadRewardedAd(Context mContext ,
                               List<String> rewardedIds ,
                               String mPlaceHolder ,
                               RewardedAdCallbacks _rewardedAdCallbacks) {
        rewardedAdCallbacks = _rewardedAdCallbacks;
        placeHolder = mPlaceHolder;
        context = mContext;
        initialRewardAdIds = rewardedIds ;
        // An ad that is already loaded is reported right away and no new load starts.
        if(rewardCurrentAd != null)
        {
            updateRewardedAdState(AdState.LOADED);
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS",AppsKitSDKLogType.INFO,"Rewarded already loaded in Max ");
            rewardedAdCallbacks.onRewardedLoaded();
            return;
        }
        // No callback fires here; the pending load calls onRewardedLoaded or
        // onRewardedAdLoadFailure on the callbacks just stored.
        if(rewardedState == AdState.LOADING)
        {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS",AppsKitSDKLogType.ERROR,"Rewarded previous loading call is still in progress ");
            return;
        }
        // A new chain always starts from the first ID, e.g. for IDs [A, B] it loads A first.
        this.tryNumber = 0;
        rewardCurrentLoadingAdIds = rewardedIds;
        createRewardAd(rewardCurrentLoadingAdIds.get(this.tryNumber));
    }



    /**
     * The showing flag is raised before the ready check and lowered again on each path that does
     * not show an ad.
     */
    public void showRewarded(Activity mContext ,
                             String mPlaceHolder ,
                             RewardedAdCallbacks _rewardedAdCallbacks ) {
        rewardedAdCallbacks = _rewardedAdCallbacks;
        context = mContext;
        placeHolder = mPlaceHolder;
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
        if(rewardCurrentAd == null)
        {
            // A load that is still running keeps its LOADING state, so the manager is not told the
            // format is idle while a load is underway.
            if(rewardedState != AdState.LOADING)
                updateRewardedAdState(AdState.IDLE);
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Can't show rewarded ad because rewardCurrentAd : null");
            if(rewardedAdCallbacks != null)
                rewardedAdCallbacks.onRewardedFailedToShow();
            return;
        }
        // The result comes later through onAdDisplayed or onAdDisplayFailed, and the showing flag
        // stays raised until onAdHidden or onAdDisplayFailed clears it.
        rewardedAd.showAd();

    }

    //---------------------------------------------------Ad Format Listeners--------------------------------------------------------------------

    @Override
    public void onAdClicked(MaxAd ad) {
        // Reporting is wrapped so that an exception while building or sending the event is logged
        // and does not leave this listener method.
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator
                    .getInstance()
                    .getAdEventBundle(
                            AdType.advertising,
                            placeHolder,
                            ReportAdEventType.click,
                            ReportAdFormat.rewarded,
                            ad.getNetworkName(),
                            "max",
                            ad.getAdUnitId(),
                            null,
                            null));
        } catch (Exception e) {
            AdsErrorLogger.logException(e, new StringBuilder("Error in record click event of rewarded in MAX as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
        }
    }

    /**
     * Clearing the ad makes isRewardedAvailable return false, so the caller must load again before
     * the next show.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Max Rewarded Ad Fail to show reason : "+error.getMessage());
        updateRewardedAdState(AdState.IDLE);
        rewardCurrentAd = null;
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
        if(rewardedAdCallbacks != null)
         rewardedAdCallbacks.onRewardedFailedToShow();


    }

    /**
     * Only the state changes here; the caller gets no callback on display.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
        updateRewardedAdState(AdState.SHOWING);

    }

    /**
     * The callback order is fixed: onRewardedCompleted, and only if a reward was granted, then
     * onAdRewardedAdDismissed.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        rewardCurrentAd = null;
        updateRewardedAdState(AdState.DISMISSED);
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);

        if(isAdRewarded && rewardedAdCallbacks != null)
            rewardedAdCallbacks.onRewardedCompleted();
        isAdRewarded = false;
        if(rewardedAdCallbacks != null)
        rewardedAdCallbacks.onAdRewardedAdDismissed();
        // Reloads after a show only when the preference is true and IDs from an earlier load
        // exist. Since rewardCurrentAd is now null and the state is DISMISSED, the load is not
        // skipped.
        if(PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED",false) && (initialRewardAdIds != null && !initialRewardAdIds.isEmpty())){
            try {
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator
                        .getInstance()
                        .getAdEventBundle(
                                AdType.advertising,
                                placeHolder,
                                ReportAdEventType.request,
                                ReportAdFormat.rewarded,
                                null,
                                "max",
                                null,
                                null,
                                null));

            } catch (Exception e) {
                AdsErrorLogger.logException(e, new StringBuilder("Error in record click event of Rewarded in Max as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
            }
            // The empty callbacks replace the caller's, so the result of this background load
            // reaches no one, and later events go nowhere until a new load or show call sets new
            // callbacks.
            loadRewardedAd(context,initialRewardAdIds, placeHolder, new RewardedAdCallbacks() {
                @Override
                public void onRewardedLoaded() {}

                @Override
                public void onRewardedFailedToShow() {}

                @Override
                public void onAdRewardedAdDismissed() {}

                @Override
                public void onAdRewarded() {}

                @Override
                public void onRewardedAdLoadFailure() {}

                @Override
                public void onRewardedCompleted() {}
            });
        }

    }

    /**
     * Falls through the ID list one entry per failure. Example: for IDs [A, B, C], A fails,
     * tryNumber becomes 1 and B loads. If C then fails, tryNumber becomes 3, which equals the
     * size, so the chain stops.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        long endTime = System.currentTimeMillis();
        // The duration is in whole seconds by integer division, e.g. 2500 ms is logged as 2.
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS",AppsKitSDKLogType.ERROR,"Rewarded Failed in Time "+ (endTime-startTime)/1000L+" reason : "+error.getMessage()+" Info : "+error.getCode());
        tryNumber +=1;
        if(tryNumber < rewardCurrentLoadingAdIds.size())
        {
            // The next load starts before the log line, so the log shows the index and ID that are
            // already loading.
            createRewardAd(rewardCurrentLoadingAdIds.get(tryNumber));
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS",AppsKitSDKLogType.INFO,"Rewarded Try No. "+tryNumber+" With ID -> "+rewardCurrentLoadingAdIds.get(tryNumber));
        }
        else
        {
            updateRewardedAdState(AdState.FAILED_TO_LOAD);
            rewardCurrentAd = null;
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS",AppsKitSDKLogType.ERROR,"Rewarded load try STOPPED");
            // The failure event always names the first ID in the list, whichever ID failed last.
            AppsKitSDKLogManager.getInstance().reportAdEvent(
                    AppsKitSDKEventCreator.getInstance()
                            .getAdEventBundle(
                            AdType.advertising,
                            placeHolder,
                            ReportAdEventType.failed_to_load,
                            ReportAdFormat.rewarded,
                            null,
                            "max",
                            rewardCurrentLoadingAdIds.get(0),
                            null,
                            null));

            rewardedAdCallbacks.onRewardedAdLoadFailure();
        }


    }

    /**
     * tryNumber still holds the index of the ID that succeeded, so the log names that ID, e.g.
     * index 1 means the second ID loaded.
     */
    @Override
    public void onAdLoaded(MaxAd maxAd) {
        updateRewardedAdState(AdState.LOADED);
        rewardCurrentAd = maxAd;
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS",AppsKitSDKLogType.INFO,"Max Rewarded Loaded with info : \n"+maxAd);
        long endTime = System.currentTimeMillis();
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS",AppsKitSDKLogType.INFO,"Rewarded Loaded in Time : "+ (endTime-startTime)/1000L);
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS",AppsKitSDKLogType.INFO,"Rewarded Loaded in Try No. "+tryNumber+" With ID -> "+rewardCurrentLoadingAdIds.get(tryNumber));
        if(rewardedAdCallbacks != null)
        rewardedAdCallbacks.onRewardedLoaded();

    }

    /**
     * Each paid impression is reported with a null placement, the revenue value and the country
     * code taken from the AppLovin SDK configuration.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
            double revenue = ad.getRevenue();
            String countryCode = AppLovinSdk.getInstance(context).getConfiguration().getCountryCode();
            String networkName = ad.getNetworkName();
            String adUnitId = ad.getAdUnitId() ;
            String ad_format = ad.getFormat().getLabel();
            AppsKitSDKLogManager.getInstance().logD0Imp(context, AdFormat.REWARDED, AdNetwork.MAX);

        AppsKitSDKLogManager.getInstance().reportAdEvent(
                        AppsKitSDKEventCreator.getInstance()
                                .getAdEventBundle(
                                AdType.advertising,
                                  null,
                                ReportAdEventType.impression,
                                ReportAdFormat.rewarded,
                                networkName,
                                "max",
                                  adUnitId,
                                countryCode,
                                  revenue));

            // Impression-level revenue, in USD, is also logged only when this preference is true;
            // any exception from it is caught and logged.
            if(PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_REW_ENABLED",false)){
            try {
                AppsKitSDKLogManager.getInstance().logImpression(
                        "appLovin",
                        adUnitId,
                        networkName,
                        ad_format,
                        revenue,
                        "USD",
                        null,
                        null);

            } catch (Exception e) {
                AdsErrorLogger.logException(e, new StringBuilder("Error in revenue of Max as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
            }
               }
    }

    /**
     * The flag is not acted on here; onAdHidden reads it to decide whether to call
     * onRewardedCompleted.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        isAdRewarded = true;
        if(rewardedAdCallbacks != null)
        rewardedAdCallbacks.onAdRewarded();

    }
}
