/*
 * Settings screen that toggles the stored private-camera flag and opens either the captured-images
 * viewer or the subscription screen. onCreate applies the stored language, inflates the binding,
 * loads a native ad, and then wires the switch and the buttons, which all need binding to exist.
 * The switch and the view button both read IS_PRO_SUBSCRIPTION when they are used, so a
 * subscription is needed to enable the feature or view its images, but not to disable it. The
 * listener and its own setChecked call share revertingSwitch, which keeps that call from being
 * handled as a user toggle.
 */
package com.dorberia.galleryvault.activities.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.activities.HiddenCameraDataDisplayActivity;
import com.dorberia.galleryvault.activities.SubscriptionActivity;
import com.dorberia.galleryvault.databinding.ActivityPrivateCamBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class PrivateCamActivity extends AdBaseActivity {

    ActivityPrivateCamBinding binding;
    ScreenIDs screen = ScreenIDs.Settings_PrivateCamera;
    /**
     * True only while the listener is resetting the switch itself; the listener returns at once
     * while it is set.
     */
    private boolean revertingSwitch;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored language, defaulting to "en", is applied before super.onCreate and inflation,
        // so it is already set when the views are built.
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences(
                "CURRENT_LANGUAGE","en"
        ));
        super.onCreate(savedInstanceState);
        binding = ActivityPrivateCamBinding.inflate(getLayoutInflater());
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
        // IS_PRO_SUBSCRIPTION is read on each click, so a subscription bought during this session
        // counts on the next tap: non-subscribers get the subscription screen and subscribers get
        // the image viewer.
        binding.action.setOnClickListener(new DebounceClickListener("view_unauthorized_images") {
            @Override
            public void onDebouncedClick(View v) {
                if (!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")) {
                    moveToNextScreenWithAd(new Intent(PrivateCamActivity.this, SubscriptionActivity.class));
                } else {
                    moveToNextScreenWithAd(new Intent(PrivateCamActivity.this, HiddenCameraDataDisplayActivity.class));
                }
            }
        });
    }

    private void handleSwitch() {
        // The switch takes the stored flag before the listener is attached, so this first
        // setChecked logs no event and saves nothing.
        binding.disguiseSwitch.setChecked(
                AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRIVATE_CAMERA_ENABLED"));
        binding.disguiseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (revertingSwitch) return;
            sendAKSEvent(
                    AppsKitSDKEventType.BUTTON,
                    "IS_PRIVATE_CAMERA_ENABLED_"+isChecked);
            AppsKitSDKAdsManager.INSTANCE.updateClicks();
            // When the placeholder-display flag is on, the event name is also shown as a toast
            // with an "EV: " prefix.
            if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))
                AppsKitSDKUtils.makeToast("EV: IS_PRIVATE_CAMERA_ENABLED_" + isChecked);

            // Without a pro subscription, enabling reverts the switch and opens the subscription screen
            if (isChecked && !AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")) {
                // Example: the stored flag is false and a non-subscriber turns the switch on.
                // setChecked(false) fires this listener again with isChecked false, and without
                // the guard that call would log a second event, update clicks, save false and show
                // the disabled toast.
                revertingSwitch = true;
                binding.disguiseSwitch.setChecked(
                        AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRIVATE_CAMERA_ENABLED"));
                revertingSwitch = false;
                moveToNextScreenWithAd(new Intent(PrivateCamActivity.this, SubscriptionActivity.class));
            } else {
                // Reached when the switch is turned off, or turned on by a subscriber; the new
                // state is saved and the matching toast is shown.
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_PRIVATE_CAMERA_ENABLED", isChecked);
                AppsKitSDKUtils.makeToast(
                        isChecked ?
                                getString(R.string.private_camera_enabled_successfully) :
                                getString(R.string.private_camera_disabled_successfully));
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
        // The no-internet overlay is visible exactly when there is no connection.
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
