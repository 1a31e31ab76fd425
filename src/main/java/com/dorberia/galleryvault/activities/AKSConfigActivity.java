/*
 * Builds a diagnostics screen. It shows the SDK's remote config JSON and version, the current
 * state and last dismiss time of the interstitial, rewarded and app-open ads, and a stored click
 * count. Two switches write the SDK test-mode and dev-mode flags to preferences. onCreate inflates
 * the binding before anything else, because updateStats and the switch setup both write into its
 * views. The screen is opened from the snackbar action built in
 * AdBaseActivity.showActionableSnackbar.
 */
package com.dorberia.galleryvault.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorberia.galleryvault.databinding.ActivityAksconfigBinding;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.ads_manager.TrackAdState;
import com.dorberia.pentabitessentials.ads_manager.custom_ads.AdFormat;
import com.dorberia.pentabitessentials.firebase.AppsKitSDK;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.pref_manager.PreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.Map;

public class AKSConfigActivity extends AppCompatActivity {

    ActivityAksconfigBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAksconfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.configs.setText(AppsKitSDK.getInstance().getFirebaseConfigsJson());
        binding.aksVersion.setText(AppsKitSDK.getInstance().getVersion());
        handleTestAndDevSwitchListener();
        updateStats();

    }

    /**
     * Values are read once, when the screen is created, and nothing refreshes them later. If a
     * format has no entry in the state map, its two text views keep whatever the layout gives
     * them.
     */
    private void updateStats() {
        Map<AdFormat, TrackAdState> stateMap = AppsKitSDKAdsManager.INSTANCE.getAdsStateMap();
        TrackAdState interstitialState = stateMap.get(AdFormat.INTERSTITIAL);
        TrackAdState rewardedState = stateMap.get(AdFormat.REWARDED);
        TrackAdState appOpenState = stateMap.get(AdFormat.APP_OPEN);
        if (interstitialState != null) {
            binding.interstitialState.setText(interstitialState.getAdState().toString());
            binding.lastInterstitialShowTime.setText(AppsKitSDKUtils.convertTimeToStandardFormat(interstitialState.getLastDismissTime()) + "");
        }
        if (rewardedState != null) {
            binding.rewardedState.setText(rewardedState.getAdState().toString());
            binding.rewardedShowTome.setText(AppsKitSDKUtils.convertTimeToStandardFormat(rewardedState.getLastDismissTime()) + "");
        }
        if (appOpenState != null) {
            binding.appOpenState.setText(appOpenState.getAdState().toString());
            binding.appOpenShowTome.setText(AppsKitSDKUtils.convertTimeToStandardFormat(appOpenState.getLastDismissTime()) + "");
        }

        // The count is read from PreferencesManager, not from the SDK preference store that holds
        // the mode flags, and it is 0 when nothing was stored. Concatenating with "" turns the int
        // into text, so setText does not treat it as a resource id.
        binding.clicksCount.setText(PreferencesManager.INSTANCE.getIntegerPreferences("NO_OF_CLICKS",0)+"");


    }

    /**
     * Each switch is set from its stored value before its listener is attached, so these first
     * setChecked calls do not write back to preferences. After that, every toggle is saved at
     * once; both flags default to false.
     */
    private void handleTestAndDevSwitchListener() {
        binding.testMode.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_SDK_TEST_MODE", false));
        binding.devMode.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_SDK_DEV_MODE", false));
        binding.testMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_SDK_TEST_MODE", isChecked);
        });
        binding.devMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_SDK_DEV_MODE", isChecked);
        });
    }
}
