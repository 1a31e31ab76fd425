/*
 * Turns rapid taps on a menu item into a hidden PIN dialog that toggles the
 * IS_PLACEHOLDER_DISPLAY_ENABLED preference. onMenuItemClick counts taps that come within one
 * second of the previous one and shows a hint on the fifth. On the seventh it resets the count and
 * opens the dialog. A correct PIN flips the flag, tells the GodModeListener which way it went, and
 * closes the dialog.
 */
package com.dorberia.galleryvault.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.MenuItem;

import com.dorberia.galleryvault.databinding.GodModePinDialogBinding;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class TapGestureListener implements MenuItem.OnMenuItemClickListener{
    /**
     * This is the longest gap, in milliseconds, allowed between two taps before counting starts
     * over.
     */
    private static final long MAX_INTERVAL = 1000; // Adjust this value as needed
    private static final int TAP_COUNT = 7;
    private static final int FIRST_TAP_INDICATOR_COUNT = 5;

    private final Activity activity;
    private final GodModeListener listener;
    /**
     * The count and the time of the last tap last across clicks, and lastTapTime starts at 0, so
     * the very first tap always starts a fresh count.
     */
    private int tapCounter = 0;
    private long lastTapTime = 0;

    public TapGestureListener(Activity activity,GodModeListener listener){
        this.activity = activity;
        this.listener = listener;
    }

    private void showGodModePasswordDialog() {
        GodModePinDialogBinding dialogBinding = GodModePinDialogBinding.inflate(activity.getLayoutInflater());
        AlertDialog dialog = AppsKitSDKUtils.showAlertDialog(activity, dialogBinding, false, dialogBinding.cancel, null);

        dialogBinding.done.setOnClickListener(v -> {
            // The typed text must match the stored GOD_MODE_PIN exactly; on a mismatch only a
            // toast appears and the dialog stays open for another try.
            if (!dialogBinding.password.getText().toString().equals(AppsKitSDKPreferencesManager.getInstance().getStringPreferences("GOD_MODE_PIN",""))) {
                AppsKitSDKUtils.makeToast("Invalid password");
            } else {
                // The current flag value picks the direction, so each correct entry toggles it
                // once.
                if(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")) {
                    AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED",false);
                    AppsKitSDKUtils.makeToast("God mode disabled");
                    listener.onGodModeDisabled();
                }else {
                    AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED",true);
                    AppsKitSDKUtils.makeToast("God mode enabled");
                    listener.onGodModeEnabled();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Example: taps at 0, 600 and 1300 ms count as 1, 2 and 3, but a tap at 2500 ms (a 1200 ms
        // gap) resets the count and becomes tap 1.
        long currentTime = System.currentTimeMillis();

        // Check if the time between taps is too long
        if (currentTime - lastTapTime > MAX_INTERVAL) {
            tapCounter = 0; // Reset the tap counter
        }

        lastTapTime = currentTime;
        tapCounter++;
        // Check if the indicator tap count is reached
        if (tapCounter == FIRST_TAP_INDICATOR_COUNT) {
            AppsKitSDKUtils.makeToast("2 more taps to go");
        }
        // Check if target taps are reached
        if (tapCounter == TAP_COUNT) {
            // Without this reset, further quick taps would push the count past 7 and the dialog
            // could not open again until a pause.
            tapCounter = 0; // Reset the counter
            showGodModePasswordDialog();
        }
        // Returning true marks the click as handled.
        return true;
    }

    public interface GodModeListener{
        void onGodModeEnabled();
        void onGodModeDisabled();
    }
}
