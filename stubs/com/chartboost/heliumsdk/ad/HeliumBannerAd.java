// Stand-in for the Chartboost Mediation (Helium) SDK (not served): loads nothing, reports no fill.
package com.chartboost.heliumsdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;

import java.util.Collections;

public class HeliumBannerAd extends FrameLayout {
    private final String placementName;
    private final HeliumBannerAdListener listener;

    public enum HeliumBannerSize { STANDARD }

    public HeliumBannerAd(Context context, String placementName, HeliumBannerSize size, HeliumBannerAdListener listener) {
        super(context);
        this.placementName = placementName;
        this.listener = listener;
    }

    /** Nothing is served: the listener hears "no fill" on the main thread. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdCached(placementName, "", Collections.emptyMap(), ChartboostMediationAdException.noFill()));
    }

    public void destroy() {}
}
