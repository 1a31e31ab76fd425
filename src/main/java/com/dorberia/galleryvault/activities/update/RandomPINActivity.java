/*
 * Settings screen for the stored random-PIN flag (IS_RANDOM_PASS_KEY), with a back button and a
 * native ad. onCreate applies the stored language and inflates the layout, then loads the ad and
 * wires the switch and the back button, which need binding to exist. The switch listener logs each
 * toggle, saves the new state and confirms it with a toast. The one exception is a non-subscriber
 * turning it on: the switch is then put back to the stored value and the subscription screen
 * opens.
 */
package com.dorberia.galleryvault.activities.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.activities.SubscriptionActivity;
import com.dorberia.galleryvault.databinding.ActivityRandomPinactivityBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class RandomPINActivity extends AdBaseActivity {

    ActivityRandomPinactivityBinding binding;
    ScreenIDs screen = ScreenIDs.Settings_RandomPIN;
    /**
     * Set only around the listener's own setChecked call, so that reset is not treated as a user
     * toggle.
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
        binding = ActivityRandomPinactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        manageAds();
        handleSwitch();
        handleClicks();
    }

    private void handleClicks() {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
    }

    private void handleSwitch() {
        // The initial state comes from the stored flag and is set before the listener exists, so
        // it causes no event and no save.
        binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_RANDOM_PASS_KEY"));
        binding.disguiseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (revertingSwitch) return;
            sendAKSEvent(
                    AppsKitSDKEventType.BUTTON,
                    "IS_RANDOM_PASS_KEY_"+isChecked);
            AppsKitSDKAdsManager.INSTANCE.updateClicks();
            // With the placeholder-display flag on, the logged event name is also shown as an "EV:
            // " toast.
            if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                AppsKitSDKUtils.makeToast("EV: IS_RANDOM_PASS_KEY_" + isChecked);
            // Without a pro subscription, enabling reverts the switch and opens the subscription screen
            if (isChecked && !AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")) {
                revertingSwitch = true;
                // Resetting to the stored value rather than to false keeps the switch in line with
                // what is saved, and with the guard set, the listener call this triggers returns
                // at once.
                binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_RANDOM_PASS_KEY"));
                revertingSwitch = false;
                moveToNextScreenWithAd(new Intent(RandomPINActivity.this, SubscriptionActivity.class));
            } else {
                // Saves the new state and shows the matching enabled or disabled message.
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_RANDOM_PASS_KEY", isChecked);
                AppsKitSDKUtils.makeToast(isChecked ? getString(R.string.random_pin_enabled) : getString(R.string.random_pin_disabled));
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
        // Shows the no-internet overlay only while there is no connection.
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
