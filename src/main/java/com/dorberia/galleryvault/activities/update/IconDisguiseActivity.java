/*
 * Switches the launcher icon between the app's own icon and a calculator disguise. The
 * ICON_DISGUISE preference holds the choice and sets the switch when the screen opens. Each toggle
 * stores the new value and swaps which of two activity aliases the package manager keeps enabled.
 * No subscription check gates either direction.
 */
package com.dorberia.galleryvault.activities.update;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.databinding.ActivityIconDisguiseBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class IconDisguiseActivity extends AdBaseActivity {
    ActivityIconDisguiseBinding binding;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.Companion.setLocale(IconDisguiseActivity.this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"));
        super.onCreate(savedInstanceState);
        binding = ActivityIconDisguiseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // manageSwitch also wires the back button, so both controls are ready before the ad
        // request starts.
        manageSwitch();
        manageAds();

    }

    private void manageAds() {
        AppsKitSDKAdsManager.INSTANCE.showNative(IconDisguiseActivity.this,binding.bannerAd,null,R.layout.custom_small_native_ad_layout,null);

    }

    private void manageSwitch() {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        // Loaded before the listener is attached, so opening the screen does not apply the alias
        // change again.
        binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("ICON_DISGUISE"));
        binding.disguiseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The event name carries the new state, e.g. ICON_DISGUISE_true.
            sendAKSEvent(AppsKitSDKEventType.BUTTON,"ICON_DISGUISE_"+isChecked);

            AppsKitSDKAdsManager.INSTANCE.updateClicks();
            if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")){
                AppsKitSDKUtils.makeToast("EV: ICON_DISGUISE_"+isChecked);
            }

            // The choice is stored first, then the two aliases are set to match it.
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("ICON_DISGUISE",isChecked);
            // Example with isChecked true: AppOriginalIcon is disabled here and CalculatorIcon is
            // enabled on the next line; false does the reverse. DONT_KILL_APP keeps the app
            // process running while the component state changes.
            getPackageManager().setComponentEnabledSetting(new ComponentName(getPackageName(), isChecked?"com.dorberia.galleryvault.alias.AppOriginalIcon":"com.dorberia.galleryvault.alias.CalculatorIcon"), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            getPackageManager().setComponentEnabledSetting(new ComponentName(getPackageName(), isChecked?"com.dorberia.galleryvault.alias.CalculatorIcon":"com.dorberia.galleryvault.alias.AppOriginalIcon"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        });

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
        // Returns the constant directly, since this class keeps no screen field.
        return ScreenIDs.Settings_IconDisguise;
    }
}
