/*
 * Routes AdMob requests by format: interstitial, rewarded, app-open and native calls are passed on
 * to per-format handler instances owned by this singleton, while banners are built and cached
 * here. Banners are keyed by a placeholder string in two maps, one holding the AdView and one its
 * AdState. A banner stored through addInBannerMap is marked LOADED and is reused by the next
 * preloadBanner or showBanner for that key. Once a container has shown it, it is marked SHOWN and
 * the following request destroys it and loads a fresh AdView. Both banner paths stop at once and
 * report failure when the REMOVE_ADS preference is true.
 */
package com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ethanhua.skeleton.SkeletonScreen
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.dorberia.pentabitessentials.ads_manager.AdsUtils
import com.dorberia.pentabitessentials.ads_manager.ad_utils.AdState
import com.dorberia.pentabitessentials.ads_manager.ad_utils.BannerType
import com.dorberia.pentabitessentials.ads_manager.ad_utils.CollapsibleOrientation
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AppOpenAdCallbacks
import com.dorberia.pentabitessentials.ads_manager.ads_callback.BannerCallback
import com.dorberia.pentabitessentials.ads_manager.ads_callback.NativeCallback
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedAdCallbacks
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager

object AdMobFormatSourcing {

    /**
     * Each handler is created once with the object, so any state it keeps is shared by every
     * caller for the life of the process.
     */
    private val adMobInterstitialHandler = AdMobInterstitialAdHandler()
    private val adMobRewardedAdHandler = AdMobRewardedAdHandler()
    private val adMobAppOpenAdHandler = AdMobAppOpenAdHandler()
    private val adMobNativeAdHandler = AdMobNativeAdHandler()
    private val bannerMap = HashMap<String, AdView>()
    /**
     * Can hold a key with no AdView, because removeBannerFromMap sets LOADING even when nothing
     * was cached.
     */
    private val bannerStatusMap = HashMap<String, AdState>()

    /**
     * Returns true when an AdView is cached for the key and its status is anything but SHOWN,
     * including no status at all. With a container, it moves the view into that container, hides
     * the skeleton and marks the entry SHOWN. Without a container, it only reports true and
     * changes no state.
     */
    private fun isBannerLoaded(
        placeholder: String,
        adContainer: FrameLayout? = null,
        skeletonView: SkeletonScreen? = null
    ): Boolean {
        var isLoaded = false

        // Example: status LOADED gives true and the cached view is reused; status SHOWN gives
        // false, so the caller builds a new banner.
        if (bannerMap[placeholder] != null && bannerStatusMap[placeholder] != AdState.SHOWN) {
            isLoaded = true

            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.INFO, "Banner already loaded for $placeholder")

            val adView = bannerMap[placeholder]!!

            // A view can have only one parent, and adding it to the new container while it is
            // still attached elsewhere throws IllegalStateException.
            if (adView.parent != null) {
                val parent = adView.parent as ViewGroup
                parent.removeView(adView)
            }

            adContainer?.apply {
                removeAllViews()
                addView(adView)
                skeletonView?.hide()
                bannerStatusMap[placeholder] = AdState.SHOWN
            }
        }
        return isLoaded
    }

    /**
     * Destroys the cached AdView before dropping it, so the old banner stops loading and showing.
     * It then marks the key LOADING for the request that follows.
     */
    private fun removeBannerFromMap(placeholder: String) {
        if (bannerMap[placeholder] != null) {
            bannerMap[placeholder]?.destroy()
            bannerMap.remove(placeholder)
        }
        bannerStatusMap[placeholder] = AdState.LOADING
    }

    /**
     * Replacing an existing key does not destroy the AdView that was stored there before.
     */
    fun addInBannerMap(key: String, value: AdView) {
        bannerMap[key] = value
        bannerStatusMap[key] = AdState.LOADED
    }

    /**
     * Converts the container width to dp for an anchored adaptive size. Example: with an
     * unmeasured container on a 1080 px screen at density 2.75, the width is 1080 / 2.75 = 392.7,
     * which is truncated to 392 dp.
     */
    fun getAdSize(context: Activity, adContainerView: FrameLayout): AdSize {
        val display = context.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val widthPixels = outMetrics.widthPixels.toFloat()
        val density = outMetrics.density

        var adWidthPixels = adContainerView.width.toFloat()

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0f) {
            adWidthPixels = widthPixels
        }

        val adWidth = (adWidthPixels / density).toInt()

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    fun isInterstitialAvailable(placeholder: String): Boolean {
        return adMobInterstitialHandler.isInterstitialAvailable(placeholder)
    }

    /**
     * Takes no placeholder, unlike the interstitial check and the rewarded load and show calls.
     */
    fun isRewardedAvailable(): Boolean {
        return adMobRewardedAdHandler.isRewardedAvailable()
    }

    fun loadAppOpenAd(
        application: Application,
        adIds: List<String>,
        adsCallback: AppOpenAdCallbacks
    ) {
        adMobAppOpenAdHandler.loadAppOpenAd(application, adIds, adsCallback)
    }

    fun loadInterstitial(
        context: Context,
        adIds: List<String>,
        callback: AdsCallback,
        placeholder: String
    ) {
        adMobInterstitialHandler.loadInterstitial(context, adIds, callback, placeholder)
    }

    fun loadRewardedAd(
        context: Context,
        adIds: List<String>,
        callbacks: RewardedAdCallbacks,
        placeholder: String
    ) {
        adMobRewardedAdHandler.loadRewardedAd(context, adIds, callbacks, placeholder)
    }

    @Deprecated("")
    fun preLoadNative(
        activity: Activity,
        adIds: List<String>,
        placeholder: String,
        callback: NativeCallback?
    ) {
        adMobNativeAdHandler.preLoadNative(activity, adIds, placeholder, callback)
    }

    /**
     * Loads a banner with no container, so the listener gets null for both the layout and the
     * skeleton.
     */
    fun preloadBanner(
        context: Activity,
        adIds: List<String>,
        placeholder: String,
        bannerType: BannerType,
        callback: BannerCallback?
    ) {

        if (PreferencesManager.getBooleanPreferences("REMOVE_ADS")) {
            callback?.onBannerFailedToLoad()
            return
        } else if (isBannerLoaded(placeholder)) {
            callback?.onBannerLoaded()
        } else {
            // Clears a stale or already shown banner for this key before the new load starts.
            removeBannerFromMap(placeholder)

            val adView = AdView(context)
            // Only the first ID is used to start, and an empty adIds list throws here. The full
            // list is handed to the listener.
            adView.adUnitId = adIds[0]
            val adRequest = AdRequest.Builder()

            // Without a container to measure, SMART_BANNER and both collapsible types keep the
            // BANNER size on this path.
            var adSize = AdSize.BANNER
            when (bannerType) {
                BannerType.BANNER -> adSize = AdSize.BANNER
                BannerType.SMART_BANNER -> {
                }

                BannerType.LARGE_BANNER -> {
                    adSize = AdSize.LARGE_BANNER
                }

                BannerType.MEDIUM_RECTANGULAR_BANNER -> {
                    adSize = AdSize.MEDIUM_RECTANGLE
                }

                BannerType.TOP_COLLAPSIBLE_BANNER -> {
                    val extras = Bundle()
                    // Sends AdMob's "collapsible" request extra with the anchor side, attached
                    // through the AdMobAdapter network extras.
                    extras.putString("collapsible", CollapsibleOrientation.TOP.value)
                    adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                }

                BannerType.BOTTOM_COLLAPSIBLE_BANNER -> {
                    val extras = Bundle()
                    extras.putString("collapsible", CollapsibleOrientation.BOTTOM.value)
                    adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                }
            }
            // The size and ad unit ID must be set before loadAd is called.
            adView.setAdSize(adSize)
            val request = adRequest.build()
            adView.adListener = AdMobBannerListener(
                null,
                context,
                adIds,
                null,
                adView,
                placeholder,
                bannerType,
                callback
            )
            // The load result arrives later through AdMobBannerListener, not from this call.
            adView.loadAd(request)

            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.INFO, "Banner Preload Try No. 0 With ID -> " + adIds[0])
        }
    }

    /**
     * Both ID lists go only to the interstitial handler.
     */
    fun setCpIds(cpIds: List<String>) {
        adMobInterstitialHandler.setCpIds(cpIds)
    }

    fun setFpIds(fpIds: List<String>) {
        adMobInterstitialHandler.setFpIds(fpIds)
    }

    fun showAppOpen(
        activity: Activity,
        adIds: List<String>,
        callbacks: AppOpenAdCallbacks
    ) {
        adMobAppOpenAdHandler.showAppOpen(activity, adIds, callbacks)
    }

    /**
     * Same flow as preloadBanner, but the banner goes into the given layout. On the REMOVE_ADS
     * path, the skeleton is also hidden.
     */
    fun showBanner(
        context: Activity,
        adIds: List<String>,
        layout: FrameLayout,
        skeletonScreen: SkeletonScreen?,
        placeholder: String,
        bannerType: BannerType,
        callback: BannerCallback?
    ) {
        if (PreferencesManager.getBooleanPreferences("REMOVE_ADS")) {
            callback?.onBannerFailedToLoad()
            skeletonScreen?.hide()
            return
        } else if (isBannerLoaded(placeholder, layout, skeletonScreen)) {
            callback?.onBannerLoaded()
        } else {
            removeBannerFromMap(placeholder)

            val adView = AdView(context)
            adView.adUnitId = adIds[0]
            val adRequest = AdRequest.Builder()

            var adSize = AdSize.BANNER
            when (bannerType) {
                BannerType.BANNER -> adSize = AdSize.BANNER
                BannerType.SMART_BANNER -> {
                    // Unlike preloadBanner, the smart and collapsible types here are sized from
                    // the layout through AdsUtils.getAdSize.
                    adSize = AdsUtils.getAdSize(context, layout)
                }

                BannerType.LARGE_BANNER -> {
                    adSize = AdSize.LARGE_BANNER
                }

                BannerType.MEDIUM_RECTANGULAR_BANNER -> {
                    adSize = AdSize.MEDIUM_RECTANGLE
                }

                BannerType.TOP_COLLAPSIBLE_BANNER -> {
                    adSize = AdsUtils.getAdSize(context, layout)
                    val extras = Bundle()
                    extras.putString("collapsible", CollapsibleOrientation.TOP.value)
                    adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                }

                BannerType.BOTTOM_COLLAPSIBLE_BANNER -> {
                    adSize = AdsUtils.getAdSize(context, layout)
                    val extras = Bundle()
                    extras.putString("collapsible", CollapsibleOrientation.BOTTOM.value)
                    adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                }
            }

            adView.setAdSize(adSize)
            if (adView.parent != null) {
                val parent = adView.parent as ViewGroup
                parent.removeView(adView)
            }

            // The view is placed in the container before loading, so it shows up as soon as the
            // load succeeds. The listener gets the layout and skeleton so it can act on them.
            layout.removeAllViews()
            layout.addView(adView)

            val request = adRequest.build()
            adView.adListener = AdMobBannerListener(
                layout,
                context,
                adIds,
                skeletonScreen,
                adView,
                placeholder,
                bannerType,
                callback
            )
            // This newly built view is not put into bannerMap here, so a repeat call before it is
            // stored through addInBannerMap loads another banner.
            adView.loadAd(request)

            AppsKitSDKLogManager.getInstance()
                .log(AppsKitSDKLogType.INFO, "Banner Try No. 0 With ID -> " + adIds[0])
        }
    }

    /**
     * Showing needs the same placeholder that was used for loadInterstitial.
     */
    fun showInterstitial(context: Activity, placeholder: String, adCallback: AdsCallback?) {
        adMobInterstitialHandler.showInterstitial(context, placeholder, adCallback)
    }

    fun showNative(
        activity: Activity,
        adIds: List<String>,
        frameLayout: FrameLayout,
        skeleton: SkeletonScreen?,
        isLarge: Boolean,
        res: Int?,
        placeholder: String,
        callback: NativeCallback?
    ) {
        adMobNativeAdHandler.showNative(
            activity,
            adIds,
            frameLayout,
            skeleton,
            isLarge,
            res,
            placeholder,
            callback
        )
    }

    /**
     * Shows the rewarded ad under the placeholder, with results reported through callbacks.
     */
    fun showRewardedAd(context: Activity, placeholder: String, callbacks: RewardedAdCallbacks) {
        adMobRewardedAdHandler.showRewardedAd(context, placeholder, callbacks)
    }
}
