package com.dorberia.pentabitessentials.ads_manager.helium_format_wise_ads_calling;

import android.app.Activity;
import android.content.Context;

import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.ad.ChartboostMediationAdLoadRequest;
import com.chartboost.heliumsdk.ad.ChartboostMediationAdShowResult;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAd;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdListener;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdLoadListener;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdLoadResult;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdShowListener;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.chartboost.heliumsdk.domain.Keywords;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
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
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonObject;

/**
 * One instance acts as load, fullscreen and show listener for Helium rewarded ads. The ids are
 * tried in order until one loads; the reward is reported as completed before the dismissal.
 */
final class HeliumRewardedAdHandler implements ChartboostMediationFullscreenAdLoadListener, ChartboostMediationFullscreenAdListener, ChartboostMediationFullscreenAdShowListener {
    ChartboostMediationFullscreenAd rewardedAd;
    Context context;
    RewardedAdCallbacks callback;
    AdState adState = AdState.IDLE;
    List<String> currentLoadingAdIds;
    List<String> postLoadAdIds;
    String lastRequestPlaceHolder, showRequestPlaceholder;
    boolean isRewardEarned = false;

    private void updateAdState(AdState adState) {
        this.adState = adState;
        AppsKitSDKAdsManager.INSTANCE.updateAdState(AdFormat.REWARDED, adState);
    }

    private void report(String placeholder, ReportAdEventType type, String source, String id, String currency, Object value) {
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, type, ReportAdFormat.rewarded, source, "helium", id, currency, value));
        } catch (Exception e) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in reporting " + type + " of rewarded in helium as : " + e.getMessage());
        }
    }

    public boolean isRewardedAvailable() {
        return rewardedAd != null;
    }

    /**
     * ids must not be empty. A call made while a load is in flight only replaces the callback.
     */
    public void loadRewardedAd(Context context, List<String> ids, String placeHolder, RewardedAdCallbacks callback) {
        this.context = context;
        this.callback = callback;
        this.postLoadAdIds = ids;
        this.lastRequestPlaceHolder = placeHolder;
        if (rewardedAd != null) {
            updateAdState(AdState.LOADED);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Rewarded Ad already loaded in Helium");
            callback.onRewardedLoaded();
            return;
        }
        if (adState == AdState.LOADING) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Rewarded previous loading call is still in progress ");
            return;
        }
        currentLoadingAdIds = new ArrayList<>(ids);
        report(placeHolder, ReportAdEventType.request, null, ids.get(0), null, null);
        load();
    }

    private void load() {
        updateAdState(AdState.LOADING);
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Rewarded Requested for id : " + currentLoadingAdIds.get(0));
        HeliumSdk.loadFullscreenAdFromJava(context, new ChartboostMediationAdLoadRequest(currentLoadingAdIds.get(0), new Keywords()), this, this);
    }

    @Override
    public void onAdLoaded(ChartboostMediationFullscreenAdLoadResult result) {
        if (result.getAd() == null) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Rewarded Failed for id : " + currentLoadingAdIds.get(0) + " Reason : " + result.getError());
            currentLoadingAdIds.remove(0);
            if (!currentLoadingAdIds.isEmpty()) {
                load();
            } else {
                updateAdState(AdState.FAILED_TO_LOAD);
                report(lastRequestPlaceHolder, ReportAdEventType.failed_to_load, null, postLoadAdIds.get(0), null, null);
                callback.onRewardedAdLoadFailure();
            }
            return;
        }
        rewardedAd = result.getAd();
        updateAdState(AdState.LOADED);
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Rewarded LOADED");
        AppsKitSDKThreadHandler.getInstance().runOnUIThread(() -> callback.onRewardedLoaded());
    }

    public void showRewarded(Activity activity, String placeHolder, RewardedAdCallbacks callback) {
        this.callback = callback;
        showRequestPlaceholder = placeHolder;
        if (rewardedAd == null) {
            if (adState != AdState.LOADING) updateAdState(AdState.IDLE);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Helium Rewarded Ad not available");
            callback.onRewardedFailedToShow();
            return;
        }
        isRewardEarned = false;
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
        rewardedAd.showFullscreenAdFromJava(activity, this);
    }

    @Override
    public void onAdShown(ChartboostMediationAdShowResult result) {
        if (result.getError() != null) {
            rewardedAd = null;
            updateAdState(AdState.IDLE);
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Helium Rewarded Fail to show error: " + result.getError().getMessage());
            callback.onRewardedFailedToShow();
        } else {
            updateAdState(AdState.SHOWING);
        }
    }

    @Override
    public void onAdClicked(ChartboostMediationFullscreenAd ad) {
        try {
            JsonObject ilrd = ad.getCachedAd().getIlrdJson();
            report(showRequestPlaceholder, ReportAdEventType.click, ilrd.get("network_name").toString(), ilrd.get("placement_name").toString(), ilrd.get("currency_type").toString(), null);
        } catch (Exception e) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record click event of rewarded in helium as : " + e.getMessage());
        }
    }

    @Override
    public void onAdClosed(ChartboostMediationFullscreenAd ad, ChartboostMediationAdException e) {
        rewardedAd = null;
        updateAdState(AdState.DISMISSED);
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
        if (isRewardEarned) callback.onRewardedCompleted();
        isRewardEarned = false;
        callback.onAdRewardedAdDismissed();
        if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
            loadRewardedAd(context, postLoadAdIds, lastRequestPlaceHolder, new RewardedAdCallbacks() {});
        }
    }

    @Override
    public void onAdExpired(ChartboostMediationFullscreenAd ad) {
        updateAdState(AdState.IDLE);
        rewardedAd = null;
    }

    @Override
    public void onAdImpressionRecorded(ChartboostMediationFullscreenAd ad) {
        AppsKitSDKLogManager.getInstance().logD0Imp(context, AdFormat.REWARDED, AdNetwork.HELIUM);
        try {
            JsonObject ilrd = ad.getCachedAd().getIlrdJson();
            report(showRequestPlaceholder, ReportAdEventType.impression, ilrd.get("network_name").toString(), ilrd.get("placement_name").toString(), ilrd.get("currency_type").toString(), ilrd.get("ad_revenue").toString());
            if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_REW_ENABLED", false)) {
                AppsKitSDKLogManager.getInstance().logImpression(ilrd.get("placement_name").toString(), ilrd.get("network_name").toString(), ilrd.get("placement_type").toString(), ilrd.get("ad_revenue").toString(), ilrd.get("currency_type").toString(), null, null);
            }
        } catch (Exception e) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "CacheAdInfo error : " + e.getMessage());
        }
    }

    @Override
    public void onAdRewarded(ChartboostMediationFullscreenAd ad) {
        isRewardEarned = true;
        callback.onAdRewarded();
    }
}
