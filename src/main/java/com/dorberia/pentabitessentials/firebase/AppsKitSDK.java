package com.dorberia.pentabitessentials.firebase;

import android.content.Context;

import com.dorberia.pentabitessentials.pref_manager.PreferencesManager;
import com.dorberia.pentabitessentials.views.AppsKitSDKApplication;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.TreeMap;

/**
 * The SDK's entry point: holds the application set up by AppsKitSDKApplication and the remove-ads
 * state (preference REMOVE_ADS, read by every ad path).
 */
public class AppsKitSDK {
    private static final String VERSION = "1.0.0";
    private static AppsKitSDK instance;
    private AppsKitSDKApplication application;

    public static synchronized AppsKitSDK getInstance() {
        if (instance == null) instance = new AppsKitSDK();
        return instance;
    }

    public void init(AppsKitSDKApplication application) {
        this.application = application;
    }

    public Context getContext() {
        return application.getApplicationContext();
    }

    public boolean isTestMode() {
        return application.isTestMode();
    }

    public boolean isDevMode() {
        return application.isDevMode();
    }

    public String getVersion() {
        return VERSION;
    }

    public boolean getRemoveAdsStatus() {
        return PreferencesManager.INSTANCE.getBooleanPreferences("REMOVE_ADS", false);
    }

    public void setRemoveAdsStatus(boolean removeAds) {
        PreferencesManager.INSTANCE.addInPreferences("REMOVE_ADS", removeAds);
    }

    /** Every remote-config key in use (defaults and activated values) with its value, as JSON. */
    public String getFirebaseConfigsJson() {
        Map<String, String> configs = new TreeMap<>();
        for (Map.Entry<String, FirebaseRemoteConfigValue> e : FirebaseRemoteConfig.getInstance().getAll().entrySet())
            configs.put(e.getKey(), e.getValue().asString());
        return new GsonBuilder().setPrettyPrinting().create().toJson(configs);
    }
}
