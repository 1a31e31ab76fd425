// Stand-in for the Chartboost Mediation (Helium) SDK (not served): loads nothing, reports no fill.
package com.chartboost.heliumsdk.ad;

import android.content.Context;

import com.chartboost.heliumsdk.domain.CachedAd;

import java.util.Map;

public interface ChartboostMediationFullscreenAd {
    void showFullscreenAdFromJava(Context context, ChartboostMediationFullscreenAdShowListener listener);

    CachedAd getCachedAd();

    Map<String, String> getWinningBidInfo();
}
