/*
 * Runs the S3 sync as a foreground service with a silent, low-importance notification. onCreate
 * first registers an alarm that restarts the service every ten minutes and then goes foreground.
 * It then checks, in order, whether sync is paused, whether storage remains, whether the network
 * is allowed and whether a subscription is stored. Depending on those checks it fills and runs the
 * full task queue, calls checkQueuesProgressAndSync, or stops. Each start through onStartCommand
 * keeps the service sticky while the queue reports a sync in progress, and re-runs the tasks on a
 * new queue instance when the last update is more than three minutes old.
 */
package com.dorberia.galleryvault.aws_s3;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dorberia.galleryvault.R;
import com.dorberia.galleryvault.activities.LockScreen;
import com.dorberia.galleryvault.utils.InternetConnectionType;
import com.dorberia.galleryvault.utils.Utils;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogManager;
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType;
import com.dorberia.pentabitessentials.pref_manager.AppsKitSDKPreferencesManager;

public class PerformS3OperationsService extends Service {

    /**
     * The channel created on O and later and the notification builder both use this ID, so the
     * notification is posted to that channel.
     */
    private static final String CHANNEL_ID = "ContinuousSyncServiceChannel";
    private static final String CHANNEL_NAME = "Continuous Sync Service Channel";

    /**
     * Identifies the ongoing notification passed to startForeground.
     */
    private static final int NOTIFICATION_ID = 1111;

    /**
     * Scheduling again with this code and FLAG_CANCEL_CURRENT cancels the previous PendingIntent
     * and registers the new one in its place.
     */
    private static final int SERVICE_RESTART_REQUEST_CODE = 1001;

    @Override
    public void onCreate() {
        super.onCreate();
        // Schedule the service to restart periodically
        scheduleServiceRestart();
        try {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Service Notification Started");
            // From Android O, a service started as a foreground service must call startForeground
            // promptly, so this comes before every check below; if it throws, the service stops
            // without syncing.
            startForeground(NOTIFICATION_ID, createNotification());
        } catch (Exception e) {
            e.printStackTrace();
            stopSelf();
            return;
        }
        // PAUSE_SYNC defaults to false, so an unset preference does not pause sync.
        if (AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("PAUSE_SYNC", false)) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Pause in On so stopping service");
            ServiceStopper.stopYourService();
            return;
        }
        // HAVE_STORAGE_TO_SYNC defaults to true, so only an explicit false stops the service here.
        if (!AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("HAVE_STORAGE_TO_SYNC", true)) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Space Reached on S3  to sync upgrade now ");
            ServiceStopper.stopYourService();
            return;
        }
        InternetConnectionType connectionType = Utils.Companion.getInternetConnectionType();
        // && binds tighter than ||. Sync runs on Wi-Fi when SYNC_WITH_WIFI is true, or on any
        // connection when it is false. Mobile data with SYNC_WITH_WIFI true, or no connection at
        // all, goes to the else branch.
        if (connectionType == InternetConnectionType.WIFI && AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("SYNC_WITH_WIFI", false) ||
                connectionType != InternetConnectionType.NO_INTERNET && !AppsKitSDKPreferencesManager.getInstance().getBooleanPreferences("SYNC_WITH_WIFI", false)) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Ready to start Sync Service");
            // The && chain short-circuits: queues are filled only when a subscription ID is
            // stored, and isSyncRequired is checked only after filling returns true. If either of
            // those is false but the ID exists, the next branch runs instead.
            if (!AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_STORAGE_SUBS_ID", "").isEmpty()
                    && S3OperationQueuesSourceManager.getInstance().fillCompleteFolderStructureInQueues() && S3OperationsQueue.getInstance().isSyncRequired()) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Sync Service  started for All Tasks");
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_FIRST_SYNC_DONE", true);
                S3OperationsQueue.getInstance().executeAllTasks();
            } else if (!AppsKitSDKPreferencesManager.getInstance().getStringPreferences("STORED_STORAGE_SUBS_ID", "").isEmpty()) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Sync Service  started for Server Json");
                AppsKitSDKPreferencesManager.getInstance().addInPreferences("IS_FIRST_SYNC_DONE", true);
                S3OperationsQueue.getInstance().checkQueuesProgressAndSync();
            } else {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Sync Service Stopped no Subscription");
                stopSelf();
            }
        } else {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Sync Service Stopped no Internet");
            stopSelf();
        }

    }

    /**
     * Binding is not supported; the service is only ever started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    private void scheduleServiceRestart() {
        Intent restartServiceIntent = new Intent(this, PerformS3OperationsService.class);


        // FLAG_IMMUTABLE gives the declared mutability that newer Android versions require, and
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code.
        int flags = PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        PendingIntent restartServicePendingIntent;
        // From Android O, background service starts are limited, so the alarm fires a
        // foreground-service PendingIntent there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            restartServicePendingIntent = PendingIntent.getForegroundService(
                    this,
                    SERVICE_RESTART_REQUEST_CODE,
                    restartServiceIntent, flags);
        } else {
            restartServicePendingIntent = PendingIntent.getService(
                    this,
                    SERVICE_RESTART_REQUEST_CODE,
                    restartServiceIntent, flags);
        }

        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            // 10 * 60 * 1000 = 600,000 ms. The first alarm fires one interval from now and then
            // repeats at that interval, waking the device because of RTC_WAKEUP. The log prints
            // 600000 / 60000 = 10.
            long interval = 10 * 60 * 1000; // 10 minutes
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + interval,
                    interval,
                    restartServicePendingIntent);
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Service scheduled to restart every " + (interval / (60 * 1000)) + " minutes.");

        }
    }

    private Notification createNotification() {
        createNotificationChannel();

        // Tapping the notification opens LockScreen.
        Intent notificationIntent = new Intent(this, LockScreen.class);
        int flags;
        // Android S requires a mutability flag; earlier versions pass 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_IMMUTABLE;
        } else {
            flags = 0;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, notificationIntent, flags);

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.sync_notification_title))
                .setContentText(getString(R.string.sync_notification_description))
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentIntent(pendingIntent)
                .setPriority((NotificationCompat.PRIORITY_LOW))
                .setOngoing(true)
                .setSound(null)  // Explicitly set no sound
                .build();
    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android O, so on older versions the notification
        // is built without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            serviceChannel.setSound(null, null);  // Explicitly set no sound for the channel
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    /**
     * Runs on every start, including the alarm restarts, after onCreate has run for a new
     * instance.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (S3OperationsQueue.getInstance().isSyncInProgress()) {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, " Sync Service Revived");
            // This is whole minutes since the epoch, and it is compared directly with
            // getLastUpdatedTimeInMinutes.
            long currentTimeInMinutes = System.currentTimeMillis() / 60000;
            long lastUpdatedTime = S3OperationsQueue.getInstance().getLastUpdatedTimeInMinutes();
            // The test is strictly greater than 3. With now = 1004 and a last update of 1000, the
            // gap is 4 and the tasks are re-run; a gap of exactly 3 is not.
            if ((currentTimeInMinutes - lastUpdatedTime) > 3) {
                AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, "Re requesting sync queues");
                S3OperationsQueue.getNewInstance().executeAllTasks();
            }
            // START_STICKY asks the system to recreate the service after it is killed; the
            // START_NOT_STICKY below does not.
            return START_STICKY;
        } else {
            AppsKitSDKLogManager.getInstance().log(AppsKitSDKLogType.INFO, " Sync Service Stopped");
            stopSelf();
            return START_NOT_STICKY;
        }
    }


}
