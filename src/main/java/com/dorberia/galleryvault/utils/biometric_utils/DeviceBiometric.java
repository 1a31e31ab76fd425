/*
 * The three results of the biometric availability check in BiometricUtils.
 */
package com.dorberia.galleryvault.utils.biometric_utils;

public enum DeviceBiometric {
    BIOMETRIC_SUCCESS,
    BIOMETRIC_ERROR_NO_HARDWARE,
    BIOMETRIC_ERROR_HW_UNAVAILABLE
}
