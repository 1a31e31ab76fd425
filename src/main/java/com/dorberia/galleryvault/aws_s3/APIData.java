/*
 * Loads a native library when the class loads and exposes two native string getters.
 */
package com.dorberia.galleryvault.aws_s3;

public class APIData {
    static {
        System.loadLibrary("VaultNDK");
    }
    public static native String getAccessKey();
    public static native String getKeyId();
}
