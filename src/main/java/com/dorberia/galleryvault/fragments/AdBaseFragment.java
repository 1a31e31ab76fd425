/*
 * Fragments of this type load an interstitial ad when created and may show one when resumed. They
 * send screen changes and back navigation through the host activity's ad handling. Subclasses
 * supply a ScreenIDs value through setScreen, which setScreenNameAndId turns into the id/name pair
 * the parent class asks for. The resume check uses a last-fragment reference kept on the
 * application object, which every fragment of this type shares. The host activity must be an
 * AdBaseActivity, because the navigation methods cast to it.
 */
package com.dorberia.galleryvault.fragments;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback;
import com.dorberia.pentabitessentials.views.AppsKitSDKBaseFragment;

public abstract class AdBaseFragment extends AppsKitSDKBaseFragment {
@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Loads the interstitial with a callback whose hooks all do nothing; showInterstitial in
    // onResume is what later uses it.
    AppsKitSDKAdsManager.INSTANCE.loadInterstitial(this, new AdsCallback() {
        @Override
        public void onLoaded() {

        }

        @Override
        public void onFailedToLoad() {

        }

        @Override
        public void onAdShown() {

        }

        @Override
        public void onAdDismissed() {

        }

        @Override
        public void onAdFailedToShow() {

        }
    });

}

    @Override
    public void onResume() {
        super.onResume();
        // Show an interstitial only when a different fragment comes to the front
        if(MyApplication.Companion.getInstance().getLastFragment()!=this){
            // The fragment is recorded before the ad is shown, so when this same fragment resumes
            // after the ad closes, no second ad is shown.
            MyApplication.Companion.getInstance().setLastFragment(this);
            AppsKitSDKAdsManager.INSTANCE.showInterstitial(this);
        }
    }

    /**
     * Wraps the class in an explicit Intent for the host activity and delegates to the Intent
     * overload.
     */
    public void moveToNextScreenWithAd(Class<?> cls ){
        Intent intent = new Intent(requireActivity(), cls);
        moveToNextScreenWithAd(intent);
    }
    @Override
    public Pair<Integer, String> setScreenNameAndId() {
        // Calls setScreen twice: the first element comes from getID and the second from toString
        // of the same ScreenIDs value.
        return new Pair<>(setScreen().getID(), setScreen().toString());
    }
    protected abstract ScreenIDs setScreen();
    public void moveToNextScreenWithAd(Intent intent){
        ((AdBaseActivity) requireActivity()).performActionWithAd(() -> {
            startActivity(intent);
        });
    }
    /**
     * Delegates back navigation to the host, so the host decides whether an ad comes first.
     */
    public void popBackStackWithAd(){
        ((AdBaseActivity)requireActivity()).popBackStackWithAd();
    }
}
