/*
 * Offers one action, removing the passwords of all folders, and keeps it behind the pro
 * subscription. A tap goes through showConfirmationDialog to deleteRequest, which sends non-pro
 * users to the subscription screen and asks everyone else to confirm. Confirming overwrites the
 * single FOLDERS_KEYS string preference with an empty string, so every folder's password goes in
 * one write, not folder by folder.
 */
package com.dorberia.galleryvault.activities.update;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.activities.SubscriptionActivity;
import com.dorberia.galleryvault.databinding.ActivityFolderLockBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class FolderLockActivity extends AdBaseActivity {
    ActivityFolderLockBinding binding;
    ScreenIDs screen = ScreenIDs.Settings_FolderLock;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.Companion.setLocale(FolderLockActivity.this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"));
        super.onCreate(savedInstanceState);
        binding = ActivityFolderLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        manageAds();

        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        binding.removeAllPasswords.setOnClickListener(new DebounceClickListener("removeAllPasswords") {
            @Override
            public void onDebouncedClick(View v) {
                // The name aside, the dialog is only shown after the subscription check in
                // deleteRequest.
                showConfirmationDialog();
            }
        });

    }

    /**
     * Only forwards to deleteRequest, which does both the pro check and the dialog.
     */
    private void showConfirmationDialog() {
        deleteRequest();
    }


    private void deleteRequest() {

        // Non-pro users never see the dialog; they get the subscription screen and no preference
        // changes.
        if (!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRO_SUBSCRIPTION")){
            moveToNextScreenWithAd(new Intent(this, SubscriptionActivity.class));
            return;
        }
        // Pro is read at tap time, so a purchase made while this screen is open takes effect on
        // the next tap.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so only Yes or No closes the dialog; back presses and taps outside do
        // nothing.
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete_passwords_of_all_folders))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes), (dialog, id) -> {
                    // Yes on an empty value only reports that nothing is there. Because the clear
                    // below writes "", a second Yes after a successful clear ends up here too.
                    if (AppsKitSDKPreferencesManager.getInstance().getStringPreferences("FOLDERS_KEYS").isEmpty()){
                        AppsKitSDKUtils.makeToast(getString(R.string.no_passwords_to_remove));
                    }else {
                        AppsKitSDKPreferencesManager.getInstance().addInPreferences("FOLDERS_KEYS","");
                        AppsKitSDKUtils.makeToast(getString(R.string.passwords_removed_successfully));
                    }
                    dialog.dismiss();

                })
                .setNegativeButton(getString(R.string.no), (dialog, id) -> {
                    // No leaves FOLDERS_KEYS untouched.
                    dialog.dismiss();

                });
        AlertDialog alert = builder.create();
        alert.show();



    }

    private void manageAds() {
        AppsKitSDKAdsManager.INSTANCE.showNative(FolderLockActivity.this, binding.bannerAd, null, R.layout.custom_native_view,null);

    }



    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean hasInternet) {
        // The offline overlay follows each connectivity change.
        AppsKitSDKUtils.setVisibility(!hasInternet,binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }
}
