/*
 * Reacts to each received broadcast by opening LockScreen, flagged EXIT or PASSWORD_ON_APP_CLOSE
 * according to the stored CLOSE_APP_ON_CLOSE boolean.
 */
package com.dorberia.galleryvault.broadcast_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

public class ScreenOffReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    boolean closeApp= AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("CLOSE_APP_ON_CLOSE");
    closeAppForPassword(context,closeApp);
    }
    private void closeAppForPassword(Context context, boolean shouldCloseApp) {
        Intent lockScreenIntent = new Intent(context, LockScreen.class);
        // Only one key is set, always to true, so the mode is told by which key is present.
        lockScreenIntent.putExtra(
                shouldCloseApp ? "EXIT" : "PASSWORD_ON_APP_CLOSE",
                true
        );
        // A receiver's Context is generally not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        lockScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(lockScreenIntent);
    }}
