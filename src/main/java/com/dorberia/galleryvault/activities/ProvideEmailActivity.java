/*
 * Collects a recovery email, checks its format, saves it under "STORED_EMAIL" and opens
 * ResetPinActivity in email-verification mode, forwarding the skip and storage-subscription flags.
 * onCreate reads the intent extras before handleUI, because handleUI depends on the flags they
 * set. The skip option opens a confirmation dialog. Confirming it records "IS_EMAIL_SKIPPED", then
 * opens the home or main screen depending on "IS_DESIGN_UI_5" and finishes this one.
 */
package com.dorberia.galleryvault.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.databinding.ActivityVaildateEmailScreenBinding;
import com.dorberia.galleryvault.databinding.SkipEmailDialogBinding;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKEventType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

public class ProvideEmailActivity extends AdBaseActivity {
    ActivityVaildateEmailScreenBinding binding;
    ScreenIDs screen = ScreenIDs.Get_Email;
    /**
     * These three flags come from intent extras in manageIntentExtras and stay false when an extra
     * is missing.
     */
    boolean isShowSkip = false;
    boolean isShowStorageSubs = false;
    boolean isChangeText = false;
    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.Companion.setLocale(this,AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en"));
        super.onCreate(savedInstanceState);
        binding = ActivityVaildateEmailScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before handleUI, which reads isChangeText and isShowSkip.
        manageIntentExtras();
        handleClicks();
        handleUI();
        manageAds();
    }

    private void handleUI() {
        // With "IS_CHANGE_TXT" set, the default texts are replaced by the private cloud setup
        // wording.
        if (isChangeText){
            binding.title.setText(getString(R.string.private_cloud_setup));
            binding.description.setText(getString(R.string.private_cloud_setup_description));
        }
        // When skip was not requested the back button is made visible; otherwise it keeps the
        // visibility from the layout.
        if (!isShowSkip){
            binding.back.setVisibility(View.VISIBLE);
        }
    }

    private void manageIntentExtras() {
        isShowSkip = getIntent().getBooleanExtra("SHOW_SKIP_BTN",false);
        isShowStorageSubs = getIntent().getBooleanExtra("SHOW_STORAGE_SUBS",false);
        isChangeText = getIntent().getBooleanExtra("IS_CHANGE_TXT",false);
        // Skip is hidden if the caller did not ask for it or "IS_SKIP_EMAIL_ALLOWED" is false,
        // which defaults to true. For example, SHOW_SKIP_BTN true with that preference never
        // written leaves skip visible.
        if (!isShowSkip || !AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_SKIP_EMAIL_ALLOWED",true)) {
            binding.skip.setVisibility(View.GONE);
        }
    }
    private void manageAds() {
        AppsKitSDKAdsManager.INSTANCE.showNative(
                this,
                binding.mainAdsNative,
                null,
                R.layout.custom_small_native_ad_layout,
                null
        );
    }
    private void handleClicks() {
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        binding.continueBtn.setOnClickListener(new DebounceClickListener("continueBtn") {
            @Override
            public void onDebouncedClick(View v) {
                // Required
                if (binding.email.getText().toString().isEmpty()) {
                    // The empty check uses the untrimmed text, so input of only spaces gets past
                    // it and is then rejected as invalid below.
                    AppsKitSDKUtils.makeToast(getString(R.string.email_must_not_be_empty));
                    return;
                }
                // Check email is valid or not
                if (isValidEmail(binding.email.getText().toString().trim())) {
                    AppsKitSDKPreferencesManager.getInstance().addInPreferences("STORED_EMAIL", binding.email.getText().toString().trim());
                    // With storage subscriptions this screen finishes, so backing out of
                    // verification does not return here; otherwise it stays on the back stack.
                    if (isShowStorageSubs){
                        moveToNextScreenWithAdAndFinish(new Intent(ProvideEmailActivity.this,ResetPinActivity.class).putExtra("IS_VERIFY_EMAIL_SCREEN",true).putExtra("SHOW_SKIP_BTN",isShowSkip).putExtra("SHOW_STORAGE_SUBS",isShowStorageSubs));
                    }else {
                        moveToNextScreenWithAd(new Intent(ProvideEmailActivity.this,ResetPinActivity.class).putExtra("IS_VERIFY_EMAIL_SCREEN",true).putExtra("SHOW_SKIP_BTN",isShowSkip).putExtra("SHOW_STORAGE_SUBS",isShowStorageSubs));
                    }
                } else {
                    AppsKitSDKUtils.makeToast(getString(R.string.please_enter_a_valid_email));
                }
            }
        });
        binding.skip.setOnClickListener(new DebounceClickListener("skip") {
            @Override
            public void onDebouncedClick(View v) {
                showSkipDialog();
            }
        });
    }

    private void showSkipDialog() {
        // The dialog is not built once the activity is finishing.
        if (isFinishing()){
            return;
        }
        SkipEmailDialogBinding yesNoBinding = SkipEmailDialogBinding.inflate(getLayoutInflater());
        yesNoBinding.title.setVisibility(View.GONE);
        yesNoBinding.icon.setVisibility(View.GONE);
        yesNoBinding.description.setText("Without email, you won’t be able to recover your PIN in case you forget it.\nSkip for now?");
        // The dialog reference may be null, which is why both buttons check it before dismissing.
        AlertDialog dialog =  AppsKitSDKUtils.showAlertDialog(this,yesNoBinding,false,null,null);
        yesNoBinding.no.setOnClickListener(new DebounceClickListener(this,"no",AppsKitSDKEventType.DIALOG_BTN) {
            @Override
            public void onDebouncedClick(View v) {
                if (dialog!=null){
                    dialog.dismiss();
                }
            }
        });
        yesNoBinding.yes.setOnClickListener(new DebounceClickListener(this,"yes",AppsKitSDKEventType.DIALOG_BTN) {
            @Override
            public void onDebouncedClick(View v) {
                if (dialog!=null){
                    dialog.dismiss();
                }
                // The skip is recorded before navigating away.
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_EMAIL_SKIPPED",true);
                // A missing "IS_DESIGN_UI_5" counts as true, so the home screen is the default
                // target.
                if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_DESIGN_UI_5",true)) {
                    moveToNextScreenWithAdAndFinish(new Intent(ProvideEmailActivity.this,HomeScreenActivity.class));
                }else {
                    moveToNextScreenWithAdAndFinish(new Intent(ProvideEmailActivity.this,MainActivity.class));
                }
            }
        });
    }

    public boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onInternetConnectivityChange(Boolean isConnected) {
        AppsKitSDKUtils.setVisibility(!isConnected,binding.noInternetRootView);
    }

    @Override
    protected ScreenIDs setScreenId() {
        return screen;
    }
}
