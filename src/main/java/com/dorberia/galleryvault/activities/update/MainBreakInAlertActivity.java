/*
 * Manages break-in alerts: a switch backed by IS_BREAK_IN_ALERT_ENABLED, and an action button that
 * opens the alerts list. Both paths are gated by the pro subscription. The button sends non-pro
 * users to the subscription screen, and switching on without pro is reverted and does the same.
 * The switch listener ignores the change event raised by its own revert through its first check,
 * with no separate flag.
 */
package com.dorberia.galleryvault.activities.update;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.activities.BreakInAlertsActivity;
import com.dorberia.galleryvault.activities.SubscriptionActivity;
import com.dorberia.galleryvault.databinding.ActivityMainBreakInAlertBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class MainBreakInAlertActivity extends AdBaseActivity {
    ActivityMainBreakInAlertBinding binding;
    ScreenIDs screen = ScreenIDs.Settings_BreakInAlert;


    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.Companion.setLocale(MainBreakInAlertActivity.this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"));
        super.onCreate(savedInstanceState);
        binding = ActivityMainBreakInAlertBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        manageAds();
        // The switch's initial state is loaded here, before any click handling is attached.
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

        binding.action.setOnClickListener(new DebounceClickListener("breakInAlerts") {
            @Override
            public void onDebouncedClick(View v) {
                // Pro is read at tap time, so a purchase made after the screen opened counts on
                // the next tap.
                if (!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")){
                    moveToNextScreenWithAd(new Intent(MainBreakInAlertActivity.this, SubscriptionActivity.class));
                }else {
                    moveToNextScreenWithAd(new Intent(MainBreakInAlertActivity.this, BreakInAlertsActivity.class));

                }
            }
        });
    }

    private void handleSwitch() {

        // Set before the listener is attached, so the initial state raises no event and no write.
        binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_BREAK_IN_ALERT_ENABLED"));

        binding.disguiseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // An off event while the stored value is already off changes nothing, so it is dropped
            // before any logging, and no duplicate false event is sent.
            if (!isChecked&&!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_BREAK_IN_ALERT_ENABLED")){
                return;
            }
            // The event reads BREAK_IN_ALERT_ENABLED_true or BREAK_IN_ALERT_ENABLED_false; a
            // refused switch-on is still logged as true.
            sendAKSEvent(AppsKitSDKEventType.BUTTON,"BREAK_IN_ALERT_ENABLED_"+isChecked);
            AppsKitSDKAdsManager.INSTANCE.updateClicks();
            if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")){
                AppsKitSDKUtils.makeToast("EV: BREAK_IN_ALERT_ENABLED_"+isChecked);
            }

            // Switching off needs no subscription; only turning on is gated.
            if (isChecked&&!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")){
                // Reverting to the stored value fires this listener again when that value is
                // false; the check at the top of the listener ignores that call.
                binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_BREAK_IN_ALERT_ENABLED"));
                // The preference is not written on this path, so it stays false.
                moveToNextScreenWithAd(new Intent(MainBreakInAlertActivity.this, SubscriptionActivity.class));

                return;
            }

            // Reached only by an allowed change: on with pro, or off from a stored true.
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_BREAK_IN_ALERT_ENABLED",isChecked);
            AppsKitSDKUtils.makeToast(isChecked?getString(R.string.break_in_alerts_enabled_successfully):getString(R.string.break_in_alerts_disabled_successfully));
        });

    }

    private void manageAds() {
        AppsKitSDKAdsManager.INSTANCE.showNative(MainBreakInAlertActivity.this,binding.bannerAd,null,R.layout.custom_native_view,null);

    }



    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean hasInternet) {
        // The offline overlay is visible exactly while hasInternet is false.
        AppsKitSDKUtils.setVisibility(!hasInternet,binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }
}
