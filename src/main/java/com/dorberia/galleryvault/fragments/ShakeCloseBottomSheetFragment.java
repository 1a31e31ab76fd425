/*
 * A bottom sheet holds one switch for the shake-to-close preference. Building the view logs a
 * screen event under the Settings_ShakeToClose id. The switch starts from the stored
 * "SHAKE_CLOSE_ENABLED" value. A change sends a button event through the host activity, counts an
 * ads click and shows a debug toast when the placeholder flag is on. It then stores the new value,
 * confirms with a toast and closes the sheet.
 */
package com.dorberia.galleryvault.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.databinding.FragmentShakeCloseBottomSheetBinding;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class ShakeCloseBottomSheetFragment extends BottomSheetDialogFragment {


    FragmentShakeCloseBottomSheetBinding binding;
    public static ShakeCloseBottomSheetFragment newInstance() {
        return new ShakeCloseBottomSheetFragment();
    }
    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShakeCloseBottomSheetBinding.inflate(inflater,container,false);
        // Sent from onCreateView, so each creation of the sheet's view logs it again.
        AppsKitSDKLogManager.getInstance().log(requireContext(), AppsKitSDKEventCreator.getInstance().createEvent(ScreenIDs.Settings_ShakeToClose.getID(), AppsKitSDKEventType.SCREEN,"SHAKE_TO_CLOSE"));

        // Applied before the listener is attached, so the stored value is shown without being
        // written back.
        binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("SHAKE_CLOSE_ENABLED"));
        binding.disguiseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ((AdBaseActivity)requireActivity()).sendAKSEvent(AppsKitSDKEventType.BUTTON, "SHAKE_CLOSE_ENABLED_"+isChecked);
            AppsKitSDKAdsManager.INSTANCE.updateClicks();
            if(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")){
                AppsKitSDKUtils.makeToast("EV: SHAKE_CLOSE_ENABLED_"+isChecked);
            }
            // Stored under the key read above, so the switch shows this value next time.
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("SHAKE_CLOSE_ENABLED",isChecked);
            AppsKitSDKUtils.makeToast(isChecked?getString(R.string.shake_close_enabled_successfully):getString(R.string.shake_close_disabled_successfully));
            // The sheet closes after every toggle.
            dismiss();
        });



        return binding.getRoot();
    }

}
