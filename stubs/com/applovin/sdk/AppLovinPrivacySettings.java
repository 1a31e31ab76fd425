// Stand-in for the AppLovin MAX SDK (not served): loads nothing, reports no fill.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {}

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser, Context context) {}

    public static void setHasUserConsent(boolean hasUserConsent, Context context) {}

    public static void setDoNotSell(boolean doNotSell, Context context) {}
}
