// Stand-in for the AppLovin MAX SDK (not served): loads nothing, reports no fill.
package com.applovin.mediation.nativeAds;

import android.view.View;

public abstract class MaxNativeAd {
    public abstract String getTitle();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract MaxNativeAdImage getIcon();

    public abstract View getMediaView();

    public abstract View getOptionsView();

    public abstract Double getStarRating();

    public abstract static class MaxNativeAdImage {
    }
}
