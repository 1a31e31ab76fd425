/*
 * Intro screen shown before cloud sync starts; the same layout also serves a private-cloud
 * variant. onCreate reads the "IS_OPEN_FOR_PRIVATE_CLOUD" flag first. handleUI then swaps in the
 * stored email and the private-cloud texts, but only when that flag is true. Clicks are wired
 * last. The action button moves to PrivateCloudDetailActivity through the base class ad step and
 * closes this screen.
 */
package com.dorberia.galleryvault.activities.private_cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.databinding.ActivityGoogleCloudSyncVerificationBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class GoogleCloudSyncVerificationActivity extends AdBaseActivity {
    ActivityGoogleCloudSyncVerificationBinding binding;
    ScreenIDs screen = ScreenIDs.CloudSync;
    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }
    /**
     * Stays false when the extra is missing, which keeps the layout's default title and
     * description.
     */
    boolean isPrivateCloud = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String lang = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en");
        Utils.Companion.setLocale(this,lang);
        super.onCreate(savedInstanceState);
        binding = ActivityGoogleCloudSyncVerificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before handleUI, because handleUI branches on isPrivateCloud.
        handleIntent();
        handleUI();
        handleClicks();
    }
    private void handleIntent() {
        isPrivateCloud = getIntent().getBooleanExtra("IS_OPEN_FOR_PRIVATE_CLOUD",false);
    }

    private void handleUI() {
        if (isPrivateCloud) {
            // The email is read from "STORED_EMAIL" with no default. In the other mode the email
            // view keeps its layout text.
            binding.email.setText(AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_EMAIL"));
            binding.title.setText(getString(R.string.private_cloud_sync_title_txt));
            binding.description1.setText(getString(R.string.private_sync_des_1));
        }
    }

    private void handleClicks() {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        binding.actionBtn.setOnClickListener(new DebounceClickListener("StartSync") {
            @Override
            public void onDebouncedClick(View v) {

                    // Both modes lead to the same detail screen, and the private-cloud flag is not
                    // passed on.
                    moveToNextScreenWithAdAndFinish(new Intent(GoogleCloudSyncVerificationActivity.this, PrivateCloudDetailActivity.class));

            }
        });
    }

    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean isConnected) {

        // The no-internet overlay is shown exactly when isConnected is false.
        AppsKitSDKUtils.setVisibility(!isConnected, binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }
}
