package com.dorberia.galleryvault.utils;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

/**
 * The debounce time is static, so it applies to all instances. A click on any button blocks every
 * debounced button for the interval.
 */
public abstract class DebounceClickListener implements View.OnClickListener {
    /**
     * In seconds. 1 becomes 1000 ms in the constructor.
     */
    private static final int DEFAULT_DEBOUNCE_INTERVAL = 1;

    public static long lastClickTime = 0;

    private long debounceInterval;

    private AdBaseActivity adBaseActivity;

    private final String buttonName;
    private final AppsKitSDKEventType eventType;

    protected DebounceClickListener(String buttonName) {
        this(null, buttonName, AppsKitSDKEventType.BUTTON);
    }

    protected DebounceClickListener(AdBaseActivity adBaseActivity, String buttonName, AppsKitSDKEventType eventType) {
        this(adBaseActivity, DEFAULT_DEBOUNCE_INTERVAL, buttonName, eventType);
    }

    protected DebounceClickListener(AdBaseActivity adBaseActivity, int delayInSeconds, String buttonName, AppsKitSDKEventType eventType) {
        this.debounceInterval = delayInSeconds * 1000L;
        this.adBaseActivity = adBaseActivity;
        this.buttonName = buttonName;
        this.eventType = eventType;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is monotonic, so changes to the wall clock do not affect the window.
        if (now - lastClickTime < debounceInterval) {
            return;
        }else{
            // Resolved from the view once and then cached. If the view is not in an
            // AdBaseActivity, the click is dropped and the debounce time is not updated.
            if (adBaseActivity == null) {
                Context context = v.getContext();
                if(context instanceof AdBaseActivity)
                adBaseActivity = (AdBaseActivity)context;
                else{
                    AppsKitSDKUtils.makeToast("Issue in Context");
                    return;
                }
            }
            adBaseActivity.sendAKSEvent(eventType,buttonName);
            AppsKitSDKAdsManager.INSTANCE.updateClicks();
            if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                AppsKitSDKUtils.makeToast("EV: " + buttonName);
            // Updated only just before the handler runs, so dropped clicks do not extend the
            // window.
            lastClickTime = now;
            onDebouncedClick(v);

        }


    }

    public abstract void onDebouncedClick(View v);
}
