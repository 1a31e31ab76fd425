// Stand-in for the native library libVaultNDK (not in the repo; its keys stay hidden): hands
// APIData's callers the Base64 form of the S3 replacement's own credentials (system properties
// s3proxy.identity / s3proxy.credential, the keys s3proxy itself reads; defaults below).
// Under Robolectric a test-side shadow of APIData skips its loadLibrary and routes its natives here.
package com.dorberia.galleryvault.aws_s3;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class VaultNDK {
    public static String identity() {
        return System.getProperty("s3proxy.identity", "local-identity");
    }

    public static String credential() {
        return System.getProperty("s3proxy.credential", "local-credential");
    }

    public static String getAccessKey() {
        return Base64.getEncoder().encodeToString(identity().getBytes(StandardCharsets.UTF_8));
    }

    public static String getKeyId() {
        return Base64.getEncoder().encodeToString(credential().getBytes(StandardCharsets.UTF_8));
    }
}
