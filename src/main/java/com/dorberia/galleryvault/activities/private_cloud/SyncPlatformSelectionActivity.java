/*
 * Shows the choice of where to sync the vault: the Google option only shows a coming-soon toast,
 * and the private-cloud option leads into the cloud flow. A preference read when the activity
 * object is built decides whether the private-cloud option works. When it is off, manageUI
 * relabels the screen and handlePrivateCloud refuses the tap. When it is on, the tap is logged and
 * routed by two more stored values: email verification first, then whether a storage subscription
 * ID is stored.
 */
package com.dorberia.galleryvault.activities.private_cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.activities.ProvideEmailActivity;
import com.dorberia.galleryvault.databinding.ActivitySyncPlatformSelectionBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventCreator;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class SyncPlatformSelectionActivity extends AdBaseActivity {
    ActivitySyncPlatformSelectionBinding binding;
    ScreenIDs screen = ScreenIDs.Private_Cloud;
    /**
     * Read once, when the instance is constructed, so a change to this preference while the screen
     * is open is not seen; a missing key counts as enabled.
     */
    boolean isPrivateSyncAllowed = AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRIVATE_CLOUD_SERVICE_ENABLED",true);

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored language, "en" when none is saved, is applied before super.onCreate and
        // before the layout is inflated below.
        Utils.Companion.setLocale(SyncPlatformSelectionActivity.this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en"));
        super.onCreate(savedInstanceState);
        binding = ActivitySyncPlatformSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // manageUI runs after the binding exists; it only touches views when the service is off,
        // so the layout's own defaults are the enabled look.
        manageAds();
        handleClicks();
        manageUI();
    }

    private void manageUI(){
        if (!isPrivateSyncAllowed){
            binding.recommendationImg.setImageResource(R.drawable.discontinued_lable);
            binding.privateCloudServiceNotAvailble.setVisibility(View.VISIBLE);
            binding.pCloudComingSoon.setVisibility(View.INVISIBLE);
        }
    }

    private void manageAds() {
        AppsKitSDKAdsManager.INSTANCE.showNative(SyncPlatformSelectionActivity.this,binding.mainAdsNative,null, R.layout.custom_small_native_ad_layout,null);

    }

    private void handleClicks() {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {

                finish();
            }
        });
        // Google sync is not wired to anything: every tap only shows the coming-soon toast.
        binding.googleSync.setOnClickListener(new DebounceClickListener("googleSync") {
            @Override
            public void onDebouncedClick(View v) {

                AppsKitSDKUtils.makeToast(getString(R.string.coming_soon));
            }
        });

        binding.privateCloud.setOnClickListener(new DebounceClickListener("privateCloud") {
            @Override
            public void onDebouncedClick(View v) {
                handlePrivateCloud();
            }
        });
    }

    /**
     * Routes the private-cloud tap. Example: service on, email verified and stored subscription ID
     * "" leads to StorageSubscriptionActivity; the same with a non-empty ID leads to
     * PrivateCloudDetailActivity.
     */
    private void handlePrivateCloud() {
        if (!isPrivateSyncAllowed){
            AppsKitSDKUtils.makeToast(getString(R.string.private_cloud_service_is_not_available));
        }else {
            // The button event is logged only when the service is enabled, before the routing
            // decision.
            AppsKitSDKLogManager.getInstance().log(this, AppsKitSDKEventCreator.getInstance().createEvent(screen.id, AppsKitSDKEventType.BUTTON,"PRIVATE_CLOUD_SYNC"));
            // An unverified email goes to ProvideEmailActivity with both extras set to true, and
            // this is the only branch that uses the AndFinish variant of the navigation call.
            if (!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_EMAIL_VERIFIED")){
                moveToNextScreenWithAdAndFinish(new Intent(this,ProvideEmailActivity.class).putExtra("SHOW_STORAGE_SUBS",true).putExtra("IS_CHANGE_TXT",true));
            }else {
                // An empty stored ID, which is also what an absent key returns, sends the user to
                // the storage subscription screen before any cloud details.
                if (AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_STORAGE_SUBS_ID","").isEmpty()) {
                    moveToNextScreenWithAd(new Intent(this, StorageSubscriptionActivity.class));
                } else {
                    moveToNextScreenWithAd(new Intent(this, PrivateCloudDetailActivity.class));

                }
            }
        }
    }

    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean hasInternet) {
        // The no-internet overlay is shown while offline and hidden again once connectivity
        // returns.
        AppsKitSDKUtils.setVisibility(!hasInternet,binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }
}
