/*
 * Loads and shows interstitials by walking an ordered list of entries, where "FP" selects a
 * feature promotion, "CP" a cross promotion and any other string is used as an AppLovin MAX ad
 * unit id. loadInterstitial handles the first entry itself. FP and CP entries are picked at once
 * from rotating lists and marked ready per placeholder. A MAX entry starts an asynchronous load,
 * and a failed load reaches onAdLoadFailed, which moves to the next entry through
 * retryInterstitialAd. showInterstitial uses a ready FP or CP for the placeholder before falling
 * back to the loaded MAX ad, while the listener methods keep local and shared ad state in step and
 * report requests, clicks and revenue.
 */
package com.dorberia.pentabitessentials.ads_manager.max_mediation_ad_format_calling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.AdsUtils;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.ads_manager.FeaturePromotionBottomSheet;
import com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState;
import com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling.AdErrorReporter;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback;
import com.dorberia.pentabitessentials.ads_manager.AdsErrorLogger;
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
import java.util.List;

/**
 * One instance is both the ad listener and the revenue listener of every MaxInterstitialAd it
 * creates, so all callbacks land on the shared fields below.
 */
class MaxInterstitialAdFormat implements MaxAdListener, MaxAdRevenueListener {

    MaxInterstitialAd interstitialAd;
    /**
     * Set just before each MAX load request; onAdLoaded and onAdLoadFailed subtract it from the
     * current time to log the load duration.
     */
    long startTime;
    /**
     * Index into interstitialCurrentLoadingIds of the entry being tried; reset to 0 when a fresh
     * MAX load starts and advanced by retryInterstitialAd.
     */
    int tryNumber = 0;
    /**
     * Counts consecutive CP entries rejected for invalid URLs within one chain of
     * loadCpInterstitialAd calls; reset to 0 whenever that chain ends.
     */
    int cpCheckTry = 0;
    /**
     * Placeholder of the latest loadInterstitial call; click reports and the reload after a hidden
     * ad use it, unlike currentPlaceHolder, which changes only when a MAX load starts.
     */
    String placeholder;
    /**
     * Comma-split fields of the CP entry picked last; showInterstitialCpAd reads it, so one entry
     * is held for all placeholders rather than one per placeholder.
     */
    String[] cpId = null;
    /**
     * Comma-split fields of the FP entry picked last, read by showFpInterstitialAd, which needs at
     * least five fields.
     */
    String[] fpId = null;
    AdsCallback intCallback = null;
    AdState interstitialState = AdState.IDLE;
    /**
     * Full entry list from the latest top-level load, reused when a reload follows a show or a
     * hidden ad.
     */
    List<String> interstitialIds = new ArrayList<>();
    /**
     * List the running MAX waterfall walks with tryNumber; it can be shorter than interstitialIds
     * when leading FP or CP entries were skipped first.
     */
    List<String> interstitialCurrentLoadingIds = new ArrayList<>();
    List<String> fpIds = new ArrayList<>();
    List<String> cpIds = new ArrayList<>();
    /**
     * Placeholders with a ready CP; a placeholder is added on a successful pick and removed when
     * its CP is shown.
     */
    List<String> cpLoadedPlaceholdersList = new ArrayList<>();
    List<String> fpLoadedPlaceholdersList = new ArrayList<>();
    Context context = null;
    String currentPlaceHolder = null;
    /**
     * Non-null only from onAdLoaded until the ad is hidden or fails to display; while set,
     * isInterstitialAvailable is true for every placeholder.
     */
    MaxAd maxInterstitialAd;
    /**
     * Picks the next CP entry in a rotation whose position is kept in the LAST_CP_INDEX
     * preference, checks it and reports a request; true means cpId holds a usable entry. With
     * three entries and a stored index of 2, entry 2 is used and 0 is stored; a stored index of 5
     * left from a longer list restarts at entry 0 and stores 1.
     */
    private boolean loadCpInterstitialAd(String placeHolder) {
        if (cpIds == null || cpIds.isEmpty()) {
            return false;
        }
        int index = PreferencesManager.INSTANCE.getIntegerPreferences("LAST_CP_INDEX");
        if (index >= cpIds.size()) {
            index = 0;
        }
        cpId = cpIds.get(index).split(",");
        index++;
        index = (index >= cpIds.size() ? 0 : index);
        PreferencesManager.INSTANCE.addInPreferences("LAST_CP_INDEX", index);
        // An entry needs a name, an image path and a click action; a short entry ends the attempt
        // at once, without trying another entry, and resets the interstitial state to IDLE.
        if (cpId.length < 3) {
            cpCheckTry = 0;
            updateInterstitialAdState(AdState.IDLE);
            return false;
        }
        // Both URLs must pass. On failure the method calls itself, and since the stored index
        // already moved on, it tests the next entry; cpCheckTry goes 1, 2, 3, 4, so at most four
        // entries are tested before false is returned.
        if (!AdsUtils.INSTANCE.isValidUrl(cpId[1]) || !AdsUtils.INSTANCE.isValidUrl(cpId[2])) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "MAX: Failed to load CP in try : " + cpCheckTry);
            cpCheckTry++;
            if (cpCheckTry > 3) {
                cpCheckTry = 0;
                return false;
            } else {
                return loadCpInterstitialAd(placeHolder);
            }
        }
        cpCheckTry = 0;
        //Report Request To Server
        try {
            // Field 0 is reported as the CP name of the request.
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.cross_promotion, placeHolder, ReportAdEventType.request, ReportAdFormat.interstitial, null, null, "CP", null, null, cpId[0]));
        } catch (Exception e) {
            e.printStackTrace();
            AdsErrorLogger.logException(e, new StringBuilder("Error in reporting CP request in MAX interstitial as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);

        }
        return true;
    }

    /**
     * Uses the same rotation as loadCpInterstitialAd through the LAST_FP_INDEX preference, but an
     * entry needs five fields, its URLs are not checked and a short entry is not followed by
     * another pick.
     */
    private boolean loadFpInterstitialAd(String placeHolder) {
        if (fpIds == null || fpIds.isEmpty()) {
            return false;
        }
        int index = PreferencesManager.INSTANCE.getIntegerPreferences("LAST_FP_INDEX");
        if (index >= fpIds.size()) {
            index = 0;
        }
        fpId = fpIds.get(index).split(",");
        index++;
        index = (index >= fpIds.size() ? 0 : index);
        PreferencesManager.INSTANCE.addInPreferences("LAST_FP_INDEX", index);
        if (fpId.length < 5) {
            updateInterstitialAdState(AdState.IDLE);
            return false;
        }
        //Report Request To Server
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.feature_promotion, placeHolder, ReportAdEventType.request, ReportAdFormat.interstitial, null, null, "FP", null, null, fpId[0]));
        } catch (Exception e) {
            e.printStackTrace();
            AdsErrorLogger.logException(e, new StringBuilder("Error in reporting FP request in MAX interstitial as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);

        }
        return true;
    }

    /**
     * Warms the image cache with field 1 of each comma-separated entry; entries with a single
     * field are skipped.
     */
    private void preloadAdImages(List<String> adsList) {
        for (String ad : adsList) {
            String[] adData = ad.split(",");
            if (adData.length > 1) {
                AppsKitSDKUtils.preloadImage(adData[1], AppsKitSDK.getInstance().getContext());
            }
        }
    }

    /**
     * Advances to the next entry after a failed MAX load or a failed FP or CP pick. FP and CP
     * results are known at once, so they call back right away, while a MAX entry starts another
     * asynchronous load. With entries [unitA, "CP", unitB], a failed unitA moves to index 1; if
     * the placeholder has no ready CP and none can be picked, the method recurses to index 2 and
     * loads unitB.
     */
    private void retryInterstitialAd() {
        tryNumber++;
        if (tryNumber >= interstitialCurrentLoadingIds.size()) {
            // failed to load all ad units
            maxInterstitialAd = null;
            updateInterstitialAdState(AdState.FAILED_TO_LOAD);
            if (intCallback != null) {
                intCallback.onFailedToLoad();
            }
            return;
        }
        // Retry with the next id after a failed load
        if (interstitialCurrentLoadingIds.get(tryNumber).equals("FP")) {
            updateInterstitialAdState(AdState.IDLE);
            // A placeholder that already has a ready FP counts as loaded without picking another
            // entry.
            if (fpLoadedPlaceholdersList.contains(currentPlaceHolder)) {
                if (intCallback != null) {
                    intCallback.onLoaded();
                }
            } else {
                if (loadFpInterstitialAd(currentPlaceHolder)) {
                    fpLoadedPlaceholdersList.add(currentPlaceHolder);
                    if (intCallback != null) {
                        intCallback.onLoaded();
                    }
                } else {
                    if (interstitialCurrentLoadingIds.size() > 1) {
                        retryInterstitialAd();
                    } else {
                        if (intCallback != null) {
                            intCallback.onFailedToLoad();
                        }
                    }
                }
            }
        } else if (interstitialCurrentLoadingIds.get(tryNumber).equals("CP")) {
            updateInterstitialAdState(AdState.IDLE);
            if (cpLoadedPlaceholdersList.contains(currentPlaceHolder)) {
                if (intCallback != null) {
                    intCallback.onLoaded();
                }
            } else {
                if (loadCpInterstitialAd(currentPlaceHolder)) {
                    cpLoadedPlaceholdersList.add(currentPlaceHolder);
                    if (intCallback != null) {
                        intCallback.onLoaded();
                    }
                } else {
                    if (interstitialCurrentLoadingIds.size() > 1) {
                        retryInterstitialAd();
                    } else {
                        if (intCallback != null) {
                            intCallback.onFailedToLoad();
                        }
                    }
                }
            }
        } else {
            // The context stored by loadInterstitial must be an Activity, or this cast throws.
            interstitialAd = new MaxInterstitialAd(interstitialCurrentLoadingIds.get(tryNumber), (Activity) context);
            startTime = System.currentTimeMillis();
            interstitialAd.setListener(this);
            interstitialAd.setRevenueListener(this);
            try {
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, currentPlaceHolder, ReportAdEventType.request, ReportAdFormat.interstitial, null, "max", interstitialCurrentLoadingIds.get(tryNumber), null, null));
            } catch (Exception e) {
                e.printStackTrace();
                AdErrorReporter.logException(e, new StringBuilder("Error in reporting request in MAX interstitial as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
            }
            // LOADING is set before loadAd so that a loadInterstitial call made meanwhile returns
            // early instead of starting a second load.
            updateInterstitialAdState(AdState.LOADING);
            interstitialAd.loadAd();
        }
    }

    /**
     * Shows the picked FP entry as a dialog when field 4 is "1" and otherwise as a bottom sheet,
     * passing fields 0 to 3 and the placeholder; within this method the showing flag is cleared
     * again only on the failure branch.
     */
    private void showFpInterstitialAd(Activity activity, String placeHolder) {
        // Interstitial Ad is loaded.
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
        if (fpId != null && fpId.length >= 5) {
            if (fpId[4].equals("1")) {
                AdsUtils.INSTANCE.showFpDialog(activity, fpId[0], fpId[1], fpId[2], fpId[3], placeHolder);
            } else {
                FeaturePromotionBottomSheet fragment = FeaturePromotionBottomSheet.newInstance(fpId[0], fpId[1], fpId[2], fpId[3], placeHolder);
                // This path needs the activity to be an AppCompatActivity, or the cast throws;
                // showInterstitial catches that and reports a failed show.
                fragment.show((((AppCompatActivity) activity)).getSupportFragmentManager(), "FP_BOTTOM_SHEET");
            }
        } else {
            updateInterstitialAdState(AdState.IDLE);
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            // When fpId is non-null, the String array fills the varargs parameter itself, so {0}
            // prints its first element.
            String errorMessage = MessageFormat.format("Fail to show FP Interstitial Ad for  cpId : {0}", fpId);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, errorMessage);
            if (intCallback != null) {
                intCallback.onAdFailedToShow();
            }
        }
    }

    /**
     * Opens CPAdActivity with the picked entry's name, image path and click action plus the
     * placeholder; the caller has already set the showing flag, which is cleared here only when no
     * usable entry is held.
     */
    private synchronized void showInterstitialCpAd(Activity activity, String placeHolder) {
        if (cpId != null && cpId.length >= 3) {
            Intent intent = new Intent(activity, CPAdActivity.class);
            intent.putExtra("CP_NAME", cpId[0])
                    .putExtra("LOAD_AD_IMAGE_PATH", cpId[1])
                    .putExtra("AD_CLICK_ACTION", cpId[2])
                    .putExtra("PLACE_HOLDER", placeHolder);

            activity.startActivity(intent);
        } else {
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            String errorMessage = MessageFormat.format("Fail to show CP Interstitial Ad for  cpId : {0}", cpId);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, errorMessage);
            if (intCallback != null) {
                intCallback.onAdFailedToShow();
            }
        }
    }

    /**
     * Keeps the local state, which the LOADING checks read, in step with the interstitial state
     * the shared ads manager tracks.
     */
    private void updateInterstitialAdState(AdState state) {
        interstitialState = state;
        AppsKitSDKAdsManager.INSTANCE.updateAdState(AdFormat.INTERSTITIAL, state);
    }

    /**
     * A loaded MAX ad counts for any placeholder, while FP and CP readiness is tracked per
     * placeholder.
     */
    public boolean isInterstitialAvailable(String adPlaceHolder) {
        // Check if mInterstitialAd is loaded and available for showing
        if (maxInterstitialAd != null) {
            return true;
        }
        if (fpLoadedPlaceholdersList.contains(adPlaceHolder)) {
            return true;
        }
        return cpLoadedPlaceholdersList.contains(adPlaceHolder);
    }

    /**
     * Starts or confirms loading for the first entry of maxIds, which must be non-empty; later
     * entries serve only as fallbacks. The callback and context are stored before any check, so
     * even a call that returns early during a MAX load redirects that load's result to the new
     * callback.
     */
    public void loadInterstitial(Context context, List<String> maxIds, final AdsCallback intCallback, String placeHolder) {
        interstitialIds = maxIds;
        this.intCallback = intCallback;
        this.context = context;
        placeholder = placeHolder;

        // FP is handled before the remove-ads check, so feature promotions still load after ads
        // were removed.
        if (maxIds.get(0).equals("FP")) {
            if (fpLoadedPlaceholdersList.contains(placeHolder)) {
                if (intCallback != null) {
                    intCallback.onLoaded();
                }
            } else {
                if (loadFpInterstitialAd(placeHolder)) {
                    fpLoadedPlaceholdersList.add(placeHolder);
                    if (intCallback != null) {
                        intCallback.onLoaded();
                    }
                } else {
                    if (maxIds.size() > 1) {
                        // On failure, the list is retried without its first entry. The call passes
                        // the caller's callback on, and interstitialIds is set back to the whole
                        // list for later reloads.
                        List<String> maxIdList = new ArrayList<>(maxIds);
                        maxIdList.remove(0);
                        loadInterstitial(context, maxIdList, intCallback, placeHolder);
                        interstitialIds = maxIds;
                    } else {
                        if (intCallback != null) {
                            intCallback.onFailedToLoad();
                        }
                    }
                }
            }
            return;
        }

        // From here on nothing loads once the REMOVE_ADS preference is set, and the callback is
        // told the load failed.
        if (PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS")) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Remove Ads Purchased don't load Interstitial");
            if (intCallback != null) {
                intCallback.onFailedToLoad();
            }
            return;
        }

        // Sent for CP and MAX entries only, since an FP entry returned above.
        if (intCallback != null) {
            intCallback.isEligibleToShowDialog();
        }
        if (maxIds.get(0).equals("CP")) {
            if (cpLoadedPlaceholdersList.contains(placeHolder)) {
                if (intCallback != null) {
                    intCallback.onLoaded();
                }
            } else {
                if (loadCpInterstitialAd(placeHolder)) {
                    cpLoadedPlaceholdersList.add(placeHolder);
                    if (intCallback != null) {
                        intCallback.onLoaded();
                    }
                } else {
                    if (maxIds.size() > 1) {
                        List<String> maxIdList = new ArrayList<>(maxIds);
                        maxIdList.remove(0);
                        loadInterstitial(context, maxIdList, intCallback, placeHolder);
                        interstitialIds = maxIds;
                    } else {
                        if (intCallback != null) {
                            intCallback.onFailedToLoad();
                        }
                    }
                }
            }
            return;
        }
        // check if an ad is already loaded
        if (maxInterstitialAd != null) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Interstitial Ad already loaded in max");
            if (intCallback != null) {
                intCallback.onLoaded();
            }
            return;
        }
        // Previous Loading still in progress
        if (interstitialState == AdState.LOADING) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Interstitial previous loading call is still in progress ");
            return;
        }

        // A fresh waterfall: retryInterstitialAd walks this same list from index 0 and reports
        // under this placeholder.
        tryNumber = 0;
        interstitialCurrentLoadingIds = maxIds;
        currentPlaceHolder = placeHolder;
        this.intCallback = intCallback;
        // Interstitial Ad Loading
        interstitialAd = new MaxInterstitialAd(maxIds.get(0), (Activity) context);
        startTime = System.currentTimeMillis();
        interstitialAd.setListener(this);
        interstitialAd.setRevenueListener(this);
        //Report Request To Server
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeHolder, ReportAdEventType.request, ReportAdFormat.interstitial, null, "max", maxIds.get(0), null, null));
        } catch (Exception e) {
            e.printStackTrace();
            AdErrorReporter.logException(e, new StringBuilder("Error in reporting request in MAX interstitial as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);

        }
        updateInterstitialAdState(AdState.LOADING);
        interstitialAd.loadAd();
    }

    /**
     * Replaces the CP entry list and preloads its images; a preload error is only printed, so the
     * list is stored either way.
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

    /**
     * Shows what is ready for the placeholder in the order FP, CP, then the loaded MAX ad. FP and
     * CP readiness is removed before showing, so each pick is shown at most once. The callback
     * passed here replaces the stored one, and a reload started below replaces it again.
     */
    public synchronized void showInterstitial(Activity activity, String placeHolder, final AdsCallback callback) {
        // Show the ad if it's ready
        intCallback = callback;

        if (fpLoadedPlaceholdersList.contains(placeHolder)) {
            fpLoadedPlaceholdersList.remove(placeHolder);
            try {
                showFpInterstitialAd(activity, placeHolder);
            } catch (Exception e) {
                AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
                AdsErrorLogger.logException(e, new StringBuilder("Failed to show FP as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
                if (intCallback != null) {
                    intCallback.onAdFailedToShow();
                }
            }

            // With load-after-show enabled, a load of the full list starts at once; its null
            // callback replaces the one set above.
            if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
                loadInterstitial(activity, interstitialIds, null, placeHolder);
            }
            return;
        }
        // Unlike the FP branch, this return gives the callback no event at all.
        if (PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS")) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Remove Ads Purchased don't show Interstitial");
            return;
        }

        // Set before both remaining paths; the CP path relies on it, and the MAX failure branch
        // below clears it.
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
        if (cpLoadedPlaceholdersList.contains(placeHolder)) {
            cpLoadedPlaceholdersList.remove(placeHolder);
            showInterstitialCpAd(activity, placeHolder);
            if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
                // The reload gets a callback whose methods do nothing, and it replaces the
                // callback passed to this show.
                loadInterstitial(activity, interstitialIds, new AdsCallback() {
                    @Override
                    public void onFailedToLoad() {

                    }

                    @Override
                    public void onAdFailedToShow() {

                    }

                    @Override
                    public void onAdShown() {

                    }

                    @Override
                    public void onAdDismissed() {

                    }

                    @Override
                    public void onLoaded() {

                    }
                }, placeHolder);
            }
            return;
        }
        // The display outcome arrives later through onAdDisplayed, onAdDisplayFailed and
        // onAdHidden.
        if (maxInterstitialAd != null) {
            // Show MAX InterstitialAd
            interstitialAd.showAd();
        } else {
            // A running load keeps its LOADING state, so a later loadInterstitial call still sees
            // it in progress and returns early.
            if (interstitialState != AdState.LOADING) updateInterstitialAdState(AdState.IDLE);
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Can't show Interstitial because mInterstitialAd : null");
            if (intCallback != null) {
                intCallback.onAdFailedToShow();
            }
        }
    }

    /**
     * Stores the ad so isInterstitialAvailable and showInterstitial see it; the logged time is in
     * whole seconds, so 2500 ms logs 2.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        updateInterstitialAdState(AdState.LOADED);
        maxInterstitialAd = ad;
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Max Interstitial Loaded with info : \n" + ad.toString());
        long endTime = System.currentTimeMillis();
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Interstitial Loaded in time " + (endTime - startTime) / 1000);
        if (intCallback != null) {
            intCallback.onLoaded();
        }
    }

    /**
     * Marks the ad as showing both locally and in the shared ads manager before telling the
     * callback.
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
        updateInterstitialAdState(AdState.SHOWING);
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
        if (intCallback != null) {
            intCallback.onAdShown();
        }
    }

    /**
     * Reports the click with the network and unit id from the ad but the placeholder from the
     * latest loadInterstitial call, which may differ from the one the ad was loaded for.
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeholder, ReportAdEventType.click, ReportAdFormat.interstitial, ad.getNetworkName(), "max", ad.getAdUnitId(), null, null));
        } catch (Exception e) {
            AdsErrorLogger.logException(e, new StringBuilder("Error in record click event of interstitial in Max as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
        }
    }

    /**
     * Ends a MAX show: the ad is cleared and the state set to DISMISSED before the optional
     * reload, because loadInterstitial returns early while an ad is held or a load is LOADING.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        maxInterstitialAd = null;
        AppsKitSDKAdsManager.INSTANCE.updateLastInterstitialShownTime();
        updateInterstitialAdState(AdState.DISMISSED);
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "onAdDismissed for Interstitial");
        // Call the callback to notify when the ad is dismissed
        if (intCallback != null) {
            intCallback.onAdDismissed();
        }
        // Reloads with the stored context and placeholder and a null callback, which replaces the
        // stored callback for the new load's events.
        if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
            loadInterstitial(context, interstitialIds, null, placeholder);
        }
    }

    /**
     * Each failed MAX unit moves the waterfall on by exactly one entry.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        long endTime = System.currentTimeMillis();
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Interstitial Failed in Time " + (endTime - startTime) / 1000 + " reason : " + error.getMessage());
        retryInterstitialAd();
    }

    /**
     * Clears the ad so the next loadInterstitial starts a fresh request instead of treating the
     * failed ad as loaded.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        updateInterstitialAdState(AdState.IDLE);
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
        maxInterstitialAd = null;
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Interstitial fail to show reason : " + error.getMessage());
        if (intCallback != null) {
            intCallback.onAdFailedToShow();
        }
    }

    /**
     * Reports each paid impression with the SDK's country code and a null placeholder; the extra
     * impression-level revenue log runs only when the IS_IMP_LVL_REV_INT_ENABLED preference is
     * true, and its errors are logged without being rethrown.
     */
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // Get the estimated the revenue in US dollar and country code.
        double revenue = ad.getRevenue();
        String currencyCode = "USD";
        String countryCode = AppLovinSdk.getInstance(context).getConfiguration().getCountryCode();
        String networkName = ad.getNetworkName();                   // Display name of the network that showed the ad (e.g. "AdColony")
        String adUnitId = ad.getAdUnitId();                         // The MAX Ad Unit ID
        String adFormat = ad.getFormat().getLabel();
        // Forward it to your revenue tracking
        AppsKitSDKLogManager.getInstance().logD0Imp(context, AdFormat.INTERSTITIAL, AdNetwork.MAX);
        AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, null, ReportAdEventType.impression, ReportAdFormat.interstitial, networkName, "max", adUnitId, countryCode, revenue));
        boolean enable = PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_INT_ENABLED", false);
        if (!enable) return;// Impression Level Revenue Logging is Disabled 
        try {
            AppsKitSDKLogManager.getInstance().logImpression("appLovin", adUnitId, networkName, adFormat, revenue, currencyCode, null, null);
        } catch (Exception e) {
            AdsErrorLogger.logException(e, new StringBuilder("Error in revenue of Max as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
        }
    }
}
