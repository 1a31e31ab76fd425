/*
 * Loads AppLovin MAX banners either straight into a given FrameLayout (showBanner) or detached
 * (preloadBanner); in the detached case a loaded view is stored in MaxFormatSourcing's banner map
 * under its placeholder. Both paths copy the ID list, report a request, build a MaxAdView for the
 * list's first ID sized to the adaptive banner height, and start loading. On failure the first ID
 * is removed and the matching entry point is called again with the rest. Whether layout is null
 * decides which path the retry takes. Clicks, impressions and revenue are reported with the
 * placeholder and network.
 */
package com.dorberia.pentabitessentials.ads_manager.max_mediation_ad_format_calling;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ethanhua.skeleton.SkeletonScreen;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling.AdErrorReporter;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.BannerCallback;
import com.dorberia.pentabitessentials.ads_manager.AdsErrorLogger;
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

class MaxBannerAdFormat implements MaxAdViewAdListener, MaxAdRevenueListener {
    BannerCallback callback;
    /**
     * Null means preload mode; only showBanner sets it, and nothing in this class resets it.
     */
    FrameLayout layout;
    MaxAdView adView;
    String placeHolder;
    /**
     * Private copy of the caller's list. Its head is always the ID being loaded, and each failed
     * attempt removes that head.
     */
    List<String> ids;
    Activity activity;
    /**
     * Optional loading skeleton, hidden once a banner loads.
     */
    SkeletonScreen skeletonScreen;



    @Override
    public void onAdLoaded(MaxAd ad) {
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Max Mediation Banner loaded with info as  : \n "+ad.getAdUnitId());
        // ids.get(0) is the ID this view was built with, since createBanner reads the same head.
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Banner LOADED With ID -> " + ids.get(0) + " for placeholder : " + placeHolder);
        if(skeletonScreen != null){
            skeletonScreen.hide();
        }
        if (layout == null) {
            // In preload mode the view is never attached here, so the map is the only way it
            // reaches the screen.
            MaxFormatSourcing.INSTANCE.addInBannerMap(placeHolder, adView);
        }

        if (callback != null)
            callback.onBannerLoaded();

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

        if (callback != null)
            callback.onBannerShown();
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Banner Displayed : " + ad.getPlacement());

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeHolder, ReportAdEventType.click, ReportAdFormat.banner, ad.getNetworkName(), "max", ad.getAdUnitId(), null, null));

        } catch (Exception e) {
            AdsErrorLogger.logException(e, new StringBuilder("Error in reporting banner click in Max as "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
        }
        if (callback != null) {
            callback.onBannerClicked();
        }

        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Banner Clicked : " + ad.getPlacement());

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Example: with [A, B], a failure on A removes and destroys the view, drops A and retries
        // with [B]. A failure on B reaches the else branch, because only one ID is left.
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Banner Failed for Placeholder : " + placeHolder + " With ID -> " + ids.get(0) + " reason : \n" + error.getMessage());


        if (ids.size() > 1) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Banner Retry for Placeholder : " + placeHolder);


            if (layout != null) {
                layout.removeView(adView);
            }
            adView.destroy();
            ids.remove(0);
            if (layout == null) {
                // Calling the entry point again copies the shorter list and reports a new request
                // event for the next ID.
                preloadBanner(activity, ids, placeHolder, callback);
            } else {
                showBanner(activity, ids, layout,skeletonScreen, placeHolder, callback);
            }

        } else {

            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Banner show tries stopped for placeholder : " + placeHolder + " reason : ids end");

            try {
                // Here ids holds only the last ID tried, so the failure is reported against that
                // ID.
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeHolder, ReportAdEventType.failed_to_load, ReportAdFormat.banner, null, "max", ids.get(0), null, null));

            } catch (Exception e) {
                e.printStackTrace();
                AdErrorReporter.logException(e, new StringBuilder("Error in reporting fail to load in MAX banner as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
            }
            if (callback != null) {
                callback.onBannerFailedToLoad();
            }

        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }


    /**
     * Without a layout, the view stays unattached until onAdLoaded puts it in the banner map.
     */
    public void preloadBanner(Activity activity, List<String> id, String placeholder, BannerCallback bannerCallback) {
        placeHolder = placeholder;
        this.activity = activity;
        this.callback = bannerCallback;
        // Copied so the remove(0) calls in retries never change the caller's list.
        this.ids = new ArrayList<>(id);
        // ids and activity must be set first, because reportAdRequest and createBanner read them,
        // and setAdSize needs the adView that createBanner makes.
        reportAdRequest(placeholder);
        createBanner();
        setAdSize();
        // Load the ad

        adView.loadAd();


    }


    public void showBanner(Activity activity, List<String> id, FrameLayout frameLayout,SkeletonScreen maxBannerSkeleton, String placeholder, BannerCallback bannerCallback) {
        placeHolder = placeholder;
        this.callback = bannerCallback;
        layout = frameLayout;
        this.activity = activity;
        ids = new ArrayList<>(id);
        skeletonScreen = maxBannerSkeleton;

        reportAdRequest(placeholder);

        createBanner();
        setAdSize();

        // The view is added before loading so it sits in the layout when the banner arrives;
        // retries remove it again before adding a replacement.
        frameLayout.addView(adView);
        adView.loadAd();


    }

    private void reportAdRequest(String placeholder) {
        AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, ReportAdEventType.request, ReportAdFormat.banner, null, "max", ids.get(0), null, null));

    }

    private void createBanner() {
        adView = new MaxAdView(ids.get(0), activity);
        adView.setListener(this);
        adView.setRevenueListener(this);
    }

    private void setAdSize() {
        // The adaptive banner height is given in dp and converted to pixels. The width fills the
        // parent.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight());
        adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        double revenue = ad.getRevenue();
        // The country code comes from the SDK configuration, looked up through the stored
        // activity.
        String countryCode = AppLovinSdk.getInstance(activity).getConfiguration().getCountryCode();
        String networkName = ad.getNetworkName();

        String adUnitId = ad.getAdUnitId();

        String formatLabel = ad.getFormat().getLabel();
        AppsKitSDKLogManager.getInstance().logD0Imp(activity, AdFormat.BANNER, AdNetwork.MAX);

        AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, null, ReportAdEventType.impression, ReportAdFormat.banner, networkName, "max", adUnitId, countryCode, revenue));

        // Per-impression revenue logging uses the banner preference, which defaults to off.
        // Exceptions there are logged and do not stop the earlier reports.
        if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_BAN_ENABLED", false)) {
            try {
                AppsKitSDKLogManager.getInstance().logImpression("appLovin", adUnitId, networkName, formatLabel, revenue, "USD", null, null);

            } catch (Exception e) {

                AdsErrorLogger.logException(e, new StringBuilder("Error in revenue of Max as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
            }
        }


    }
}
