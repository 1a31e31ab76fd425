/*
 * Lists wallpaper image paths kept in preferences as a list of strings and opens a preview for the
 * one tapped. onCreate sets the saved locale and inflates the binding. init then gives the adapter
 * its callback and data before attaching it, after which the banner and back handler are set up. A
 * tap sends the path to SetWallpaperActivity in the "WALLPAPER_PATH" extra.
 */
package com.dorberia.galleryvault.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.common.reflect.TypeToken;
import com.dorberia.galleryvault.adapters.WallpaperAdapter;
import com.dorberia.galleryvault.databinding.ActivityWallpaperBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.lang.reflect.Type;
import java.util.List;

public class WallpaperActivity extends AdBaseActivity {
    ActivityWallpaperBinding binding;
    ScreenIDs screen = ScreenIDs.Wallpaper_Listing_Screen;
    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    /**
     * Created with the activity, so init can set its callback and list before it is attached to
     * the RecyclerView.
     */
    WallpaperAdapter adapter = new WallpaperAdapter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String lang = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en");
        Utils.Companion.setLocale(this,lang);
        super.onCreate(savedInstanceState);
        binding = ActivityWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
        handleAds();
        handleClicks();
    }

    private void handleAds() {
        AppsKitSDKAdsManager.INSTANCE.showBanner(this,binding.bannerView,null);

    }

    private void init() {
        // Receives the tapped item's path. This screen is closed through the finishing helper
        // while the preview opens, which is why the preview's back reopens it.
        adapter.setCallback(wallpaperPath -> {

            moveToNextScreenWithAdAndFinish(new Intent(this, SetWallpaperActivity.class)
                    .putExtra("WALLPAPER_PATH",wallpaperPath));
        });
        // The anonymous TypeToken subclass keeps the generic List<String> type despite erasure, so
        // the preference manager can rebuild a typed list.
        Type type = new TypeToken<List<String>>() {}.getType();
        List<String> imagesList =(List<String>) AppsKitSDKPreferencesManager.getInstance().getCustomPreference("WALLPAPERS_LST",type);
        // If nothing is stored under "WALLPAPERS_LST", the adapter gets no list and the grid stays
        // empty. The cast above is unchecked.
        if(imagesList != null) {

            adapter.submitList(imagesList);
        }

        binding.recyclerView.setAdapter(adapter);
    }

    private void handleClicks() {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                // Here back only finishes, unlike the preview screen, which routes back to this
                // list.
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

        AppsKitSDKUtils.setVisibility(!isConnected, binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }
}
