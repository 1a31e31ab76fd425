/*
 * Sends a verification code to the stored email and checks the code the user types. It runs in one
 * of two modes chosen by "IS_VERIFY_EMAIL_SCREEN": email verification or PIN reset. requestState
 * gates the flow: sending is allowed only from IDLE or FAILURE, verifying only after SUCCESS, and
 * resend forces FAILURE so sending can run again. A successful send stores the returned token
 * under "STORED_JWT_TOKEN" and starts a 60-second countdown that hides Resend until it ends. A
 * verified result either marks the email verified and moves on, or clears the saved PIN and
 * reopens LockScreen.
 */
package com.dorberia.galleryvault.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.private_cloud.StorageSubscriptionActivity;
import com.dorberia.galleryvault.api.RequestState;
import com.dorberia.galleryvault.api.ResponseCallback;
import com.dorberia.galleryvault.api.ServerConnector;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.databinding.ActivityResetPinBinding;
import com.dorberia.galleryvault.models.User;
import com.dorberia.galleryvault.utils.DebounceClickListener;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.galleryvault.utils.logs_manager.ScreenIDs;
import com.dorberia.pentabitessentials.ads_manager.AppsKitSDKAdsManager;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils;

import java.text.MessageFormat;

public class ResetPinActivity extends AdBaseActivity {
    ActivityResetPinBinding binding;
    ScreenIDs screen = ScreenIDs.Forgot_PIN_Enter_Code;
    /**
     * Moves IDLE, then IN_PROGRESS, then SUCCESS or FAILURE; only a send with a non-empty token
     * reaches SUCCESS.
     */
    RequestState requestState = RequestState.IDLE;
    boolean isVerifyEmail = false;
    boolean isStorageSubs = false;
    boolean isEmailAvailable = false;
    private CountDownTimer countDownTimer;

    @Override
    protected View setSnackbarView() {
        return binding.snackBarView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.Companion.setLocale(this, AppsKitSDKPreferencesManager.getInstance().getStringPreferences("CURRENT_LANGUAGE", "en"));
        // The screen id is switched before super.onCreate, so any use of setScreenId during the
        // base class's onCreate already sees the verification id.
        isVerifyEmail = getIntent().getBooleanExtra("IS_VERIFY_EMAIL_SCREEN", false);
        if (isVerifyEmail) {
            screen = ScreenIDs.Verify_Email;
        }
        super.onCreate(savedInstanceState);
        binding = ActivityResetPinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
        manageAds();
        handleClicks();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Each time the user leaves through Home or similar, the application-wide user-leaving
        // flag is set to false.
        MyApplication.Companion.getInstance().setUserLeaving(false);
    }

    private void startTimer() {
        binding.resend.setVisibility(View.GONE);
        binding.resendTimer.setVisibility(View.VISIBLE);
        // Counts down 60000 ms in 1000 ms steps, swapping the Resend button for the timer text
        // until it finishes.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // onFinish writes "00:00" explicitly, because the last tick can stop at a value
                // that still reads "00:01".
                updateCountdownText(0);
                binding.resend.setVisibility(View.VISIBLE);
                binding.resendTimer.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
    }

    private void updateCountdownText(long millisUntilFinished) {
        // Integer division truncates, e.g. 59400 ms gives 59 s, 0 min 59 s, and "00:59"; the full
        // 60000 ms gives "01:00".
        int totalSeconds = (int) (millisUntilFinished / 1000);
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        String time = String.format("%02d:%02d", minutes, seconds);
        binding.timer.setText(time);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise update views after destroy; the timer is null if no
        // code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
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

    private void init() {
        isStorageSubs = getIntent().getBooleanExtra("SHOW_STORAGE_SUBS", false);
        String storedEmail = AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_EMAIL");
        // An empty stored email makes sendValidationCode refuse to send, and in reset mode it
        // shows the no-recovery message.
        isEmailAvailable = !storedEmail.isEmpty();
        if (isVerifyEmail) {
            // In verification mode the description is the verify text followed by the stored
            // email.
            binding.description.setText(MessageFormat.format("{0} {1}", getString(R.string.verify_email_description), AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_EMAIL")));
            binding.title.setText(getString(R.string.email_verification));
        } else {
            if (!storedEmail.isEmpty()) {
                binding.description.setText(MessageFormat.format("{0} {1}", getString(R.string.reset_pin_description), storedEmail));
            } else {
                binding.description.setText(R.string.no_recovery_email_was_provided_when_creating_your_pin_recovery_is_not_possible);
            }
        }
    }

    private void handleClicks() {
        binding.sendCode.setOnClickListener(new DebounceClickListener("sendCode") {
            @Override
            public void onDebouncedClick(View v) {
                sendValidationCode(v);
            }
        });
        binding.resend.setOnClickListener(new DebounceClickListener("resend") {
            @Override
            public void onDebouncedClick(View v) {
                onResendOtpClicked(v);
            }
        });
        binding.verify.setOnClickListener(new DebounceClickListener("verify") {
            @Override
            public void onDebouncedClick(View v) {
                onVerifyClicked(v);
            }
        });
        binding.back.setOnClickListener(new DebounceClickListener("back") {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
    }

    private void sendValidationCode(View v) {
        // IN_PROGRESS blocks a second send while a request is outstanding, and SUCCESS blocks it
        // until resend resets the state.
        if (requestState == RequestState.IN_PROGRESS || requestState == RequestState.SUCCESS) {
            return;
        }
        if (!isEmailAvailable) {
            AppsKitSDKUtils.makeToast(getString(R.string.email_not_availabled_to_send_verification_code));
            return;
        }
        // The state is set before the network call, so further taps are ignored until a callback
        // runs.
        requestState = RequestState.IN_PROGRESS;
        binding.loading.setVisibility(View.VISIBLE);
        ServerConnector.getInstance().sendVerificationCode(AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_EMAIL"), new ResponseCallback() {
            @Override
            public void onSuccess(String message, Object data) {
                AppsKitSDKUtils.makeToast(message);
                binding.loading.setVisibility(View.GONE);
                // Data is cast to String; an empty token is treated as a failed send, so no timer
                // starts and sending stays available.
                String token = (String) data;
                if (!token.isEmpty()) {
                    AppsKitSDKPreferencesManager.getInstance().addInPreferences("STORED_JWT_TOKEN", token);
                    startTimer();
                    requestState = RequestState.SUCCESS;
                } else {
                    requestState = RequestState.FAILURE;
                }
                // Restyles the buttons to match the new state.
                manageBtnUI();
            }

            @Override
            public void onFailure(String message) {
                AppsKitSDKUtils.makeToast(message);
                binding.loading.setVisibility(View.GONE);
                requestState = RequestState.FAILURE;
                manageBtnUI();
            }
        });
    }

    private void manageBtnUI() {
        // Only FAILURE and SUCCESS change the buttons; IDLE and IN_PROGRESS leave the current
        // look.
        switch (requestState) {
            case FAILURE:
                binding.verify.setBackgroundResource(R.drawable.disable_btn_bg);
                binding.sendCode.setBackgroundResource(R.drawable.enable_btn_bg);
                break;
            case SUCCESS:
                binding.sendCode.setBackgroundResource(R.drawable.disable_btn_bg);
                binding.verify.setBackgroundResource(R.drawable.enable_btn_bg);
                break;
        }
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

    private void onResendOtpClicked(View v) {
        // Forcing FAILURE gets past the SUCCESS guard in sendValidationCode; Resend stays hidden
        // until the new timer finishes.
        requestState = RequestState.FAILURE;
        binding.resend.setVisibility(View.GONE);
        sendValidationCode(v);
    }

    private void onVerifyClicked(View v) {
        // Verify does nothing until a code has been sent successfully.
        if (requestState != RequestState.SUCCESS) {
            return;
        }
        if (binding.verificationCode.getText().toString().isEmpty()) {
            AppsKitSDKUtils.makeToast(getString(R.string.verification_code_empty));
            return;
        }
        binding.loading.setVisibility(View.VISIBLE);
        ServerConnector.getInstance().verifyCode(binding.verificationCode.getText().toString(), new ResponseCallback() {
            @Override
            public void onSuccess(String message, Object data) {
                AppsKitSDKUtils.makeToast(message);
                binding.loading.setVisibility(View.GONE);
                User user = (User) data;
                // A null user only removes the loader; the screen stays open.
                if (user == null) {
                    return;
                }
                // Any status other than "verified" leaves the user on this screen after the server
                // message.
                if (user.getStatus().equals("verified")) {
                    if (isVerifyEmail) {
                        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_EMAIL_VERIFIED", true);
                        // The subscription branch finishes only this activity, while the other
                        // branches call finishAffinity, which also closes the activities beneath
                        // it in the task.
                        if (isStorageSubs) {
                            moveToNextScreenWithAdAndFinish(new Intent(ResetPinActivity.this, StorageSubscriptionActivity.class));
                        } else if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_DESIGN_UI_5", true)) {
                            performActionWithAd(() -> {
                                startActivity(new Intent(ResetPinActivity.this, HomeScreenActivity.class));
                                finishAffinity();
                            });
                        } else {
                            performActionWithAd(() -> {
                                startActivity(new Intent(ResetPinActivity.this, MainActivity.class));
                                finishAffinity();
                            });
                        }
                    } else {
                        // Reset mode clears the PIN flag and the stored PIN before opening
                        // LockScreen, with the earlier screens finished.
                        AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_PASSWORD_SET", false);
                        AppsKitSDKPreferencesManager.getInstance().addInPreferences("LOCK_SCREEN_PASSWORD", "");
                        performActionWithAd(() -> {
                            startActivity(new Intent(ResetPinActivity.this, LockScreen.class));
                            finishAffinity();
                        });
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                // The state stays SUCCESS after a failed check, so the user can enter another code
                // and verify again.
                AppsKitSDKUtils.makeToast(message);
                binding.loading.setVisibility(View.GONE);

            }
        });
    }
}
