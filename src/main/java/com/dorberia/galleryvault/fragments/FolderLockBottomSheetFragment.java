/*
 * A bottom sheet offers a single action that clears the stored folder passwords. A debounced tap
 * on the remove button opens a yes/no dialog that cannot be cancelled. On "yes", the
 * "FOLDERS_KEYS" string preference is checked: if it is empty, the user is told there is nothing
 * to remove; otherwise it is overwritten with an empty string and a success toast is shown. Either
 * button then closes the sheet. Clearing that one key is the whole removal done here.
 */
package com.dorberia.galleryvault.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.databinding.FragmentFolderLockBottomSheetBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class FolderLockBottomSheetFragment extends BottomSheetDialogFragment {


    FragmentFolderLockBottomSheetBinding binding;

    public static FolderLockBottomSheetFragment newInstance() {
        return new FolderLockBottomSheetFragment();
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFolderLockBottomSheetBinding.inflate(inflater,container,false);
     // DebounceClickListener receives the host activity, an event name and an event type; the host
     // must be an AdBaseActivity for this cast.
     binding.removeAllPasswords.setOnClickListener(new DebounceClickListener((AdBaseActivity) requireActivity(), "removeAllPasswords", AppsKitSDKEventType.BUTTON) {
         @Override
         public void onDebouncedClick(View view) {
             showConfirmationDialog();
         }
     });
        return binding.getRoot();
    }
    /**
     * Goes straight to deleteRequest, which builds and shows the dialog.
     */
    private void showConfirmationDialog() {
            deleteRequest();
    }
    private void deleteRequest() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so it
        // ends only through yes or no.
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete_passwords_of_all_folders)).setCancelable(false).setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            // An empty stored string counts as having no passwords, and only the toast is shown.
            if(AppsKitSDKPreferencesManager.getInstance().getStringPreferences("FOLDERS_KEYS").isEmpty()){
                AppsKitSDKUtils.makeToast(MyApplication.Companion.getInstance().getString(R.string.no_passwords_to_remove));
            }
            else{
                // Writes an empty string rather than removing the key, so the isEmpty check above
                // reports nothing to remove on the next try.
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("FOLDERS_KEYS","");
                AppsKitSDKUtils.makeToast(MyApplication.Companion.getInstance().getString(R.string.passwords_removed_successfully));
            }
            // Runs after both branches, so the sheet closes whatever the outcome.
            dismiss();
        }).setNegativeButton(getString(R.string.no), (dialog, which) -> dismiss());
        AlertDialog alert = builder.create();
        alert.show();
    }
}
