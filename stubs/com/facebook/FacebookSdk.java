// Stand-in for the Facebook SDK (analytics, not needed to run): initialises nothing, sends nothing.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
