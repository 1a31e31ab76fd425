package com.dorberia.galleryvault.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorberia.galleryvault.databinding.ActivitySplashScreenBinding;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

/**
 * Launcher screen. The first run goes to the language choice (then the intro and the PIN), later
 * runs to the PIN lock, or to the calculator while the calculator disguise is on.
 */
public class SplashScreen extends AdBaseActivity {
    ActivitySplashScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();
        Utils.Companion.setLocale(this, prefs.getStringPreferences("CURRENT_LANGUAGE", "en"));
        super.onCreate(savedInstanceState);
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Break-in alerts older than a week are dropped at each start.
        Utils.Companion.deleteAlertsIfNeeded();
        if (!prefs.getBooleanPreferences("IS_ONBOARDING_DONE")) {
            moveToNextScreenWithAdAndFinish(new Intent(this, LanguageActivity.class).putExtra("OPEN_LANGUAGE", true).putExtra("fromSplash", true));
        } else {
            moveToNextScreenWithAdAndFinish(prefs.getBooleanPreferences("ICON_DISGUISE") ? CalculatorActivity.class : LockScreen.class);
        }
    }

    @Override
    protected ScreenIDs setScreenId() {
        return ScreenIDs.Splash;
    }

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected boolean isShowInternet() {
        return false;
    }
}
