package com.dorberia.pentabitessentials.logs_manager;

import android.os.Bundle;

/**
 * Builds analytics events: app events as names "<screenId>_<TYPE>_<name>" (letters, digits and
 * '_' only), ad events as Bundles.
 */
public class AppsKitSDKEventCreator {
    private static AppsKitSDKEventCreator instance;

    public static synchronized AppsKitSDKEventCreator getInstance() {
        if (instance == null) instance = new AppsKitSDKEventCreator();
        return instance;
    }

    public String createEvent(int screenId, AppsKitSDKEventType type, String name) {
        return (screenId + "_" + type + "_" + name).replaceAll("[^A-Za-z0-9_]", "_");
    }

    public Bundle getAdEventBundle(AdType adType, String placeholder, ReportAdEventType eventType, ReportAdFormat adFormat,
                                   String adSource, String adPlatform, String adUnitId, String currency, Object value) {
        return getAdEventBundle(adType, placeholder, eventType, adFormat, adSource, adPlatform, adUnitId, currency, value, null);
    }

    public Bundle getAdEventBundle(AdType adType, String placeholder, ReportAdEventType eventType, ReportAdFormat adFormat,
                                   String adSource, String adPlatform, String adUnitId, String currency, Object value,
                                   String promoName) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_type", adType.name());
        bundle.putString("event_type", eventType.name());
        bundle.putString("ad_format", adFormat.name());
        putIfSet(bundle, "placeholder", placeholder);
        putIfSet(bundle, "ad_source", adSource);
        putIfSet(bundle, "ad_platform", adPlatform);
        putIfSet(bundle, "ad_unit_id", adUnitId);
        putIfSet(bundle, "currency", currency);
        putIfSet(bundle, "promo_name", promoName);
        if (value instanceof Number) bundle.putDouble("value", ((Number) value).doubleValue());
        else if (value != null) putIfSet(bundle, "value", value.toString());
        return bundle;
    }

    private static void putIfSet(Bundle bundle, String key, String value) {
        if (value != null) bundle.putString(key, value);
    }
}
