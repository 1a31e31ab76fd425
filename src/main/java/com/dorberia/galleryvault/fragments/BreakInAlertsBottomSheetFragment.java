/*
 * A bottom sheet with one switch turns the break-in alert preference on or off. The switch starts
 * from the stored "IS_BREAK_IN_ALERT_ENABLED" value. A change logs an event through the host
 * activity and counts a click for the ads manager. It shows a debug toast when
 * "IS_PLACEHOLDER_DISPLAY_ENABLED" is set, then saves the new value, confirms with a toast and
 * closes the sheet.
 */
package com.dorberia.galleryvault.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.databinding.FragmentBreakInAlertsBottomSheetBinding;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class BreakInAlertsBottomSheetFragment extends BottomSheetDialogFragment {

    FragmentBreakInAlertsBottomSheetBinding binding;
    public static BreakInAlertsBottomSheetFragment newInstance() {
        return new BreakInAlertsBottomSheetFragment();
    }
    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBreakInAlertsBottomSheetBinding.inflate(inflater,container,false);
        // Set before the listener is attached, so restoring the stored state does not run the
        // event and save path.
        binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_BREAK_IN_ALERT_ENABLED"));
        binding.disguiseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ((AdBaseActivity)requireActivity()).sendAKSEvent(AppsKitSDKEventType.BUTTON, "IS_BREAK_IN_ALERT_ENABLED_"+isChecked);
            AppsKitSDKAdsManager.INSTANCE.updateClicks();
            if(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")){
                AppsKitSDKUtils.makeToast("EV: IS_BREAK_IN_ALERT_ENABLED_"+isChecked);
            }
            // Written under the same key read when the view is built, so reopening the sheet shows
            // this value.
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_BREAK_IN_ALERT_ENABLED",isChecked);
            AppsKitSDKUtils.makeToast(isChecked?getString(R.string.break_in_alerts_enabled_successfully):getString(R.string.break_in_alerts_disabled_successfully));
            // The sheet closes after every change, so each opening allows one toggle.
            dismiss();
        });



        return binding.getRoot();
    }

}
