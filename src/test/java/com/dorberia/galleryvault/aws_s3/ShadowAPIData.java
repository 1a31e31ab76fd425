package com.dorberia.galleryvault.aws_s3;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric shadow: APIData's static init (System.loadLibrary) is skipped and its natives answer from the VaultNDK stand-in. */
@Implements(APIData.class)
public class ShadowAPIData {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getAccessKey() {
        return VaultNDK.getAccessKey();
    }

    @Implementation
    protected static String getKeyId() {
        return VaultNDK.getKeyId();
    }
}
