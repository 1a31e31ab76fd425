// Stand-in for the AppLovin MAX SDK (not served): loads nothing, reports no fill.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The binder's layout, inflated into this view. */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    public ViewGroup getMediaContentViewGroup() { return findViewById(binder.mediaContentViewGroupId); }

    public ViewGroup getOptionsContentViewGroup() { return findViewById(binder.optionsContentViewGroupId); }

    public ViewGroup getStarRatingContentViewGroup() { return findViewById(binder.starRatingContentViewGroupId); }
}
