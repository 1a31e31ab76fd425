/*
 * Loads and shows interstitial ads for named placeholders. It uses Chartboost Mediation (Helium)
 * fullscreen ads and two in-house fallbacks, feature promotion (FP) and cross promotion (CP),
 * whose entries are comma-separated strings. loadInterstitial walks an ordered id list: an "FP" or
 * "CP" head picks an entry by a rotating index kept in preferences and marks the placeholder
 * loaded, and any other head is a Helium placement requested from the SDK. Each failure drops the
 * head and tries the next entry until the list runs out. The SDK reports back through the listener
 * methods here, which update the shared ad state, the held ad and the single stored callback.
 * showInterstitial shows whichever source is ready, preferring FP, then CP, then the Helium ad,
 * and can start a reload afterwards.
 */
package com.dorberia.pentabitessentials.ads_manager.helium_format_wise_ads_calling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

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
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonObject;

/**
 * Acts as load, fullscreen and show listener for each Helium request it makes, so SDK results land
 * in this one instance and its shared fields.
 */
final class HeliumInterstitialAdHandler implements ChartboostMediationFullscreenAdLoadListener, ChartboostMediationFullscreenAdListener, ChartboostMediationFullscreenAdShowListener {

    /**
     * The loaded Helium ad; non-null means a Helium ad is ready for any placeholder. It is cleared
     * on close, expiry, a failed show, or when all ids fail.
     */
    ChartboostMediationFullscreenAd mInterstitialAd;
    /**
     * Working copy of the id list being tried; retryInterstitialAd removes its head after each
     * failure.
     */
    List<String> currentLoadingAdIds;

    /**
     * Each entry is comma-separated: field 0 is the name reported in events, field 1 an image path
     * preloaded by setCpIds, and field 2 the click action. Entries with fewer than three fields
     * are not loaded.
     */
    List<String> cpIds = new ArrayList<>();
    /**
     * Each entry needs five comma-separated fields to load; fields 0 to 3 go to the dialog or
     * bottom sheet, and field 4 equal to "1" picks the dialog.
     */
    List<String> fpIds = new ArrayList<>();
    Context context;
    /**
     * The full id list of the last outer load, reused by the reload after a close or show.
     */
    List<String> postLoadAdIds;
    /**
     * lastRequestPlaceHolder tags load and load-failure reports; showRequestPlaceholder tags click
     * and impression reports.
     */
    String lastRequestPlaceHolder,  showRequestPlaceholder;
    /**
     * Millisecond time of the last request or failure, used to log how long a failed load took.
     */
    Long startTime;
    /**
     * One callback shared by loads and shows. Each loadInterstitial or showInterstitial call
     * replaces it, so results go to the latest caller, and a reload passed null leaves none.
     */
    private AdsCallback callback = null;
    /**
     * Mirrors the state pushed to the ads manager by updateAdState; LOADING blocks a second Helium
     * request.
     */
    AdState adState = AdState.IDLE;
    /**
     * Placeholders with a promo ready; showInterstitial removes one when it shows it, so each load
     * gives one show.
     */
    List<String> cpLoadedPlaceholdersList = new ArrayList<>();
    List<String> fpLoadedPlaceholdersList = new ArrayList<>();

    /**
     * Fields of the CP entry last picked by loadCpInterstitialAd, shared by all placeholders;
     * showCpInterstitialAd reads it.
     */
    String[] cpId = null;
    /**
     * Counts consecutive entries rejected for an invalid URL within one load.
     */
    int cpCheckTry = 0;

    /**
     * Fields of the FP entry last picked, read by showFpInterstitialAd whatever placeholder it
     * shows for.
     */
    String[] fpId = null;

    /**
     * A placeholder already holding a CP result reports loaded without picking again. Otherwise a
     * failed pick moves on through tryNextAd only when the list has another entry after the "CP"
     * head. With "CP" alone it ends in FAILED_TO_LOAD and onFailedToLoad.
     */
    private void loadCpInterstitial(String placeHolder,List<String> adsIdsList, Runnable tryNextAd) {
        if (cpLoadedPlaceholdersList.contains(placeHolder)) {
            if(callback != null) {
                this.callback.onLoaded();
            }
        } else {
            if (loadCpInterstitialAd(placeHolder)) {
                cpLoadedPlaceholdersList.add(placeHolder);
                if(callback != null) {
                    this.callback.onLoaded();
                }
            } else {
                if (adsIdsList.size() > 1) {
                    tryNextAd.run();
                } else {
                    updateAdState(AdState.FAILED_TO_LOAD);
                    if(callback != null) {
                        this.callback.onFailedToLoad();
                    }
                }
            }
        }
    }
    /**
     * Picks the next CP entry in rotation and stores the following index before validating, so a
     * rejected entry is still skipped next time. Example with three entries: a stored 2 picks
     * entry 2 and stores 0; a stored 5 is reset to 0, picks entry 0 and stores 1.
     */
    private boolean loadCpInterstitialAd(String placeHolder) {
        if (cpIds != null && !cpIds.isEmpty()) {
            int lastIndex = PreferencesManager.INSTANCE.getIntegerPreferences("LAST_CP_INDEX");
            if (lastIndex >= cpIds.size()) {
                lastIndex = 0;
            }
            cpId = cpIds.get(lastIndex).split(",");
            lastIndex++;
            int nIndex = lastIndex;
            PreferencesManager.INSTANCE.addInPreferences("LAST_CP_INDEX", nIndex >= cpIds.size() ? 0 : nIndex);
            // Too few fields fails at once, without trying other entries.
            if (cpId.length < 3) {
                cpCheckTry = 0;
                return false;
            }
            // An invalid URL recurses to the next entry. Tracing cpCheckTry from 0, failures raise
            // it to 1, 2, 3 and then 4. At 4 it resets and returns false, so at most four entries
            // are checked this way.
            if (!AdsUtils.INSTANCE.isValidUrl(cpId[1]) || !AdsUtils.INSTANCE.isValidUrl(cpId[2])) {
                AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Helium : Failed to load CP in try : " + cpCheckTry);
                cpCheckTry++;
                if (cpCheckTry > 3) {
                    cpCheckTry = 0;
                    return false;
                }
                return loadCpInterstitialAd(placeHolder);
            }
            // Reset so the next load starts counting from zero.
            cpCheckTry = 0;
            // A reporting failure is only logged; the entry still counts as loaded.
            try {
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.cross_promotion, placeHolder, ReportAdEventType.request, ReportAdFormat.interstitial, null,null, "CP",  null, null, cpId[0]));
            } catch (Exception e) {
                e.printStackTrace();
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in reporting CP request in AdMob interstitial as : " +e.getMessage());
            }
            return true;
        }
        return false;
    }


    /**
     * Same flow as loadCpInterstitial, using the FP list and rotation.
     */
    private void loadFpInterstitial(String placeHolder,List<String> adsIdsList, Runnable tryNextAd) {
        if (fpLoadedPlaceholdersList.contains(placeHolder)) {
            if(callback != null) {
                this.callback.onLoaded();
            }
        } else {
            if (loadFpInterstitialAd(placeHolder)) {
                fpLoadedPlaceholdersList.add(placeHolder);
                if(callback != null) {
                    this.callback.onLoaded();
                }
            } else {
                if (adsIdsList.size() > 1) {
                    tryNextAd.run();
                } else {
                    updateAdState(AdState.FAILED_TO_LOAD);
                    if(callback != null) {
                        this.callback.onFailedToLoad();
                    }
                }
            }
        }
    }

    /**
     * Rotates like loadCpInterstitialAd under its own preference key, but rejects only entries
     * with fewer than five fields and does not try other entries.
     */
    private boolean loadFpInterstitialAd(String placeHolder) {
        if (fpIds == null || fpIds.isEmpty()) {
            return false;
        }
        int lastIndex = PreferencesManager.INSTANCE.getIntegerPreferences("LAST_FP_INDEX");
        if (lastIndex >= fpIds.size()) {
            lastIndex = 0;
        }
        fpId= fpIds.get(lastIndex).split(",");
        lastIndex++;
        int nIndex = lastIndex;
        PreferencesManager.INSTANCE.addInPreferences("LAST_FP_INDEX", nIndex >= fpIds.size() ? 0 : nIndex);
        if (fpId.length < 5) {
            return false;
        }
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.feature_promotion, placeHolder, ReportAdEventType.request, ReportAdFormat.interstitial, null,null, "FP",  null, null, fpId[0]));
        } catch (Exception e) {
            e.printStackTrace();
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in reporting FP request in AdMob interstitial as : " +e.getMessage());
        }
        return true;
    }


    /**
     * A Helium ad counts for any placeholder, while FP and CP results count only for the
     * placeholder they were loaded for.
     */
    public boolean isInterstitialAvailable(String placeHolder) {
        return mInterstitialAd != null || fpLoadedPlaceholdersList.contains(placeHolder) || cpLoadedPlaceholdersList.contains(placeHolder);
    }

    /**
     * Replacing the list also preloads images; an exception there is printed and the new list is
     * kept.
     */
    public void setCpIds(List<String> cpIds) {
        this.cpIds = cpIds;
        try {
            preloadAdImages(cpIds);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setFpIds(List<String> fpIds) {
        this.fpIds = fpIds;
        try {
            preloadAdImages(fpIds);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Preloads the second field of each entry that has one, using the context held by AppsKitSDK.
     */
    private void preloadAdImages(List<String> cpIds) {
        for(String id : cpIds){
            String[] cpId = id.split(",");
            if(cpId.length > 1) {
                AppsKitSDKUtils.preloadImage(cpId[1], AppsKitSDK.getInstance().getContext());
            }
        }
    }

    /**
     * Needs a non-empty list, since the head is read first. A head of "FP" or "CP" takes the promo
     * path; any other value is a Helium placement id. Example: ["FP","CP","id1"] tries FP, and on
     * failure recurses with ["CP","id1"], then ["id1"].
     */
    public void loadInterstitial(Context context, List<String> adIdsList, AdsCallback callback, String placeHolder) {
        this.context = context;
        this.postLoadAdIds = adIdsList;
        this.lastRequestPlaceHolder = placeHolder;
        // Stored first, so FP and CP results and the fallbacks after them reach the caller too.
        this.callback = callback;

        // FP is checked before the REMOVE_ADS preference, so feature promotions load whatever that
        // flag holds.
        if(adIdsList.get(0).equals("FP")) {
            loadFpInterstitial(placeHolder,adIdsList, () -> {
                ArrayList<String> list = new ArrayList<>(adIdsList);
                list.remove(0);
                loadInterstitial(context, list, this.callback, placeHolder);
                // The nested call set postLoadAdIds to the shortened list; restoring it keeps
                // later reloads on the whole list.
                postLoadAdIds = adIdsList;
            });
            return;
        }

        if (PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS")) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Remove Ads Purchased don't load Interstitial");
            if (callback != null) {
                callback.onFailedToLoad();
            }
            return;
        }

        // Reached only when ads are not removed, before the CP or Helium attempt.
        if(callback != null) {
            callback.isEligibleToShowDialog();
        }

        if(adIdsList.get(0).equals("CP")) {
            loadCpInterstitial(placeHolder,adIdsList, () -> {
                ArrayList<String> list = new ArrayList<>(adIdsList);
                list.remove(0);
                loadInterstitial(context, list, this.callback, placeHolder);
                postLoadAdIds = adIdsList;
            });
            return;
        }

        // A held Helium ad is reported as loaded without a new request, whatever the list holds.
        if (mInterstitialAd != null) {
            if (callback != null) {
                callback.onLoaded();
            }
            updateAdState(AdState.LOADED);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Interstitial Ad already loaded in Helium");
            return;
        }

        // While a Helium request is in flight, a repeat call sends nothing and gets no direct
        // reply; its callback, already stored, receives the pending result.
        if (adState != AdState.LOADING) {
            updateAdState(AdState.LOADING);
            // A copy, so each retry's remove(0) leaves the caller's list, which postLoadAdIds keeps
            // for a reload after close or show, whole.
            currentLoadingAdIds = new ArrayList<>(adIdsList);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Interstitial Requested for id : " + adIdsList.get(0));
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, placeHolder, ReportAdEventType.request, ReportAdFormat.interstitial, null,"helium", adIdsList.get(0), null, null));
            // Start of timing for the failure log in onAdLoaded.
            startTime = System.currentTimeMillis();
            // Results arrive in onAdLoaded, and this instance also becomes the ad's fullscreen
            // listener.
            HeliumSdk.loadFullscreenAdFromJava(
                    context,
                    new ChartboostMediationAdLoadRequest(adIdsList.get(0),
                            new Keywords()),
                    this,
                    this);
        }
    }

    /**
     * A result without an ad is a failure: it logs the elapsed seconds and hands over to
     * retryInterstitialAd. Example: a request at 10000 ms failing at 13500 ms logs 3, since the
     * long division drops the fraction.
     */
    @Override
    public void onAdLoaded(ChartboostMediationFullscreenAdLoadResult result) {
        if (result.getAd() == null) {
            Long loadTime = System.currentTimeMillis();
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Interstitial Failed in Time " + (loadTime - startTime) / 1000 + " Reason : " + result.getError());
            // Moves the timing start so the next failure in the retry chain is timed from this
            // one.
            startTime = loadTime;
            try {
                // The head of currentLoadingAdIds is still the failed id here, because the retry
                // removes it afterwards.
                AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, lastRequestPlaceHolder, ReportAdEventType.failed_to_load, ReportAdFormat.interstitial, null,"helium", currentLoadingAdIds.get(0), null, null));
            }catch (Exception e){
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in reporting failed to load  interstitial in helium as : " +e.getMessage());
            }

            retryInterstitialAd();
            return;

        }

        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Interstitial LOADED");
        mInterstitialAd = result.getAd();
        updateAdState(AdState.LOADED);
        // The success callback is posted to the UI thread; the failure path calls back on
        // whichever thread the retry runs.
        AppsKitSDKThreadHandler.getInstance().runOnUIThread(() -> {
            if (callback != null) {
                callback.onLoaded();
            }
        });
        
    }

    /**
     * Called after showFullscreenAdFromJava. A show error drops the ad, clears the showing flag
     * and returns to IDLE, so the next load requests a fresh ad.
     */
    @Override
    public void onAdShown(ChartboostMediationAdShowResult result) {
        if (result.getError() != null) {
            updateAdState(AdState.IDLE);
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            mInterstitialAd = null;
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Helium Interstitial Fail to show error: " + result.getError().getMessage());
            if (callback != null) {
                callback.onAdFailedToShow();
            }
        } else {
            updateAdState(AdState.SHOWING);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Interstitial Shown from Helium");
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
            if (callback != null) {
                callback.onAdShown();
            }
        }
    }


    /**
     * Reports a click tagged with the show placeholder, using network, placement and currency
     * values from the ad's ILRD JSON. A missing key or reporting error is caught and logged.
     */
    @Override
    public void onAdClicked(ChartboostMediationFullscreenAd ad) {

        JsonObject ilrdJson = ad.getCachedAd().getIlrdJson();
        try {
            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, showRequestPlaceholder, ReportAdEventType.click, ReportAdFormat.interstitial,
                    ilrdJson.get("network_name").toString(),"helium", ilrdJson.get("placement_name").toString(), ilrdJson.get("currency_type").toString(), null));
        }catch (Exception e){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in record click event of interstitial in helium as : " +e.getMessage());
        }

        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Interstitial CLICK : " + ad.getWinningBidInfo());
    }

    /**
     * Order matters: onAdDismissed goes to the stored callback before the reload, because
     * loadInterstitial replaces that callback with the null passed here.
     */
    @Override
    public void onAdClosed(ChartboostMediationFullscreenAd chartboostMediationFullscreenAd, ChartboostMediationAdException e) {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Interstitial CLOSE");
        updateAdState(AdState.DISMISSED);
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
        // Clearing the ad lets the reload request a new one instead of reporting the closed ad as
        // loaded.
        mInterstitialAd = null;
        AppsKitSDKAdsManager.INSTANCE.updateLastInterstitialShownTime();

        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "onAdDismissed for Interstitial");
        if (callback != null) {
            callback.onAdDismissed();
        }

        // The reload uses the full list and placeholder of the last load.
        if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED",false)) {
            loadInterstitial(context, postLoadAdIds, null, lastRequestPlaceHolder);
        }
    }

    /**
     * Clearing the expired ad makes isInterstitialAvailable false for Helium and lets the next
     * loadInterstitial request again.
     */
    @Override
    public void onAdExpired(ChartboostMediationFullscreenAd ad) {
        updateAdState(AdState.IDLE);
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Interstitial EXPIRE");
        mInterstitialAd = null;
    }

    @Override
    public void onAdImpressionRecorded(ChartboostMediationFullscreenAd ad) {
        // Runs before the try block, so it is logged even if reading the JSON fails.
        AppsKitSDKLogManager.getInstance().logD0Imp(context, AdFormat.INTERSTITIAL, AdNetwork.HELIUM);
        try {
            JsonObject ilrdJson = ad.getCachedAd().getIlrdJson();

            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Interstitial IMP : " + ilrdJson);

            AppsKitSDKLogManager.getInstance().reportAdEvent(AppsKitSDKEventCreator.getInstance().getAdEventBundle(AdType.advertising, showRequestPlaceholder, ReportAdEventType.impression, ReportAdFormat.interstitial,
                    ilrdJson.get("network_name").toString(),"helium", ilrdJson.get("placement_name").toString(), ilrdJson.get("currency_type").toString(), ilrdJson.get("ad_revenue").toString()));


            // Impression-level revenue logging runs only when this preference is set; it defaults
            // to false.
            if (!PreferencesManager.INSTANCE.getBooleanPreferences("IS_IMP_LVL_REV_INT_ENABLED", false)) {
                return;
            }

            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "CacheAdInfo  IlrdJson : " + ilrdJson);

            AppsKitSDKLogManager.getInstance().logImpression(ilrdJson.get("placement_name").toString(), ilrdJson.get("network_name").toString(), ilrdJson.get("placement_type").toString(), ilrdJson.get("ad_revenue").toString(), ilrdJson.get("currency_type").toString(), null, null);
        } catch (Exception e) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "CacheAdInfo error : " + e.getMessage());
        }
    }

    /**
     * Interstitials only log a reward event; no callback is made.
     */
    @Override
    public void onAdRewarded(ChartboostMediationFullscreenAd ad) {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Interstitial ON REWARDED");

    }

    /**
     * Synchronized, like the two show helpers it calls. Each branch that shows a promo removes the
     * placeholder first, so a second call for it falls through to the next source.
     */
    public synchronized void showInterstitial(Activity context, String placeHolder, AdsCallback callback) {
        showRequestPlaceholder = placeHolder;
        this.callback = callback;

        if (fpLoadedPlaceholdersList.contains(placeHolder)) {
            fpLoadedPlaceholdersList.remove(placeHolder);
            // An exception from the FP helper, including the AppCompatActivity cast for the bottom
            // sheet, becomes a failed show.
            try {
                showFpInterstitialAd(context, placeHolder);
            } catch (Exception e) {
                AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Error in showing FP interstitial as : " + e.getMessage());

                if (callback != null) {
                    callback.onAdFailedToShow();
                }
            }

            // This reload is tagged with the show placeholder, not the last load placeholder. It
            // passes null, which clears the stored callback.
            if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED",false)) {
                loadInterstitial(context, postLoadAdIds, null, placeHolder);
            }
            return;
        }

        // Checked after FP, so a loaded FP still shows; this return calls no callback.
        if (PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS")) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Remove Ads purchased don't show interstitial");
            return;
        }
        // Set before the CP or Helium show; the failure branches below clear it.
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);

        // A valid CP entry starts an activity, with no shown or dismissed callback from this
        // class.
        if (cpLoadedPlaceholdersList.contains(placeHolder)) {
            cpLoadedPlaceholdersList.remove(placeHolder);
            showCpInterstitialAd(context, placeHolder);
            if (PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED",false)) {
                loadInterstitial(context, postLoadAdIds, null, placeHolder);
            }
            return;
        }
        // Without a Helium ad this logs, clears the showing flag and reports a failed show.
        if (mInterstitialAd != null) {
            mInterstitialAd.showFullscreenAdFromJava(context, this);
        } else {
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS", AppsKitSDKLogType.ERROR, "Helium Interstitial Ad not available");
            if (callback != null) {
                callback.onAdFailedToShow();
            }
        }
    }

    /**
     * Uses fpId, the entry last picked by any load, not one tied to this placeholder.
     */
    private synchronized void showFpInterstitialAd(Activity context, String placeHolder) {
        AppsKitSDKAdsManager.INSTANCE.setShowingAd(true);
        if (fpId == null || fpId.length < 5) {
            updateAdState(AdState.IDLE);
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, MessageFormat.format("Fail to show CP Interstitial Ad for  cpId : {0}", fpId));
            if (callback != null) {
                callback.onAdFailedToShow();
            }
            return;
        }
        // Field 4 equal to "1" selects the dialog; any other value shows the bottom sheet, which
        // needs an AppCompatActivity.
        if (fpId[4].equals("1")) {
            AdsUtils.INSTANCE.showFpDialog(context, fpId[0], fpId[1], fpId[2], fpId[3], placeHolder);
        } else {
            FeaturePromotionBottomSheet fpSheet = FeaturePromotionBottomSheet.newInstance(fpId[0], fpId[1], fpId[2], fpId[3], placeHolder);
            fpSheet.show(((AppCompatActivity) context).getSupportFragmentManager(), "FP_BOTTOM_SHEET");
        }
    }

    /**
     * Launches CPAdActivity with the three fields of the last picked CP entry and the placeholder.
     */
    private synchronized void showCpInterstitialAd(Activity context, String placeHolder) {
        if (cpId == null || cpId.length < 3) {
            AppsKitSDKAdsManager.INSTANCE.setShowingAd(false);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, MessageFormat.format("Fail to show CP Interstitial Ad for  cpId : {0}", cpId));
            if (callback != null) {
                callback.onAdFailedToShow();
            }
            return;
        }
        Intent intent = new Intent(context, CPAdActivity.class);
        intent.putExtra("CP_NAME", cpId[0]).putExtra("LOAD_AD_IMAGE_PATH", cpId[1]).putExtra("AD_CLICK_ACTION", cpId[2]).putExtra("PLACE_HOLDER",placeHolder);
        context.startActivity(intent);

    }

    /**
     * Every state change goes through here, so the local field and the ads manager's interstitial
     * state stay in step.
     */
    private void updateAdState(AdState adState) {
        this.adState = adState;
        AppsKitSDKAdsManager.INSTANCE.updateAdState(AdFormat.INTERSTITIAL, adState);
    }

    /**
     * End of the retry chain once every id has failed; it also drops any held ad.
     */
    private void onInterstitialStoppedTryingForAd() {
        Log.e("PTB_LOG", "Helium Interstitial stopped loading reason : " + ("All ids failed"));
        updateAdState(AdState.FAILED_TO_LOAD);
        if (callback != null) {
            callback.onFailedToLoad();
        }
        mInterstitialAd = null;
    }


    /**
     * Drops the failed head and tries the next entry, passing itself to the promo loaders as their
     * next step so a promo failure keeps the chain going. Example: with ["id1","CP","id2"], after
     * id1 fails it tries CP, and if that fails with id2 left, it requests id2.
     */
    private void retryInterstitialAd() {
        if (!currentLoadingAdIds.isEmpty()) {
            currentLoadingAdIds.remove(0);
            updateAdState(AdState.IDLE);
        }
        // Helium ids here go straight to the SDK, without the request report or the held-ad check
        // done in loadInterstitial.
        if (!currentLoadingAdIds.isEmpty()) {
            if(currentLoadingAdIds.get(0).equals("FP")) {
                loadFpInterstitial(lastRequestPlaceHolder,currentLoadingAdIds, this::retryInterstitialAd);
                return;
            }

            if(currentLoadingAdIds.get(0).equals("CP")) {
                loadCpInterstitial(lastRequestPlaceHolder,currentLoadingAdIds, this::retryInterstitialAd);
                return;
            }

            updateAdState(AdState.LOADING);

            HeliumSdk.loadFullscreenAdFromJava(
                    context,
                    new ChartboostMediationAdLoadRequest(currentLoadingAdIds.get(0),
                            new Keywords()),
                    this,
                    this);

        } else {
            onInterstitialStoppedTryingForAd();

        }
    }

}
