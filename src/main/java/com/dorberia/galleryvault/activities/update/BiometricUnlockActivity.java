/*
 * Lets the user turn fingerprint unlock on or off with a switch backed by the
 * UNLOCK_WITH_FINGERPRINT preference. Turning it on needs the pro subscription: for other users
 * the switch is put back to the stored value and the subscription screen opens, so this screen
 * never stores true without pro. Turning it off is stored without any check. The screen visit and
 * each toggle are sent as analytics events.
 */
package com.dorberia.galleryvault.activities.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.activities.SubscriptionActivity;
import com.dorberia.galleryvault.databinding.ActivityBiometricUnlockBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class BiometricUnlockActivity extends AdBaseActivity {
    ActivityBiometricUnlockBinding binding;

    ScreenIDs screen = ScreenIDs.Settings_Biometric;
    /**
     * Set only around the programmatic revert, so the listener skips the change event that this
     * setChecked call raises.
     */
    private boolean revertingSwitch;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.Companion.setLocale(BiometricUnlockActivity.this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"));
        super.onCreate(savedInstanceState);
        binding = ActivityBiometricUnlockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The screen view is logged on every onCreate, so again when the activity is recreated.
        AppsKitSDKLogManager.getInstance().log(this, AppsKitSDKEventCreator.getInstance().createEvent(screen.getID(), AppsKitSDKEventType.SCREEN, screen.toString()));

        manageAds();

        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        // The stored state is loaded before the listener is attached, so opening the screen raises
        // no event and no write.
        binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("UNLOCK_WITH_FINGERPRINT"));

        binding.disguiseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (revertingSwitch) return;
            // The event name carries the new state, e.g. lockToggle_true, and is sent even for a
            // switch-on that is then refused for lack of pro.
            sendAKSEvent(AppsKitSDKEventType.BUTTON,"lockToggle_"+isChecked);
            AppsKitSDKAdsManager.INSTANCE.updateClicks();
            // With the placeholder flag on, the same event name is also shown as a toast.
            if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")){
                AppsKitSDKUtils.makeToast("EV: lockToggle_"+isChecked);
            }
            // Only the off-to-on direction is gated; switching off skips this block and is saved
            // below.
            if (isChecked&&!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")){
                // This reverts the switch to the stored value; the listener ignores that change.
                revertingSwitch = true;
                binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("UNLOCK_WITH_FINGERPRINT"));
                revertingSwitch = false;
                // The preference is left as it was on this path, so the switch keeps showing the
                // stored value if the user comes back without subscribing.
                moveToNextScreenWithAd(new Intent(this, SubscriptionActivity.class));

                return;
            }
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("UNLOCK_WITH_FINGERPRINT",isChecked);
            // Reached only by an allowed change; the toast text follows the value just stored.
            AppsKitSDKUtils.makeToast(isChecked?getString(R.string.biometric_unlock_set_successfully):getString(R.string.biometric_unlock_removed_successfully));
        });

    }

    private void manageAds() {
        AppsKitSDKAdsManager.INSTANCE.showNative(BiometricUnlockActivity.this, binding.bannerAd, null, R.layout.custom_native_view,null);

    }



    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean hasInternet) {
        AppsKitSDKUtils.setVisibility(!hasInternet,binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }
}
