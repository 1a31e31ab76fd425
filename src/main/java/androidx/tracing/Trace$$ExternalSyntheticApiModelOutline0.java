/*
 * Static one-line helpers that either construct an Android platform builder or value, or forward a
 * single call to a platform method with the arguments unchanged. They hold no state, so they can
 * be called in any order.
 */
package androidx.tracing;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.TracingConfig;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.foreground.SystemForegroundService;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static void m_5() {
    }

    public static DeletionRequest.Builder m() {
        return new DeletionRequest.Builder();
    }

    public static GetTopicsRequest.Builder m_3() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * Pairs the content URI with the int flags for a JobInfo content trigger. The int is passed
     * through without any check.
     */
    public static JobInfo.TriggerContentUri m(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static TracingConfig.Builder m_4() {
        return new TracingConfig.Builder();
    }

    /**
     * Forwards all six arguments, in the same order, to the view's saveAttributeDataForStyleable.
     */
    public static void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, i, i2);
    }

    /**
     * The first int is the notification id. The last int is the foreground service type taken by
     * the three-argument startForeground.
     */
    public static void m(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        systemForegroundService.startForeground(i, notification, i2);
    }
}
