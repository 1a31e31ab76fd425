package com.dorberia.galleryvault.fragments.biometric;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.databinding.FragmentBiometricBottomsheetBinding;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class BiometricBottomSheetFragment extends BottomSheetDialogFragment {
    FragmentBiometricBottomsheetBinding binding;

    /**
     * Has no arguments, so every instance starts with the same state and needs no Bundle restored
     * after recreation.
     */
    public static BiometricBottomSheetFragment newInstance() {
        return new BiometricBottomSheetFragment();
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBiometricBottomsheetBinding.inflate(inflater, container,
                false);

        AppsKitSDKLogManager.getInstance().log(requireContext(), AppsKitSDKEventCreator.getInstance().createEvent(ScreenIDs.Settings_Biometric.getID(),
                AppsKitSDKEventType.SCREEN, "BIOMETRIC_SCREEN"));



        // Sets the initial state before the listener is attached, so restoring the saved value
        // does not fire the listener or dismiss the sheet.
        binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("UNLOCK_WITH_FINGERPRINT"));

        // Each toggle logs an event such as "UNLOCK_WITH_FINGERPRINT_true", stores the new value
        // under the same key the switch was read from, shows a toast and closes the sheet.
        binding.disguiseSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            ((AdBaseActivity)requireActivity()).sendAKSEvent(AppsKitSDKEventType.BUTTON,"UNLOCK_WITH_FINGERPRINT_" + b);

            AppsKitSDKAdsManager.INSTANCE.updateClicks();
            if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED"))  AppsKitSDKUtils.makeToast("EV: " + "UNLOCK_WITH_FINGERPRINT_" + b);
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("UNLOCK_WITH_FINGERPRINT", b);
            AppsKitSDKUtils.makeToast(b ? getString(R.string.biometric_unlock_set_successfully) : getString(R.string.biometric_unlock_removed_successfully));
            dismiss();
        });

        return binding.getRoot();
    }
}
