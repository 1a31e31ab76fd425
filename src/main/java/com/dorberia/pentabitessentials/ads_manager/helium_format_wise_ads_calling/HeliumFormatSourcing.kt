/*
 * Forwards interstitial and rewarded ad calls to one interstitial handler and one rewarded
 * handler, both created when this object is first used and shared by every caller. Callers load
 * ads by an id list and a placeholder, then check availability and show. This object keeps no ad
 * state of its own, so all per-placeholder bookkeeping sits in the two handlers. Rewarded
 * availability takes no placeholder, unlike interstitial availability.
 */
package com.dorberia.pentabitessentials.ads_manager.helium_format_wise_ads_calling

import android.app.Activity
import android.content.Context

import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback
import com.dorberia.pentabitessentials.ads_manager.ads_callback.RewardedAdCallbacks

object HeliumFormatSourcing {

    /**
     * One instance for the whole process, so loads and shows from any screen see the same cached
     * interstitials.
     */
    private val heliumInterstitialAdHandler = HeliumInterstitialAdHandler()
    private val heliumRewardedAdHandler = HeliumRewardedAdHandler()

    fun isInterstitialAvailable(placeholder: String): Boolean {
        return heliumInterstitialAdHandler.isInterstitialAvailable(placeholder)
    }

    fun isRewardedAvailable(): Boolean {
        return heliumRewardedAdHandler.isRewardedAvailable()
    }

    fun loadInterstitial(
        context: Context,
        adIds: List<String>,
        callback: AdsCallback,
        placeholder: String
    ) {
        heliumInterstitialAdHandler.loadInterstitial(context, adIds, callback, placeholder)
    }

    fun loadRewardedAd(
        context: Context,
        adIds: List<String>,
        placeHolder: String,
        callbacks: RewardedAdCallbacks
    ) {
        heliumRewardedAdHandler.loadRewardedAd(
            context, adIds, placeHolder, callbacks
        )
    }

    /**
     * The cp and fp id lists go only to the interstitial handler; the rewarded handler never
     * receives them.
     */
    fun setCpIds(cpIds: List<String>) {
        heliumInterstitialAdHandler.setCpIds(cpIds)
    }

    fun setFpIds(fpIds: List<String>) {
        heliumInterstitialAdHandler.setFpIds(fpIds)
    }

    /**
     * Synchronized on this object, so only one thread at a time can start an interstitial show;
     * the other methods have no lock.
     */
    @Synchronized
    fun showInterstitial(
        context: Activity,
        placeholder: String,
        adsCallback: AdsCallback?
    ) {
        heliumInterstitialAdHandler.showInterstitial(context, placeholder, adsCallback)
    }

    fun showRewarded(context: Activity, placeholder: String, callbacks: RewardedAdCallbacks) {
        heliumRewardedAdHandler.showRewarded(
            context, placeholder, callbacks
        )
    }
}
