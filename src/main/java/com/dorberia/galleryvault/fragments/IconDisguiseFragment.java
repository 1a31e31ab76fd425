/*
 * A bottom sheet with a switch swaps the app's launcher entry between two activity aliases.
 * Building the view also calls a rating prompt helper. The switch shows the stored "ICON_DISGUISE"
 * flag. A change logs an event, counts an ads click and shows a debug toast if the placeholder
 * flag is set. It then saves the flag and, through the PackageManager, disables one alias and
 * enables the other. Unlike the other settings sheets here, this one stays open after a change.
 */
package com.dorberia.galleryvault.fragments;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.databinding.FragmentIconDisguiseBinding;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class IconDisguiseFragment extends BottomSheetDialogFragment {

    FragmentIconDisguiseBinding binding;
    public static IconDisguiseFragment newInstance() {
        return new IconDisguiseFragment();
    }
    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIconDisguiseBinding.inflate(inflater,container,false);
        // Called on each view creation, before the switch is set up.
        Utils.Companion.askForRating(requireActivity());
        // Set before the listener is attached, so showing the stored state does not swap any
        // components.
        binding.disguiseSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("ICON_DISGUISE"));
        binding.disguiseSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ((AdBaseActivity)requireActivity()).sendAKSEvent(AppsKitSDKEventType.BUTTON, "lockToggle_"+isChecked);
            AppsKitSDKAdsManager.INSTANCE.updateClicks();
            if(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")){
                AppsKitSDKUtils.makeToast("EV: lockToggle_"+isChecked);
            }
            // Saved before the component changes, so the stored flag already names the alias that
            // should be active.
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("ICON_DISGUISE",isChecked);
            // Swap the launcher alias: disable the current one, enable the other
            requireActivity().getPackageManager().setComponentEnabledSetting(
                    new ComponentName(requireContext().getPackageName(), isChecked  ?"com.dorberia.galleryvault.alias.AppOriginalIcon" : "com.dorberia.galleryvault.alias.CalculatorIcon"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
            // Example: checked true disables AppOriginalIcon in the call above and enables
            // CalculatorIcon here; false does the reverse. DONT_KILL_APP keeps the app process
            // running through both changes.
            requireActivity().getPackageManager().setComponentEnabledSetting(
                    new ComponentName(requireContext().getPackageName(), isChecked   ? "com.dorberia.galleryvault.alias.CalculatorIcon" : "com.dorberia.galleryvault.alias.AppOriginalIcon"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);

        });



        return binding.getRoot();
    }

}
