/*
 * Wraps the AndroidX biometric library. isBiometricAvailable maps the manager's answer for weak
 * biometrics onto the three DeviceBiometric values, and askForBiometric shows a fingerprint prompt
 * that reports to the caller's callback. The single shared instance holds a BiometricManager built
 * from the application instance.
 */
package com.dorberia.galleryvault.utils.biometric_utils;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.dorberia.galleryvault.application.MyApplication;

public class BiometricUtils {
    private static BiometricUtils instance = null;
    BiometricManager biometricManager = BiometricManager.from(MyApplication.Companion.getInstance());


    private BiometricUtils(){

    }

    public static BiometricUtils getInstance(){
        if(instance == null){
            instance =  new BiometricUtils();
        }
        return instance;
    }
    public DeviceBiometric isBiometricAvailable(){
        // Only biometrics count, matching what the prompt allows; a PIN, pattern or password alone does not.
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
            case BiometricManager.BIOMETRIC_SUCCESS:
                return DeviceBiometric.BIOMETRIC_SUCCESS;
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
               return  DeviceBiometric.BIOMETRIC_ERROR_HW_UNAVAILABLE;
            // Every other status, such as no biometrics enrolled or unsupported, is reported as no
            // hardware.
            default:
                return DeviceBiometric.BIOMETRIC_ERROR_NO_HARDWARE;
        }
    }

    public void askForBiometric(FragmentActivity fragmentActivity,BiometricPrompt.AuthenticationCallback authenticationCallback){
        // The builder needs negative button text when device credentials are not allowed, and
        // pressing Cancel reaches the callback as an error.
        BiometricPrompt.PromptInfo promptInfo =  new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Fingerprint Unlock")
                .setSubtitle("Unlock using your fingerprint")
                .setNegativeButtonText("Cancel")
                .build();

        BiometricPrompt biometricPrompt = new BiometricPrompt(fragmentActivity,
                authenticationCallback);
        biometricPrompt.authenticate(promptInfo);
    }


}
