/*
 * Info screen that leads to the storage subscription purchase. onCreate sets the saved locale,
 * inflates the binding and wires only the two buttons. Back finishes the screen. The action button
 * opens StorageSubscriptionActivity through the base class ad step and closes this screen.
 */
package com.dorberia.galleryvault.activities.private_cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.databinding.ActivityPrivateCloudSyncInfoBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class PrivateCloudSyncInfoActivity extends AdBaseActivity {
    ActivityPrivateCloudSyncInfoBinding binding;
    ScreenIDs screen = ScreenIDs.PrivateCloudSync;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String lang = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en");
        Utils.Companion.setLocale(this,lang);
        super.onCreate(savedInstanceState);
        binding = ActivityPrivateCloudSyncInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Unlike the detail screen, this screen reads no intent extras and requests no ad itself.
        handleClicks();
    }

    private void handleClicks() {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        binding.actionBtn.setOnClickListener(new DebounceClickListener("Subscribe") {
            @Override
            public void onDebouncedClick(View v) {

                // Unlike the detail screen's upgrade button, this passes no
                // "IS_FINISH_AFTER_PURCHASE" extra and closes this screen, so the user does not
                // return here.
                moveToNextScreenWithAdAndFinish(new Intent(PrivateCloudSyncInfoActivity.this, StorageSubscriptionActivity.class));

            }
        });
    }

    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean isConnected) {

        // The no-internet overlay is visible exactly when isConnected is false.
        AppsKitSDKUtils.setVisibility(!isConnected, binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }
}
