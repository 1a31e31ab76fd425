/*
 * Runs a four-slide onboarding pager on top of the AppIntro base class, and applies the saved
 * language before the base onCreate builds its views. Each time a slide becomes current,
 * onPageSelected requests a banner ad for that slide in the shared main_ads_native container, so
 * the ad changes as the user pages. Back does not step through the slides; it opens an exit dialog
 * instead. Finishing through done or skip stores an onboarding flag in preferences, starts
 * LockScreen and removes this activity from the back stack.
 */
package com.dorberia.galleryvault.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.callbacks.OnDialogBtnClicked;
import com.dorberia.galleryvault.fragments.IntroFirstFragment;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

public class IntroActivity extends AppIntro {
    /**
     * Returned by getLayoutId, so the base class inflates this layout; it must contain the
     * main_ads_native frame that makeCustomNative looks up.
     */
    private final int layoutId = R.layout.activity_intro;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setLocale runs before super.onCreate so that the slide views built afterwards use the
        // saved language; "en" is used when nothing was stored.
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en"));
        super.onCreate(savedInstanceState);

        // The portrait lock is applied on every API level except 26; on 26 the orientation is left
        // to the manifest and the device.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //noinspection SourceLockedOrientationActivity
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Slide indexes 0 to 3 match the positions handled in onPageSelected; a fifth slide would
        // also need a branch there, or it gets no banner call.
        addSlide(IntroFirstFragment.newInstance(0));
        addSlide(IntroFirstFragment.newInstance(1));
        addSlide(IntroFirstFragment.newInstance(2));
        addSlide(IntroFirstFragment.newInstance(3));

        setIndicatorColor(Color.parseColor("#F2F2F24A"), Color.parseColor("#FFFFFF"));
        setImageNextButton(ContextCompat.getDrawable(this, R.drawable.intro_next_icon));
        showSeparator(false);
        setVibrate(false);
        setSkipButtonEnabled(false);
        setColorDoneText(Color.parseColor("#006BD7"));
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    private void showExitDialog() {
        Utils.Companion.showExitDialog(
                this,
                getString(R.string.exit_app),
                getString(R.string.exit_description),
                false,
                getString(R.string.exit),
                getString(R.string.stay_and_explore),
                new OnDialogBtnClicked() {
                    @Override
                    public void onDialogBtnClicked() {
                        // Finishes the activity and removes the whole task, so confirming leaves
                        // the app rather than returning to an earlier screen; the cross callback
                        // leaves everything as it is.
                        finishAndRemoveTask();
                    }

                    @Override
                    public void onCrossClicked() {
                    }
                }, Utils.Companion.createAdKeyFromScreenId(ScreenIDs.ExitDialog));
    }

    @Override
    protected void onPageSelected(int position) {
        super.onPageSelected(position);
        // Maps positions 0 to 3 onto Onboarding_1 to Onboarding_4; for example, moving to the
        // third slide (position 2) requests the Onboarding_3 banner, and any other position makes
        // no ad call.
        if (position == 0) {
            makeCustomNative(ScreenIDs.Onboarding_1);
        } else if (position == 1) {
            makeCustomNative(ScreenIDs.Onboarding_2);
        } else if (position == 2) {
            makeCustomNative(ScreenIDs.Onboarding_3);
        } else if (position == 3) {
            makeCustomNative(ScreenIDs.Onboarding_4);
        }
    }

    private void makeCustomNative(ScreenIDs screenId) {
        // The container is looked up again on every page change, and Utils.createAdKeyFromScreenId
        // turns the screen id into the ad key.
        AppsKitSDKAdsManager.INSTANCE.showBanner(this, (FrameLayout) findViewById(R.id.main_ads_native), Utils.Companion.createAdKeyFromScreenId(screenId),null);
    }
    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // Skip and done both go through moveToNextScreen, so either one marks onboarding as
        // complete.
        moveToNextScreen();

    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        moveToNextScreen();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void moveToNextScreen() {
        // Records completion before leaving, then finish() keeps back on LockScreen from returning
        // to the slides.
        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_ONBOARDING_DONE", true);
        startActivity(new Intent(this, LockScreen.class));
        finish();
    }

}
