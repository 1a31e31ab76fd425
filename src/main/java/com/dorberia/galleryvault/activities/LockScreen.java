package com.dorberia.galleryvault.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.util.Pair;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.update.SecureAdBaseActivity;
import com.dorberia.galleryvault.databinding.ActivityLockScreenBinding;
import com.dorberia.galleryvault.utils.CameraManager;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.biometric_utils.BiometricUtils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * PIN lock. Without a PIN it creates one (enter, then confirm) and asks for a recovery email; with
 * one it checks the entered PIN, records a wrong one as a break-in and opens the home screen.
 */
public class LockScreen extends SecureAdBaseActivity {
    ActivityLockScreenBinding binding;
    private final List<EditText> editTextFields = new ArrayList<>();
    /**
     * The new PIN between the create step and the confirm step.
     */
    private String newPin = "";
    private CameraManager cameraManager;
    private final AppsKitSDKPreferencesManager prefs = AppsKitSDKPreferencesManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.Companion.setLocale(this, prefs.getStringPreferences("CURRENT_LANGUAGE", "en"));
        super.onCreate(savedInstanceState);
        // Screen off with "close app" on: the whole task is closed instead of locked.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finishAffinity();
            return;
        }
        binding = ActivityLockScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        editTextFields.addAll(Arrays.asList(binding.passcodeEditText1, binding.passcodeEditText2, binding.passcodeEditText3, binding.passcodeEditText4));
        cameraManager = new CameraManager(this, this);
        boolean isPasswordSet = prefs.getBooleanPreferences("IS_PASSWORD_SET");
        setStep(isPasswordSet ? ScreenIDs.Enter_PIN : ScreenIDs.Create_New_PIN);
        AppsKitSDKUtils.setVisibility(isPasswordSet, binding.forgetPassword);
        binding.forgetPassword.setOnClickListener(v -> startActivity(new Intent(this, ResetPinActivity.class)));
        if (prefs.getBooleanPreferences("IS_RANDOM_PASS_KEY")) {
            shuffleKeypad();
        }
        if (isPasswordSet && prefs.getBooleanPreferences("UNLOCK_WITH_FINGERPRINT")) {
            BiometricUtils.getInstance().askForBiometric(this, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    unlock();
                }
            });
        }
        AppsKitSDKAdsManager.INSTANCE.showBanner(this, binding.bannerView, null);
    }

    private void setStep(ScreenIDs step) {
        setCurrentFragment(step);
        binding.enterPassTextView.setText(step == ScreenIDs.Enter_PIN ? R.string.enter_password_to_unlock
                : step == ScreenIDs.Create_New_PIN ? R.string.create_new_password : R.string.confirm_password);
        clearEditTextFields();
    }

    private void shuffleKeypad() {
        List<String> digits = new ArrayList<>(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
        Collections.shuffle(digits);
        Button[] keys = {binding.btn0, binding.btn1, binding.btn2, binding.btn3, binding.btn4, binding.btn5, binding.btn6, binding.btn7, binding.btn8, binding.btn9};
        for (int i = 0; i < keys.length; i++) {
            keys[i].setText(digits.get(i));
        }
    }

    public void onKeypadButtonClick(View view) {
        String digit = ((Button) view).getText().toString();
        for (EditText editText : editTextFields) {
            if (editText.getText().toString().isEmpty()) {
                editText.setText(digit);
                editText.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                break;
            }
        }
    }

    public void onClearButtonClick(View view) {
        for (int i = editTextFields.size() - 1; i >= 0; i--) {
            if (!editTextFields.get(i).getText().toString().isEmpty()) {
                editTextFields.get(i).getText().clear();
                break;
            }
        }
    }

    public void onOkButtonClick(View view) {
        StringBuilder code = new StringBuilder();
        for (EditText editText : editTextFields) {
            code.append(editText.getText().toString());
        }
        if (code.length() < 4) {
            AppsKitSDKUtils.makeToast(getString(R.string.please_enter_all_four_digits));
            return;
        }
        String pin = code.toString();
        if (currentFragment == ScreenIDs.Create_New_PIN) {
            newPin = pin;
            askAdOnFragment(ScreenIDs.Confirm_New_PIN);
            setStep(ScreenIDs.Confirm_New_PIN);
        } else if (currentFragment == ScreenIDs.Confirm_New_PIN) {
            if (!pin.equals(newPin)) {
                AppsKitSDKUtils.makeToast(getString(R.string.password_does_not_match));
                clearEditTextFields();
                return;
            }
            prefs.addInPreferences("LOCK_SCREEN_PASSWORD", pin);
            prefs.addInPreferences("IS_PASSWORD_SET", true);
            AppsKitSDKUtils.makeToast(getString(R.string.password_set_successfully));
            startActivity(new Intent(this, ProvideEmailActivity.class).putExtra("SHOW_SKIP_BTN", true));
            finish();
        } else if (pin.equals(prefs.getStringPreferences("LOCK_SCREEN_PASSWORD"))) {
            unlock();
        } else {
            // What the break-in alerts, the private camera and the unauthorised-access
            // notification wait for.
            Utils.Companion.saveToAlerts(pin);
            cameraManager.takePicture();
            prefs.addInPreferences("IS_UNAUTHORIZED_ACCESS_MADE", true);
            AppsKitSDKUtils.makeToast(getString(R.string.password_is_incorrect));
            clearEditTextFields();
        }
    }

    /**
     * Locked again over a running task (screen off): back to the screen underneath. Otherwise the
     * home screen that IS_DESIGN_UI_5 picks.
     */
    private void unlock() {
        if (!getIntent().getBooleanExtra("PASSWORD_ON_APP_CLOSE", false)) {
            startActivity(new Intent(this, prefs.getBooleanPreferences("IS_DESIGN_UI_5", true) ? HomeScreenActivity.class : MainActivity.class));
        }
        finish();
    }

    private void clearEditTextFields() {
        for (EditText editText : editTextFields) {
            editText.getText().clear();
        }
    }

    @Override
    protected void requestInterstitial() {
        AppsKitSDKAdsManager.INSTANCE.showInterstitial(this);
    }

    @Override
    public Pair<Integer, String> setScreenNameAndId() {
        return new Pair<>(currentFragment.getID(), currentFragment.toString());
    }

    @Override
    protected View getSnackBarView() {
        return binding.snackBarView;
    }
}
