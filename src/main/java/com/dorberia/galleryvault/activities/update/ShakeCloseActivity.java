/*
 * Settings screen for the stored shake-to-close flag (SHAKE_CLOSE_ENABLED), with a back button and
 * a native ad. onCreate applies the stored language, inflates the binding, loads the ad and then
 * calls manaSwitch, which wires both the back button and the switch. A toggle logs an event, saves
 * the new state and shows a toast. Turning it on without IS_PRO_SUBSCRIPTION instead puts the
 * switch back to the saved value and opens the subscription screen.
 */
package com.dorberia.galleryvault.activities.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.activities.SubscriptionActivity;
import com.dorberia.galleryvault.databinding.ActivityShakeCloseBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class ShakeCloseActivity extends AdBaseActivity {

    ActivityShakeCloseBinding binding;
    ScreenIDs screen = ScreenIDs.Settings_ShakeToClose;
    /**
     * Set only while the listener resets the switch, so the listener call that the reset fires is
     * ignored.
     */
    private boolean revertingSwitch;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored language, defaulting to "en", is applied before super.onCreate and inflation.
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"));
        super.onCreate(savedInstanceState);
        binding = ActivityShakeCloseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        manageAds();
        manaSwitch();
    }

    private void manaSwitch() {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        // Read before the listener is attached, so showing the saved state fires no event.
        binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("SHAKE_CLOSE_ENABLED"));
        binding.disguiseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (revertingSwitch) return;
            sendAKSEvent(
                    AppsKitSDKEventType.BUTTON,
                    "SHAKE_CLOSE_ENABLED_"+isChecked);
            AppsKitSDKAdsManager.INSTANCE.updateClicks();

            if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                AppsKitSDKUtils.makeToast("EV: SHAKE_CLOSE_ENABLED_" + isChecked);

            // Without a pro subscription, enabling reverts the switch and opens the subscription screen
            if (isChecked && !AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")) {
                // Example: the saved value is false and a non-subscriber switches on. Without this
                // guard, the reset to false would re-enter the listener, log
                // SHAKE_CLOSE_ENABLED_false, save false and show the disabled toast.
                revertingSwitch = true;
                binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("SHAKE_CLOSE_ENABLED"));
                revertingSwitch = false;
                moveToNextScreenWithAd(new Intent(ShakeCloseActivity.this, SubscriptionActivity.class));
            } else {
                // Turning off, or turning on with a subscription, saves the state at once.
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("SHAKE_CLOSE_ENABLED", isChecked);
                AppsKitSDKUtils.makeToast(isChecked ? getString(R.string.shake_close_enabled_successfully) : getString(R.string.shake_close_disabled_successfully));
            }
        });
    }

    private void manageAds(){
        AppsKitSDKAdsManager.INSTANCE.showNative(
                this,
                binding.bannerAd,
                null,
                R.layout.custom_native_view,
                null);
    }

    @Override
    protected void onInternetConnectivityChange(Boolean isInternetConnected) {
        // The no-internet overlay is shown only while there is no connection.
        AppsKitSDKUtils.setVisibility(!isInternetConnected, binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }

    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }
}
