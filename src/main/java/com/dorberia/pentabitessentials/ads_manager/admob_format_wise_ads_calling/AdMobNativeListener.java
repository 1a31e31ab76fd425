/*
 * Receives AdMob load, click, impression and open events for one native ad request. It relays them
 * to the SDK logs, the caller's NativeCallback and the owning handler's per-placeholder state. On
 * a load failure it drops the failed id and asks the handler to load again, so the ids are tried
 * in order until one loads or the list runs out. Only then is the failure reported and the
 * callback told.
 */
package com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.NativeCallback;
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdFormat;
import com.dorberia.pentabitessentials.logs_manager.AdType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdEventType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdFormat;

import java.util.ArrayList;
import java.util.List;

final class AdMobNativeListener extends AdListener {
    final SkeletonScreen skeletonScreen;
    /**
     * A null frame marks a request that came from preLoadNative. A non-null frame marks one from
     * showNative.
     */
    final FrameLayout frame;
    final boolean isLarge;
    final Integer customLayout;
    final Activity context;
    final List<String> ids;
    final NativeCallback callback;
    final String id;
    final String placeholder;
    /**
     * Set by the handler once the ad arrives, so it stays null until then. Click reports use
     * whatever value is set at click time.
     */
    String adSourceName;

    final AdMobNativeAdHandler adMobNativeAdHandler;


    public AdMobNativeListener(final AdMobNativeAdHandler adMobNativeAdHandler,
                               final SkeletonScreen skeletonScreen,
                               final FrameLayout frame, final boolean isLarge, final Integer customLayout, final Activity context, final List<String> ids, final String placeholder, final NativeCallback callback) {
        this.adMobNativeAdHandler = adMobNativeAdHandler;
        this.skeletonScreen = skeletonScreen;
        this.frame = frame;
        this.isLarge = isLarge;
        this.customLayout = customLayout;
        this.context = context;
        // The ids are copied, so removing a failed id here leaves the caller's list unchanged. id
        // keeps the first id, which is the one this listener's request used.
        this.ids = new ArrayList<>(ids);
        this.callback = callback;
        this.id = ids.get(0);
        this.placeholder = placeholder;
    }

    public void setAdSourceName(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Reporting errors are logged and the callback is still invoked.
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, ReportAdEventType.click, ReportAdFormat.native_ad, adSourceName, "admob", id, null, null));
        } catch (Exception e) {
            e.printStackTrace();
            AppsKitSDKLogManager.getInstance()
                    .log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Error in reporting click in AdMob Native as : " + e.getMessage());
        }
        if (callback != null) callback.onNativeClicked();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Native Fail to Load with ID -> " + id + " reason : \n" + loadAdError.getMessage()+" \n response Info: \n"+loadAdError.getResponseInfo());
        // The state must leave LOADING before the retry, or the handler's in-flight check would
        // reject the retry call.
        adMobNativeAdHandler.updateAdState(placeholder, AdState.FAILED_TO_LOAD);
        // With ids [a, b, c], a failure on a retries with [b, c] under a new listener. A failure
        // on b retries with [c]. A failure on c, with one id left, falls to the final branch.
        if (ids.size() > 1) {
            ids.remove(0);
            // A preload request retries as a preload, so nothing is displayed.
            if (frame == null) {
                adMobNativeAdHandler.preLoadNative(context, ids, placeholder, callback);
            } else {

                this.adMobNativeAdHandler.showNative(context, ids, frame, skeletonScreen, isLarge, customLayout, placeholder, callback);
            }
            // After the removal, ids.get(0) is the id now being tried.
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Native retry with ID -> " + ids.get(0));

        } else {

            // Only the last id's failure is reported as failed_to_load and passed to the callback,
            // so the caller hears of one failure per chain of ids.
            try {
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, ReportAdEventType.failed_to_load, ReportAdFormat.native_ad, null, "admob", id, null, null));
            } catch (Exception e) {
                e.printStackTrace();
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Error in reporting request in AdMob Native as : " + e.getMessage());

            }

            if (callback != null) {
                callback.onNativeFailedToLoad();
            }
            super.onAdFailedToLoad(loadAdError);
        }


    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        // Each impression is passed to logD0Imp with the native format and the AdMob network.
        AppsKitSDKLogManager.getInstance().logD0Imp(context, AdFormat.NATIVE, AdNetwork.ADMOB);

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Leaving LOADING here lets later calls for the placeholder pass the handler's in-flight
        // check.
        adMobNativeAdHandler.updateAdState(placeholder, AdState.LOADED);

        if (skeletonScreen != null) skeletonScreen.hide();
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Native loaded with ID : " + id);

        if (callback != null) {
            callback.onNativeLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        // The caller receives the SDK's opened event as onNativeShown.
        if (callback != null) callback.onNativeShown();
    }
}
