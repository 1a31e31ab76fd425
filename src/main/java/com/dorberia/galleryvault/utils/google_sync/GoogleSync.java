/*
 * Holds one private method taking an Intent, whose body has no statements.
 */
package com.dorberia.galleryvault.utils.google_sync;

import android.content.Intent;

public class GoogleSync {


    private void handleSignInResult(Intent result) {

    }

}
