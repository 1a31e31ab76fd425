/*
 * Gives the app one object for starting the ad networks and for loading and showing banner,
 * native, interstitial, rewarded and app-open ads, and passes nearly every request on to the
 * AdsManager singleton. Overloads that take an AppsKitSDKBaseActivity or AppsKitSDKBaseFragment
 * read the screen's placeholder. If it is null or empty, or the fragment has no activity, they log
 * an error and report failure through the callback instead of calling AdsManager. Otherwise
 * control moves to overloads taking a plain Activity and a placeholder string, which call
 * AdsManager. The boolean preference IS_APP_OPEN_AT_APPLICATION_LVL splits app-open work so that
 * the plain methods act only when it is false and the Default methods only when it is true.
 */
package com.dorberia.pentabitessentials.ads_manager

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout

import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.gms.common.annotation.KeepName
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AppOpenAdCallbacks
import com.dorberia.pentabitessentials.ads_manager.ads_callback.BannerCallback
import com.dorberia.pentabitessentials.ads_manager.ads_callback.FeaturePromotionListener
import com.dorberia.pentabitessentials.ads_manager.ads_callback.NativeCallback
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedAdCallbacks
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedLoadAndShowCallback
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdFormat
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager
import com.dorberia.pentabitessentials.views.AppsKitSDKBaseActivity
import com.dorberia.pentabitessentials.views.AppsKitSDKBaseFragment

/**
 * *** AppsKitSDKAdsManager ***
 *
 * So in this class we handle following callbacks according to type of ads
 * 1 : Initialization
 * 2 : Banner
 * 3 : Native
 * 4 : Interstitial
 * 5 : Rewarded
 * 6 : App Open
 *
 * @see AdsCallback
 * @see RewardedAdCallbacks
 * @see AppOpenAdCallbacks
 */
object AppsKitSDKAdsManager {

// Initializer

    fun isNetworksInit(): Boolean {
        // The answer comes from AdsManager on every call; this object caches no initialization
        // state of its own.
        return AdsManager.getInstance().isNetworksInit()
    }

    fun manageNetworksInit() {
        // This only delegates, so AdsManager decides what a repeated call does.
        AdsManager.getInstance().manageNetworksInit()
    }

    internal fun checkAppStatus() {
        // Internal, so only code in this module can start the app status check.
        AdsManager.getInstance().checkAppStatus()
    }

//ads status setup
    fun setAppExitTime(appExitTime: Long) {
        // The timestamp is forwarded unchanged; no unit conversion or range check happens here.
        AdsManager.getInstance().setAppExitTime(appExitTime)
    }

    fun setAppEntranceTime(appEntranceTime: Long) {

        AdsManager.getInstance().setAppEntranceTime(appEntranceTime)
    }

    fun updateClicks() {
        // Takes no argument, so AdsManager alone does the counting and applies any limit on
        // clicks.
        AdsManager.getInstance().updateClicks()
    }

    fun updateLastInterstitialShownTime() {
        // AdsManager records the time itself; the caller cannot supply a timestamp.
        AdsManager.getInstance().updateLastInterstitialShownTime()
    }

    internal fun checkIsAdsAvailableOnScene(adFormat: AdFormat, placeholder: String): Boolean {
        // Returns AdsManager's answer for this exact format and placeholder pair; only module code
        // can ask.
        return AdsManager.getInstance().checkIsAdsAvailableOnScene(adFormat, placeholder)
    }

    fun getAdsStateMap(): MutableMap<AdFormat, TrackAdState> {
        // Hands back whatever AdsManager exposes as adsStateMap, typed as a MutableMap keyed by
        // AdFormat.
        return AdsManager.getInstance().adsStateMap
    }

    fun updateAdState(adFormat: AdFormat, adState: AdState) {
        // The state for one format goes straight to AdsManager's tracking; nothing is checked here
        // first.
        AdsManager.getInstance().updateAdState(adFormat, adState)
    }


    internal fun fetchAdHashMap(adNetwork: AdNetwork) {
        // Fetches for a single network; the caller picks which AdNetwork is meant.
        AdsManager.getInstance().fetchAdHashMap(adNetwork)
    }

    internal fun fetchAdSet(map: Map<AdFormat, AdNetwork>?) {
        // The format-to-network map may be null and is passed on as is to setNetworkOnFormatMap.
        AdsManager.getInstance().setNetworkOnFormatMap(map)
    }


    // *** ADS *** //
    // start of NEW ADS LOAD AND SHOW API

    fun loadBanner(activity: AppsKitSDKBaseActivity, callback: BannerCallback?) {
        // Every screen-based overload starts with this guard, because the placeholder decides
        // which ad is requested and an empty one cannot be resolved.
        if (activity.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Banner placeholder is null or empty")
            // The callback is optional, so when it is null the failure shows up only in the log.
            callback?.onBannerFailedToLoad()
            return
        }
        // Resolves to loadBanner(Activity, String, BannerCallback?), which only forwards to
        // AdsManager.loadBanner.
        loadBanner(activity, activity.getPlaceholder(), callback)
    }

    fun showBanner(
        activity: AppsKitSDKBaseActivity,
        layout: FrameLayout,
        skeletonScreen: SkeletonScreen?,
        callback: BannerCallback?
    ) {
        if (activity.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Banner placeholder is null or empty")
            callback?.onBannerFailedToLoad()
            return
        }
        // Calls AdsManager.showBanner directly, the same call the plain-Activity overload with a
        // skeleton would make.
        AdsManager.getInstance().showBanner(activity,
            layout,
            skeletonScreen,
            activity.getPlaceholder(), callback)
    }

    fun showBanner(
        activity: AppsKitSDKBaseActivity,
        layout: FrameLayout,
        callback: BannerCallback?
    ) {
        if (activity.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Banner placeholder is null or empty")
            callback?.onBannerFailedToLoad()
            return
        }
        // Passes a null skeleton and goes through showBanner(Activity, FrameLayout,
        // SkeletonScreen?, String, BannerCallback?) to AdsManager.
        showBanner(activity, layout, null, activity.getPlaceholder(), callback)
    }

    fun loadBanner(fragment: AppsKitSDKBaseFragment, callback: BannerCallback?) {
        if (fragment.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Banner placeholder is null or empty")
            callback?.onBannerFailedToLoad()
            return
        }
        // Fragment.activity is null while the fragment is not attached, and every fragment
        // overload treats that as a load or show failure.
        if (fragment.activity != null) {
            // Gets the host activity again with !!, just after the null check, and uses the
            // plain-Activity path.
            loadBanner(fragment.activity!!, fragment.getPlaceholder(), callback)
        } else {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Fragment activity is null")
            callback?.onBannerFailedToLoad()
        }
    }

    fun showBanner(
        fragment: AppsKitSDKBaseFragment,
        layout: FrameLayout,
        skeletonScreen: SkeletonScreen?,
        callback: BannerCallback?
    ) {
        if (fragment.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Banner placeholder is null or empty")
            callback?.onBannerFailedToLoad()
            return
        }
        // Same attachment check as for loading, so a detached fragment gets onBannerFailedToLoad
        // rather than a shown banner.
        if (fragment.activity != null) {
            showBanner(
                fragment.activity!!,
                layout,
                skeletonScreen,
                fragment.getPlaceholder(),
                callback
            )
        } else {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Fragment activity is null")
            callback?.onBannerFailedToLoad()
        }
    }

    fun showBanner(
        fragment: AppsKitSDKBaseFragment,
        layout: FrameLayout,
        callback: BannerCallback?
    ) {
        // There is no guard here because the four-argument fragment overload it calls checks the
        // placeholder and the activity.
        showBanner(fragment, layout, null, callback)
    }

    fun loadNative(
        activity: AppsKitSDKBaseActivity,
        isLarge: Boolean,
        res: Int?,
        callback: NativeCallback?
    ) {
        // Native failures use onNativeFailedToLoad for both load and show requests.
        if (activity.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Native placeholder is null or empty")
            callback?.onNativeFailedToLoad()
            return
        }
        // The placeholder goes in between the activity and isLarge, matching loadNative(Activity,
        // String, Boolean, Int?, NativeCallback?).
        loadNative(activity, activity.getPlaceholder(), isLarge, res, callback)
    }

    fun showNative(
        activity: AppsKitSDKBaseActivity,
        frameLayout: FrameLayout,
        skeletonScreen: SkeletonScreen?,
        callback: NativeCallback?
    ) {
        if (activity.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Native placeholder is null or empty")
            callback?.onNativeFailedToLoad()
            return
        }
        // This null binds to res, not to the placeholder, because the placeholder parameter of the
        // other overload is a non-null String; the call lands in the five-argument
        // AppsKitSDKBaseActivity overload.
        showNative(
            activity,
            frameLayout,
            skeletonScreen,
            null,
            callback
        )
    }

    fun showNative(
        activity: AppsKitSDKBaseActivity,
        frameLayout: FrameLayout,
        callback: NativeCallback?
    ) {
        if (activity.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Native placeholder is null or empty")
            callback?.onNativeFailedToLoad()
            return
        }
        // Chain example: this call goes to the skeleton overload with null, then to the res
        // overload with null, then to the plain-Activity overload, and checks the placeholder
        // again at each screen-based step.
        showNative(activity, frameLayout, null, callback)
    }

    fun showNative(
        activity: AppsKitSDKBaseActivity,
        frameLayout: FrameLayout,
        skeletonScreen: SkeletonScreen?,
        res: Int?,
        callback: NativeCallback?
    ) {
        if (activity.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Native placeholder is null or empty")
            callback?.onNativeFailedToLoad()
            return
        }
        // Only here does the screen's placeholder replace the screen object, and from here on the
        // plain-Activity overloads are used.
        showNative(
            activity,
            frameLayout,
            skeletonScreen,
            activity.getPlaceholder(),
            res,
            callback
        )
    }

    fun loadNative(
        fragment: AppsKitSDKBaseFragment,
        isLarge: Boolean,
        res: Int?,
        callback: NativeCallback?
    ) {
        if (fragment.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Native placeholder is null or empty")
            callback?.onNativeFailedToLoad()
            return
        }
        if (fragment.activity != null) {
            // A detached fragment never reaches preLoadNative; it gets onNativeFailedToLoad
            // instead.
            loadNative(fragment.activity!!, fragment.getPlaceholder(), isLarge, res, callback)
        } else {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Fragment activity is null")
            callback?.onNativeFailedToLoad()
        }
    }

    fun showNative(
        fragment: AppsKitSDKBaseFragment,
        frameLayout: FrameLayout,
        skeletonScreen: SkeletonScreen?,
        callback: NativeCallback?
    ) {
        // The null here is res, so the five-argument fragment overload runs the checks.
        showNative(fragment, frameLayout, skeletonScreen, null, callback)
    }

    fun showNative(
        fragment: AppsKitSDKBaseFragment,
        frameLayout: FrameLayout,
        callback: NativeCallback?
    ) {
        // Goes through the skeleton overload with null and then the res overload, where the
        // placeholder and activity are checked once.
        showNative(fragment, frameLayout, null, callback)
    }

    fun showNative(
        fragment: AppsKitSDKBaseFragment,
        frameLayout: FrameLayout,
        skeletonScreen: SkeletonScreen?,
        res: Int?,
        callback: NativeCallback?
    ) {
        if (fragment.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Native placeholder is null or empty")
            callback?.onNativeFailedToLoad()
            return
        }
        if (fragment.activity != null) {
            // Arguments match showNative(Activity, FrameLayout, SkeletonScreen?, String, Int?,
            // NativeCallback?), which ends in AdsManager.showNative.
            showNative(
                fragment.activity!!,
                frameLayout,
                skeletonScreen,
                fragment.getPlaceholder(),
                res,
                callback
            )
        } else {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Fragment activity is null")
            callback?.onNativeFailedToLoad()
        }
    }

    @Synchronized
    fun showInterstitial(context: AppsKitSDKBaseActivity, adsCallback: AdsCallback?) {
        if (context.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Interstitial placeholder is null or empty")
            adsCallback?.onAdFailedToShow()
            return
        }
        showInterstitial(context, context.getPlaceholder(), adsCallback)
    }

    @Synchronized
    fun showInterstitial(context: AppsKitSDKBaseActivity) {
        if (context.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Interstitial placeholder is null or empty")
            // This overload has no callback, so a missing placeholder is reported only in the log.
            return
        }
        showInterstitial(context, context.getPlaceholder())
    }

    @Synchronized
    fun showInterstitial(fragment: AppsKitSDKBaseFragment, adsCallback: AdsCallback?) {
        if (fragment.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Interstitial placeholder is null or empty")
            adsCallback?.onAdFailedToShow()
            return
        }
        if (fragment.activity != null) {
            // Uses the synchronized plain-Activity overload, which passes the callback to
            // AdsManager.showInterstitial.
            showInterstitial(fragment.activity!!, fragment.getPlaceholder(), adsCallback)
        } else {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Fragment activity is null")
            adsCallback?.onAdFailedToShow()
        }
    }

    @Synchronized
    fun showInterstitial(fragment: AppsKitSDKBaseFragment) {
        if (fragment.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Interstitial placeholder is null or empty")
            return
        }
        if (fragment.activity != null) {
            // With no callback, a detached fragment only produces a log entry and no ad.
            showInterstitial(fragment.activity!!, fragment.getPlaceholder())
        } else {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Fragment activity is null")
        }
    }

    fun loadInterstitial(fragment: AppsKitSDKBaseFragment, callback: AdsCallback?) {
        if (fragment.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Interstitial placeholder is null or empty")
            callback?.onFailedToLoad()
            return
        }
        if (fragment.activity != null) {
            // Passes fragment.activity straight to AdsManager.loadInterstitial instead of going
            // through this object's loadInterstitial(Activity, String, AdsCallback?).
            AdsManager.getInstance()
                .loadInterstitial(fragment.activity, fragment.getPlaceholder(), callback)
        } else {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Fragment activity is null")
            callback?.onFailedToLoad()
        }
    }

    fun loadInterstitial(context: AppsKitSDKBaseActivity, callback: AdsCallback?) {
        if (context.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Interstitial placeholder is null or empty")
            callback?.onFailedToLoad()
            return
        }
        // The activity goes on as a plain Activity along with its placeholder, which the guard has
        // checked.
        loadInterstitial(context, context.getPlaceholder(), callback)
    }

    fun loadAndShowInterstitialAd(
        activity: AppsKitSDKBaseActivity,
        adsCallback: AdsCallback?
    ) {
        if (activity.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Interstitial placeholder is null or empty")
            // The failure is reported as onFailedToLoad, not onAdFailedToShow, since nothing has
            // been loaded yet in this combined request.
            adsCallback?.onFailedToLoad()
            return
        }
        loadAndShowInterstitialAd(activity, activity.getPlaceholder(), adsCallback)
    }

    fun loadAndShowInterstitialAd(
        fragment: AppsKitSDKBaseFragment,
        adsCallback: AdsCallback?
    ) {
        if (fragment.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Interstitial placeholder is null or empty")
            adsCallback?.onFailedToLoad()
            return
        }
        if (fragment.activity != null) {
            // The fragment version ends in the same AdsManager.loadAndShowInterstitialAd call as
            // the activity version.
            loadAndShowInterstitialAd(
                fragment.activity!!,
                fragment.getPlaceholder(),
                adsCallback
            )
        } else {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Fragment activity is null")
            adsCallback?.onFailedToLoad()
        }
    }

    fun loadAndShowInterstitialAd(
        activity: Activity,
        screenId: String,
        callback: AdsCallback?
    ) {
        // Takes screenId in the place other methods use for the placeholder, and forwards it
        // unchanged.
        AdsManager.getInstance().loadAndShowInterstitialAd(activity, screenId, callback)
    }

    fun loadRewarded(
        activity: AppsKitSDKBaseActivity,
        callback: RewardedAdCallbacks
    ) {
        if (activity.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Rewarded placeholder is null or empty")
            // The rewarded callback is non-null, so failure always reaches the caller as well as
            // the log.
            callback.onRewardedAdLoadFailure()
            return
        }
        loadRewarded(activity, callback, activity.getPlaceholder())
    }

    fun loadRewarded(
        fragment: AppsKitSDKBaseFragment,
        callback: RewardedAdCallbacks
    ) {
        if (fragment.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Rewarded placeholder is null or empty")
            callback.onRewardedAdLoadFailure()
            return
        }
        if (fragment.activity != null) {
            // Argument order here is activity, callback, placeholder, unlike showRewarded, which
            // puts the placeholder second.
            loadRewarded(fragment.activity!!, callback, fragment.getPlaceholder())
        } else {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Fragment activity is null")
            callback.onRewardedAdLoadFailure()
        }
    }

    fun showRewarded(
        activity: AppsKitSDKBaseActivity,
        callbacks: RewardedAdCallbacks
    ) {
        if (activity.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Rewarded placeholder is null or empty")
            // A show request reports onRewardedFailedToShow, which keeps it apart from the load
            // failure above.
            callbacks.onRewardedFailedToShow()
            return
        }
        showRewarded(activity, activity.getPlaceholder(), callbacks)
    }

    fun loadAndShowRewardedAd(
        activity: AppsKitSDKBaseActivity,
        callbacks: RewardedLoadAndShowCallback
    ) {
        if (activity.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Rewarded placeholder is null or empty")
            // The combined rewarded request has a single failure signal, onRewardedAdFailed, for
            // both the load and the show stage.
            callbacks.onRewardedAdFailed()
            return
        }
        loadAndShowRewardedAd(activity, callbacks, activity.getPlaceholder())
    }

    fun loadAndShowRewardedAd(
        fragment: AppsKitSDKBaseFragment,
        callbacks: RewardedLoadAndShowCallback
    ) {
        if (fragment.getPlaceholder().isNullOrEmpty()) {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Rewarded placeholder is null or empty")
            callbacks.onRewardedAdFailed()
            return
        }
        if (fragment.activity != null) {
            // Ends in AdsManager.loadAndShowRewardedAd through the plain-Activity overload.
            loadAndShowRewardedAd(
                fragment.activity!!,
                callbacks,
                fragment.getPlaceholder()
            )
        } else {
            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.ERROR, "Fragment activity is null")
            callbacks.onRewardedAdFailed()
        }
    }

    fun loadAppOpen(
        application: Application,
        adsCallback: AppOpenAdCallbacks
    ) {
        // Uses the fixed placeholder "1" and goes through the gated loadAppOpen, so with the
        // preference unset, which defaults to true, this reports onFailedToLoad.
        loadAppOpen(application, "1", adsCallback)
    }

    fun showAppOpen(
        activity: Activity,
        callbacks: AppOpenAdCallbacks
    ) {
        // Same fixed placeholder and the same preference gate as loadAppOpen(Application,
        // AppOpenAdCallbacks).
        showAppOpen(activity, "1", callbacks)
    }
// end of NEW ADS LOAD AND SHOW API

    // Banner Ad
    fun loadBanner(
        activity: Activity, placeholder: String, callback: BannerCallback?
    ) {
        // Passes the placeholder through with no empty check; only the screen-based overloads
        // check it.
        AdsManager.getInstance().loadBanner(activity, placeholder, callback)

    }

    fun showBanner(
        activity: Activity,
        layout: FrameLayout,
        placeholder: String,
        callback: BannerCallback?
    ) {
        // A banner with no skeleton screen is just the skeleton overload called with null.
        showBanner(activity, layout, null, placeholder, callback)
    }

    fun showBanner(
        activity: Activity,
        layout: FrameLayout,
        skeletonScreen: SkeletonScreen?,
        placeholder: String,
        callback: BannerCallback?
    ) {
        // The only place where the Activity-based banner shows reach AdsManager.
        AdsManager.getInstance().showBanner(activity, layout, skeletonScreen, placeholder, callback)
    }

    // Native Ad
    fun loadNative(
        activity: Activity, placeholder: String, isLarge: Boolean,
        res: Int?,
        callback: NativeCallback?
    ) {
        // Loading a native ad here means calling AdsManager.preLoadNative; isLarge and res pass
        // through unchanged.
        AdsManager.getInstance().preLoadNative(activity, placeholder, isLarge, res, callback)

    }

    fun showNative(
        activity: Activity,
        frameLayout: FrameLayout,
        placeholder: String,
        callback: NativeCallback?
    ) {
        // Passes a null skeleton and then a null res, ending in the six-argument overload.
        showNative(activity, frameLayout, null, placeholder, callback)
    }

    fun showNative(
        activity: Activity,
        frameLayout: FrameLayout,
        skeletonScreen: SkeletonScreen?,
        placeholder: String,
        callback: NativeCallback?
    ) {
        // res is null here, so whether a null res is allowed is decided by AdsManager.showNative.
        showNative(
            activity,
            frameLayout,
            skeletonScreen,
            placeholder,
            null,
            callback
        )

    }

    fun showNative(
        activity: Activity,
        frameLayout: FrameLayout,
        skeletonScreen: SkeletonScreen?,
        placeholder: String,
        res: Int?,
        callback: NativeCallback?
    ) {
        // The literal false goes into every native show made through this object; no overload lets
        // a caller change it.
        AdsManager.getInstance()
            .showNative(activity, frameLayout, skeletonScreen, false, placeholder, res, callback)
    }

    @Synchronized
    fun showInterstitial(context: Activity, placeholder: String) {
        // Same as the callback version with a null callback, so the caller is not told the result.
        showInterstitial(context, placeholder, null)
    }

    @Synchronized
    fun showInterstitial(
        context: Activity, placeholder: String,
        adsCallback: AdsCallback?
    ) {
        // Runs under this object's lock, so it runs one at a time with the other synchronized
        // interstitial overloads.
        AdsManager.getInstance().showInterstitial(context, placeholder, adsCallback)
    }

    /**
     * Preloads an interstitial for the given placeholder
     */
    fun loadInterstitial(
        context: Activity, placeholder: String,
        callback: AdsCallback?
    ) {
        // Not synchronized, so loads can run at the same time as locked show calls.
        AdsManager.getInstance().loadInterstitial(context, placeholder, callback)
    }

    /**
     * Loads and shows a rewarded ad for the given placeholder
     */
    fun loadAndShowRewardedAd(
        activity: Activity,
        callbacks: RewardedLoadAndShowCallback,
        placeholder: String
    ) {
        // Callbacks come before the placeholder here, the reverse of showRewarded.
        AdsManager.getInstance().loadAndShowRewardedAd(activity, callbacks, placeholder)
    }

    // rewarded Ads

    /**
     * Preloads a rewarded ad for the given placeholder
     */
    fun loadRewarded(
        activity: Activity,
        callback: RewardedAdCallbacks,
        placeholder: String
    ) {
        // Every rewarded preload, from an activity or a fragment, ends in this call.
        AdsManager.getInstance().loadRewarded(activity, callback, placeholder)
    }

    fun showRewarded(
        activity: Activity,
        placeholder: String,
        callbacks: RewardedAdCallbacks
    ) {
        // Not synchronized, unlike the interstitial show methods.
        AdsManager.getInstance().showRewarded(activity, placeholder, callbacks)

    }

    /**
     * A computed property with no stored field, so every read asks AdsManager again.
     */
    val isRewardedAvailable: Boolean
        get() = AdsManager.getInstance().isRewardedAvailable()


    // This method should only be used for App open Ad

    fun loadAppOpen(
        application: Application,
        placeholder: String,
        adsCallback: AppOpenAdCallbacks
    ) {

        // The preference defaults to true, so if it was never written, this load is refused and
        // the caller gets onFailedToLoad.
        if (PreferencesManager.getBooleanPreferences(
                "IS_APP_OPEN_AT_APPLICATION_LVL",
                true
            )
        ) {
            // The callback fires before the log entry, and AdsManager is never touched on this
            // branch.
            adsCallback.onFailedToLoad()
            AppsKitSDKLogManager.getInstance().log(
                AppsKitSDKLogType.INFO,
                "Failed to load App Open, Reason: Default AKS AppOpen is enabled"
            )
        } else {
            // Reached only when the preference is stored as false.
            AdsManager.getInstance().loadAppOpen(application, placeholder, adsCallback)
        }
    }

    fun showAppOpen(
        activity: Activity,
        placeholder: String,
        callbacks: AppOpenAdCallbacks
    ) {
        // Same gate as loadAppOpen, so load and show are refused in matching cases.
        if (PreferencesManager.getBooleanPreferences(
                "IS_APP_OPEN_AT_APPLICATION_LVL", true
            )
        ) {
            // Reports onAdFailToShow with no ad shown and no call to AdsManager.
            callbacks.onAdFailToShow()
            AppsKitSDKLogManager.getInstance().log(
                AppsKitSDKLogType.INFO,
                "Failed to show App Open, Reason: Default AKS AppOpen is enabled"
            )
        } else {
            // Calls AdsManager.showAppOpen with the caller's placeholder.
            AdsManager.getInstance().showAppOpen(activity, placeholder, callbacks)
        }

    }

    fun loadDefaultAppOpen(
        application: Application,
        placeholder: String,
        adsCallback: AppOpenAdCallbacks
    ) {
        // The test is reversed compared with loadAppOpen, so exactly one of the two load paths
        // acts for any stored value, and this one acts when the preference is unset.
        if (!PreferencesManager.getBooleanPreferences(
                "IS_APP_OPEN_AT_APPLICATION_LVL", true
            )
        ) {
            //disabled
            adsCallback.onFailedToLoad()
            AppsKitSDKLogManager.getInstance().log(
                AppsKitSDKLogType.INFO,
                "Failed to load App Open, Reason: Default AKS AppOpen is disabled"
            )
        } else {
            // Makes the same AdsManager.loadAppOpen call as the plain path; only the preference
            // gate differs.
            AdsManager.getInstance().loadAppOpen(application, placeholder, adsCallback)
        }
    }

    fun showDefaultAppOpen(
        activity: Activity,
        placeholder: String,
        callbacks: AppOpenAdCallbacks
    ) {
        if (!PreferencesManager.getBooleanPreferences(
                "IS_APP_OPEN_AT_APPLICATION_LVL", true
            )
        ) {
            // Refused only when the preference is stored as false.
            callbacks.onAdFailToShow()
            AppsKitSDKLogManager.getInstance().log(
                AppsKitSDKLogType.INFO,
                "Failed to show App Open, Reason: Default AKS AppOpen is disabled"
            )
        } else {
            // The same AdsManager.showAppOpen call as showAppOpen makes, reached under the
            // opposite preference value.
            AdsManager.getInstance().showAppOpen(activity, placeholder, callbacks)
        }

    }

    // records whether an ad is currently being shown and when that was set
    fun setShowingAd(isShowingAd: Boolean) {
        // Written for both true and false values.
        this.isShowingAd = isShowingAd
        // Epoch milliseconds from the system clock.
        lastTimeStored = System.currentTimeMillis()
    }

    fun setFeaturePromotionListener(featurePromotionListener: FeaturePromotionListener) {
        // The listener is kept by AdsManager, not by this object.
        AdsManager.getInstance().setFeaturePromotionListener(featurePromotionListener)
    }

    fun setFeaturesAvailable(availableFeatures: List<String>) {
        // The list is passed through unchanged; this object neither copies nor removes duplicates.
        AdsManager.getInstance().setFeaturesAvailable(availableFeatures)

    }

    fun isNativeEnabled(): Boolean {
        // Read fresh from AdsManager on every call.
        return AdsManager.getInstance().isNativeEnabled()
    }

    fun isInterstitialEnabled(): Boolean {
        // Like the native flag, this is only asked of AdsManager and never cached here.
        return AdsManager.getInstance().isInterstitialEnabled()
    }

    fun getInterstitialAdsCallback(): AdsCallback? {
        // May return null; callers must handle that.
        return AdsManager.getInstance().getInterstitialAdsCallback()
    }

    fun isUserConsentsProvided(isUserConsents: Boolean) {
        // The consent flag goes to AdsManager first, and the log then records the value that was
        // passed.
        AdsManager.getInstance().isUserConsentsProvided(isUserConsents)
        AppsKitSDKLogManager.getInstance().log(
            AppsKitSDKLogType.ERROR,
            " canShowAds set as :  $isUserConsents"
        )
    }

    @Deprecated("Use isUserConsentsProvided() instead", ReplaceWith("isUserConsentsProvided()"))
    fun setCanShowAds(canShowAds: Boolean) {
        // Kept as a direct alias, so both names behave exactly the same.
        isUserConsentsProvided(canShowAds)
    }

    /**
     * Private state set only through setShowingAd, together with lastTimeStored.
     */
    private var isShowingAd = false


    @KeepName
    fun initializeAds(
        ironSourceAppKey: String,
        maxSdkKey: String,
        appId: String,
        appSignature: String,
        isChildDirected: Boolean,
        isSubjectToGDPR: Boolean,
        userHasGivenConsent: Boolean,
        isCCPAConsent: Boolean
    ) {
        // All eight arguments go through unchanged and in the same order.
        AdsManager.getInstance().initializeAds(
            ironSourceAppKey, maxSdkKey, appId, appSignature,
            isChildDirected, isSubjectToGDPR, userHasGivenConsent, isCCPAConsent
        )
    }

    /**
     * Stays 0 until setShowingAd first runs; after that it holds the time of the latest call.
     */
    private var lastTimeStored: Long = 0

    fun setDefaultAdIds() {
        // Takes no arguments, so the default IDs come entirely from AdsManager.
        AdsManager.getInstance().setDefaultAdIds()
    }


}
