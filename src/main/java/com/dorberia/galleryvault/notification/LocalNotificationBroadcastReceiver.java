package com.dorberia.galleryvault.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.application.MyApplication;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.notification_manager.AppsKitSDKLocalNotificationBroadCastReceiver;
import com.dorberia.pentabitessentials.notification_manager.model.NotificationModel;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

/**
 * Each check is gated by its own key. A notification is queued only when that key allows it and
 * the condition holds.
 */
public class LocalNotificationBroadcastReceiver extends AppsKitSDKLocalNotificationBroadCastReceiver {

    @Override
    protected void checkNotifications() {
        AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "In checkNotifications method");
        if (Utils.Companion.canMakeNotification("VAULT_EMPTY_LAST_TIME")) {
            Long vaultSize = Utils.Companion.getVaultSize();

            // The date is saved only when the notification is queued. A vault that is not empty is
            // therefore checked again on the next run.
            if (vaultSize == 0) {
                AppsKitSDKLogManager.getInstance().log("LocalNotifications",AppsKitSDKLogType.INFO, "Vault is Empty");
                // The ids 1 to 4 are different for each kind, so the four notifications can be
                // shown together.
                addNotificationInQueue(new NotificationModel(
                        "VAULT_EMPTY_LAST_TIME",
                        MyApplication.Companion.getInstance().getString(R.string.vault_is_empty),
                        MyApplication.Companion.getInstance().getString(R.string.empty_vault_description),
                        R.drawable.icon,
                        1,
                        "com.dorberia.galleryvault.activities.SplashScreen"
                ));

                Utils.Companion.saveDateForLastUpdate("VAULT_EMPTY_LAST_TIME");
            }
        }
        if (Utils.Companion.canMakeNotification("X_AMOUNT_OF_DATA_LAST_TIME")) {
            Long vaultSize = Utils.Companion.getVaultSize();
            // The size is fetched again, so this branch does not depend on the empty-vault branch
            // above.
            if (vaultSize > 50) {
                AppsKitSDKLogManager.getInstance().log("LocalNotifications",AppsKitSDKLogType.INFO, "Vault has much data");
                addNotificationInQueue(new NotificationModel(
                        "X_AMOUNT_OF_DATA_LAST_TIME",
                        MyApplication.Companion.getInstance().getString(R.string.must_sync_data),
                        MyApplication.Companion.getInstance().getString(R.string.must_sync_data_description),
                        R.drawable.icon,
                        2,
                        "com.dorberia.galleryvault.activities.SplashScreen"
                ));

                Utils.Companion.saveDateForLastUpdate("X_AMOUNT_OF_DATA_LAST_TIME");
            }
        }
        if (Utils.Companion.canMakeNotification("DATA_NOT_ORGANIZED_LAST_TIME")) {
            int vaultFoldersNumber = Utils.Companion.getVaultFoldersNumber();
            if (vaultFoldersNumber < 6) {
                AppsKitSDKLogManager.getInstance().log("LocalNotifications",AppsKitSDKLogType.INFO, "Data not organized");
                addNotificationInQueue(new NotificationModel(
                        "DATA_NOT_ORGANIZED_LAST_TIME",
                        MyApplication.Companion.getInstance().getString(R.string.unorgainzed_data),
                        MyApplication.Companion.getInstance().getString(R.string.unorgainzed_data_description),
                        R.drawable.icon,
                        3,
                        "com.dorberia.galleryvault.activities.SplashScreen"
                ));

                Utils.Companion.saveDateForLastUpdate("DATA_NOT_ORGANIZED_LAST_TIME");
            }
        }
        // This check saves no date. It is limited instead by clearing the flag after queuing, so
        // it repeats only when a new attempt sets the flag again.
        if (Utils.Companion.canMakeNotification("UNAUTHORIZED_ACCESS_TRY_LAST_TIME")) {

            if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("IS_UNAUTHORIZED_ACCESS_MADE")) {
                AppsKitSDKLogManager.getInstance().log("LocalNotifications",AppsKitSDKLogType.INFO, "UNAUTHORIZED_ACCESS_TRY");
                addNotificationInQueue(new NotificationModel(
                        "UNAUTHORIZED_ACCESS_TRY_LAST_TIME",
                        MyApplication.Companion.getInstance().getString(R.string.unauthorize_access),
                        MyApplication.Companion.getInstance().getString(R.string.unauthorize_access_description),
                        R.drawable.icon,
                        4,
                        "com.dorberia.galleryvault.activities.SplashScreen"
                ));

                AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_UNAUTHORIZED_ACCESS_MADE", false);
            }

        }

    }





    /**
     * Request code 0 with FLAG_UPDATE_CURRENT points at the same PendingIntent on every call, so
     * calling this again replaces the alarm instead of adding a second one. FLAG_IMMUTABLE is
     * required when targeting Android 12 and later.
     */
    public static void scheduleLocalNotifications(Context context)
    {
        Intent myIntent = new Intent(context, LocalNotificationBroadcastReceiver.class);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        long timeIntervalInMilliSeconds = getTimeIntervalInMilliSeconds();
        // The first run is one interval from now, not immediate. After that it repeats at the same
        // interval and wakes the device.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + timeIntervalInMilliSeconds,timeIntervalInMilliSeconds,pendingIntent);
    }
}
