/*
 * Loads one AppLovin MAX native ad into a caller's FrameLayout, trying a list of ad unit IDs in
 * order until one loads. showNative stores the request, tears down any previous loader and ad,
 * reports a request event and starts a load into a view built from one of two layouts. The class
 * itself receives the load, failure, click and revenue callbacks. On success the old ad is
 * destroyed, the skeleton hidden and the new view shown; on failure the next ID is tried by
 * calling showNative again. The fields are shared between showNative and these callbacks, so
 * showNative must run first.
 */
package com.dorberia.pentabitessentials.ads_manager.max_mediation_ad_format_calling;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.ethanhua.skeleton.SkeletonScreen;
import com.dorberia.pentabitessentials.R;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.AdsErrorLogger;
import com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling.AdErrorReporter;
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdFormat;
import com.dorberia.pentabitessentials.logs_manager.AdType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdEventType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdFormat;
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.ArrayList;
import java.util.List;

class MaxNativeAdFormat extends MaxNativeAdListener implements MaxAdRevenueListener {
    /**
     * Remaining ad unit IDs, where the first entry is the one being loaded; this is a private copy
     * that loses its head on each failed load.
     */
    List<String> adIds;
    Activity activity;
    MaxNativeAdLoader nativeAdLoader;
    /**
     * Last loaded ad, kept so the loader can destroy it before a newer ad replaces it.
     */
    MaxAd nativeAd;

    /**
     * These request parameters are kept so that a failed load can call showNative again with the
     * same arguments.
     */
    boolean isLarge = false;
    FrameLayout frameLayout;
    Integer res;
    String placeholder;
    SkeletonScreen skeleton;

    /**
     * Maps the layout's view IDs to MAX asset slots; populateView looks up the same IDs, so both
     * large and custom layouts are expected to define them.
     */
    private MaxNativeAdView createNativeAdView(int layoutID) {
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutID)
                .setTitleTextViewId(R.id.ad_headline)
                .setBodyTextViewId(R.id.ad_body)
                .setStarRatingContentViewGroupId(R.id.ad_stars)
                .setAdvertiserTextViewId(R.id.ad_advertiser)
                .setIconImageViewId(R.id.ad_app_icon)
                .setMediaContentViewGroupId(R.id.ad_media)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(R.id.ad_call_to_action)
                .build();

        return new MaxNativeAdView(binder, activity);
    }

    private void manageVisibilities(boolean isVisible, View view) {

        AppsKitSDKUtils.setVisibility(isVisible, view);
    }

    /**
     * Each helper hides its slot when the ad lacks that asset, then the container's old contents
     * are swapped for this ad view.
     */
    private void populateView(MaxNativeAdView maxNativeAdView, MaxAd nativeAd) {
        setMaxNativeAdViewTextView(maxNativeAdView, R.id.ad_headline, nativeAd.getNativeAd().getTitle());
        setMaxNativeAdViewTextView(maxNativeAdView, R.id.ad_body, nativeAd.getNativeAd().getBody());
        setMaxNativeAdViewTextView(maxNativeAdView, R.id.ad_call_to_action, nativeAd.getNativeAd().getCallToAction());
        setMaxNativeAdViewImageView(maxNativeAdView, R.id.ad_app_icon, nativeAd.getNativeAd().getIcon());
        setMaxNativeAdMedia(maxNativeAdView, R.id.ad_media, nativeAd.getNativeAd().getMediaView());
        setMaxNativeAdOptions(maxNativeAdView, R.id.options_view, nativeAd.getNativeAd().getOptionsView());
        setMaxNativeAdViewStarRating(maxNativeAdView, R.id.ad_stars, nativeAd.getNativeAd().getStarRating());
        setMaxNativeAdViewTextView(maxNativeAdView, R.id.ad_advertiser, nativeAd.getNativeAd().getAdvertiser());

        // Clearing first means the container holds only the newest ad view, not a previous ad or
        // placeholder content.
        frameLayout.removeAllViews();
        frameLayout.addView(maxNativeAdView);
    }

    private void setMaxNativeAdMedia(MaxNativeAdView maxNativeAdView, int mediaContentId, View mediaView) {

        // Visibility and insertion use the same condition, so a missing container group or missing
        // media leaves the slot hidden rather than shown empty.
        manageVisibilities((maxNativeAdView.getMediaContentViewGroup() != null) && (mediaView != null), maxNativeAdView.findViewById(mediaContentId));
        if ((maxNativeAdView.getMediaContentViewGroup() != null) && (mediaView != null))
            maxNativeAdView.getMediaContentViewGroup().addView(mediaView);

    }

    private void setMaxNativeAdOptions(MaxNativeAdView maxNativeAdView, int optionsID, View optionsView) {

        manageVisibilities((maxNativeAdView.getOptionsContentViewGroup() != null) && (optionsView != null), maxNativeAdView.findViewById(optionsID));
        if ((maxNativeAdView.getOptionsContentViewGroup() != null) && (optionsView != null))
            maxNativeAdView.getOptionsContentViewGroup().addView(optionsView);

    }

    /**
     * Only toggles visibility: a null icon hides ad_app_icon, and a present one keeps it visible.
     */
    private void setMaxNativeAdViewImageView(MaxNativeAdView maxNativeAdView, int imageId, MaxNativeAd.MaxNativeAdImage nativeAdImage) {
        ImageView imageView = maxNativeAdView.findViewById(imageId);
        manageVisibilities((imageView != null) && (nativeAdImage != null), imageView);
    }

    private void setMaxNativeAdViewStarRating(MaxNativeAdView maxNativeAdView, int ratingBarStarsId, Double rating) {

        // A fresh RatingBar is added for each ad, built from the Double rating, so 4.5 becomes
        // 4.5f stars; a null rating hides the slot.
        manageVisibilities((maxNativeAdView.getStarRatingContentViewGroup() != null) && (rating != null), maxNativeAdView.findViewById(ratingBarStarsId));
        if ((maxNativeAdView.getStarRatingContentViewGroup() != null) && (rating != null)) {
            RatingBar ratingview = new RatingBar(maxNativeAdView.getContext());
            ratingview.setRating(rating.floatValue());

            maxNativeAdView.getStarRatingContentViewGroup().addView(ratingview);
        }
    }

    /**
     * Only toggles visibility: for example a null title hides ad_headline, while any non-null
     * string, even an empty one, keeps it shown.
     */
    private void setMaxNativeAdViewTextView(MaxNativeAdView maxNativeAdView, int textViewId, String text) {
        TextView textView = maxNativeAdView.findViewById(textViewId);
        manageVisibilities((textView != null) && (text != null), textView);
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {

        // Revenue, network, unit ID and format come from the paid ad; the country code comes from
        // the SDK configuration for this activity.
        double revenue = ad.getRevenue();
        String countryCode = AppLovinSdk.getInstance(activity).getConfiguration().getCountryCode();
        String networkName = ad.getNetworkName();
        String adUnitId = ad.getAdUnitId();
        String format = ad.getFormat().getLabel();

        // A D0 impression is logged for every paid impression, before and independent of the
        // optional revenue logging below.
        AppsKitSDKLogManager.getInstance().logD0Imp(activity, AdFormat.NATIVE, AdNetwork.MAX);


        AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                AdType.advertising, null, ReportAdEventType.impression, ReportAdFormat.native_ad,
                networkName, "max",
                adUnitId, countryCode, revenue
        ));

        // Impression-level revenue is sent only when this preference is on, default false; it is
        // reported in USD under "appLovin", and errors are logged rather than rethrown.
        if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_NATIVE_ENABLED", false)) {

            try {
                AppsKitSDKLogManager.getInstance().logImpression("appLovin", adUnitId, networkName, format, revenue, "USD", null, null);

            } catch (Exception exception) {
                AdsErrorLogger.logError(exception, new StringBuilder("Error in revenue of Max as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
            }
        }

    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd ad) {

        // The loader destroys the previously held ad before the field is overwritten, so only one
        // loaded ad is held at a time.
        if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
        if (skeleton != null) skeleton.hide();

        nativeAd = ad;

        populateView(maxNativeAdView, ad);

    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
        // The ID logged here is the one that just failed, because the list head is not removed
        // until the branch below.
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Native Fail to Load with ID -> " + adIds.get(0) + " reason : \n" + error.getMessage() + " \n response Info: \n" + error.getCode());

        // Fallback trace: with [A, B, C], A fails, so A is removed and showNative retries with [B,
        // C]; B fails, giving [C]; C fails and the size is 1, so the else branch reports the
        // failure.
        if (adIds.size() > 1) {
            adIds.remove(0);
            if (frameLayout != null)
                showNative(activity,
                        adIds,
                        frameLayout, skeleton,
                        isLarge,
                        res, placeholder);

            // After the retry the list head is the next ID, so this names the ID now being
            // requested.
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Native retry with ID -> " + adIds.get(0));

        } else {
            // No IDs are left to try, so the loading skeleton is hidden and one failed_to_load
            // event is reported with the placeholder.
            if (skeleton != null) skeleton.hide();
            try {
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                        AdType.advertising, placeholder, ReportAdEventType.failed_to_load, ReportAdFormat.native_ad,
                        null, "max",
                        adUnitId, null, null));
            } catch (Exception exception) {
                exception.printStackTrace();
                AdErrorReporter.reportError(exception, new StringBuilder("Error in reporting request in MAX Native as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
            }
        }
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {


        // The click report is wrapped so that a reporting error is logged and does not escape the
        // SDK callback.
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                    AdType.advertising, placeholder, ReportAdEventType.click, ReportAdFormat.native_ad,
                    ad.getNetworkName(), "max",
                    ad.getAdUnitId(), null, null));
        } catch (Exception exception) {
            exception.printStackTrace();
            AdErrorReporter.reportError(exception, new StringBuilder("Error in reporting click in MAX Native as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.INFO);
        }
    }

    /**
     * The adIds list must be non-empty, since its first entry is read immediately to build the
     * loader.
     */
    public void showNative(Activity context, List<String> adIds, FrameLayout frameLayout, SkeletonScreen skeleton, boolean isLarge, Integer res, String placeholder) {
        activity = context;
        this.frameLayout = frameLayout;
        // Copying means removals during fallback never change the caller's list.
        this.adIds = new ArrayList<>(adIds);
        this.isLarge = isLarge;
        this.res = res;
        this.placeholder = placeholder;
        this.skeleton = skeleton;

        // On a repeat call, the old ad and loader are destroyed before the new loader replaces
        // them.
        if (nativeAdLoader != null) {
            if (nativeAd != null) nativeAdLoader.destroy(nativeAd);
            nativeAd = null;
            nativeAdLoader.destroy();
        }
        // The loader is built with the application context rather than the activity.
        nativeAdLoader = new MaxNativeAdLoader(adIds.get(0), context.getApplicationContext());

        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                    AdType.advertising, placeholder, ReportAdEventType.request, ReportAdFormat.native_ad,
                    null, "max",
                    adIds.get(0), null, null));
        } catch (Exception exception) {
            exception.printStackTrace();
            AdErrorReporter.reportError(exception, new StringBuilder("Error in reporting request in MAX Native as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }

        // Both listeners are registered before loadAd, so every callback of this load reaches this
        // object.
        nativeAdLoader.setNativeAdListener(this);
        nativeAdLoader.setRevenueListener(this);
        // isLarge picks the large layout; otherwise the custom layout is used.
        nativeAdLoader.loadAd(createNativeAdView(isLarge ? R.layout.max_native_large : R.layout.max_native_custom));
    }
}
