// Stand-in for the ironSource LevelPlay SDK (not served): loads nothing, reports no fill.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    LevelPlayBannerListener listener;

    IronSourceBannerLayout(Activity activity) { super(activity); }

    public void setLevelPlayBannerListener(LevelPlayBannerListener listener) { this.listener = listener; }
}
