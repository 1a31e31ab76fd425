// Stand-in for the Chartboost Mediation (Helium) SDK (not served): loads nothing, reports no fill.
package com.chartboost.heliumsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.heliumsdk.ad.ChartboostMediationAdLoadRequest;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdListener;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdLoadListener;
import com.chartboost.heliumsdk.ad.ChartboostMediationFullscreenAdLoadResult;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;

/** Start-up succeeds; every load reports "no fill", on the main thread. */
public class HeliumSdk {
    private HeliumSdk() {}

    public interface HeliumSdkListener {
        void didInitialize(Error error);
    }

    public static void start(Context context, String appId, String appSignature, HeliumInitializationOptions options, HeliumSdkListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.didInitialize(null));
    }

    public static void setTestMode(boolean testMode) {}

    public static void setSubjectToCoppa(boolean isSubject) {}

    public static void setSubjectToGDPR(boolean isSubject) {}

    public static void setUserHasGivenConsent(boolean hasGivenConsent) {}

    public static void setCCPAConsent(boolean hasGivenConsent) {}

    public static void loadFullscreenAdFromJava(Context context, ChartboostMediationAdLoadRequest request, ChartboostMediationFullscreenAdListener adListener, ChartboostMediationFullscreenAdLoadListener loadListener) {
        new Handler(Looper.getMainLooper()).post(() -> loadListener.onAdLoaded(new ChartboostMediationFullscreenAdLoadResult(null, ChartboostMediationAdException.noFill())));
    }
}
