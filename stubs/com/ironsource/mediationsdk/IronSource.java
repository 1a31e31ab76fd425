// Stand-in for the ironSource LevelPlay SDK (not served): loads nothing, reports no fill.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

/** Initialization completes; every load reports "no fill", on the main thread. */
public class IronSource {
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoManualListener rewardedListener;

    private IronSource() {}

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static void init(Context context, String appKey, InitializationListener listener) {
        post(listener::onInitializationComplete);
    }

    public static void setMetaData(String key, String value) {}

    public static void setConsent(boolean consent) {}

    public static void setAdaptersDebug(boolean enabled) {}

    public static void addImpressionDataListener(ImpressionDataListener listener) {}

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) { interstitialListener = listener; }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) { rewardedListener = listener; }

    public static boolean isInterstitialReady() { return false; }

    public static boolean isRewardedVideoAvailable() { return false; }

    public static void loadInterstitial() {
        post(() -> { if (interstitialListener != null) interstitialListener.onAdLoadFailed(IronSourceError.noFill()); });
    }

    public static void showInterstitial() {
        post(() -> { if (interstitialListener != null) interstitialListener.onAdShowFailed(IronSourceError.noFill(), null); });
    }

    public static void loadRewardedVideo() {
        post(() -> { if (rewardedListener != null) rewardedListener.onAdLoadFailed(IronSourceError.noFill()); });
    }

    public static void showRewardedVideo() {
        post(() -> { if (rewardedListener != null) rewardedListener.onAdShowFailed(IronSourceError.noFill(), null); });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        post(() -> { if (banner.listener != null) banner.listener.onAdLoadFailed(IronSourceError.noFill()); });
    }
}
