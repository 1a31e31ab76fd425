/*
 * Loads AdMob native ads by placeholder name, keeps one loaded ad per placeholder in nativeMap and
 * tracks its load state in nativeStatus. It then inflates a layout, binds the ad's assets to it
 * and places it in a FrameLayout. preLoadNative only fills the cache. showNative shows a cached ad
 * at once, or starts a load that displays the ad when it arrives. Both build an AdLoader for the
 * first id in the list and attach an AdMobNativeListener, which writes the state back through
 * updateAdState and, on failure, calls the same method again with the remaining ids.
 */
package com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dorberia.pentabitessentials.R;
import com.dorberia.pentabitessentials.ads_manager.AdsUtils;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.NativeCallback;
import com.dorberia.pentabitessentials.logs_manager.AdType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdEventType;
import com.dorberia.pentabitessentials.logs_manager.ReportAdFormat;
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AdMobNativeAdHandler {
    /**
     * Holds at most one loaded ad per placeholder name. No shown code removes an entry, so a later
     * showNative for the same placeholder displays it again and preLoadNative skips loading.
     */
    final Map<String, NativeAd> nativeMap = new HashMap<>();
    /**
     * Per-placeholder load state. LOADING rejects a second request for the same placeholder, and
     * the listener later moves it to LOADED or FAILED_TO_LOAD. A placeholder with no entry reads
     * as null and may load.
     */
    final Map<String, AdState> nativeStatus = new HashMap<>();


    /**
     * Returns the name of the mediation source that served the ad. It returns null when any step
     * of the response chain throws, for example a missing loaded-adapter info. The error is
     * logged, not rethrown.
     */
    final String getAdSourceName(NativeAd nativeAd){
        try {
            return nativeAd.getResponseInfo()
                    .getLoadedAdapterResponseInfo().getAdSourceName();
        }catch (Exception e){
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Error in getting Native AdSource as : "+e.getMessage());
            return null;
        }

    }

    /**
     * Inflates native_large when isLarge and ad_unified otherwise. A non-null customLayout
     * replaces either one after the default has been inflated. The result is cast to NativeAdView,
     * so every layout used here must have a NativeAdView as its root, or a ClassCastException is
     * thrown.
     */
    final void manageNativeAdDisplay(Activity context, FrameLayout frame,
                                     NativeAd nativeAd,
                                     boolean isLarge, Integer customLayout) {
        NativeAdView adView;
        if (isLarge) {
            adView =
                    (NativeAdView) context.getLayoutInflater()
                            .inflate(R.layout.native_large, null);
        } else {
            adView = (NativeAdView) context.getLayoutInflater()
                    .inflate(R.layout.ad_unified, null);
        }

        if (customLayout != null) adView = (NativeAdView) context.getLayoutInflater()
                .inflate(customLayout, null);
        // Assets are bound before the view is placed in the frame.
        populateUnifiedNativeAdView(nativeAd, adView);
        setNativeInAdView(frame, adView);
    }

    /**
     * Each asset view is registered only if the layout contains its id, so a layout may leave out
     * any asset. The code below reads the views back through the getters and skips any that are
     * null.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        if (adView.findViewById(R.id.ad_media) != null)
            adView.setMediaView(adView.findViewById(R.id.ad_media));
        if (adView.findViewById(R.id.ad_headline) != null)
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        if (adView.findViewById(R.id.ad_body) != null)
            adView.setBodyView(adView.findViewById(R.id.ad_body));
        if (adView.findViewById(R.id.ad_call_to_action) != null)
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        if (adView.findViewById(R.id.ad_app_icon) != null)
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        if (adView.findViewById(R.id.ad_price) != null)
            adView.setPriceView(adView.findViewById(R.id.ad_price));
        if (adView.findViewById(R.id.ad_stars) != null)
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        if (adView.findViewById(R.id.ad_store) != null)
            adView.setStoreView(adView.findViewById(R.id.ad_store));
        if (adView.findViewById(R.id.ad_advertiser) != null)
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


        // The headline text is set without a null check, unlike the optional assets below.
        if (adView.getHeadlineView() != null)
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (adView.getMediaView() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        // A missing optional asset hides its view. INVISIBLE keeps the space for body, call to
        // action, price, store, rating and advertiser. A present asset sets its view back to
        // VISIBLE.
        if (nativeAd.getBody() == null) {
            if (adView.getBodyView() != null) adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getBodyView() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
        }
        // The call-to-action view must be a Button for the cast below, just as the icon must be an
        // ImageView and the rating a RatingBar.
        if (nativeAd.getCallToAction() == null) {
            if (adView.getCallToActionView() != null)
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getCallToActionView() != null) {
                adView.getCallToActionView().setVisibility(View.VISIBLE);

                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }
        // A missing icon uses GONE rather than INVISIBLE, so its space collapses.
        if (nativeAd.getIcon() == null) {
            if (adView.getIconView() != null) adView.getIconView().setVisibility(View.GONE);
        } else {
            if (adView.getIconView() != null) {

                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
        }
        if (nativeAd.getPrice() == null) {
            if (adView.getPriceView() != null) adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getPriceView() != null) {
                adView.getPriceView().setVisibility(View.VISIBLE);

                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }
        }
        if (nativeAd.getStore() == null) {
            if (adView.getStoreView() != null) adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getStoreView() != null) {
                adView.getStoreView().setVisibility(View.VISIBLE);

                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }
        }
        // The rating arrives as a Double and is converted to float for the RatingBar.
        if (nativeAd.getStarRating() == null) {
            if (adView.getStarRatingView() != null)
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getStarRatingView() != null) {

                ((RatingBar) adView.getStarRatingView()).setRating((nativeAd.getStarRating()).floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }
        if (nativeAd.getAdvertiser() == null) {
            if (adView.getAdvertiserView() != null)
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            if (adView.getAdvertiserView() != null) {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }


        // Called after every asset view is registered and filled, so the SDK links this ad to the
        // finished view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Each time the SDK reports paid revenue, getRequiredPrice converts the micros value and an
     * impression event is reported. An impression-level revenue log is also written when
     * IS_IMP_LVL_REV_NATIVE_ENABLED is true (default false). Exceptions such as missing response
     * info are caught and logged inside the callback.
     */
    final void setNativeImpReporting(NativeAd nativeAd, String id, String placeholderName,String adSourceName) {
            nativeAd.setOnPaidEventListener(adValue -> {

                try {
                    double price = AdsUtils.INSTANCE.getRequiredPrice(adValue.getValueMicros());


                    // The mediation A/B test name and variant come from the response extras and
                    // are null when their keys are absent.
                    Bundle extras = nativeAd.getResponseInfo().getResponseExtras();
                    String abTestName = extras.getString("mediation_ab_test_name");
                    String abTestVariant = extras.getString("mediation_ab_test_variant");
                    if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_NATIVE_ENABLED",false)) {
                        AppsKitSDKLogManager.getInstance().logImpression("adMob", id, adSourceName, ReportAdFormat.native_ad.name()
                                , price, adValue.getCurrencyCode(),
                                abTestName
                                , abTestVariant);
                    }

                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholderName, ReportAdEventType.impression, ReportAdFormat.native_ad, adSourceName, "admob", id, adValue.getCurrencyCode(), price));
                }catch (Exception e){
                    e.printStackTrace();
                    AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Error in reporting impression in AdMob Native as : "+e.getMessage());

                }

            });

    }

    /**
     * Adding a view that already has a parent throws IllegalStateException, so any existing parent
     * is detached first. The frame is then cleared, so it holds only this ad.
     */
    private void setNativeInAdView(FrameLayout frame, NativeAdView adView) {

        if (adView.getParent() != null) {
            ViewGroup currentParent = (ViewGroup) adView.getParent();
            currentParent.removeView(adView);
        }
        frame.removeAllViews();
        frame.addView(adView);
    }

    /**
     * Loads into the cache without displaying anything. It returns early when the REMOVE_ADS
     * preference is set, when the placeholder already has a cached ad, or when a load is in
     * flight. ids must be non-empty, because ids.get(0) is read directly.
     */
    public void preLoadNative(Activity context, List<String> ids, String placeholderName, NativeCallback callback) {
        if (PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS")) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Remove Ads Purchased don't load Native Ad");
            return;
        }
        if (nativeMap.get(placeholderName) != null) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Native Ad ad already loaded in list of ids");
            return;
        }
        if (nativeStatus.get(placeholderName) == AdState.LOADING) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Already loading native Ad for placeholder : "+placeholderName);
            return;
        }
        // LOADING is set before the request is built, so an overlapping call for this placeholder
        // is rejected.
        nativeStatus.put(placeholderName, AdState.LOADING);

        // A failure while reporting the request event is only logged and does not stop the load.
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholderName, ReportAdEventType.request, ReportAdFormat.native_ad, null, "admob", ids.get(0), null, null));
        }catch (Exception e){
            e.printStackTrace();
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Error in reporting request in AdMob Native as : "+e.getMessage());
        }
        // The listener gets no frame or skeleton. Its null frame makes a failed load retry through
        // preLoadNative instead of showNative.
        AdMobNativeListener listener = new AdMobNativeListener(this, null, null, true, null, context, ids, placeholderName, callback);
        AdLoader.Builder builder = new AdLoader.Builder(context, ids.get(0)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            final String id = ids.get(0);

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // Any ad already cached for the placeholder is destroyed before the new one
                // replaces it.
                NativeAd ad = nativeMap.get(placeholderName);
                if (ad != null) {
                    ad.destroy();
                }

                // The source name is passed to the listener, so its click reports carry it.
                String adSourceName = getAdSourceName(nativeAd);
                listener.setAdSourceName(adSourceName);
                setNativeImpReporting(nativeAd, id, placeholderName,adSourceName);

                // Only the cache is filled here. The LOADED state comes from the listener's
                // onAdLoaded.
                nativeMap.put(placeholderName, nativeAd);

            }
        }).withAdListener(listener).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
        // Video ads start muted through the native ad options set on the builder.
        AdLoader adLoader = builder.build();

        // Load a new Ad
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    /**
     * When a cached ad exists, it is displayed only if the activity is neither finishing nor
     * changing configuration, and the method returns either way without loading. Otherwise it
     * starts a load whose ad is displayed into this frame on arrival.
     */
    public void showNative(Activity context, List<String> ids, FrameLayout frame, SkeletonScreen skeletonScreen, boolean isLarge, Integer customLayout, String placeholderName, NativeCallback callback) {
        NativeAd nativeAd = nativeMap.get(placeholderName);
        if (nativeAd != null) {
            if (!context.isFinishing() && !context.isChangingConfigurations()) {

                if (skeletonScreen != null) skeletonScreen.hide();
                manageNativeAdDisplay(context, frame, nativeAd, isLarge, customLayout);
            }
            return;

        }
        // An in-flight load for the placeholder makes this call return without displaying. A later
        // showNative can display the cached ad once it has arrived.
        if (nativeStatus.get(placeholderName) == AdState.LOADING) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Already loading native Ad for placeholder : "+placeholderName);
            return;

        }
        nativeStatus.put(placeholderName, AdState.LOADING);

        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholderName, ReportAdEventType.request, ReportAdFormat.native_ad, null, "admob", ids.get(0), null, null));
        }catch (Exception e){
            e.printStackTrace();
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR,"Error in reporting request in AdMob Native as : "+e.getMessage());
        }
        // The listener keeps the frame, skeleton and layout choices, so a failure retries through
        // showNative with the same display settings.
        AdMobNativeListener listener = new AdMobNativeListener(this, skeletonScreen, frame, isLarge, customLayout, context, ids, placeholderName, callback);
        AdLoader.Builder builder = new AdLoader.Builder(context, ids.get(0)).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            final String id = ids.get(0);

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {

                // If the activity is finishing or changing configuration, the ad is still cached
                // and gets revenue reporting but is not displayed. A later showNative can then
                // show it from the cache.
                if (!(context.isFinishing() || context.isChangingConfigurations())) {
                    NativeAd ad = nativeMap.get(placeholderName);
                    if (ad != null) {
                        ad.destroy();
                    }

                    String adSourceName = getAdSourceName(nativeAd);
                    listener.setAdSourceName(adSourceName);

                    // The skeleton placeholder is hidden before the real ad is put in the frame.
                    if (skeletonScreen != null) skeletonScreen.hide();
                    setNativeImpReporting(nativeAd, id, placeholderName,adSourceName);


                    nativeMap.put(placeholderName, nativeAd);
                    manageNativeAdDisplay(context, frame, nativeAd, isLarge, customLayout);

                } else {
                    String adSourceName = getAdSourceName(nativeAd);
                    listener.setAdSourceName(adSourceName);
                    setNativeImpReporting(nativeAd, id, placeholderName,adSourceName);
                    nativeMap.put(placeholderName, nativeAd);
                }
            }
        }).withAdListener(listener).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
        AdLoader adLoader = builder.build();

        // Load a new Ad
        adLoader.loadAd(new AdRequest.Builder().build());
        // Logs the id this request uses. A retry logs its own id when it calls back into this
        // method.
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO,"Native loading with ID -> " + ids.get(0));

    }

    /**
     * The listener calls this with LOADED or FAILED_TO_LOAD. Writing FAILED_TO_LOAD clears the
     * LOADING state, so the listener's retry passes the in-flight check.
     */
    public void updateAdState(String placeholderName, AdState adState) {
        nativeStatus.put(placeholderName, adState);

    }
}
