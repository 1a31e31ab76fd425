/*
 * Loads and shows full-screen interstitials for named placeholders by walking an ordered list of
 * entries, where each entry is either an AdMob ad unit id or the marker "FP" or "CP" that selects
 * a locally configured promotion instead. The class itself is the AdMob load callback, so each
 * failure advances the same list from onAdFailedToLoad until something is available or the list
 * runs out. Promotion availability is kept per placeholder, while a loaded AdMob ad is a single
 * shared slot. Every state change is mirrored into AppsKitSDKAdsManager, and the showing flag
 * there is raised before a show and lowered on each failure or dismissal.
 */
package com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.AdsErrorLogger;
import com.dorberia.pentabitessentials.ads_manager.AdsUtils;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.ads_manager.FeaturePromotionBottomSheet;
import com.dorberia.pentabitessentials.ads_manager.activities.CPAdActivity;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback;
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
 * Registered with every InterstitialAd.load call as the load callback, so one instance serves at
 * most one AdMob load chain at a time.
 */
final class AdMobInterstitialAdHandler extends InterstitialAdLoadCallback {
    /**
     * The single AdMob ad ready to show, usable by any placeholder; it is cleared on dismissal, on
     * a show failure and when the whole chain fails.
     */
    InterstitialAd mInterstitialAd;
    String adSourceName;
    long startTime;
    /**
     * The local copy of the load state; loadInterstitial reads it to avoid starting a second AdMob
     * chain while one is still loading.
     */
    AdState adState = AdState.IDLE;
    String currentLoadingPlaceholder;
    List<String> currentLoadingAdIds;
    /**
     * Index into currentLoadingAdIds of the entry now being tried; it is reset to 0 per chain and
     * advanced by each failure.
     */
    int tryNumber = 0;
    List<String> cpIds = new ArrayList<>();
    List<String> fpIds = new ArrayList<>();
    /**
     * Comma-split fields of the last CP entry picked by loadCpInterstitialAd; showCpInterstitialAd
     * reads it later regardless of placeholder.
     */
    String[] cpId = null;
    String[] fpId = null;
    /**
     * Placeholders with a CP or FP promotion ready; show removes the placeholder again, so each
     * promotion load serves one show.
     */
    List<String> cpLoadedPlaceholdersList = new ArrayList<>();
    List<String> fpLoadedPlaceholdersList = new ArrayList<>();
    /**
     * Counts consecutive CP entries rejected for invalid URLs so the recursive search in
     * loadCpInterstitialAd stops.
     */
    int cpCheckTry = 0;
    String showRequestPlaceholder;
    AdsCallback callback;
    /**
     * The full entry list of the last load request, reused when a reload runs after a show if that
     * preference is enabled.
     */
    List<String> postLoadAdIds;
    Context context;
    /**
     * Placeholder of the last load request, used for the reload after an AdMob dismissal.
     */
    String lastRequestPlaceHolder;

    /**
     * Starts a fresh AdMob chain from entry 0; adIds must hold at least one element, as get(0)
     * throws on an empty list.
     */
    private void loadAdMobInterstitialAd(Context context, List<String> adIds, String placeHolder) {
        // Resetting here makes onAdLoaded and onAdFailedToLoad index the new list from its start.
        tryNumber = 0;
        startTime = System.currentTimeMillis();
        currentLoadingAdIds = adIds;
        currentLoadingPlaceholder = placeHolder;
        // Reporting is wrapped so that a logging failure cannot stop the actual ad request below.
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, currentLoadingPlaceholder, ReportAdEventType.request, ReportAdFormat.interstitial, null, "admob", currentLoadingAdIds.get(0), null, null));
        } catch (Exception e) {
            e.printStackTrace();
            AdErrorReporter.report(e, new StringBuilder("Error in reporting request in AdMob interstitial as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
        // State goes to LOADING before the load call, so a concurrent loadInterstitial sees it and
        // returns early.
        updateAdState(AdState.LOADING);
        try {
            InterstitialAd.load(context, adIds.get(0), new AdRequest.Builder().build(), this);
        } catch (Exception e) {
            // If load throws synchronously, no callback will ever arrive, so the state is put back
            // to IDLE to allow a later retry.
            updateAdState(AdState.IDLE);
            AdErrorReporter.report(e, new StringBuilder("Interstitial Post load fail with error : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Interstitial Try No. " + tryNumber + " With ID -> " + adIds.get(0));
    }

    /**
     * Picks the next CP entry in round-robin order, saved across sessions in preferences, and
     * returns true only when the entry has a name plus two valid URLs.
     */
    private boolean loadCpInterstitialAd(String placeholder) {
        if (cpIds == null || cpIds.isEmpty()) {
            return false;
        }
        int index = PreferencesManager.INSTANCE.getIntegerPreferences("LAST_CP_INDEX");
        // A stored index past the end, for example 5 with three entries, wraps to 0 so a shrunken
        // list still works.
        index = index < cpIds.size() ? index : 0;
        cpId = cpIds.get(index).split(",");
        int lastCpIndex = index + 1;
        // The following index is stored before validation, so a rejected entry is skipped on the
        // next call; with three entries and index 2 picked, 0 is stored.
        lastCpIndex = lastCpIndex < cpIds.size() ? lastCpIndex : 0;
        PreferencesManager.INSTANCE.addInPreferences("LAST_CP_INDEX", lastCpIndex);
        // An entry must split into at least three fields, name, image and click action, as in
        // "name,imageUrl,clickUrl"; a short entry ends the search at once.
        if (cpId.length < 3) {
            cpCheckTry = 0;
            return false;
        }
        // Invalid URLs move on to the next entry by recursion: the counter goes 1, 2, 3, 4, and at
        // 4 the search gives up, so at most four entries are examined.
        if (!(AdsUtils.INSTANCE.isValidUrl(cpId[1]) && AdsUtils.INSTANCE.isValidUrl(cpId[2]))) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "ADMOB : Failed to load CP in try : " + cpCheckTry);
            cpCheckTry++;
            if (cpCheckTry > 3) {
                cpCheckTry = 0;
                return false;
            } else return loadCpInterstitialAd(placeholder);
        } else {
            cpCheckTry = 0;
            try {
                AppsKitSDKLogManager.getInstance()
                        .reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.cross_promotion, placeholder, ReportAdEventType.request, ReportAdFormat.interstitial
                                , null, null, "CP", null, null, cpId[0]));
            } catch (Exception e) {
                e.printStackTrace();
                AdsErrorLogger.report(e, new StringBuilder("Error in reporting CP request in AdMob interstitial as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
            }
        }
        return true;

    }

    /**
     * Same round-robin selection as for CP, under its own preference key, but an FP entry needs
     * five fields and its URLs are not checked.
     */
    private boolean loadFpInterstitialAd(String placeholder) {
        if (fpIds == null || fpIds.isEmpty()) {
            return false;
        }
        int index = PreferencesManager.INSTANCE.getIntegerPreferences("LAST_FP_INDEX");
        index = index < fpIds.size() ? index : 0;
        fpId = fpIds.get(index).split(",");
        int lastFpIndex = index + 1;
        lastFpIndex = lastFpIndex < fpIds.size() ? lastFpIndex : 0;
        PreferencesManager.INSTANCE.addInPreferences("LAST_FP_INDEX", lastFpIndex);
        if (fpId.length < 5)
            return false;
        try {
            AppsKitSDKLogManager.getInstance()
                    .reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.feature_promotion, placeholder, ReportAdEventType.request, ReportAdFormat.interstitial
                            , null, null, "FP", null, null, fpId[0]));
        } catch (Exception e) {
            e.printStackTrace();
            AdsErrorLogger.report(e, new StringBuilder("Error in reporting FP request in AdMob interstitial as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
        }
        return true;

    }

    /**
     * Preloads the image at field 1 of each comma-separated entry; entries with a single field are
     * skipped.
     */
    private void preloadAdImages(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String[] ad = list.get(i).split(",");
            if (ad.length > 1)
                AppsKitSDKUtils.preloadImage(ad[1], AppsKitSDK.getInstance().getContext());
        }
    }

    /**
     * Stores the ad for later show, reads its mediation source for reporting, attaches paid-event
     * reporting, and notifies the stored caller.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        mInterstitialAd = interstitialAd;
        setAdSource();
        setInterstitialImpReporting(interstitialAd);
        long endTime = System.currentTimeMillis();
        // Load time is logged in whole seconds by integer division, so 2500 ms prints as 2.
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Interstitial Loaded in time " + (endTime - startTime) / 1000);
        // tryNumber still points at the entry that succeeded, so the logged id is the one actually
        // loaded.
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Interstitial Loaded in try : " + tryNumber + " With ID -> " + currentLoadingAdIds.get(tryNumber));
        updateAdState(AdState.LOADED);
        if (callback != null) {
            callback.onLoaded();
        }
    }

    /**
     * Advances the waterfall one entry per failure, for example with ["id1","CP","id2"], a failure
     * of id1 moves to CP, and if no CP is usable a synthetic failure moves on to id2.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        tryNumber += 1;
        long endTime = System.currentTimeMillis();
        AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Interstitial Failed in Time " + ((endTime - startTime) / 1000) + " reason : " + loadAdError.getMessage() + " Info : " + loadAdError.getResponseInfo());
        // Each try is timed on its own by restarting the clock at the point of failure.
        startTime = endTime;
        if (tryNumber < currentLoadingAdIds.size()) {
            if (currentLoadingAdIds.get(tryNumber).equals("FP")) {
                // A promotion already marked ready for this placeholder ends the chain as success
                // without loading another.
                if (fpLoadedPlaceholdersList.contains(currentLoadingPlaceholder)) {
                    // After a promotion success the state is IDLE, not LOADED, since no AdMob ad
                    // is held, yet the caller still gets onLoaded.
                    updateAdState(AdState.IDLE);
                    if (callback != null) {
                        callback.onLoaded();
                    }
                } else if (loadFpInterstitialAd(currentLoadingPlaceholder)) {
                    fpLoadedPlaceholdersList.add(currentLoadingPlaceholder);
                    updateAdState(AdState.IDLE);
                    if (callback != null) {
                        callback.onLoaded();
                    }
                } else {
                    // Passing a synthetic error back into this method bumps tryNumber and
                    // continues with the next entry, with no network call for the marker.
                    onAdFailedToLoad(new LoadAdError(400, "FP not found", "AcmeSoft", null, null));
                }
            } else if (currentLoadingAdIds.get(tryNumber).equals("CP")) {
                if (cpLoadedPlaceholdersList.contains(currentLoadingPlaceholder)) {
                    updateAdState(AdState.IDLE);
                    if (callback != null) {
                        callback.onLoaded();
                    }
                } else if (loadCpInterstitialAd(currentLoadingPlaceholder)) {
                    cpLoadedPlaceholdersList.add(currentLoadingPlaceholder);
                    updateAdState(AdState.IDLE);
                    if (callback != null) {
                        callback.onLoaded();
                    }
                } else {
                    onAdFailedToLoad(new LoadAdError(400, "CP not found", "AcmeSoft", null, null));
                }
            } else {
                try {
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, currentLoadingPlaceholder, ReportAdEventType.request, ReportAdFormat.interstitial, null, "admob", currentLoadingAdIds.get(tryNumber), null, null));
                } catch (Exception e) {
                    e.printStackTrace();
                    AdErrorReporter.report(e, new StringBuilder("Error in reporting request in AdMob interstitial as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
                }
                updateAdState(AdState.LOADING);
                // Here the next AdMob id is requested with this same object as the callback,
                // continuing the chain.
                InterstitialAd.load(context, currentLoadingAdIds.get(tryNumber), new AdRequest.Builder().build(), this);
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Interstitial Try No. " + tryNumber + " With ID -> " + currentLoadingAdIds.get(tryNumber));
            }
        } else {
            Log.e("PTB_LOG", "Interstitial STOPPED");
            // All entries are used up: the chain ends in FAILED_TO_LOAD and the caller is told
            // once.
            updateAdState(AdState.FAILED_TO_LOAD);
            mInterstitialAd = null;
            super.onAdFailedToLoad(loadAdError);
            if (callback != null) {
                callback.onFailedToLoad();
            }
        }
    }

    /**
     * The mediation source name is read from the loaded response; any missing part of the chain is
     * caught, leaving the previous value in place.
     */
    private void setAdSource() {
        try {
            adSourceName = mInterstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            AdErrorReporter.report(e, new StringBuilder("Error in getting adSource for banner in AdMob as :  "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
        }
    }

    /**
     * Keeps the local state and the manager's state for the interstitial format in step; every
     * state change in this class goes through here.
     */
    final void updateAdState(AdState adState) {
        this.adState = adState;
        AppsKitSDKAdsManager.INSTANCE.updateAdState(AdFormat.INTERSTITIAL, adState);
    }

    private void setInterstitialImpReporting(InterstitialAd interstitialAd) {
        // Runs for each paid event of this ad: converts the micros value with getRequiredPrice and
        // reads the mediation A/B test name and variant from the response extras.
        interstitialAd.setOnPaidEventListener(adValue -> {
            try {
                double price = AdsUtils.INSTANCE.getRequiredPrice(adValue.getValueMicros());
                Bundle extras = interstitialAd.getResponseInfo().getResponseExtras();
                String abName = extras.getString("mediation_ab_test_name");
                String abVariant = extras.getString("mediation_ab_test_variant");
                // The impression-level revenue log is sent only when its preference is on, while
                // the impression event below is always reported.
                if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_INT_ENABLED", false))
                    AppsKitSDKLogManager.getInstance().logImpression("adMob", interstitialAd.getAdUnitId(),
                            adSourceName, ReportAdFormat.interstitial.name(),
                            price, adValue.getCurrencyCode(), abName, abVariant);
                // Uses showRequestPlaceholder, so the impression is attributed to the placeholder
                // that asked for the show.
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, showRequestPlaceholder, ReportAdEventType.impression, ReportAdFormat.interstitial, adSourceName, "admob", interstitialAd.getAdUnitId(), adValue.getCurrencyCode(), price));
            } catch (Exception e) {
                e.printStackTrace();
                AdErrorReporter.report(e, new StringBuilder("Error in reporting impression in AdMob interstitial as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);

            }
        });
    }

    /**
     * True if any source is ready: a shared AdMob ad counts for every placeholder, while
     * promotions count only for the placeholder they were loaded for.
     */
    public boolean isInterstitialAvailable(String placeholder) {
        return mInterstitialAd != null || fpLoadedPlaceholdersList.contains(placeholder) || cpLoadedPlaceholdersList.contains(placeholder);
    }

    /**
     * Handles one load request: FP and CP markers at the head are resolved at once, and otherwise
     * an AdMob chain starts unless an ad is already held or loading.
     */
    public void loadInterstitial(Context context, List<String> adIds, AdsCallback callback, String placeholderName) {
        this.context = context;
        postLoadAdIds = adIds;
        lastRequestPlaceHolder = placeholderName;
        // Cleared first so an AdMob chain still running does not report to an earlier caller; the
        // new callback is stored only on the AdMob path.
        this.callback = null;
        // The FP check comes before the REMOVE_ADS check, so feature promotions still load after
        // ads are removed.
        if (adIds.get(0).equals("FP")) {
            if (fpLoadedPlaceholdersList.contains(placeholderName)) {
                if (callback != null) callback.onLoaded();
            } else if (loadFpInterstitialAd(placeholderName)) {
                fpLoadedPlaceholdersList.add(placeholderName);
                if (callback != null) callback.onLoaded();
            } else if (adIds.size() > 1) {
                // On failure the head marker is dropped and the rest is tried, for example
                // ["FP","CP","id1"] becomes ["CP","id1"], then ["id1"].
                List<String> modifiedAdIds = new ArrayList<>(adIds);
                modifiedAdIds.remove(0);
                loadInterstitial(context, modifiedAdIds, callback, placeholderName);
                // The recursive call stored the shortened list, so the full list is restored for
                // reload after show.
                postLoadAdIds = adIds;
            } else if (callback != null) callback.onFailedToLoad();
            return;
        }
        if (PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS")) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Remove Ads Purchased don't Load Interstitial Ad");
            if (callback != null) callback.onFailedToLoad();
            return;
        }
        // Called for every request that passes the REMOVE_ADS check, before the CP or AdMob branch
        // runs.
        if (callback != null) callback.isEligibleToShowDialog();
        if (adIds.get(0).equals("CP")) {
            if (cpLoadedPlaceholdersList.contains(placeholderName)) {
                if (callback != null) callback.onLoaded();
            } else if (loadCpInterstitialAd(placeholderName)) {
                cpLoadedPlaceholdersList.add(placeholderName);
                if (callback != null) callback.onLoaded();
            } else if (adIds.size() > 1) {
                List<String> modifiedAdIds = new ArrayList<>(adIds);
                modifiedAdIds.remove(0);
                loadInterstitial(context, modifiedAdIds, callback, placeholderName);
                postLoadAdIds = adIds;
            } else if (callback != null) callback.onFailedToLoad();
            return;
        }
        this.callback = callback;
        if (mInterstitialAd != null) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.INFO, "Interstitial Ad already loaded in AdMob");
            if (callback != null) {
                callback.onLoaded();
            }
            return;
        }
        // A load already in flight is not restarted; the callback stored above will receive that
        // load's result.
        if (adState == AdState.LOADING) {
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Interstitial previous loading call is still in progress ");
            return;
        }
        loadAdMobInterstitialAd(context, adIds, placeholderName);
    }

    /**
     * The list is assigned before image preloading, so a failure while preloading is only printed
     * and the ids still apply.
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
     * Serves a show request in priority order, FP, then CP, then AdMob; only the FP path runs
     * after ads are removed.
     */
    public synchronized void showInterstitial(Activity activity, String placeHolder, AdsCallback callback) {
        this.callback = callback;
        if (fpLoadedPlaceholdersList.contains(placeHolder)) {
            // The placeholder is taken out of the ready list before showing, so a second show for
            // it needs a fresh load.
            fpLoadedPlaceholdersList.remove(placeHolder);
            try {
                showFpInterstitialAd(activity, placeHolder);
            } catch (Exception e) {
                AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
                AdsErrorLogger.report(e, new StringBuilder("Error in FP show as : "), AppsKitSDKLogManager.getInstance(), AppsKitSDKLogType.ERROR);
                if (callback != null) {
                    callback.onAdFailedToShow();
                }
            }
            if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
                loadInterstitial(activity, postLoadAdIds, null, placeHolder);
            }
            return;
        }
        if (PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS")) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Remove Ads Purchased don't show Interstitial Ad");
            return;
        }
        // The showing flag goes up before CP or AdMob show and is lowered on each failure path
        // below or by the show callbacks.
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
        // Saved for impression, click and CP launch reporting, all of which run after this method
        // returns.
        showRequestPlaceholder = placeHolder;
        if (cpLoadedPlaceholdersList.contains(placeHolder)) {
            cpLoadedPlaceholdersList.remove(placeHolder);
            showCpInterstitialAd();
            if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
                loadInterstitial(activity, postLoadAdIds, null, placeHolder);
            }
            return;
        }
        if (mInterstitialAd == null) {
            // A missing ad only resets the state when no load is in flight, so a running chain is
            // not marked IDLE under itself.
            if (adState != AdState.LOADING) updateAdState(AdState.IDLE);
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Can't show Interstitial because mInterstitialAd : null");
            if (callback != null) {
                callback.onAdFailedToShow();
            }
            return;
        }
        // Callbacks are attached just before each show, because the held ad can be replaced by a
        // new load between shows.
        setShowCallbacks();
        mInterstitialAd.show(activity);
    }

    private void setShowCallbacks() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                try {
                    AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, showRequestPlaceholder
                            , ReportAdEventType.click, ReportAdFormat.interstitial, adSourceName, "admob", mInterstitialAd.getAdUnitId(), null, null));
                } catch (Exception e) {
                    e.printStackTrace();
                    AdErrorReporter.report(e, new StringBuilder("Error in reporting click in AdMob interstitial as : "), AppsKitSDKLogManager.getInstance(), "PTB_LOG_ADS", AppsKitSDKLogType.ERROR);
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Dismissal records the show time and clears the ad, so isInterstitialAvailable
                // turns false until the next load.
                AppsKitSDKAdsManager.INSTANCE.updateLastInterstitialShownTime();
                updateAdState(AdState.DISMISSED);
                AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
                mInterstitialAd = null;
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "onAdDismissed for Interstitial");
                if (callback != null) {
                    callback.onAdDismissed();
                }
                // try to load ad after each show if it is enabled
                if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED", false)) {
                    // The reload uses the context and placeholder of the last load request, not
                    // those of this show.
                    loadInterstitial(context, postLoadAdIds, null, lastRequestPlaceHolder);
                }

            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                // A show failure drops the ad and returns to IDLE so the next request loads a
                // fresh one.
                mInterstitialAd = null;
                updateAdState(AdState.IDLE);
                AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Interstitial fail to show reason : " + adError.getMessage());
                if (callback != null) {
                    callback.onAdFailedToShow();
                }
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                AppsKitSDKLogManager.getInstance().logD0Imp(AdFormat.INTERSTITIAL, AdNetwork.ADMOB);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                // SHOWING is set and the showing flag is raised again when the SDK confirms
                // full-screen display.
                updateAdState(AdState.SHOWING);
                AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
                if (callback != null) {
                    callback.onAdShown();
                }
            }
        });
    }

    /**
     * Launches CPAdActivity with the name, image and click fields of the last picked CP entry and
     * the show placeholder.
     */
    private void showCpInterstitialAd() {
        // Without a picked entry of at least three fields nothing is launched; the showing flag is
        // lowered and the caller gets onAdFailedToShow.
        if (cpId == null || cpId.length < 3) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, MessageFormat.format("Fail to show CP Interstitial Ad for  cpId : {0}", cpId));
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            if (callback != null) {
                callback.onAdFailedToShow();
            }
            return;
        }
        Intent intent = new Intent(context, CPAdActivity.class);
        intent
                .putExtra("CP_NAME", cpId[0])
                .putExtra("LOAD_AD_IMAGE_PATH", cpId[1])
                .putExtra("AD_CLICK_ACTION", cpId[2])
                .putExtra("PLACE_HOLDER", showRequestPlaceholder);
        // Uses the context stored by the last loadInterstitial call rather than the activity
        // passed to show.
        context.startActivity(intent);
    }

    /**
     * Shows the last picked FP entry; it needs five fields, with the fifth choosing the display:
     * "1" opens the AdsUtils dialog, any other value opens the bottom sheet.
     */
    private synchronized void showFpInterstitialAd(Activity activity, String placeholderName) {
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
        if (fpId == null || fpId.length < 5) {
            updateAdState(AdState.IDLE);
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, MessageFormat.format("Fail to show FP Interstitial Ad for  cpId : {0}", fpId));
            if (callback != null) {
                callback.onAdFailedToShow();
            }
            return;
        }
        if(fpId[4].equals("1")){
            AdsUtils.INSTANCE.showFpDialog(activity, fpId[0], fpId[1], fpId[2], fpId[3], placeholderName);
        }else{
            // The bottom sheet needs a fragment manager, so the activity is cast to
            // AppCompatActivity.
            FeaturePromotionBottomSheet.newInstance(fpId[0], fpId[1], fpId[2], fpId[3], placeholderName).show(((AppCompatActivity) activity).getSupportFragmentManager(), "FP_BOTTOM_SHEET");
        }
    }

}
