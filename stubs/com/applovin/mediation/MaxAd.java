// Stand-in for the AppLovin MAX SDK (not served): loads nothing, reports no fill.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public interface MaxAd {
    String getAdUnitId();

    String getPlacement();

    String getNetworkName();

    double getRevenue();

    MaxAdFormat getFormat();

    MaxNativeAd getNativeAd();
}
