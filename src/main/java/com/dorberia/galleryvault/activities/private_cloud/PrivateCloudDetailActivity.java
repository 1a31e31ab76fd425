/*
 * Shows the private cloud account: linked email, plan name and period, storage used against the
 * plan allowance, sync status, and switches for Wi-Fi-only sync and pausing. onCreate sets the
 * locale, shows a native ad, binds the switches from preferences and wires the buttons. Each
 * onResume first recomputes plan and status from preferences in manageUI, then asks the server for
 * storage usage. The response fills the texts and progress bar using storageAllowedInGBs as set by
 * manageUI. Switch changes write preferences and log an event, and unpausing can start the
 * foreground sync service.
 */
package com.dorberia.galleryvault.activities.private_cloud;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.AdBaseActivity;
import com.dorberia.galleryvault.api.ResponseCallback;
import com.dorberia.galleryvault.api.ServerConnector;
import com.dorberia.galleryvault.aws_s3.PerformS3OperationsService;
import com.dorberia.galleryvault.aws_s3.S3OperationsQueue;
import com.dorberia.galleryvault.databinding.ActivityPrivateCloudDetailBinding;
import com.dorberia.galleryvault.models.FileStorageModel;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.text.MessageFormat;

public class PrivateCloudDetailActivity extends AdBaseActivity {
    ActivityPrivateCloudDetailBinding binding;
    ScreenIDs screen = ScreenIDs.Cloud_Sync;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String lang = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE","en");
        Utils.Companion.setLocale(this,lang);
        super.onCreate(savedInstanceState);
        binding = ActivityPrivateCloudDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        manageAds();
        handleSwitch();
        manageClicks();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs before the request so that storageAllowedInGBs already reflects the stored plan
        // when the usage response arrives.
        manageUI();
        manageApiRequest();


    }
    boolean isYearly = false;
    /**
     * Starts at 10 GB. It keeps its previous value when the stored subscription id matches none of
     * basic, premium or standard.
     */
    int storageAllowedInGBs = 10;

    private void manageApiRequest() {
        // On failure nothing is updated, so the storage texts and bar keep whatever the layout or
        // an earlier response showed.
        ServerConnector.getInstance().getStorage(new ResponseCallback() {
            @Override
            public void onSuccess(String requestTag, Object response) {


                // Unchecked cast: the callback's response is assumed to be a FileStorageModel.
                manageProgressBar((FileStorageModel) response);

                }


            @Override
            public void onFailure(String errorMessage) {
            }
        });
    }
    /**
     * Usage is shown in GB, but the bar's max and progress both use MB so they share one unit that fits an int.
     */
    private void manageProgressBar(FileStorageModel fileStorageModel) {

        // Example: 5,368,709,120 bytes gives 5.0 GB used; with a 10 GB plan that leaves 5.0
        // available, the bar max is 10240 and the progress is 5120.
        double usedSpaceInGBs = convertBytesToGB(fileStorageModel.getTotalSize());

        // There is no clamping, so usage above the allowance gives a negative available value.
        double availableSpaceInGBs = storageAllowedInGBs - usedSpaceInGBs;

        // MessageFormat formats the numbers with the default locale's NumberFormat, so 1.5 shows
        // as "1.5 GB" and at most three fraction digits appear.
        binding.totalSpace.setText(MessageFormat.format("{0} GB", storageAllowedInGBs));
        binding.usedSpace.setText(MessageFormat.format("{0} GB", usedSpaceInGBs));
        binding.availableSpace.setText(MessageFormat.format("{0} GB", availableSpaceInGBs));
        binding.stackedhorizontalprogressbar.setMax(convertGBToMB(storageAllowedInGBs));
        // The division is done in long arithmetic and truncates to whole MB before the int cast.
        // For example, 1.5 MB counts as 1.
        binding.stackedhorizontalprogressbar.setProgress((int) (fileStorageModel.getTotalSize() / (1024 * 1024)));

    }

    /**
     * Example: 10 GB becomes 10240 MB; any fraction of a MB is dropped by the cast.
     */
    public int convertGBToMB(double gb) {
        double mb = gb * 1024;
        return (int) mb;
    }

    private void manageClicks() {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        binding.unlink.setOnClickListener(new DebounceClickListener("unlink") {
            @Override
            public void onDebouncedClick(View v) {
                AppsKitSDKUtils.makeToast("Coming Soon");
            }
        });
        binding.upgrade.setOnClickListener(new DebounceClickListener("upgrade") {
            @Override
            public void onDebouncedClick(View v) {

                    // This screen is not finished, and the subscription screen receives
                    // "IS_FINISH_AFTER_PURCHASE" as true. Coming back here runs onResume, which
                    // rereads the plan and usage.
                    moveToNextScreenWithAd(new Intent(PrivateCloudDetailActivity.this, StorageSubscriptionActivity.class)
                            .putExtra("IS_FINISH_AFTER_PURCHASE",true));

            }
        });
    }
    private void handleSwitch() {


        // The checked state is restored before the listener is attached, so restoring it logs no
        // event and shows no toast.
        binding.syncOnWifiOnly.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("SYNC_WITH_WIFI",false));
        binding.syncOnWifiOnly.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sendAKSEvent(AppsKitSDKEventType.BUTTON,"syncOnWifiOnly_"+isChecked);
            AppsKitSDKAdsManager.INSTANCE.updateClicks();
            // Echoes the event name as a toast only when "IS_PLACEHOLDER_DISPLAY_ENABLED" is set.
            if(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")){
                AppsKitSDKUtils.makeToast("EV: "+ "syncOnWifiOnly_"+isChecked);
            }
            // The new value is saved before the feedback toast.
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("SYNC_WITH_WIFI", isChecked);
            if (isChecked) {
                AppsKitSDKUtils.makeToast(getString(R.string.sync_with_wifi_enabled));
            } else {
                AppsKitSDKUtils.makeToast(getString(R.string.sync_with_wifi_disabled));
            }
        });

        // The same order applies here: restore the state first, then attach the listener.
        binding.pauseCloudSyncSwitch.setChecked(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("PAUSE_SYNC",false));
        binding.pauseCloudSyncSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            sendAKSEvent(AppsKitSDKEventType.BUTTON,"pauseCloudSyncSwitch_"+isChecked);
            AppsKitSDKAdsManager.INSTANCE.updateClicks();
            if(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PLACEHOLDER_DISPLAY_ENABLED")){
                AppsKitSDKUtils.makeToast("EV: "+ "pauseCloudSyncSwitch_"+isChecked);
            }
            AppsKitSDKPreferencesManager.getInstance().addInPreferences("PAUSE_SYNC", isChecked);
            if (isChecked) {
                binding.status.setText(R.string.paused);
            } else {
                // Unpausing while work is queued shows "syncing" and restarts the sync service. If
                // "IS_PRIVATE_CLOUD_SERVICE_ENABLED" (default true) is off, the status becomes
                // suspended in red instead.
                if(S3OperationsQueue.getInstance().isSyncInProgress()){
                    binding.status.setText(R.string.syncing);
                    if(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRIVATE_CLOUD_SERVICE_ENABLED",true)) {
                        startSynService();
                    }else {
                        binding.status.setText(R.string.sync_suspended);
                        binding.status.setTextColor(ContextCompat.getColor(this, R.color.custom_red));

                    }
                }else {
                    // With no sync in progress, the status reads completed unless the service flag
                    // is off, in which case it reads suspended.
                    binding.status.setText(R.string.sync_completed);
                    if(!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRIVATE_CLOUD_SERVICE_ENABLED",true)) {
                        binding.status.setText(R.string.sync_suspended);
                        binding.status.setTextColor(ContextCompat.getColor(this, R.color.custom_red));

                    }

                }
            }
        });

    }
    private void startSynService() {
        Intent serviceIntent = new Intent(getApplication(), PerformS3OperationsService.class);
        // From API 26 the service is started with startForegroundService, which obliges it to call
        // startForeground shortly after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            startForegroundService(serviceIntent);
        } else {

            startService(serviceIntent);
        }
    }
    private void manageUI() {
        // Later checks overwrite earlier ones: paused wins over syncing, and the disabled-service
        // check at the end overrides both. If none apply, the status keeps its current text.
        if(S3OperationsQueue.getInstance().isSyncInProgress()){
            binding.status.setText(R.string.syncing);

        }
        if(AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("PAUSE_SYNC",false)){
            binding.status.setText(R.string.paused);
        }
        binding.email.setText(AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_EMAIL"));

        // Plan and period are read from substrings of the stored subscription id. With the ""
        // default, the period is monthly and no plan branch matches.
        String subscriptionId = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_STORAGE_SUBS_ID", "");
        isYearly = subscriptionId.contains("yearly");
        if (isYearly) {
            binding.time.setText(getString(R.string.yearly));
        } else {
            binding.time.setText(getString(R.string.monthly));
        }

        // Checks run in order basic, premium, standard, so an id containing more than one of these
        // words takes the first match.
        if (subscriptionId.contains("basic")) {
            binding.packageName.setText(R.string.basic);
            storageAllowedInGBs = 10;
        } else if (subscriptionId.contains("premium")) {
            binding.packageName.setText(R.string.premium_txt);
            storageAllowedInGBs = 100;
        } else if (subscriptionId.contains("standard")) {
            binding.packageName.setText(R.string.standard);
            storageAllowedInGBs = 50;
        }

        // The service counts as enabled unless the flag has been stored as false.
        if(!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_PRIVATE_CLOUD_SERVICE_ENABLED",true)) {
            binding.privateCloudServiceNotAvailble.setVisibility(View.VISIBLE);
            binding.status.setText(R.string.sync_suspended);
            binding.status.setTextColor(ContextCompat.getColor(this, R.color.custom_red));
        }


    }


    private void manageAds() {

        // Shows a native ad in the small custom layout.
        AppsKitSDKAdsManager.INSTANCE.showNative(this,binding.mainAdsNative,null,R.layout.custom_small_native_ad_layout,null);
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

    /**
     * Example: 1,073,741,824 bytes gives 1.0. The divisor 1024³ still fits in an int, and the cast
     * to double keeps the fraction.
     */
    public double convertBytesToGB(long bytes) {
        return (double) bytes / (1024 * 1024 * 1024);
    }
}
