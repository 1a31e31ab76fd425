/*
 * Routes ad requests for banners, interstitials, rewarded, app-open and native ads to whichever
 * mediation manager the per-format network map names, after checking the remove-ads setting,
 * subscription, consent and pacing rules. The public initializeAds stores keys and consent flags.
 * It then pulls each network's scene-to-id map and the format-to-network map from AdsData, starts
 * only the networks that map uses, and may preload. Each load or show method looks up the network
 * for its format, resolves the scene's id list from that network's map, and calls the matching
 * manager with the caller's callback. Shared state includes the per-format TrackAdState map, which
 * blocks overlapping full-screen ads, the click and time pacing fields, the app exit time and one
 * progress AlertDialog.
 */
package com.dorberia.pentabitessentials.ads_manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.reflect.TypeToken;
import com.dorberia.pentabitessentials.R;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState;
import com.dorberia.pentabitessentials.ads_manager.ad_utils.BannerType;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AppOpenAdCallbacks;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.BannerCallback;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.FeaturePromotionListener;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.NativeCallback;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedAdCallbacks;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedLoadAndShowCallback;
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdFormat;
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdsData;
import com.dorberia.pentabitessentials.api.RequestState;
import com.dorberia.pentabitessentials.api.ServerConnector;
import com.dorberia.pentabitessentials.firebase.AppsKitSDK;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKThreadHandler;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Besides routing ads, it implements FeaturePromotionListener so that feature-promotion actions
 * are forwarded to the listener set through setFeaturePromotionListener.
 */
final class AdsManager implements FeaturePromotionListener {
    /**
     * Created on the first getInstance call and reused afterwards, so the constructor's preference
     * reads happen only once.
     */
    private static AdsManager instance;
    /**
     * AdMob ads map: format, then scene key, then a list of unit ids. Scene keys ending in _TYPE
     * hold banner types instead of ids. The INTERSTITIAL entry's CP_AD and FP_AD keys hold lists
     * that fetchAdHashMap hands to the AdMob manager.
     */
    private Map<AdFormat,Map<String,List<String>>> adsMap;
    /**
     * Holds each format's show state and last dismiss time. getAdState inserts an IDLE tracker the
     * first time a format is read. updateAdState is how callers move a format to SHOWING, which
     * isShowingAd reads to refuse a second full-screen ad.
     */
    private Map<AdFormat, TrackAdState> adsStateMap = new HashMap<>();
    /**
     * Set by the network init listeners, and once set they stop the init methods from starting
     * that network again. Helium's flag is set on failure too.
     */
    boolean isHeliumInit = false, isIronSourceInit = false,isMaxInit =false;
    /**
     * Consent result stored by isUserConsentsProvided. getAdNetworkAgainstFormat reads it only in
     * test mode, where false blocks all formats.
     */
    private boolean canShowAds = true,isAdPreLoaded = false;
    /**
     * Feature ids the app already offers. FP_AD entries whose third comma-separated field matches
     * one of these are dropped by adjustFpListForAvailableFeatures.
     */
    private List<String> availableFeatureList;
    /**
     * Set by setAppExitTime. While it is above 0, showAppOpen refuses. setAppEntranceTime resets
     * it to 0 once the gap from exit to entrance exceeds the threshold.
     */
    private long appExitTime = 0;
    private FeaturePromotionListener featurePromotionListener;
    /**
     * Stops checkAppStatus from starting a second server check while one is IN_PROGRESS. The
     * server callbacks set it back to IDLE.
     */
    RequestState apiRequestState = RequestState.IDLE;
    /**
     * Starts true so ads work before checkAppStatus runs. When false, getAdNetworkAgainstFormat
     * returns null for all formats.
     */
    boolean isAppSubscribed = true;
    /**
     * Names the network that serves each format. It is null until fetchNetworkOnFormatMap or
     * setNetworkOnFormatMap runs, and while null every format lookup fails.
     */
    private Map<AdFormat,AdNetwork> networkOnFormatMap;
    /**
     * adMobDefaultIds maps a format's string name to the unit id that getListOfDebugIds swaps in
     * for AdMob ids in test mode. setDefaultAdIds replaces all four maps from preferences.
     */
    private Map<String,String> adMobDefaultIds = new HashMap<>(),heliumDefaultIds= new HashMap<>(),
            ironSourceDefaultIds= new HashMap<>(),maxDefaultIds= new HashMap<>();
    /**
     * Same shape as adsMap, for Iron Source, Helium and MAX. Each is filled by fetchAdHashMap for
     * its network.
     */
    private Map<AdFormat,Map<String,List<String>>> ironSourceAdsmap,heliumAdsmap,maxSourceAdsmap;
    /**
     * Credentials stored by the public initializeAds and read by the network init methods. A null
     * or empty value makes that network's init skip.
     */
    private String ironSourceAppKey,appId,
            maxSdkKey,
            appSignature;
    /**
     * The one loading dialog shared by the show flows. showProgressDialog dismisses any earlier
     * one before creating the next.
     */
    private AlertDialog alertDialog;
    /**
     * The callback last passed to showInterstitialForRequiredMediation. It is exposed through
     * getInterstitialAdsCallback so other code can reach the caller of the interstitial being
     * shown.
     */
    private AdsCallback interstitialAdsCallback = null;
    /**
     * Set by updateClicks when the click interval is hit and cleared by showInterstitial when it
     * goes ahead. CLICK_BASED and CLICK_AND_TIME_BASED pacing require it to be true.
     */
    boolean clicksReadyToShowInterstitial = false;
    private boolean isSubjectToGDPR,isChildDirected,userHasGivenConsent,isCCPAConsent;
    /**
     * Wall-clock ms of the last interstitial, set only by updateLastInterstitialShownTime. A value
     * of 0 means none has been shown yet, and the time-based checks then pass.
     */
    private long lastInterstitialShownTime = 0;
    /**
     * Start stamps used to measure how long a load took. There is one field per format, so the
     * measurement belongs to the most recently started load.
     */
    long rewardedLoadingStartTime = 0;
    long interstitialLoadingStartTime = 0;
    /**
     * Records that a terminal rewarded outcome has already been reported. The timeout runnable in
     * loadAndShowRewardedAd reads it to skip its own failure report. showInterstitial also sets
     * it.
     */
    boolean isAdCallbackReceived = false;

    /**
     * Load timeouts in ms, compared against measured load durations before an ad is shown.
     */
    int interstitialTimeOut,rewardedAdTimeOut;

    /**
     * The preferences hold the timeouts in seconds, so the default 5 becomes 5000 ms. They are
     * read once, when the instance is built.
     */
    private AdsManager() {
        interstitialTimeOut = PreferencesManager.INSTANCE.getIntegerPreferences("INTERSTITIAL_LOAD_TIMEOUT",5)*1000;
        rewardedAdTimeOut = PreferencesManager.INSTANCE.getIntegerPreferences("REWARDED_LOAD_TIMEOUT",5)*1000;

    }
    /**
     * Pushes each network's INTERSTITIAL FP_AD list, minus features already available, to that
     * network's manager. A missing map, format or key becomes an empty list. It runs after each
     * map fetch and whenever the feature list changes.
     */
    private void adjustFpListForAvailableFeatures(){
        HeliumManager.getInstance().setFpIds(filterFpListAgainstFeaturesAlreadyAvailable(availableFeatureList,
                heliumAdsmap !=null&& heliumAdsmap.get(AdFormat.INTERSTITIAL)!=null && heliumAdsmap.get(AdFormat.INTERSTITIAL).get("FP_AD")!=null?heliumAdsmap.get(AdFormat.INTERSTITIAL).get("FP_AD"):new ArrayList<>()));
        AdMobManager.getInstance().setFpIds(filterFpListAgainstFeaturesAlreadyAvailable(availableFeatureList,
                        adsMap !=null&&adsMap.get(AdFormat.INTERSTITIAL)!=null && adsMap.get(AdFormat.INTERSTITIAL).get("FP_AD")!=null?adsMap.get(AdFormat.INTERSTITIAL).get("FP_AD"):new ArrayList<>()));
        IronSourceMediationManager.getInstance().setFpIds(filterFpListAgainstFeaturesAlreadyAvailable(availableFeatureList,
                ironSourceAdsmap !=null&&ironSourceAdsmap.get(AdFormat.INTERSTITIAL)!=null && ironSourceAdsmap.get(AdFormat.INTERSTITIAL).get("FP_AD")!=null?ironSourceAdsmap.get(AdFormat.INTERSTITIAL).get("FP_AD"):new ArrayList<>()));
        MaxMediationManager.getInstance().setFpIds(filterFpListAgainstFeaturesAlreadyAvailable(availableFeatureList,
                maxSourceAdsmap !=null&&maxSourceAdsmap.get(AdFormat.INTERSTITIAL)!=null && maxSourceAdsmap.get(AdFormat.INTERSTITIAL).get("FP_AD")!=null?maxSourceAdsmap.get(AdFormat.INTERSTITIAL).get("FP_AD"):new ArrayList<>()));

    }

    /**
     * Applies the INTERSTITIAL_REQUEST_LOGIC pacing rule, stored as an index resolved through
     * AdsMechanism.getEnumAt with default 3. It either runs r or reports onAdFailedToShow. For a
     * mechanism matched by no case it does neither.
     */
    private void checkInterstitialLogicAndPerformOperation(Runnable r, AdsCallback adsCallback){
        AdsMechanism interstitialRequestLogic = AdsMechanism.getEnumAt(PreferencesManager.INSTANCE.getIntegerPreferences("INTERSTITIAL_REQUEST_LOGIC",3));
        switch (interstitialRequestLogic){
            case SCENE_BASED:
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Interstitial detected as SCENE_BASED");
                r.run();
                break;
            case TIME_BASED:
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Interstitial detected as TIME_BASED");
                long timeBasedNow = System.currentTimeMillis();
                // Refuses while still inside the configured gap (seconds, default 5, so 5000 ms)
                // after the last interstitial. Example: last shown 3000 ms ago gives 3000 <= 5000,
                // so the ad is refused. A stored time of 0 means none shown and passes.
                if(lastInterstitialShownTime!=0 &&( timeBasedNow- lastInterstitialShownTime) <=(PreferencesManager.INSTANCE.getIntegerPreferences("TIME_DIFFERENCE_TO_REQUEST_INTERSTITIAL",5)*1000L)) {

                    if (adsCallback != null) adsCallback.onAdFailedToShow();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Don't Show Ad Last stored time was "+ AppsKitSDKUtils.convertTimeToStandardFormat(lastInterstitialShownTime)+" Time Now is "+AppsKitSDKUtils.convertTimeToStandardFormat(timeBasedNow));
                    return;
                }
                else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Show Ad Last stored time was "+ AppsKitSDKUtils.convertTimeToStandardFormat(lastInterstitialShownTime)+" Time Now is "+AppsKitSDKUtils.convertTimeToStandardFormat(timeBasedNow));
                    r.run();
                }
                break;
            case CLICK_BASED:
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Interstitial detected as CLICK_BASED");
                // Runs only after updateClicks has flagged the click interval. Otherwise the
                // caller hears onAdFailedToShow.
                if(clicksReadyToShowInterstitial) r.run();
                else {
                    if (adsCallback != null) adsCallback.onAdFailedToShow();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Don't show Interstitial the ClickBase Logic Condition don't meet ");
                }
                break;
            case CLICK_AND_TIME_BASED:
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Interstitial detected as CLICK_AND_TIME_BASED");
                long clickAndTimeBasedNow = System.currentTimeMillis();
                // && binds tighter than ||, so this refuses when inside the time gap or when the
                // click flag is unset; both tests must pass to show. Example: last shown 8000 ms
                // ago against the default 5000 ms gap still refuses if the flag is false.
                if(lastInterstitialShownTime!=0 &&( clickAndTimeBasedNow- lastInterstitialShownTime) <=(PreferencesManager.INSTANCE.getIntegerPreferences("TIME_DIFFERENCE_TO_REQUEST_INTERSTITIAL",5)*1000L) || !clicksReadyToShowInterstitial) {

                    if (adsCallback != null) adsCallback.onAdFailedToShow();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Don't Show Ad Last stored time was "+ AppsKitSDKUtils.convertTimeToStandardFormat(lastInterstitialShownTime)+" Time Now is "+AppsKitSDKUtils.convertTimeToStandardFormat(clickAndTimeBasedNow)+" No. of clicks are :" +PreferencesManager.INSTANCE.getIntegerPreferences("NO_OF_CLICKS"));
                    return;
                }
                else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Show Ad Last stored time was "+ AppsKitSDKUtils.convertTimeToStandardFormat(lastInterstitialShownTime)+" Time Now is "+AppsKitSDKUtils.convertTimeToStandardFormat(clickAndTimeBasedNow)+" No. of clicks are :" +PreferencesManager.INSTANCE.getIntegerPreferences("NO_OF_CLICKS"));
                    r.run();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dismiss errors are logged and swallowed. The field is cleared either way, so the next
     * showProgressDialog starts fresh.
     */
    final void dismissAlertDialog() {
        try {
            if(alertDialog!=null) alertDialog.dismiss();
        } catch (Exception e) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Error in dismiss of Alert Dialog as : "+e.getMessage());
            e.printStackTrace();
        }
        alertDialog = null;
    }

    /**
     * Each FP entry is a comma-separated string whose third field (index 2, trimmed) is a feature
     * id, and entries naming an available feature are removed. Example: available ["f1"] with
     * entries "a,b, f1" and "a,b,f2" leaves only "a,b,f2". An entry with fewer than three fields
     * throws, is caught and is left out.
     */
    private List<String> filterFpListAgainstFeaturesAlreadyAvailable(List<String> updatedAvailableFeatureList, List<String> list){
        // With either list null or empty, the input comes back unchanged and LAST_FP_INDEX is not
        // reset.
        if(updatedAvailableFeatureList == null || list == null || updatedAvailableFeatureList.isEmpty() || list.isEmpty()) return list;
        List<String> availableFeatureList = new ArrayList<>();
        for(String string : list) {
            try {
                String[] afterSplitString = string.split(",");
                String fpId = afterSplitString[2].trim();
                if (!updatedAvailableFeatureList.contains(fpId)) {
                    availableFeatureList.add(string);
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        // Resets the stored FP position to 0 because positions in the filtered list no longer line
        // up with the unfiltered one.
        PreferencesManager.INSTANCE.addInPreferences("LAST_FP_INDEX",0);
        return availableFeatureList;
    }

    /**
     * The gate that load and show paths go through. It returns null, and logs why, when test mode
     * lacks consent, when the app is not subscribed, when no network map is set, or when the map
     * has no entry for the format. Callers treat null as failure.
     */
    private AdNetwork getAdNetworkAgainstFormat(AdFormat adFormat){
        // Consent blocks ads only in test mode; outside it this check is skipped.
        if(AppsKitSDK.getInstance().isTestMode() && !canShowAds){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Can't show Ad for format " + adFormat.getAdFormat() + " because (Issue in UMP status setting or GDPR Message not set)");
            return null;
        }
        if(!isAppSubscribed) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "Can't show Ad for format " + adFormat.getAdFormat()+ " because package for app is expired");
            return null;
        }
        if(networkOnFormatMap == null){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Network to Ad Format Map not found");
            return null;
        } else {
            AdNetwork adNetwork = networkOnFormatMap.get(adFormat);
            if(adNetwork == null) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Network not available for ad format "+adFormat.getAdFormat());
            }
            return adNetwork;
        }
    }

    /**
     * Returns the tracked state, creating and storing an IDLE tracker for a format not seen yet so
     * later updateAdState calls find it.
     */
    private AdState getAdState(AdFormat adFormat){
        TrackAdState trackAdState = adsStateMap.get(adFormat);
        if(trackAdState == null){
            trackAdState = new TrackAdState(AdState.IDLE);
        }
        adsStateMap.put(adFormat,trackAdState);
        return trackAdState.getAdState();
    }

    /**
     * Resolves the id list for a format and scene from one network's map, with empty strings
     * removed; a missing level or any exception gives an empty list. In test mode the map is
     * matched to a network with equals, a content comparison tried in the order Helium, AdMob,
     * Iron Source, MAX, so ids can be swapped for debug ids. Keys ending in _TYPE come back as
     * stored because they hold banner types.
     */
    private List<String> getIdsAgainstAdFormatAndScene(Map<AdFormat,Map<String,List<String>>> hashMap, AdFormat adFormat, String scene) {
        try{
            if(hashMap == null) return Collections.emptyList();
            if(hashMap.get(adFormat) == null)return Collections.emptyList();
            if(hashMap.get(adFormat).get(scene) == null) return Collections.emptyList();
            if(AppsKitSDK.getInstance().isTestMode()){
                if(hashMap.equals(heliumAdsmap)){
                    if(scene.endsWith("_TYPE")) return removeEmptyStrings(hashMap.get(adFormat).get(scene));
                    else return removeEmptyStrings(getListOfDebugIds(hashMap.get(adFormat).get(scene),adFormat, AdNetwork.HELIUM));
                } else if(hashMap.equals(adsMap)){
                    if(scene.endsWith("_TYPE")) return removeEmptyStrings(hashMap.get(adFormat).get(scene));
                    else return removeEmptyStrings(getListOfDebugIds(hashMap.get(adFormat).get(scene),adFormat, AdNetwork.ADMOB));
                } else if(hashMap.equals(ironSourceAdsmap)){
                    if(scene.endsWith("_TYPE")) return removeEmptyStrings(hashMap.get(adFormat).get(scene));
                    else return removeEmptyStrings(getListOfDebugIds(hashMap.get(adFormat).get(scene),adFormat, AdNetwork.IRON_SOURCE));
                }
                else if(hashMap.equals(maxSourceAdsmap)){
                    if(scene.endsWith("_TYPE"))
                        return removeEmptyStrings(hashMap.get(adFormat).get(scene));
                    else
                        return removeEmptyStrings(getListOfDebugIds(hashMap.get(adFormat).get(scene), adFormat, AdNetwork.MAX));
                }
                else {
                    AppsKitSDKLogManager.getInstance().log("PTB_LOG_ADS",AppsKitSDKLogType.ERROR,"No AdNetwork found for provided Map");
                    return Collections.emptyList();
                }
            } else {
                // Outside test mode the configured ids are used as stored, minus empty strings.
                return removeEmptyStrings(hashMap.get(adFormat).get(scene));
            }
        }catch (Exception e){
            return Collections.emptyList();
        }
    }

    /**
     * Creates the single instance lazily on first call.
     */
    public static AdsManager getInstance() {
        if (instance == null) instance = new AdsManager();
        return instance;
    }

    /**
     * Returns the tracker's last dismiss time, or -1 when the format has no tracker yet.
     */
    private long getLastTimeAdDismissed(AdFormat adFormat){
        TrackAdState trackAdState = adsStateMap.get(adFormat);
        if(trackAdState!=null){
            return trackAdState.getLastDismissTime();
        } else return -1;
    }

    /**
     * Builds the test-mode id list. Only ADMOB is rewritten: each id becomes the AdMob default id
     * for the format, except the markers CP, FP, CP_AD and FP_AD, which stay. Example: ["u1",
     * "CP_AD"] with default "d" gives ["d", "CP_AD"]. With no default for the format the AdMob
     * result is empty. The other networks get the input list back, or a new empty list for null.
     */
    private List<String> getListOfDebugIds(List<String> listOfDefaultIds, AdFormat adFormat, AdNetwork adNetwork){
        List<String> listOfIds = new ArrayList<>();
        if(listOfDefaultIds == null) listOfDefaultIds = new ArrayList<>();
        switch (adNetwork){
            case HELIUM:
                listOfIds = listOfDefaultIds;
                break;
            case ADMOB:
                for(int i=0;i<listOfDefaultIds.size();i++){
                    if(adMobDefaultIds.get(adFormat.getAdFormat())!=null){
                        String id = listOfDefaultIds.get(i);
                        if(id!=null && (id.equals("CP") || id.equals("FP") || id.equals("CP_AD") || id.equals("FP_AD"))  ){
                            listOfIds.add(id);
                        } else {
                            listOfIds.add(adMobDefaultIds.get(adFormat.getAdFormat()));
                        }
                    }
                }
                break;
            case IRON_SOURCE:
                listOfIds = listOfDefaultIds;
                break;
            case MAX:
                listOfIds = listOfDefaultIds;
                break;
            default:
                break;
        }
        return listOfIds;
    }
    /**
     * Starts Helium once, and only when both appId and appSignature are non-empty, passing the
     * stored consent flags.
     */
    private void initHelium()
    {
        if(!isHeliumInit && appId!=null && !appId.isEmpty() && appSignature!=null && !appSignature.isEmpty())
        {
            HeliumManager.getInstance().initializeAds(AppsKitSDK.getInstance().getContext(), appId, appSignature, isChildDirected, isSubjectToGDPR, userHasGivenConsent, isCCPAConsent, new HeliumInitListener() {
                @Override
                public void onHeliumInitializeSuccess() {
                    isHeliumInit = true;
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING,"Helium Mediation Initialized");
                }

                @Override
                public void onHeliumInitializeFailure() {
                    // Failure also marks Helium as done, so isNetworksInit is not held back and
                    // initHelium does not start it again.
                    isHeliumInit = true;
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Helium Mediation not Initialized");
                }
            });
        }
    }
    /**
     * Starts Iron Source when a key is set. The flag flips only when the SDK reports completion.
     */
    private void initIronSource(){
        if(!isIronSourceInit && ironSourceAppKey!=null && !ironSourceAppKey.isEmpty()) {
            IronSourceMediationManager.getInstance().initialize(ironSourceAppKey, userHasGivenConsent, isChildDirected, new SdkInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    isIronSourceInit = true;
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING,"Iron Source Mediation Initialized");
                }
            });
        }
    }
    /**
     * Same pattern for MAX, keyed by maxSdkKey and also passing the CCPA flag.
     */
    private void initMax() {
        if (!isMaxInit && maxSdkKey!=null && !maxSdkKey.isEmpty())
            MaxMediationManager.getInstance().initialize(AppsKitSDK.getInstance().getContext(),maxSdkKey, isChildDirected,userHasGivenConsent, isCCPAConsent, new MaxMediationManager.MaxInitListener() {
                @Override
                public void onInitializationComplete() {
                    isMaxInit = true;
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING,"Max Mediation Initialized");
                }
            });
    }
    /**
     * Order matters. The ads maps come first so CP and FP lists reach the managers. Then the
     * network map is fetched, which starts the needed networks with the stored keys. The optional
     * preload runs last because it needs both maps.
     */
    private void initializeAds(){
        fetchAdHashMap(AdNetwork.ADMOB);
        fetchAdHashMap(AdNetwork.HELIUM);
        fetchAdHashMap(AdNetwork.IRON_SOURCE);
        fetchAdHashMap(AdNetwork.MAX);
        fetchNetworkOnFormatMap();
        preLoadAds();
    }

    /**
     * Interstitials are held back for a while after an app-open or rewarded ad is dismissed.
     * Both required gaps are in milliseconds: the default 10 gives 10000 ms. So an
     * app-open dismissed 4000 ms ago refuses the interstitial.
     */
    private boolean isInterstitialAdTimeDifferenceMeet() {
        // A -1 from getLastTimeAdDismissed makes this gap slightly more than the current epoch
        // time, so a format with no tracker does not block.
        long appOpenDiff = System.currentTimeMillis()-getLastTimeAdDismissed(AdFormat.APP_OPEN);
        long rewardedDiff = System.currentTimeMillis()-getLastTimeAdDismissed(AdFormat.REWARDED);
        int appOpenGapMillis = PreferencesManager.INSTANCE.getIntegerPreferences("TIME_DIFF_AOPEN_INT",10)*1000;
        int rewardedGapMillis = PreferencesManager.INSTANCE.getIntegerPreferences("TIME_DIFF_REW_INT",10)*1000;
        // A negative gap, meaning a dismiss time in the future, is ignored instead of blocking.
        if(!(appOpenDiff<0) && appOpenDiff<appOpenGapMillis){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Do not request interstitial the time difference between interstitial and App open shown is less than millsec: "+appOpenGapMillis);
            return false;
        } else if(!(rewardedDiff<0) && rewardedDiff<rewardedGapMillis){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Do not request interstitial the time difference between interstitial and Rewarded shown is less than millsec: "+rewardedGapMillis);
            return false;
        } else return true;
    }

    /**
     * Asks the format's manager whether an interstitial is already loaded for the scene. It
     * returns false when the network lookup is blocked.
     */
    private boolean isInterstitialAvailable(String scene) {
        AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.INTERSTITIAL);
        if(adNetwork == null) return false;
        switch (adNetwork){
            case HELIUM:
                return HeliumManager.getInstance().isInterstitialAvailable(scene);
            case ADMOB:
                return AdMobManager.getInstance().isInterstitialAvailable(scene);
            case IRON_SOURCE:
                return IronSourceMediationManager.getInstance().isInterstitialAvailable(scene);
            case MAX:
                return MaxMediationManager.getInstance().isInterstitialAvailable(scene);
            default:
                return false;
        }
    }

    /**
     * True if any full-screen format is SHOWING; show paths use it to avoid stacking ads. Reading
     * the states also seeds IDLE trackers for all three formats.
     */
    private boolean isShowingAd(){
        return getAdState(AdFormat.INTERSTITIAL)==AdState.SHOWING || getAdState(AdFormat.APP_OPEN)==AdState.SHOWING || getAdState(AdFormat.REWARDED)==AdState.SHOWING;
    }

    /**
     * Shared precondition for the rewarded flows: a network must be configured and the scene must
     * have ids in that network's map.
     */
    private boolean preCheckRewarded(String scene){
        AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.REWARDED);
        if(adNetwork == null){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"No Ad Network found for  Ad Format "+AdFormat.REWARDED.getAdFormat());
            return false;
        }else if(!checkIsAdsAvailableOnScene(AdFormat.REWARDED,scene)) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"No Scene found for  Ad Format "+AdFormat.REWARDED.getAdFormat() + " , Scene: "+scene);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns a copy without empty strings and leaves the stored list untouched; null or empty
     * input comes back as is. removeIf needs API 24 (N), so older devices use the iterator loop
     * instead.
     */
    private List<String> removeEmptyStrings(List<String> list){
        if(list == null || list.isEmpty()) return list;
        List<String> newList = new ArrayList<>(list);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            newList.removeIf(String::isEmpty);
        } else {
            for(Iterator<String> iterator = newList.iterator();iterator.hasNext();){
                String s = iterator.next();
                if(s.isEmpty()) iterator.remove();
            }
        }
        return newList;
    }

    /**
     * True when any format in the network map is served by the given network. Requires
     * networkOnFormatMap to be set; it is only called from manageNetworksInit, which runs right
     * after the map is assigned.
     */
    private boolean searchIsNetworkRequired(AdNetwork adNetwork){
        for (Map.Entry<AdFormat, AdNetwork> adFormatAdNetworkEntry : networkOnFormatMap.entrySet()) {
            if (adFormatAdNetworkEntry.getValue() == adNetwork) {
                return true;
            }
        }
        return false;
    }


    /**
     * Synchronized so concurrent calls to this method run one at a time. If a full-screen ad is
     * already up, the caller is told it failed, and with IS_LOAD_AFTER_SHOW_ENABLED a fresh load
     * for the scene starts with its results ignored. Otherwise the show goes to the format's
     * manager; Iron Source takes the scene before the activity.
     */
    final synchronized void showInterstitialForRequiredMediation(Activity activity, String scene,AdsCallback callback) {
        if(isShowingAd()) {

            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Can't show Interstitial Ad because already showing ad");
            if(callback!=null) callback.onAdFailedToShow();
            if(PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED",false)) loadInterstitial(activity, scene, new AdsCallback() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onFailedToLoad() {

                }
            });
        } else {
            // Stored before dispatch so getInterstitialAdsCallback returns it while the ad is up.
            interstitialAdsCallback = callback;
            AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.INTERSTITIAL);
            if(adNetwork == null) {
                if(callback!=null) callback.onAdFailedToShow();
                return;
            }
            switch (adNetwork) {
                case HELIUM:
                    HeliumManager.getInstance().showInterstitial(activity, scene, callback);
                    break;
                case ADMOB:
                    AdMobManager.getInstance().showInterstitial(activity, scene, callback);
                    break;
                case IRON_SOURCE:
                    IronSourceMediationManager.getInstance().showInterstitial(scene, activity, callback);
                    break;
                case MAX:
                    MaxMediationManager.getInstance().showInterstitial(activity,scene,callback);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Loads first, then shows only if the load finished within interstitialTimeOut and the
     * activity is still usable. Example: with the default 5000 ms, a load finishing after 6200 ms
     * reports onAdFailedToShow instead of showing late. A load failure is passed on as
     * onFailedToLoad.
     */
    private void showInterstitialWithRequiredAdLogic(Activity activity, String scene,String destination, AdsCallback callback) {
        interstitialLoadingStartTime = System.currentTimeMillis();

        loadInterstitial(activity, scene, new AdsCallback() {
            @Override
            public void onAdLoaded() {
                long intLoadingTime = System.currentTimeMillis() - interstitialLoadingStartTime;
                if(intLoadingTime>interstitialTimeOut){
                    if(callback!=null) callback.onAdFailedToShow();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Interstitial Ad loading Taking more time than threshold time so can't show ad");
                } else if(activity == null || activity.isDestroyed()||activity.isFinishing()) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Activity passed is null or destroyed so can't show Ad");
                    if(callback!=null) callback.onAdFailedToShow();
                } else {
                    showInterstitialForRequiredMediation(activity,scene,callback);
                }
            }

            @Override
            public void onFailedToLoad() {
                if(callback!=null) callback.onFailedToLoad();
            }
        });
    }

    /**
     * With state false the callback runs at once on the calling thread and no dialog appears.
     * Otherwise any earlier dialog is dismissed, a non-cancelable loading dialog is shown, and the
     * callback is scheduled on the ads thread after timeout ms; the callback is expected to
     * dismiss the dialog. If building the dialog throws, the callback is still scheduled so the ad
     * flow continues.
     */
    final void showProgressDialog(Activity activity, boolean state, Runnable onProgressFinishCallback, String debugMessage, int timeout){
        if(!state){
            onProgressFinishCallback.run();
        } else {
            dismissAlertDialog();
            try {
                alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setCancelable(false);
                // Shown before the window content is replaced, because AlertDialog installs its
                // own layout when first shown and would overwrite an earlier setContentView.
                alertDialog.show();
                View layout = activity.getLayoutInflater().inflate(R.layout.interstitial_loading_view, null);
                ImageView loadingImage = layout.findViewById(R.id.loading_image);
                // The animation is loaded with the application context, so Glide ties the request
                // to the application lifecycle instead of the activity's.
                Glide.with(activity.getApplicationContext()).load(R.raw.ad_loading_animation).into(loadingImage);
                if(debugMessage!=null){
                    ((TextView)layout.findViewById(R.id.tag1)).setText(debugMessage);
                }
                alertDialog.getWindow().setContentView(layout);
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                AppsKitSDKThreadHandler.getInstance().runOnAdsThreadWithDelay(onProgressFinishCallback,timeout);
            } catch (Exception e){
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Error in showing Progress Dialog for Ad");
                AppsKitSDKThreadHandler.getInstance().runOnAdsThreadWithDelay(onProgressFinishCallback,timeout);
            }

        }
    }

    /**
     * Shows an already-loaded rewarded ad through the format's manager. It expects a REWARDED
     * network to be configured, and both callers here check that first with preCheckRewarded. If a
     * full-screen ad is already up, it reports onRewardedFailedToShow.
     */
    final void showRewardedWithOutLoading(Activity activity, String scene, RewardedAdCallbacks callbacks){
        if(isShowingAd()) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Can't show Rewarded Ad because already showing ad");
            callbacks.onRewardedFailedToShow();
        } else {
            AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.REWARDED);
            switch (adNetwork){
                case ADMOB:
                    AdMobManager.getInstance().showRewardedAd(activity,scene,callbacks);
                    break;
                case HELIUM:
                    HeliumManager.getInstance().showRewarded(activity,scene, callbacks);
                    break;
                case IRON_SOURCE:
                    IronSourceMediationManager.getInstance().showRewarded(scene,callbacks);
                    break;
                case MAX:
                    MaxMediationManager.getInstance().showRewarded(activity, scene, callbacks);
                    break;
                default:
                    callbacks.onRewardedFailedToShow();
                    break;
            }
        }
    }

    /**
     * Forwards to the app's listener; without one, the action is only logged.
     */
    @Override
    public void actionOnFeaturePromotion(String androidId) {
        if(featurePromotionListener!=null){
            featurePromotionListener.actionOnFeaturePromotion(androidId);
        } else {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Feature Promotion Listener is not set");
        }
    }

    /**
     * Skipped in test mode and while a check is in flight. Once the stored EXPIRY_DATE has passed,
     * the server is asked again when STORED_APP_SUBSCRIPTION_ID is 1 or the stored VERSION is
     * newer than LAST_REQUEST_VERSION. Otherwise ads are switched off through isAppSubscribed. A
     * date not yet passed marks the app subscribed.
     */
    public void checkAppStatus() {
        if(AppsKitSDK.getInstance().isTestMode()) return;
            if(apiRequestState == RequestState.IN_PROGRESS) return;
            apiRequestState = RequestState.IN_PROGRESS;
            if(AppsKitSDKUtils.isDatePassed(PreferencesManager.INSTANCE.getStringPreferences("EXPIRY_DATE"),"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")) {
                if((PreferencesManager.INSTANCE.getIntegerPreferences("STORED_APP_SUBSCRIPTION_ID",0)==1) ||( PreferencesManager.INSTANCE.getIntegerPreferences("LAST_REQUEST_VERSION")<PreferencesManager.INSTANCE.getIntegerPreferences("VERSION"))){
                    ServerConnector.INSTANCE.checkAppSubscriptionStatus(new AppsKitApiCallBack() {
                        @Override
                        public void onSuccess(Object obj) {
                            apiRequestState= RequestState.IDLE;
                        }

                        @Override
                        public void onFailure(String fail) {
                            apiRequestState= RequestState.IDLE;
                        }
                    });
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"App is not Subscribed");
                    isAppSubscribed = false;
                }
            } else {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"App Status is Subscribed");
                isAppSubscribed = true;
            }
    }

    /**
     * True when the format's network map has at least one non-empty entry for the scene. It reuses
     * the load-path lookup, so in test mode an AdMob scene counts only if a default id exists for
     * the format.
     */
    public boolean checkIsAdsAvailableOnScene(AdFormat adFormat, String scene) {
        AdNetwork adNetwork = getAdNetworkAgainstFormat(adFormat);
        if(adNetwork == null) return false;
        Map<AdFormat,Map<String,List<String>>> ids;
        switch (adNetwork){
            case HELIUM:
                ids = heliumAdsmap;
                break;
            case ADMOB:
                ids = adsMap;
                break;
            case IRON_SOURCE:
                ids = ironSourceAdsmap;
                break;
            case MAX:
                ids = maxSourceAdsmap;
                break;
            default:
                ids = null;
                break;
        }
        List<String> listOfIds = getIdsAgainstAdFormatAndScene(ids, adFormat, scene);
        return !(listOfIds ==null || listOfIds.isEmpty());
    }

    /**
     * Replaces one network's ads map from AdsData and pushes its INTERSTITIAL CP_AD and FP_AD
     * lists to that network's manager, using empty lists when absent. The FP list set here is
     * unfiltered; the adjustFpListForAvailableFeatures call at the end replaces it with the
     * filtered list for all four networks.
     */
    public void fetchAdHashMap(AdNetwork adNetwork) {
        if(adNetwork == AdNetwork.HELIUM) {
            heliumAdsmap = AdsData.INSTANCE.getAdsInfo(adNetwork);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Helium Map fetch as : " + heliumAdsmap);
            try {
                HeliumManager.getInstance().setCpIds(heliumAdsmap != null && heliumAdsmap.get(AdFormat.INTERSTITIAL) != null && heliumAdsmap.get(AdFormat.INTERSTITIAL).get("CP_AD") != null ? heliumAdsmap.get(AdFormat.INTERSTITIAL).get("CP_AD") : new ArrayList<>());
                HeliumManager.getInstance().setFpIds(heliumAdsmap != null && heliumAdsmap.get(AdFormat.INTERSTITIAL) != null && heliumAdsmap.get(AdFormat.INTERSTITIAL).get("FP_AD") != null ? heliumAdsmap.get(AdFormat.INTERSTITIAL).get("FP_AD") : new ArrayList<>());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(adNetwork == AdNetwork.ADMOB){
            adsMap = AdsData.INSTANCE.getAdsInfo(adNetwork);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING,"AdMob Map fetch as : "+adsMap);
            try {
                AdMobManager.getInstance().setCpIds(adsMap != null && adsMap.get(AdFormat.INTERSTITIAL) != null && adsMap.get(AdFormat.INTERSTITIAL).get("CP_AD") != null ? adsMap.get(AdFormat.INTERSTITIAL).get("CP_AD") : new ArrayList<>());
                AdMobManager.getInstance().setFpIds(adsMap != null && adsMap.get(AdFormat.INTERSTITIAL) != null && adsMap.get(AdFormat.INTERSTITIAL).get("FP_AD") != null ? adsMap.get(AdFormat.INTERSTITIAL).get("FP_AD") : new ArrayList<>());
            } catch (Exception e){
                e.printStackTrace();
            }
        } else if(adNetwork == AdNetwork.IRON_SOURCE){
            ironSourceAdsmap = AdsData.INSTANCE.getAdsInfo(adNetwork);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING,"Iron Source Map fetch as : "+ironSourceAdsmap);
            try {
                IronSourceMediationManager.getInstance().setCpIds(ironSourceAdsmap != null && ironSourceAdsmap.get(AdFormat.INTERSTITIAL) != null && ironSourceAdsmap.get(AdFormat.INTERSTITIAL).get("CP_AD") != null ? ironSourceAdsmap.get(AdFormat.INTERSTITIAL).get("CP_AD") : new ArrayList<>());
                IronSourceMediationManager.getInstance().setFpIds(ironSourceAdsmap != null && ironSourceAdsmap.get(AdFormat.INTERSTITIAL) != null && ironSourceAdsmap.get(AdFormat.INTERSTITIAL).get("FP_AD") != null ? ironSourceAdsmap.get(AdFormat.INTERSTITIAL).get("FP_AD") : new ArrayList<>());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(adNetwork == AdNetwork.MAX) {
            maxSourceAdsmap = AdsData.INSTANCE.getAdsInfo(adNetwork);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.WARNING, "Max Source Map fetch as : " + maxSourceAdsmap);
            try {
                MaxMediationManager.getInstance().setCpIds(maxSourceAdsmap != null && maxSourceAdsmap.get(AdFormat.INTERSTITIAL) != null && maxSourceAdsmap.get(AdFormat.INTERSTITIAL).get("CP_AD") != null ? maxSourceAdsmap.get(AdFormat.INTERSTITIAL).get("CP_AD") : new ArrayList<>());
                MaxMediationManager.getInstance().setFpIds(maxSourceAdsmap != null && maxSourceAdsmap.get(AdFormat.INTERSTITIAL) != null && maxSourceAdsmap.get(AdFormat.INTERSTITIAL).get("FP_AD") != null ? maxSourceAdsmap.get(AdFormat.INTERSTITIAL).get("FP_AD") : new ArrayList<>());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        adjustFpListForAvailableFeatures();
    }

    /**
     * Refreshes which network serves each format, then starts the networks that map now needs.
     */
    public void fetchNetworkOnFormatMap() {
        networkOnFormatMap = AdsData.INSTANCE.getNetworkOnAdFormatMap();
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"NetworkOnFormatMap fetch as  : "+networkOnFormatMap);
        manageNetworksInit();
    }

    /**
     * Returns the map held in the field itself, so changes made through it affect isShowingAd and
     * the pacing checks.
     */
    public Map<AdFormat, TrackAdState> getAdsStateMap() {
        return adsStateMap;
    }

    public AdsCallback getInterstitialAdsCallback() {
        return interstitialAdsCallback;
    }

    /**
     * True only for Helium, AdMob and Iron Source. Any other network, or a lookup blocked by
     * subscription, consent or a missing map, gives false.
     */
    public boolean isInterstitialEnabled() {
        AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.INTERSTITIAL);
        if(adNetwork == null) return false;
        switch (adNetwork){
            case HELIUM:
            case ADMOB:
            case IRON_SOURCE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only AdMob counts as native-enabled; a blocked lookup gives false.
     */
    public boolean isNativeEnabled() {
        AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.NATIVE);
        if(adNetwork == null) return false;
        switch (adNetwork){
            case ADMOB:
                return true;
            default:
                return false;
        }
    }

    /**
     * True only after Helium, Iron Source and MAX have all set their init flags.
     */
    public boolean isNetworksInit() {
        return isHeliumInit && isIronSourceInit && isMaxInit;
    }

    /**
     * Asks the rewarded network's manager whether an ad is loaded; a blocked lookup gives false.
     */
    public boolean isRewardedAvailable() {
        AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.REWARDED);
        if(adNetwork == null) return false;
        switch (adNetwork){
            case HELIUM:
                return HeliumManager.getInstance().isRewardedAvailable();
            case ADMOB:
                return AdMobManager.getInstance().isRewardedAvailable();
            case IRON_SOURCE:
                return IronSourceMediationManager.getInstance().isRewardedAvailable();
            case MAX:
                return MaxMediationManager.getInstance().isRewardedAvailable();
            default:
                return false;
        }
    }

    /**
     * Stores the consent result, which getAdNetworkAgainstFormat reads only in test mode.
     */
    public void isUserConsentsProvided(boolean canShowAds) {
        this.canShowAds = canShowAds;
    }

    /**
     * Checks, in order, the gap after app-open or rewarded dismissals, that the scene has
     * interstitial ids, and the request-logic rule, then loads and shows. The remove-ads setting
     * is enforced inside loadInterstitial, which then reports onFailedToLoad.
     */
    public void loadAndShowInterstitialAd(Activity activity, String scene, AdsCallback callback) {
         if(!isInterstitialAdTimeDifferenceMeet()) {
             if(callback!=null) callback.onAdFailedToShow();
             return;
         }
         if(!checkIsAdsAvailableOnScene(AdFormat.INTERSTITIAL, scene)) {
             AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found for  Ad Format "+AdFormat.INTERSTITIAL.getAdFormat() + " , Scene: "+scene);
             if(callback!=null) callback.onAdFailedToShow();
             return;
         }
         // Runs only when the pacing rule allows; when it refuses, that method has already told
         // the caller.
         checkInterstitialLogicAndPerformOperation(()->{
             showInterstitialWithRequiredAdLogic(activity,scene,null,callback);
         },callback);
    }

    /**
     * The progress timer is set to rewardedAdTimeOut plus 1000 ms (6000 ms by default), so it
     * fires after the load timeout. If by then neither a load failure, onRewardedShown nor
     * onRewardedFailedToShow has arrived, the caller gets onRewardedAdFailed.
     */
    public void loadAndShowRewardedAd(Activity activity, RewardedLoadAndShowCallback callback, String scene) {
        // Reset on each call. The timeout runnable and the load and show callbacks below all read
        // and set this field.
        isAdCallbackReceived = false;
        // Dismisses the loading dialog in every case. It reports onRewardedAdFailed only when no
        // outcome has been recorded yet, and then marks one recorded.
        Runnable onRewardedTimeOut = () -> {
            dismissAlertDialog();
            if(!isAdCallbackReceived) {
                isAdCallbackReceived = true;
                callback.onRewardedAdFailed();
            }
        };
        // On precheck failure the caller hears onRewardedAdFailed at once, and nothing is
        // scheduled or loaded.
        if(preCheckRewarded(scene)) {
            // With SHOW_LOADING_BEFORE_REWARDED (default true), the timer is the loading dialog's
            // finish callback and the dialog shows the wait text; otherwise a plain delayed task
            // is scheduled.
            if(PreferencesManager.INSTANCE.getBooleanPreferences("SHOW_LOADING_BEFORE_REWARDED",true)) showProgressDialog(activity,true, onRewardedTimeOut, AppsKitSDK.getInstance().getContext().getString(R.string.wait_while_sponsored_content_is_loading),rewardedAdTimeOut+1000);
            else AppsKitSDKThreadHandler.getInstance().runOnAdsThreadWithDelay(onRewardedTimeOut,rewardedAdTimeOut+1000);
        } else {
            callback.onRewardedAdFailed();
            return;
        }
        rewardedLoadingStartTime = System.currentTimeMillis();
        loadRewarded(activity, new RewardedAdCallbacks() {
            @Override
            public void onRewardedAdLoadSuccess() {
                long rewardedLoadingTime = System.currentTimeMillis() - rewardedLoadingStartTime;
                // A load slower than rewardedAdTimeOut is not shown. Example: with the default
                // 5000 ms, a load done at 5500 ms reports failure here, and the later timer finds
                // the flag set and only closes the dialog.
                if((rewardedLoadingTime>rewardedAdTimeOut)) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Rewarded loading time was more than fixed time so can't show Rewarded");
                    if(!isAdCallbackReceived) callback.onRewardedAdFailed();
                    isAdCallbackReceived = true;
                } else if(activity == null || activity.isDestroyed()||activity.isFinishing()) {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Activity passed is null or destroyed or finishing so can't show Rewarded");
                    if(!isAdCallbackReceived) callback.onRewardedAdFailed();
                    isAdCallbackReceived = true;
                } else {
                    // The inner callbacks map show results onto the caller's callback. Shown and
                    // failed-to-show set the flag so the timer stays quiet, and completion becomes
                    // onUserEarnedReward.
                    showRewardedWithOutLoading(activity, scene, new RewardedAdCallbacks() {
                        @Override
                        public void onRewardedAdLoadSuccess() {

                        }

                        @Override
                        public void onRewardedAdLoadFailure() {

                        }

                        @Override
                        public void onRewardedShown() {
                            isAdCallbackReceived = true;
                        }

                        @Override
                        public void onRewardedFailedToShow() {
                            isAdCallbackReceived = true;
                            callback.onRewardedAdFailed();
                        }

                        @Override
                        public void onRewardedCompleted() {
                            callback.onUserEarnedReward();
                        }
                    });
                }
            }

            @Override
            public void onRewardedAdLoadFailure() {
                isAdCallbackReceived = true;
                callback.onRewardedAdFailed();
            }

            @Override
            public void onRewardedShown() {

            }

            @Override
            public void onRewardedFailedToShow() {

            }

            @Override
            public void onRewardedCompleted() {

            }
        },scene);
    }

    /**
     * Loads an app-open ad for the scene through AdMob or MAX; other networks are left alone with
     * no callback. The network is checked before the remove-ads setting.
     */
    public void loadAppOpen(Application application, String scene, AppOpenAdCallbacks appOpenAdCallbacks) {
        AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.APP_OPEN);
        if(adNetwork == null) {
            if(appOpenAdCallbacks!=null) appOpenAdCallbacks.onFailedToLoad();
            return;
        }
        if(PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS",false)){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Interstitial Failed to show Reason : Remove Ads Status is true");
            if(appOpenAdCallbacks!=null) appOpenAdCallbacks.onFailedToLoad();
        } else {
            switch (adNetwork) {
                case ADMOB:
                    List<String> listOfCpForAdmob = getIdsAgainstAdFormatAndScene(adsMap, AdFormat.APP_OPEN, scene);
                    if (listOfCpForAdmob == null || listOfCpForAdmob.isEmpty())
                        appOpenAdCallbacks.onFailedToLoad();
                    else AdMobManager.getInstance().loadAppOpenAd(application, listOfCpForAdmob, appOpenAdCallbacks);
                    break;
                case MAX:
                    List<String> listOfCpForMax = getIdsAgainstAdFormatAndScene(maxSourceAdsmap, AdFormat.APP_OPEN, scene);
                    if(listOfCpForMax == null || listOfCpForMax.isEmpty())
                        appOpenAdCallbacks.onFailedToLoad();
                    else MaxMediationManager.getInstance().loadAppOpenAd(application,listOfCpForMax,appOpenAdCallbacks);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Preloads a banner for the scene without attaching it to a view. The scene+"_TYPE" key lists
     * banner types: the first entry is converted with BannerType.getBannerType, and BANNER is used
     * when none is set.
     */
    public void loadBanner(Activity activity, String scene, BannerCallback bannerCallback) {
        if(PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS",false)){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Banner Failed to load Reason : Remove Ads Status is true");
            if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
            return;
        }

        AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.BANNER);
        if(adNetwork == null) {
            if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
            return;
        }
        switch (adNetwork){
            case HELIUM:
                List<String> listOfIdsForHelium = getIdsAgainstAdFormatAndScene(heliumAdsmap, AdFormat.BANNER, scene);
                if(listOfIdsForHelium == null || listOfIdsForHelium.isEmpty()){
                    if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in HELIUM for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in HELIUM for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                    HeliumManager.getInstance().preloadBanner(activity, listOfIdsForHelium, scene, bannerCallback);
                }
                break;
            case ADMOB:
                List<String> listOfIdsForAdmob = getIdsAgainstAdFormatAndScene(adsMap, AdFormat.BANNER, scene);
                List<String> listOfBannerTypeForAdmob = getIdsAgainstAdFormatAndScene(adsMap, AdFormat.BANNER, scene+ "_TYPE");
                if(listOfIdsForAdmob == null || listOfIdsForAdmob.isEmpty()){
                    if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in ADMOB for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in ADMOB for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                    if(listOfBannerTypeForAdmob == null || listOfBannerTypeForAdmob.isEmpty()){
                        AdMobManager.getInstance().preloadBanner(activity, listOfIdsForAdmob, scene, BannerType.BANNER,bannerCallback);
                    } else {
                        AdMobManager.getInstance().preloadBanner(activity, listOfIdsForAdmob, scene, BannerType.getBannerType(listOfBannerTypeForAdmob.get(0)),bannerCallback);
                    }
                }
                break;
            case IRON_SOURCE:
                // Iron Source ids are not passed on. The first entry must be exactly "Default",
                // and the manager then loads by scene; any other value fails.
                List<String> listOfPlacementForIronSource = getIdsAgainstAdFormatAndScene(ironSourceAdsmap, AdFormat.BANNER, scene);
                List<String> listOfBannerTypeForIronSource = getIdsAgainstAdFormatAndScene(ironSourceAdsmap, AdFormat.BANNER, scene+ "_TYPE");
                if(listOfPlacementForIronSource == null || listOfPlacementForIronSource.isEmpty()){
                    if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in IRON SOURCE for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                } else if(listOfPlacementForIronSource.get(0).equals("Default")){
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in IRON SOURCE for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                    if((listOfBannerTypeForIronSource == null || listOfBannerTypeForIronSource.isEmpty())) IronSourceMediationManager.getInstance().preloadBanner(activity,scene, BannerType.BANNER,bannerCallback);
                    else IronSourceMediationManager.getInstance().preloadBanner(activity,scene, BannerType.getBannerType(listOfBannerTypeForIronSource.get(0)),bannerCallback);
                } else {
                    if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Default Placement not found IRON SOURCE for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                }
                break;
            case MAX:
                List<String> listOfIdsForMax = getIdsAgainstAdFormatAndScene(maxSourceAdsmap, AdFormat.BANNER, scene);
                if(listOfIdsForMax == null || listOfIdsForMax.isEmpty()){
                    if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in Max for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in Max for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                    MaxMediationManager.getInstance().preloadBanner(activity, listOfIdsForMax, scene, bannerCallback);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the scene's ids in the interstitial network's map and hands them to that manager's
     * load. The remove-ads setting, a blocked network or an empty id list report onFailedToLoad
     * instead.
     */
    public void loadInterstitial(Context context, String scene, AdsCallback adsCallback) {
        if(PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS",false)){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Interstitial Failed to load Reason : Remove Ads Status is true");
            if(adsCallback!=null) adsCallback.onFailedToLoad();
            return;
        }

        AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.INTERSTITIAL);
        if(adNetwork == null) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Network found for Ad Format "+AdFormat.INTERSTITIAL.getAdFormat() + " , Scene: "+scene);
            if(adsCallback!=null) adsCallback.onFailedToLoad();
            return;
        }
        switch (adNetwork){
            case HELIUM:
                List<String> listOfIdsForHelium = getIdsAgainstAdFormatAndScene(heliumAdsmap, AdFormat.INTERSTITIAL, scene);
                if(listOfIdsForHelium == null || listOfIdsForHelium.isEmpty()){
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in HELIUM for Ad Format "+AdFormat.INTERSTITIAL.getAdFormat() + " , Scene: "+scene);
                    if(adsCallback!=null) adsCallback.onFailedToLoad();
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in HELIUM for Ad Format "+AdFormat.INTERSTITIAL.getAdFormat() + " , Scene: "+scene);
                    HeliumManager.getInstance().loadInterstitial(context,listOfIdsForHelium,adsCallback,scene);
                }
                break;
            case ADMOB:
                List<String> listOfIdsForAdmob = getIdsAgainstAdFormatAndScene(adsMap, AdFormat.INTERSTITIAL, scene);
                if(listOfIdsForAdmob == null || listOfIdsForAdmob.isEmpty())
                {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in ADMOB for Ad Format "+AdFormat.INTERSTITIAL.getAdFormat() + " , Scene: "+scene);
                    if(adsCallback!=null) adsCallback.onFailedToLoad();
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in ADMOB for Ad Format "+AdFormat.INTERSTITIAL.getAdFormat() + " , Scene: "+scene);
                    AdMobManager.getInstance().loadInterstitial(context, listOfIdsForAdmob, adsCallback,scene);
                }
                break;
            case IRON_SOURCE:
                List<String> listOfIdsForIronSource = getIdsAgainstAdFormatAndScene(ironSourceAdsmap, AdFormat.INTERSTITIAL, scene);
                if(listOfIdsForIronSource == null || listOfIdsForIronSource.isEmpty())
                {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in IRON SOURCE for Ad Format "+AdFormat.INTERSTITIAL.getAdFormat() + " , Scene: "+scene);
                    if(adsCallback!=null) adsCallback.onFailedToLoad();
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in IRON SOURCE for Ad Format "+AdFormat.INTERSTITIAL.getAdFormat() + " , Scene: "+scene);
                    IronSourceMediationManager.getInstance().loadInterstitial(adsCallback,scene,listOfIdsForIronSource);
                }
                break;
            case MAX:
                List<String> listOfIdsForMax = getIdsAgainstAdFormatAndScene(maxSourceAdsmap, AdFormat.INTERSTITIAL, scene);
                if(listOfIdsForMax == null || listOfIdsForMax.isEmpty()){
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in Max for Ad Format "+AdFormat.INTERSTITIAL.getAdFormat() + " , Scene: "+scene);
                    if(adsCallback!=null) adsCallback.onFailedToLoad();
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in Max for Ad Format "+AdFormat.INTERSTITIAL.getAdFormat() + " , Scene: "+scene);
                    MaxMediationManager.getInstance().loadInterstitial(context, listOfIdsForMax, adsCallback,scene);
                }
                break;
            default:
                if(adsCallback!=null) adsCallback.onFailedToLoad();
                break;
        }
    }

    /**
     * Same dispatch as loadInterstitial, for rewarded. callbacks must be non-null because failures
     * call it without a check.
     */
    public void loadRewarded(Context context, RewardedAdCallbacks callbacks, String scene) {
        AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.REWARDED);
        if(adNetwork == null ){
            callbacks.onRewardedAdLoadFailure();
            return;
        }
        switch (adNetwork){
            case HELIUM:
                List<String> listOfIdsForHelium = getIdsAgainstAdFormatAndScene(heliumAdsmap, AdFormat.REWARDED, scene);
                if(listOfIdsForHelium == null || listOfIdsForHelium.isEmpty()){
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in HELIUM for Ad Format "+AdFormat.REWARDED.getAdFormat() + " , Scene: "+scene);
                    callbacks.onRewardedAdLoadFailure();
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in HELIUM for Ad Format "+AdFormat.REWARDED.getAdFormat() + " , Scene: "+scene);
                    HeliumManager.getInstance().loadRewardedAd(context,listOfIdsForHelium,scene,callbacks);
                }
                break;
            case ADMOB:
                List<String> listOfIdsForAdmob = getIdsAgainstAdFormatAndScene(adsMap, AdFormat.REWARDED, scene);
                if(listOfIdsForAdmob == null || listOfIdsForAdmob.isEmpty()){
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in ADMOB for Ad Format "+AdFormat.REWARDED.getAdFormat() + " , Scene: "+scene);
                    callbacks.onRewardedAdLoadFailure();
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in ADMOB for Ad Format "+AdFormat.REWARDED.getAdFormat() + " , Scene: "+scene);
                    AdMobManager.getInstance().loadRewardedAd(context,listOfIdsForAdmob,callbacks,scene);
                }
                break;
            case IRON_SOURCE:
                List<String> listOfIdsForIronSource = getIdsAgainstAdFormatAndScene(ironSourceAdsmap, AdFormat.REWARDED, scene);
                if(listOfIdsForIronSource == null || listOfIdsForIronSource.isEmpty()){
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in IRON SOURCE for Ad Format "+AdFormat.REWARDED.getAdFormat() + " , Scene: "+scene);
                    callbacks.onRewardedAdLoadFailure();
                } else if(listOfIdsForIronSource.get(0).equals("Default")){
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in IRON SOURCE for Ad Format "+AdFormat.REWARDED.getAdFormat() + " , Scene: "+scene);
                    IronSourceMediationManager.getInstance().loadRewardedAd(scene,callbacks);
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Default Placement not found IRON SOURCE for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                    callbacks.onRewardedAdLoadFailure();
                }
                break;
            case MAX:
                List<String> listOfIdsForMax = getIdsAgainstAdFormatAndScene(maxSourceAdsmap, AdFormat.REWARDED, scene);
                if(listOfIdsForMax == null || listOfIdsForMax.isEmpty()){
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "No Scene found in MAX for Ad Format "+AdFormat.REWARDED.getAdFormat()+" , Scene: "+scene);
                    callbacks.onRewardedAdLoadFailure();
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Scene found in MAX for Ad Format "+AdFormat.REWARDED.getAdFormat()+" , Scene: "+scene);
                    MaxMediationManager.getInstance().loadRewardedAd(context, listOfIdsForMax, scene, callbacks);
                }
                break;
            default:
                callbacks.onRewardedAdLoadFailure();
                break;
        }
    }

    /**
     * Starts only Helium, Iron Source and MAX, and only those the format map uses; AdMob is not
     * started here.
     */
    public void manageNetworksInit(){
        if(searchIsNetworkRequired(AdNetwork.HELIUM)) initHelium();
        if(searchIsNetworkRequired(AdNetwork.IRON_SOURCE)) initIronSource();
        if(searchIsNetworkRequired(AdNetwork.MAX)) initMax();

    }

    /**
     * When IS_ONE_TIME_PRE_LOAD_ENABLED is on, loads an interstitial and a rewarded ad under the
     * fixed scene key ONE_TIME_PRE_LOAD and ignores the results. It needs the ads and network
     * maps, so initializeAds runs it last.
     */
    public void preLoadAds() {
        if(PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS",false)){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Failed to Pre load Reason : Remove Ads Status is true");
            return;
        }
        if(PreferencesManager.INSTANCE.getBooleanPreferences("IS_ONE_TIME_PRE_LOAD_ENABLED",false)){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Pre loading Ads");
            Context context = AppsKitSDK.getInstance().getContext();

            loadInterstitial(context, "ONE_TIME_PRE_LOAD", new AdsCallback() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onFailedToLoad() {

                }
            });

            loadRewarded(context, new RewardedAdCallbacks() {
                @Override
                public void onRewardedAdLoadSuccess() {

                }

                @Override
                public void onRewardedAdLoadFailure() {

                }

                @Override
                public void onRewardedShown() {

                }

                @Override
                public void onRewardedFailedToShow() {

                }

                @Override
                public void onRewardedCompleted() {

                }
            }, "ONE_TIME_PRE_LOAD");
        }
    }

    /**
     * Loads a native ad for the scene through AdMob only, without showing it.
     */
    @Deprecated
    public void preLoadNative(Activity activity, String scene,boolean isShimmer,Integer templateNo,NativeCallback nativeCallback) {
        if(PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS",false)){
            if(nativeCallback!=null)nativeCallback.onNativeFailedToLoad();
            return;
        }
        AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.NATIVE);
        if(adNetwork == null){
            if(nativeCallback!=null) nativeCallback.onNativeFailedToLoad();
            return;
        }
        switch (adNetwork){
            case ADMOB:
                List<String> listOfCpForAdmob = getIdsAgainstAdFormatAndScene(adsMap, AdFormat.NATIVE, scene);
                if(listOfCpForAdmob == null || listOfCpForAdmob.isEmpty()){
                    if(nativeCallback!=null)nativeCallback.onNativeFailedToLoad();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "No Scene found in ADMOB for Ad Format "+AdFormat.NATIVE.getAdFormat()+" , Scene: "+scene);
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Scene found in ADMOB for Ad Format "+AdFormat.NATIVE.getAdFormat()+" , Scene: "+scene);
                    AdMobManager.getInstance().preLoadNative(activity,listOfCpForAdmob,scene,nativeCallback);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears appExitTime, which allows app-open ads again, when startTime minus the exit time
     * exceeds MIN_TIME_TO_SHOW_APP_OPEN (default 5). The raw difference is compared, so both times
     * must be in the threshold's unit. Example: exit 100 and entrance 110 with threshold 5 gives
     * 10 > 5, so it is cleared; entrance 103 gives 3, and showAppOpen stays blocked.
     */
    public void setAppEntranceTime(long startTime) {
        int appEntranceDiff = PreferencesManager.INSTANCE.getIntegerPreferences("MIN_TIME_TO_SHOW_APP_OPEN",5);
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"App Entrance Time is set as : "+startTime);
        if(startTime-appExitTime>appEntranceDiff) {
            appExitTime = 0;
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Time Difference is Greater then allowed Time Difference");
        } else {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Time difference in enter and exit time is : "+(startTime-appExitTime));
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Threshold Time is : "+appEntranceDiff);
            }
    }

    /**
     * Any positive value blocks showAppOpen until setAppEntranceTime clears it.
     */
    public void setAppExitTime(long appExitTime) {
        this.appExitTime = appExitTime;
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"App Exit Time is set as : "+this.appExitTime);
    }

    /**
     * Reloads the four default-id maps from preferences through Gson type tokens.
     * getListOfDebugIds reads the AdMob map when swapping in test-mode ids.
     */
    public void setDefaultAdIds() {
        adMobDefaultIds = PreferencesManager.INSTANCE.getCustomPreference("AdMOB_DEFAULT_IDS",new TypeToken<Map<String,String>>(){}.getType());
        heliumDefaultIds = PreferencesManager.INSTANCE.getCustomPreference("HELIUM_DEFAULT_IDS",new TypeToken<Map<String,String>>(){}.getType());
        ironSourceDefaultIds = PreferencesManager.INSTANCE.getCustomPreference("IRON_SOURCE_DEFAULT_IDS",new TypeToken<Map<String,String>>(){}.getType());
        maxDefaultIds = PreferencesManager.INSTANCE.getCustomPreference("MAX_DEFAULT_IDS",new TypeToken<Map<String,String>>(){}.getType());
    }

    public void setFeaturePromotionListener(FeaturePromotionListener featurePromotionListener) {
        this.featurePromotionListener = featurePromotionListener;
    }

    /**
     * Keeps the given list object and filters all four networks' FP lists against it again.
     */
    public void setFeaturesAvailable(List<String> availableFeatureList) {
        this.availableFeatureList = availableFeatureList;
        adjustFpListForAvailableFeatures();
    }

    /**
     * Lets the caller supply the format-to-network map directly; like fetchNetworkOnFormatMap, it
     * then starts the networks that map needs.
     */
    public void setNetworkOnFormatMap(Map<AdFormat, AdNetwork> networkMap) {
        this.networkOnFormatMap = networkMap;
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"NetworkOnFormatMap fetch as  : "+this.networkOnFormatMap);
        manageNetworksInit();
    }

    /**
     * Refuses in this order: another full-screen ad showing (onFailedToLoad), the remove-ads
     * setting (onAdFailToShow), a pending appExitTime (onAdFailToShow), then a failed network or
     * scene lookup. Only AdMob and MAX are handled; other networks get no callback.
     */
    public void showAppOpen(Activity activity, String scene, AppOpenAdCallbacks appOpenAdCallbacks) {
        if(isShowingAd()) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Can't show App Open Ad because already showing ad");
            appOpenAdCallbacks.onFailedToLoad();
        } else {
            if(PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS",false)){
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Interstitial Failed to show Reason : Remove Ads Status is true");
                if(appOpenAdCallbacks!=null) appOpenAdCallbacks.onAdFailToShow();
            } else if(appExitTime>0){
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Can't show App Open Ad because Time Difference is Less then allowed Time Difference");
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Time Difference is : "+appExitTime);
                if(appOpenAdCallbacks!=null) appOpenAdCallbacks.onAdFailToShow();
            } else {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"In Request to show App Open Ad");
                AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.APP_OPEN);
                if(adNetwork == null) {
                    if(appOpenAdCallbacks!=null) appOpenAdCallbacks.onFailedToLoad();
                    return;
                }
                switch (adNetwork) {
                    case ADMOB:
                        List<String> listOfCpForAdmob = getIdsAgainstAdFormatAndScene(adsMap, AdFormat.APP_OPEN, scene);
                        if (listOfCpForAdmob == null || listOfCpForAdmob.isEmpty())
                            appOpenAdCallbacks.onFailedToLoad();
                        else
                            AdMobManager.getInstance().showAppOpen(activity, listOfCpForAdmob, appOpenAdCallbacks);
                        break;
                    case MAX:
                        List<String> listOfCpForMax = getIdsAgainstAdFormatAndScene(maxSourceAdsmap, AdFormat.APP_OPEN, scene);
                        if(listOfCpForMax == null || listOfCpForMax.isEmpty())
                            appOpenAdCallbacks.onFailedToLoad();
                        else MaxMediationManager.getInstance().showAppOpen(activity,listOfCpForMax,appOpenAdCallbacks);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Attaches a banner for the scene into parentView through the format's manager. The remove-ads
     * setting hides both the skeleton and the parent view, while a blocked network hides only the
     * skeleton. Banner type and Iron Source rules match loadBanner.
     */
    public void showBanner(Activity activity, FrameLayout parentView, SkeletonScreen skeletonScreen, String scene,BannerCallback bannerCallback) {
        if(PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS",false)){
            if(skeletonScreen!=null)skeletonScreen.hide();
            if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
            parentView.setVisibility(View.GONE);
            return;
        }
        AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.BANNER);
        if(adNetwork == null) {
            if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
            if(skeletonScreen!=null)skeletonScreen.hide();
            return;
        }
        switch (adNetwork) {
            case HELIUM:
                List<String> listOfIdsForHelium = getIdsAgainstAdFormatAndScene(heliumAdsmap, AdFormat.BANNER, scene);
                if(listOfIdsForHelium == null || listOfIdsForHelium.isEmpty()){
                    if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in HELIUM for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in HELIUM for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                    HeliumManager.getInstance().showBanner(activity,listOfIdsForHelium,parentView,skeletonScreen,scene,bannerCallback);
                }
                break;
            case ADMOB:
                List<String> listOfIdsForAdmob = getIdsAgainstAdFormatAndScene(adsMap, AdFormat.BANNER, scene);
                List<String> listOfBannerTypeForAdmob = getIdsAgainstAdFormatAndScene(adsMap, AdFormat.BANNER, scene+ "_TYPE");
                if(listOfIdsForAdmob == null || listOfIdsForAdmob.isEmpty()){
                    if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "No Scene found in ADMOB for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Scene found in ADMOB for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                    if(listOfBannerTypeForAdmob == null || listOfBannerTypeForAdmob.isEmpty()){
                        AdMobManager.getInstance().showBanner(activity, listOfIdsForAdmob, parentView, skeletonScreen, scene, BannerType.BANNER,bannerCallback);
                    } else {
                        AdMobManager.getInstance().showBanner(activity, listOfIdsForAdmob, parentView, skeletonScreen, scene,BannerType.getBannerType(listOfBannerTypeForAdmob.get(0)),bannerCallback);
                    }
                }
                break;
            case IRON_SOURCE:
                List<String> listOfPlacementForIronSource = getIdsAgainstAdFormatAndScene(ironSourceAdsmap, AdFormat.BANNER, scene);
                List<String> listOfBannerTypeForIronSource = getIdsAgainstAdFormatAndScene(ironSourceAdsmap, AdFormat.BANNER, scene+ "_TYPE");

                if(listOfPlacementForIronSource == null || listOfPlacementForIronSource.isEmpty()){
                    if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in IRON SOURCE for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                } else if(listOfPlacementForIronSource.get(0).equals("Default")){
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in IRON SOURCE for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                    if((listOfBannerTypeForIronSource == null || listOfBannerTypeForIronSource.isEmpty())) IronSourceMediationManager.getInstance().showBanner(activity,parentView,scene,skeletonScreen, BannerType.BANNER,bannerCallback);
                    else IronSourceMediationManager.getInstance().showBanner(activity,parentView,scene,skeletonScreen, BannerType.getBannerType(listOfBannerTypeForIronSource.get(0)),bannerCallback);
                } else {
                    if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Default Placement not found IRON SOURCE for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                }
                break;
            case MAX:
                List<String> listOfIdsForMax = getIdsAgainstAdFormatAndScene(maxSourceAdsmap, AdFormat.BANNER, scene);
                if(listOfIdsForMax == null || listOfIdsForMax.isEmpty()){
                    if(bannerCallback!=null) bannerCallback.onBannerFailedToLoad();
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found in Max for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Scene found in Max for Ad Format "+AdFormat.BANNER.getAdFormat() + " , Scene: "+scene);
                    MaxMediationManager.getInstance().showBanner(activity, listOfIdsForMax,parentView,skeletonScreen,scene,bannerCallback);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows an already-loaded interstitial and never loads one first. It checks the remove-ads
     * setting, the gap after app-open or rewarded ads, the scene's ids and whether an ad is ready,
     * starting a reload when none is ready and IS_LOAD_AFTER_SHOW_ENABLED is on. It then applies
     * the request-logic rule.
     */
    public void showInterstitial(Activity activity, String scene, AdsCallback adsCallback) {
        if(PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS",false)){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Interstitial Failed to show Reason : Remove Ads Status is true");
            if(adsCallback!=null) adsCallback.onAdFailedToShow();
            return ;
        }

         if(!isInterstitialAdTimeDifferenceMeet()) {
             if(adsCallback!=null) adsCallback.onAdFailedToShow();
             return;
         }
         if(!checkIsAdsAvailableOnScene(AdFormat.INTERSTITIAL, scene)) {
             AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"No Scene found for  Ad Format "+AdFormat.INTERSTITIAL.getAdFormat() + " , Scene: "+scene);
             if(adsCallback!=null) adsCallback.onAdFailedToShow();
             return;
         }

        if(!isInterstitialAvailable(scene)){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"No Interstitial Ad available to show");
            if(adsCallback!=null) adsCallback.onAdFailedToShow();
            if(PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED",false)) loadInterstitial(activity, scene, new AdsCallback() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onFailedToLoad() {

                }
            });
        } else checkInterstitialLogicAndPerformOperation(()->{
            // Clearing the click flag means CLICK_BASED pacing needs updateClicks to hit the
            // interval again. The show runs after the 2000 ms dialog, or at once when
            // SHOW_LOADING_BEFORE_INTERSTITIAL is off.
            isAdCallbackReceived = true;
            clicksReadyToShowInterstitial = false;
            showProgressDialog(activity,PreferencesManager.INSTANCE.getBooleanPreferences("SHOW_LOADING_BEFORE_INTERSTITIAL",true),()-> {
                // Moved to the UI thread because the dialog's delayed callback runs on the ads
                // thread, and both the show and the dismiss touch views.
                AppsKitSDKThreadHandler.getInstance().runOnUIThread(() -> {
                    showInterstitialForRequiredMediation(activity, scene, adsCallback);
                    dismissAlertDialog();
                });
            }, null, 2000);
        },adsCallback);
    }

    /**
     * Shows a native ad in parentView through AdMob. The remove-ads setting hides the skeleton and
     * parent, a blocked network hides only the skeleton, and networks other than AdMob and MAX
     * hide both. The MAX case does nothing.
     */
    public void showNative(Activity activity, FrameLayout parentView, SkeletonScreen skeletonScreen,boolean isAutoRefresh,String scene, Integer templateNo, NativeCallback nativeCallback){
        if(PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS",false)){
            if(skeletonScreen!=null)skeletonScreen.hide();
            parentView.setVisibility(View.GONE);
            if(nativeCallback!=null) nativeCallback.onNativeFailedToLoad();
            return;
        }

        AdNetwork adNetwork = getAdNetworkAgainstFormat(AdFormat.NATIVE);
        if(adNetwork == null){
            if(skeletonScreen!=null)skeletonScreen.hide();
            if(nativeCallback!=null) nativeCallback.onNativeFailedToLoad();
            return;
        }
        switch (adNetwork){
            case ADMOB:
                List<String> listOfCpForAdmob = getIdsAgainstAdFormatAndScene(adsMap, AdFormat.NATIVE, scene);
                if(listOfCpForAdmob == null || listOfCpForAdmob.isEmpty()){
                    if(nativeCallback!=null) nativeCallback.onNativeFailedToLoad();
                    if(skeletonScreen!=null)skeletonScreen.hide();
                    parentView.setVisibility(View.GONE);
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "No Scene found in ADMOB for Ad Format "+AdFormat.NATIVE.getAdFormat()+" , Scene: "+scene);
                } else {
                    AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Scene found in ADMOB for Ad Format "+AdFormat.NATIVE.getAdFormat()+" , Scene: "+scene);
                    AdMobManager.getInstance().showNative(activity,listOfCpForAdmob,parentView,skeletonScreen,isAutoRefresh,templateNo,scene,nativeCallback);
                }
                break;
            case MAX:
                break;
            default:
                if(skeletonScreen!=null)skeletonScreen.hide();
                parentView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * If the rewarded ad is already loaded, shows it after the loading dialog (2000 ms, or at once
     * when SHOW_LOADING_BEFORE_REWARDED is off). Otherwise it reports onRewardedFailedToShow and,
     * with IS_LOAD_AFTER_SHOW_ENABLED, starts a background load for the scene.
     */
    public void showRewarded(Activity activity, String scene, RewardedAdCallbacks callbacks){
        if(preCheckRewarded(scene)){
            if(isRewardedAvailable()) showProgressDialog(activity,PreferencesManager.INSTANCE.getBooleanPreferences("SHOW_LOADING_BEFORE_REWARDED",true),()->{
                dismissAlertDialog();
                showRewardedWithOutLoading(activity, scene, callbacks);
            }, AppsKitSDK.getInstance().getContext().getString(R.string.wait_while_sponsored_content_is_loading),2000);

            else {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR,"Rewarded Ad not Loaded");
                callbacks.onRewardedFailedToShow();
                if(PreferencesManager.INSTANCE.getBooleanPreferences("IS_LOAD_AFTER_SHOW_ENABLED",false)) loadRewarded(activity, new RewardedAdCallbacks() {
                    @Override
                    public void onRewardedAdLoadSuccess() {

                    }

                    @Override
                    public void onRewardedAdLoadFailure() {

                    }

                    @Override
                    public void onRewardedShown() {

                    }

                    @Override
                    public void onRewardedFailedToShow() {

                    }

                    @Override
                    public void onRewardedCompleted() {

                    }
                }, scene);
            }
        } else {
            callbacks.onRewardedFailedToShow();
        }
    }

    /**
     * Creates a tracker with the given state for a new format, or updates the existing one in
     * place; the put keeps the map entry either way.
     */
    public void updateAdState(AdFormat adFormat,AdState adState){
        TrackAdState trackAdState = adsStateMap.get(adFormat);
        if(trackAdState == null){
            trackAdState = new TrackAdState(adState);
        } else trackAdState.setAdState(adState);
        adsStateMap.put(adFormat,trackAdState);
    }

    /**
     * Counts a click in NO_OF_CLICKS. It flags an interstitial once the count passes
     * CLKS_TO_START_ADS (default 1), and then every CLKS_TO_ADS clicks. Example: start 1 and
     * interval 3 flag at clicks 4, 7 and 10, but not at 1 to 3 or at 5 and 6. The flag is not
     * cleared here; showInterstitial clears it.
     */
    public void updateClicks() {
        PreferencesManager.INSTANCE.addInPreferences("NO_OF_CLICKS",PreferencesManager.INSTANCE.getIntegerPreferences("NO_OF_CLICKS")+1);
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Clicks updated the new clicks are : "+PreferencesManager.INSTANCE.getIntegerPreferences("NO_OF_CLICKS"));
        if(PreferencesManager.INSTANCE.getIntegerPreferences("NO_OF_CLICKS")<=PreferencesManager.INSTANCE.getIntegerPreferences("CLKS_TO_START_ADS",1))return;
        // An interval of 0 is stored as 1 so the modulo below never divides by zero. With 1, each
        // click after the start count sets the flag.
        if(PreferencesManager.INSTANCE.getIntegerPreferences("CLKS_TO_ADS",0)==0)PreferencesManager.INSTANCE.addInPreferences("CLKS_TO_ADS",1);
        if((PreferencesManager.INSTANCE.getIntegerPreferences("NO_OF_CLICKS")-PreferencesManager.INSTANCE.getIntegerPreferences("CLKS_TO_START_ADS",1))%PreferencesManager.INSTANCE.getIntegerPreferences("CLKS_TO_ADS",0)==0){
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"The Clicks Condition Matched at total Clicks "+PreferencesManager.INSTANCE.getIntegerPreferences("NO_OF_CLICKS")+" where "+PreferencesManager.INSTANCE.getIntegerPreferences("CLKS_TO_START_ADS",1)+" Clicks are not included");
            clicksReadyToShowInterstitial = true;
        }
    }

    /**
     * TIME_BASED and CLICK_AND_TIME_BASED pacing measure from this stamp. showInterstitial does
     * not set it, so this must be called when an interstitial is shown.
     */
    public void updateLastInterstitialShownTime() {
        lastInterstitialShownTime = System.currentTimeMillis();
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO,"Time saved as : "+AppsKitSDKUtils.convertTimeToStandardFormat(lastInterstitialShownTime));
    }

    /**
     * Stores the credentials and consent flags first, because the network init reached from the
     * private initializeAds reads them. Until ads maps and a network map are loaded, every format
     * lookup fails.
     */
    public void initializeAds(String ironSourceAppKey,String maxSdkKey, String appId, String appSignature, boolean isChildDirected, boolean isSubjectToGDPR, boolean userHasGivenConsent,boolean isCCPAConsent) {
        this.ironSourceAppKey = ironSourceAppKey;
        this.appId = appId;
        this.maxSdkKey = maxSdkKey;
        this.appSignature = appSignature;
        this.isCCPAConsent = isCCPAConsent;
        this.isChildDirected = isChildDirected;
        this.isSubjectToGDPR = isSubjectToGDPR;
        this.userHasGivenConsent = userHasGivenConsent;
        initializeAds();
    }
}
