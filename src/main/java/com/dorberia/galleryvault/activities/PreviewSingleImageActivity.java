/*
 * Shows one image full screen from the file path passed in the PATH extra, loading it through
 * Glide into the image view, with a back control that only closes the activity. The other
 * overrides supply the snackbar view, the screen id and the offline banner that the ad base
 * activity works with.
 */
package com.dorberia.galleryvault.activities;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dorberia.galleryvault.databinding.ActivityPreviewSingleImageBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class PreviewSingleImageActivity extends AdBaseActivity {
    ActivityPreviewSingleImageBinding binding;
    ScreenIDs screen = ScreenIDs.Private_Camera_Preview_Image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en"));
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewSingleImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra("PATH");
        // Glide.with(this) ties the request to this activity's lifecycle, so the request is
        // cancelled when the activity is destroyed.
        Glide.with(this).load(path).into(binding.imageView);
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }
    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }
    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean available) {
        // The no-internet banner is visible exactly while connectivity is unavailable.
        AppsKitSDKUtils.setVisibility(!available, binding.noInternetRootView);
    }
}
