/*
 * Shows one wallpaper image full screen and lets the user choose it. onCreate applies the saved
 * language before super.onCreate. It then inflates the binding, loads the image path from the
 * intent extra with Glide, shows a banner and wires the two buttons. Choosing the image stores its
 * path under the "HOME_WALLPAPER" preference and closes the screen. Back goes through the base
 * class ad step to the wallpaper list.
 */
package com.dorberia.galleryvault.activities;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dorberia.galleryvault.databinding.ActivitySetWallpaperBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class SetWallpaperActivity extends AdBaseActivity {
    ActivitySetWallpaperBinding binding;
    ScreenIDs screen = ScreenIDs.Wallpaper_Preview;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    String wallpaperPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved language, or "en" if none is stored, is applied before super.onCreate and
        // before inflation, so it is already set when the layout is built.
        String lang = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en");
        Utils.Companion.setLocale(this,lang);
        super.onCreate(savedInstanceState);
        binding = ActivitySetWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        handleAds();
        handleClicks();
    }

    private void handleAds() {
        AppsKitSDKAdsManager.INSTANCE.showBanner(this,binding.bannerView,null);


    }

    private void init() {
        // The path comes from the listing screen's tap callback. If the extra is absent, the field
        // stays null, and null is also what gets stored if the user then taps set.
        wallpaperPath =  getIntent().getStringExtra("WALLPAPER_PATH");
        Glide.with(this)
                .load(wallpaperPath)
                .into(binding.wallpaper);
    }

    @Override
    public void onBackPressed() {

        // Back opens the listing screen instead of only finishing. The listing launched this
        // preview through the same finishing helper, so here it is reopened rather than returned
        // to.
        moveToNextScreenWithAdAndFinish(WallpaperActivity.class);

    }

    private void handleClicks() {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                // The toolbar back button reuses onBackPressed, so both back paths lead to the
                // listing.
                onBackPressed();
            }
        });

        binding.setWallpaper.setOnClickListener(new DebounceClickListener("setWallpaper") {
            @Override
            public void onDebouncedClick(View v) {
                // Unlike back, this path stores the previewed path and only finishes, without
                // reopening the list.
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("HOME_WALLPAPER",wallpaperPath);

finish();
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
