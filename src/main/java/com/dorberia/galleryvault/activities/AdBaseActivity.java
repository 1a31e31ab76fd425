/*
 * Serves as the base for screens that send navigation, back presses and finishing through one
 * shared action wrapper, and that key interstitial ads by a current screen id. onCreate asks the
 * subclass for its ScreenIDs and loads an interstitial under the key built from it. onResume shows
 * an interstitial only when this activity is not the one MyApplication last recorded, so resuming
 * the same instance shows no new ad. The application's userLeaving flag is false while an ad is
 * being requested or shown and true otherwise. Ad dismissals raise an impression counter that
 * opens an upsell dialog at a set interval.
 */
package com.dorberia.galleryvault.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.dorberia.galleryvault.activities.private_cloud.SyncPlatformSelectionActivity;
import com.dorberia.galleryvault.activities.update.BiometricUnlockActivity;
import com.dorberia.galleryvault.activities.update.FolderLockActivity;
import com.dorberia.galleryvault.activities.update.IconDisguiseActivity;
import com.dorberia.galleryvault.activities.update.MainBreakInAlertActivity;
import com.dorberia.galleryvault.activities.update.PrivateCamActivity;
import com.dorberia.galleryvault.activities.update.RandomPINActivity;
import com.dorberia.galleryvault.activities.update.ShakeCloseActivity;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.callbacks.ImpressionCallback;
import com.dorberia.galleryvault.utils.Dialogs;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.ads_manager.ads_callback.AdsCallback;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;
import com.dorberia.pentabitessentials.views.AppsKitSDKBaseActivity;

import java.io.File;

public abstract class AdBaseActivity extends AppsKitSDKBaseActivity {

    /**
     * Kept so that a new snackbar dismisses the previous one instead of stacking on it.
     */
    private Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setScreenId runs here, before the subclass has inflated its views, so its result must
        // not depend on them. The returned id becomes the key for the first interstitial load.
        super.onCreate(savedInstanceState);
        showInternetConnectivity(isShowInternet());
        currentFragment=setScreenId();
        loadInterstitialAd();
    }
    /**
     * Counts files in the app-private "GalleryVault" folder through the helper, passing 3. The
     * internet banner is enabled only when the reported count is 3 or more; for example, a count
     * of 2 gives false.
     */
    protected boolean isShowInternet() {
        File folder = new File(MyApplication.Companion.getInstance().getFilesDir(),"GalleryVault");
        int numberOfFiles = Utils.Companion.checkIsNumberOfFilesInVault(folder,3);
        return numberOfFiles>=3;
    }

    protected abstract ScreenIDs setScreenId();

    protected abstract View setSnackbarView();

    /**
     * Screen id used to build the ad key. It is null until onCreate assigns the subclass's id, and
     * fragments can replace it through setCurrentFragment.
     */
    protected ScreenIDs currentFragment = null;

    public void setCurrentFragment(ScreenIDs currentFragment) {
        this.currentFragment = currentFragment;
    }
    /**
     * Both helpers switch the ad key to the fragment's id first, so the load or show that follows
     * uses that placement. The id stays switched afterwards.
     */
    public void loadAdOnFragment(ScreenIDs adIdKey){
        setCurrentFragment(adIdKey);
        loadInterstitialAd();
    }
    public void showAdOnFragment(ScreenIDs adIdKey){
        setCurrentFragment(adIdKey);
        showInterstitialAd();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")) {
            AppsKitSDKUtils.makeToast("PH: " + getPlaceholder());
            showActionableSnackbar();
        }
        // The flag is set true first, and showInterstitialAd flips it to false if an ad is
        // requested. The comparison is by identity, so a new instance of the same screen class
        // counts as a different activity and gets an ad.
        MyApplication.Companion.getInstance().setUserLeaving(true);
        if (!(MyApplication.Companion.getInstance().getLastActivity() == this)) {
            MyApplication.Companion.getInstance().setLastActivity(this);
            showInterstitialAd();
        }

        // The shake detector runs only while the activity is resumed; onPause stops it.
        MyApplication.Companion.getInstance().getShakeDetector().start();
    }

    /**
     * Every callback is empty, so the load result is not acted on here. Showing happens
     * separately, in showInterstitialAd, under the same key.
     */
    private void loadInterstitialAd() {
        AppsKitSDKAdsManager.INSTANCE.loadInterstitial(this, Utils.Companion.createAdKeyFromScreenId(currentFragment), new AdsCallback() {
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
            public void onAdFailedToShow() {
            }
            @Override
            public void onAdDismissed() {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.Companion.getInstance().getShakeDetector().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps a promoted feature id to a ScreenIDs value and opens the matching screen. The language
     * case also finishes this activity, through the overridden finish. Ids not listed in the
     * switch do nothing.
     */
    @Override
    public void onFeaturePromotionClicked(String featureId) {
        ScreenIDs screenId=ScreenIDs.getPair(featureId);
        switch (screenId) {
            case Settings_ScreenOffAction:
                moveToNextScreenWithAd(ScreenOffActivity.class);
                break;

            case Settings_PrivateCamera:
                moveToNextScreenWithAd(PrivateCamActivity.class);
                break;

            case Settings_BreakInAlert_Listing:
                moveToNextScreenWithAd(MainBreakInAlertActivity.class);
                break;

            case LanguageScreen:
                moveToNextScreenWithAd(LanguageActivity.class);
                finish();
                break;

            case Settings_Change_PIN:
                moveToNextScreenWithAd(ChangePinActivity.class);
                break;

            case Settings_FolderLock:
                moveToNextScreenWithAd(FolderLockActivity.class);
                break;

            case Settings_IconDisguise:
                moveToNextScreenWithAd(IconDisguiseActivity.class);
                break;

            case Settings_Biometric:
                moveToNextScreenWithAd(BiometricUnlockActivity.class);
                break;

            case Settings_ShakeToClose:
                moveToNextScreenWithAd(ShakeCloseActivity.class);
                break;

            case Settings_RandomPIN:
                moveToNextScreenWithAd(RandomPINActivity.class);
                break;

            case Settings_ShareToApp:
                moveToNextScreenWithAd(ShareToGalleryLockActivity.class);
                break;

            case Get_Email:
                moveToNextScreenWithAd(ProvideEmailActivity.class);
                break;

            case Subscription:
                moveToNextScreenWithAd(SubscriptionActivity.class);
                break;

            case Private_Cloud:
                moveToNextScreenWithAd(SyncPlatformSelectionActivity.class);
                break;

        }
    }

    @Override
    public Pair<Integer, String> setScreenNameAndId() {
        return new Pair<>(setScreenId().getID(),setScreenId().toString());
    }

    /**
     * Adds the replacement to the back stack under its tag, so a later back press or
     * popBackStackWithAd restores the previous fragment. commitAllowingStateLoss lets the commit
     * go through even after state was saved.
     */
    public void openFragmentWithAd(Fragment fragment, Integer container, String tag) {
        performActionWithAd(() -> {
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            t.replace(container, fragment, tag);
            t.addToBackStack(tag);
            t.commitAllowingStateLoss();
        });
    }

    public void moveToNextScreenWithAd(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        moveToNextScreenWithAd(intent);
    }

    public void moveToNextScreenWithAd(Intent intent) {
        performActionWithAd(() -> {
            startActivity(intent);
        });

    }

    public void moveToNextScreenWithAdAndFinish(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        moveToNextScreenWithAdAndFinish(intent);
    }

    /**
     * Calls super.finish() so the overridden finish, which would go through performActionWithAd a
     * second time, is skipped.
     */
    public void moveToNextScreenWithAdAndFinish(Intent intent) {
        performActionWithAd(() -> {
            startActivity(intent);
            super.finish();
        });

    }

    @Override
    public void onBackPressed() {
        performActionWithAd(() -> {
            super.onBackPressed();
        });
    }
    /**
     * Every navigation helper ends up here. It sets userLeaving to true and then runs the action
     * at once, on the calling thread.
     */
    public void performActionWithAd(Runnable run) {
        MyApplication.Companion.getInstance().setUserLeaving(true);
        run.run();

    }
    /**
     * The flag is set to false before the show request, so presenting the ad is not treated as the
     * user leaving. Load failure, show failure and dismissal set it back to true; a shown ad sets
     * it to false again.
     */
    private void showInterstitialAd() {
        MyApplication.Companion.getInstance().setUserLeaving(false);
        AppsKitSDKAdsManager.INSTANCE.showInterstitial(this, Utils.Companion.createAdKeyFromScreenId(currentFragment), new AdsCallback() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onFailedToLoad() {
                MyApplication.Companion.getInstance().setUserLeaving(true);
            }

            @Override
            public void onAdShown() {
                MyApplication.Companion.getInstance().setUserLeaving(false);
            }

            @Override
            public void onAdFailedToShow() {
                MyApplication.Companion.getInstance().setUserLeaving(true);

            }

            @Override
            public void onAdDismissed() {
                MyApplication.Companion.getInstance().setUserLeaving(true);
                // The impression counter lives on MyApplication, so it counts across screens. With
                // the default interval of 2, the 2nd, 4th and 6th dismissals open the dialog.
                int impressionCounter=MyApplication.Companion.getInstance().getNumberOfImpressions();
                impressionCounter+=1;
                MyApplication.Companion.getInstance().setNumberOfImpressions(impressionCounter);
                int impressionToShow= AppsKitSDKPreferencesManager.getInstance().getIntegerPreferences("IMPRESSION_TO_SHOW_DIALOG",2);
                if (MyApplication.Companion.getInstance().getNumberOfImpressions()%impressionToShow==0){
                    Dialogs.Companion.impressionDialog(AdBaseActivity.this, new ImpressionCallback() {
                        @Override
                        public void onRemoveAds() {
                            // "Remove ads" opens the subscription screen, and closing the dialog
                            // does nothing further.
                            startActivity(new Intent(AdBaseActivity.this,SubscriptionActivity.class));
                        }

                        @Override
                        public void onTermsClick() {
                            AppsKitSDKUtils.actionOnTermsOfUse(AdBaseActivity.this);
                        }

                        @Override
                        public void onClose() {
                        }
                    });
                }

            }
        });
    }

    /**
     * Pops the top fragment transaction; FragmentManager.popBackStack runs asynchronously.
     */
    public void popBackStackWithAd() {
        performActionWithAd(() -> {
            getSupportFragmentManager().popBackStack();
        });
    }

    /**
     * Any earlier snackbar is dismissed first. LENGTH_INDEFINITE keeps this one on screen until it
     * is dismissed, and its action opens AKSConfigActivity.
     */
    public void showActionableSnackbar() {
        disableSnackbar();
        snackbar = Snackbar
                .make(setSnackbarView(), "GOD Mode", Snackbar.LENGTH_INDEFINITE)
                .setAction("Config", view -> startActivity(new Intent(this, AKSConfigActivity.class)));

        snackbar.show();
    }

    public void disableSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * The override sends every finish call, including those from subclasses, through
     * performActionWithAd. finishWithoutAd reaches the platform finish directly.
     */
    @Override
    public void finish() {
        performActionWithAd(() -> {
            super.finish();
        });
    }

    public void finishWithoutAd() {
        super.finish();
    }

}
