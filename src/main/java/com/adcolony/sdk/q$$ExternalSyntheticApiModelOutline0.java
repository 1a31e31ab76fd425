/*
 * Static helpers that create an ApplicationMediaCapabilities builder or assign one field on a
 * platform object: the decode options' color spaces and config, and a window's cutout mode.
 */
package com.adcolony.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.ApplicationMediaCapabilities;
import android.view.WindowManager;

public final class q$$ExternalSyntheticApiModelOutline0 {
    public static ApplicationMediaCapabilities.Builder m() {
        return new ApplicationMediaCapabilities.Builder();
    }

    public static void m(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * The int is stored as-is in layoutInDisplayCutoutMode, with no range check here.
     */
    public static void m(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    /**
     * Unlike the overload above, which sets the preferred color space, this writes outColorSpace
     * instead.
     */
    public static void m$1(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.outColorSpace = colorSpace;
    }

    public static void m(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }
}
