package com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.AdsUtils;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.BannerType;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.BannerCallback;
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdFormat;
import com.dorberia.pentabitessentials.logs_manager.AdType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdEventType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdFormat;
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles one banner load attempt. A null layout means a preload: the loaded banner goes to the
 * banner cache. On failure the next id is tried, through a new AdView, until the ids run out.
 */
final class AdMobBannerListener extends AdListener {
    final FrameLayout layout;
    final Activity activity;
    final List<String> ids;
    final SkeletonScreen skeletonScreen;
    final AdView adView;
    final String placeholder;
    final BannerType bannerType;
    final BannerCallback callback;
    String adSourceName;

    AdMobBannerListener(FrameLayout layout, Activity activity, List<String> ids, SkeletonScreen skeletonScreen, AdView adView, String placeholder, BannerType bannerType, BannerCallback callback) {
        this.layout = layout;
        this.activity = activity;
        // Copied, so dropping a failed id never changes the caller's list.
        this.ids = new ArrayList<>(ids);
        this.skeletonScreen = skeletonScreen;
        this.adView = adView;
        this.placeholder = placeholder;
        this.bannerType = bannerType;
        this.callback = callback;
    }

    private void report(ReportAdEventType type) {
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, type, ReportAdFormat.banner, adSourceName, "admob", ids.get(0), null, null));
        } catch (Exception e) {
            AdErrorReporter.reportError(e, new StringBuilder("Error in reporting " + type + " in AdMob banner as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Banner LOADED With ID -> " + ids.get(0) + " for placeholder : " + placeholder);
        try {
            adSourceName = adView.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            AdErrorReporter.report(e, new StringBuilder("Error in getting adSource for banner in AdMob as :  "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
        adView.setOnPaidEventListener(value -> {
            double price = AdsUtils.INSTANCE.getRequiredPrice(value.getValueMicros());
            if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_BAN_ENABLED", false)) {
                AppsKitSDKLogManager.getInstance().logImpression("adMob", ids.get(0), adSourceName, ReportAdFormat.banner.name(), price, value.getCurrencyCode(), null, null);
            }
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, ReportAdEventType.impression, ReportAdFormat.banner, adSourceName, "admob", ids.get(0), value.getCurrencyCode(), price));
        });
        if (skeletonScreen != null) skeletonScreen.hide();
        if (layout == null) AdMobFormatSourcing.INSTANCE.addInBannerMap(placeholder, adView);
        if (callback != null) callback.onBannerLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Banner Failed for Placeholder : " + placeholder + " With ID -> " + ids.get(0) + " reason : " + loadAdError.getMessage());
        if (layout != null) layout.removeView(adView);
        adView.destroy();
        if (ids.size() > 1) {
            ids.remove(0);
            if (layout == null) {
                AdMobFormatSourcing.INSTANCE.preloadBanner(activity, ids, placeholder, bannerType, callback);
            } else {
                AdMobFormatSourcing.INSTANCE.showBanner(activity, ids, layout, skeletonScreen, placeholder, bannerType, callback);
            }
        } else {
            report(ReportAdEventType.failed_to_load);
            if (skeletonScreen != null) skeletonScreen.hide();
            if (callback != null) callback.onBannerFailedToLoad();
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        report(ReportAdEventType.click);
        if (callback != null) callback.onBannerClicked();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AppsKitSDKLogManager.getInstance().logD0Imp(activity, AdFormat.BANNER, AdNetwork.ADMOB);
        if (callback != null) callback.onBannerShown();
    }
}
