package com.dorberia.pentabitessentials.ads_manager

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Patterns
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorberia.pentabitessentials.R
import com.dorberia.pentabitessentials.ads_manager.admob_format_wise_ads_calling.AdMobFormatSourcing
import com.dorberia.pentabitessentials.databinding.FeaturePromoDialogBinding
import com.dorberia.pentabitessentials.logs_manager.AdType
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager
import com.dorberia.pentabitessentials.logs_manager.ReportAdEventType
import com.dorberia.pentabitessentials.logs_manager.ReportAdFormat
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.google.android.gms.ads.AdSize

/**
 * Helpers shared by the ad handlers, and the feature-promotion (FP) screens. An FP entry is
 * name, image URL, feature id and button text; its button hands the feature id to the
 * feature-promotion listener.
 */
object AdsUtils {

    fun isValidUrl(url: String?): Boolean =
        URLUtil.isNetworkUrl(url) && Patterns.WEB_URL.matcher(url!!).matches()

    /** Micros (millionths of the currency unit) to currency units: 1_500_000 gives 1.5. */
    fun getRequiredPrice(valueMicros: Long): Double = valueMicros / 1_000_000.0

    fun getAdSize(activity: Activity, adContainerView: FrameLayout): AdSize =
        AdMobFormatSourcing.getAdSize(activity, adContainerView)

    fun showFpDialog(
        activity: Activity, name: String, imageUrl: String, featureId: String,
        actionText: String, placeholder: String
    ) {
        val binding = FeaturePromoDialogBinding.inflate(activity.layoutInflater)
        val dialog = AppsKitSDKUtils.showAlertDialog(activity, binding, false, null, null)
        if (dialog == null) {
            onFpClosed()
            return
        }
        dialog.setOnDismissListener { onFpClosed() }
        bindFp(
            activity, name, imageUrl, featureId, actionText, placeholder, binding.adImage,
            binding.loadingFrame, binding.loadingImage, binding.actionBtn, binding.cross
        ) { dialog.dismiss() }
    }

    internal fun bindFp(
        context: Context, name: String, imageUrl: String, featureId: String, actionText: String,
        placeholder: String, adImage: ImageView, loadingFrame: View, loadingImage: ImageView,
        actionBtn: TextView, cross: View, close: () -> Unit
    ) {
        reportFp(placeholder, ReportAdEventType.impression, name)
        AppsKitSDKAdsManager.getInterstitialAdsCallback()?.onAdShown()
        Glide.with(context).load(R.raw.ad_loading_animation).into(loadingImage)
        Glide.with(context).load(imageUrl).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean
            ): Boolean = false

            override fun onResourceReady(
                resource: Drawable?, model: Any?, target: Target<Drawable>?,
                dataSource: DataSource?, isFirstResource: Boolean
            ): Boolean {
                loadingFrame.visibility = View.GONE
                return false
            }
        }).into(adImage)
        actionBtn.text = actionText
        actionBtn.setOnClickListener {
            reportFp(placeholder, ReportAdEventType.click, name)
            close()
            AdsManager.getInstance().actionOnFeaturePromotion(featureId)
        }
        cross.setOnClickListener { close() }
    }

    /** An FP screen closed: the interstitial slot it took is over. */
    internal fun onFpClosed() {
        AppsKitSDKAdsManager.setShowingAd(false)
        AppsKitSDKAdsManager.updateLastInterstitialShownTime()
        AppsKitSDKAdsManager.getInterstitialAdsCallback()?.onAdDismissed()
    }

    internal fun reportFp(placeholder: String, type: ReportAdEventType, name: String) {
        AppsKitSDKLogManager.getInstance().reportAdEvent(
            AppsKitSDKEventCreator.getInstance().getAdEventBundle(
                AdType.feature_promotion, placeholder, type, ReportAdFormat.interstitial,
                null, null, "FP", null, null, name
            )
        )
    }
}
