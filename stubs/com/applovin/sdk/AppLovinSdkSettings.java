// Stand-in for the AppLovin MAX SDK (not served): loads nothing, reports no fill.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {}
}
