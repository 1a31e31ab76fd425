// Stand-in for the AppLovin MAX SDK (not served): loads nothing, reports no fill.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/** One SDK per process; it starts offline, its country is the device's. */
public class AppLovinSdk {
    private static AppLovinSdk instance;
    private boolean initialized;
    private final AppLovinSdkConfiguration configuration = () -> Locale.getDefault().getCountry();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return getInstance(context);
    }

    public void setMediationProvider(String provider) {}

    public void initializeSdk(SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            listener.onSdkInitialized(configuration);
        });
    }

    public boolean isInitialized() { return initialized; }

    public AppLovinSdkConfiguration getConfiguration() { return configuration; }
}
