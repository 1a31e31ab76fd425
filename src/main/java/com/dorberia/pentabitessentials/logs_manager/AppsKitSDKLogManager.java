package com.dorberia.pentabitessentials.logs_manager;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.dorberia.pentabitessentials.ads_manager.AdNetwork;
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdFormat;
import com.dorberia.pentabitessentials.firebase.AppsKitSDK;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

/**
 * Writes the SDK's logs and its analytics events (app events, ad events, impressions) to Logcat;
 * no analytics service is linked. INFO and WARNING lines show only in dev or test mode.
 */
public class AppsKitSDKLogManager {
    private static final String TAG = "PTB_LOG", EVENT_TAG = "PTB_EVENT";
    private static AppsKitSDKLogManager instance;

    public static synchronized AppsKitSDKLogManager getInstance() {
        if (instance == null) instance = new AppsKitSDKLogManager();
        return instance;
    }

    public void log(AppsKitSDKLogType type, String message) {
        log(TAG, type, message);
    }

    public void log(String tag, AppsKitSDKLogType type, String message) {
        if (type == AppsKitSDKLogType.ERROR) Log.e(tag, String.valueOf(message));
        else if (isVerbose()) Log.println(type == AppsKitSDKLogType.WARNING ? Log.WARN : Log.INFO, tag, String.valueOf(message));
    }

    /** An app event, as made by AppsKitSDKEventCreator; events listed in DISABLED_EVENTS_LIST are dropped. */
    public void log(Context context, String event) {
        if (event == null || AppsKitSDKUtils.isEventDisabled(event)) return;
        Log.i(EVENT_TAG, event);
    }

    public void reportAdEvent(Bundle adEvent) {
        if (adEvent == null) return;
        StringBuilder sb = new StringBuilder("ad_event");
        for (String key : adEvent.keySet()) sb.append(' ').append(key).append('=').append(adEvent.get(key));
        Log.i(EVENT_TAG, sb.toString());
    }

    public void logD0Imp(Context context, AdFormat adFormat, AdNetwork adNetwork) {
        logD0Imp(adFormat, adNetwork);
    }

    /** Day-0 impression: only on the install day recorded by manageDateForD0. */
    public void logD0Imp(AdFormat adFormat, AdNetwork adNetwork) {
        if (AppsKitSDKUtils.canSendD0Event()) log((Context) null, "d0_imp_" + adFormat + "_" + adNetwork);
    }

    public void logImpression(String adPlatform, String adUnitId, String adSource, String adFormat, double value,
                              String currency, String abTestName, String abTestVariant) {
        logImpression(adPlatform + " " + adUnitId, adSource, adFormat, String.valueOf(value), currency, abTestName, abTestVariant);
    }

    public void logImpression(String placement, String network, String format, String revenue, String currency,
                              String abTestName, String abTestVariant) {
        Log.i(EVENT_TAG, "ad_impression " + placement + " source=" + network + " format=" + format + " value=" + revenue
                + " " + currency + (abTestName != null ? " ab=" + abTestName + "/" + abTestVariant : ""));
    }

    private boolean isVerbose() {
        try {
            return AppsKitSDK.getInstance().isDevMode() || AppsKitSDK.getInstance().isTestMode();
        } catch (RuntimeException notStarted) {
            return true;
        }
    }
}
