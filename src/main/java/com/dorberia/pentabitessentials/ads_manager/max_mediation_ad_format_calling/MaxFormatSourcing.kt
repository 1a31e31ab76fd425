/*
 * Routes AppLovin MAX ad calls: interstitial, rewarded and app-open each go to one long-lived
 * format object, while banners and natives get a new format object on every call. Banners are also
 * cached per placeholder in a view map and a state map. addInBannerMap records a view as LOADED,
 * and isBannerLoaded reuses a cached view not yet SHOWN, marking it SHOWN once it is placed in a
 * container. On a cache miss, preloadBanner and showBanner destroy any old view and mark the
 * placeholder LOADING before starting a new load.
 */
package com.dorberia.pentabitessentials.ads_manager.max_mediation_ad_format_calling

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.applovin.mediation.ads.MaxAdView
import com.ethanhua.skeleton.SkeletonScreen
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AppOpenAdCallbacks
import com.dorberia.pentabitessentials.ads_manager.ads_callback.BannerCallback
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedAdCallbacks
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType

object MaxFormatSourcing {

    private val maxInterstitialAdFormat = MaxInterstitialAdFormat()
    private val maxRewardAdFormat = MaxRewardAdFormat()
    private val maxAppOpenAdFormat = MaxAppOpenAdFormat()
    /**
     * One banner view per placeholder. Both maps are plain HashMaps with no locking.
     */
    private val bannerMap = HashMap<String, MaxAdView>()
    /**
     * LOADED after addInBannerMap, SHOWN after a view is attached, LOADING after removal. A
     * missing key reads as null, which counts as not SHOWN.
     */
    private val bannerStatusMap = HashMap<String, AdState>()


    // Reuses a cached banner that has not been shown yet; attaches it to the container when one is given.
    private fun isBannerLoaded(
        placeHolder: String,
        adContainer: FrameLayout? = null,
        skeleton: SkeletonScreen? = null
    ): Boolean {
        // Example: after addInBannerMap("home", v) the state is LOADED, so this is a hit. Once
        // showBanner attaches v the state is SHOWN, so the next call misses and a new banner is
        // loaded.
        if (bannerMap[placeHolder] != null && AdState.SHOWN != bannerStatusMap[placeHolder]) {

            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.INFO, "Banner already loaded for $placeHolder")

            val recycledView = bannerMap[placeHolder]

            // A view can have only one parent, and addView throws if it already has one, so it is
            // detached first.
            if (recycledView!!.parent != null) {
                (recycledView.parent as ViewGroup).removeView(recycledView)
            }
            // With no container (the preload path), the view stays cached and LOADED, so a preload
            // does not use it up.
            if (adContainer != null) {
                adContainer.removeAllViews()
                adContainer.addView(recycledView)
                skeleton?.hide()
                bannerStatusMap[placeHolder] = AdState.SHOWN
            }

            return true
        } else {
            return false
        }
    }

    /**
     * Runs on every cache miss. The state becomes LOADING even when no view was stored.
     */
    private fun removeBannerFromMap(placeHolder: String) {

        if (bannerMap[placeHolder] != null) {
            bannerMap[placeHolder]?.destroy()
            bannerMap.remove(placeHolder)
        }
        bannerStatusMap[placeHolder] = AdState.LOADING
    }

    /**
     * Replaces any earlier view under the key without destroying it.
     */
    fun addInBannerMap(key: String, value: MaxAdView) {
        bannerMap[key] = value
        bannerStatusMap[key] = AdState.LOADED
    }


    fun isInterstitialAvailable(placeholder: String): Boolean {
        return maxInterstitialAdFormat.isInterstitialAvailable(placeholder)
    }

    fun isRewardedAvailable(): Boolean {
        return maxRewardAdFormat.isRewardedAvailable()
    }

    fun loadAppOpenAd(application: Application, adIds: List<String>, adsCallback: AppOpenAdCallbacks?) {
        maxAppOpenAdFormat.loadAppOpenAd(application, adIds, adsCallback)
    }

    fun loadInterstitial(
        context: Context,
        adIds: List<String>,
        callback: AdsCallback,
        placeholder: String
    ) {
        maxInterstitialAdFormat.loadInterstitial(context, adIds, callback, placeholder)
    }

    fun loadRewardedAd(
        context: Context,
        adIds: List<String>,
        placeHolder: String,
        callback: RewardedAdCallbacks
    ) {
        maxRewardAdFormat.loadRewardedAd(
            context,
            adIds,
            placeHolder,
            callback
        )
    }

    fun preloadBanner(
        context: Activity,
        adIds: List<String>,
        placeHolder: String, callback: BannerCallback?
    ) {
        // On a preload hit the callback fires at once and nothing is attached.
        if (isBannerLoaded(placeHolder)) {
            callback?.onBannerLoaded()
            return
        }
        removeBannerFromMap(placeHolder)
        // A new MaxBannerAdFormat is used for each load; nothing is kept between calls except the
        // two maps.
        MaxBannerAdFormat().preloadBanner(context, adIds, placeHolder, callback)
    }

    fun setCpIds(cpIds: List<String>) {
        maxInterstitialAdFormat.setCpIds(cpIds)
    }

    fun setFpIds(fpIds: List<String>) {
        maxInterstitialAdFormat.setFpIds(fpIds)
    }

    fun showAppOpen(activity: Activity, adIds: List<String>, callbacks: AppOpenAdCallbacks) {
        maxAppOpenAdFormat.showAppOpen(activity, adIds, callbacks)
    }

    fun showBanner(
        context: Activity,
        adIds: List<String>,
        layout: FrameLayout,
        skeletonScreen: SkeletonScreen?,
        placeHolder: String,
        callback: BannerCallback?
    ) {
        // A hit here has already attached the view, hidden the skeleton and marked the banner
        // SHOWN.
        if (isBannerLoaded(placeHolder, layout, skeletonScreen)) {
            callback?.onBannerLoaded()
            return
        }
        removeBannerFromMap(placeHolder)
        MaxBannerAdFormat().showBanner(context, adIds, layout, skeletonScreen, placeHolder, callback)
    }

    /**
     * Synchronized on this object, so concurrent interstitial shows are serialised.
     */
    @Synchronized
    fun showInterstitial(
        context: Activity,
        placeholder: String,
        adsCallback: AdsCallback?
    ) {
        maxInterstitialAdFormat.showInterstitial(context, placeholder, adsCallback)
    }

    fun showNative(
        activity: Activity, adIds: List<String>?, frameLayout: FrameLayout?, skeleton: SkeletonScreen?,
        isLarge: Boolean, res: Int?, placeholder: String?
    ) {
        // Nullable arguments are passed unchanged to a new native format object.
        MaxNativeAdFormat().showNative(
            activity,
            adIds,
            frameLayout,
            skeleton,
            isLarge,
            res,
            placeholder
        )
    }

    fun showRewarded(context: Activity, placeholder: String, callbacks: RewardedAdCallbacks) {
        maxRewardAdFormat.showRewarded(
            context,
            placeholder,
            callbacks
        )
    }
}
