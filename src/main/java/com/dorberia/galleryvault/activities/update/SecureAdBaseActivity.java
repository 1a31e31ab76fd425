/*
 * Abstract activity base that starts the application's shake detector in onResume and stops it in
 * onPause, so the detector runs only while an activity of this type is in front, and that marks
 * the user as leaving on each resume. askAdOnFragment stores the screen id in currentFragment
 * before it calls the subclass's requestInterstitial, so the subclass can read which screen asked.
 */
package com.dorberia.galleryvault.activities.update;

import android.os.Bundle;

import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.views.AppsKitSDKBaseActivity;

public abstract class SecureAdBaseActivity extends AppsKitSDKBaseActivity {

    /**
     * True between onResume and onPause.
     */
    private boolean isVisible = false;

    /**
     * The last screen id passed to setCurrentFragment or askAdOnFragment; null until then.
     */
    protected ScreenIDs currentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    public void setCurrentFragment(ScreenIDs currentFragment) {
        this.currentFragment = currentFragment;
    }

    /**
     * The order matters: currentFragment must be set before requestInterstitial runs.
     */
    public void askAdOnFragment(ScreenIDs currentFragment) {
        setCurrentFragment(currentFragment);
        requestInterstitial();
    }

    protected abstract void requestInterstitial();

    @Override
    protected void onResume() {
        super.onResume();
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, " Value Set to true from Resume : " + this);

        MyApplication.Companion.getInstance().setUserLeaving(true);
        isVisible = true;
        MyApplication.Companion.getInstance().getShakeDetector().start();
    }



    @Override
    protected void onPause() {
        super.onPause();
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "onPause : " + this);
        isVisible = false;
        MyApplication.Companion.getInstance().getShakeDetector().stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.ERROR, "onStop : " + this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
