package com.dorberia.pentabitessentials.notification_manager;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dorberia.pentabitessentials.R;
import com.dorberia.pentabitessentials.notification_manager.model.NotificationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * On each alarm the subclass queues the notifications that are due (checkNotifications); they are
 * then posted, each opening its activity when tapped.
 */
public abstract class AppsKitSDKLocalNotificationBroadCastReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "aks_local_notifications";
    private final List<NotificationModel> queue = new ArrayList<>();

    protected abstract void checkNotifications();

    protected void addNotificationInQueue(NotificationModel notification) {
        queue.add(notification);
    }

    /** Time between two runs of the alarm: one day. */
    protected static long getTimeIntervalInMilliSeconds() {
        return AlarmManager.INTERVAL_DAY;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        queue.clear();
        checkNotifications();
        if (queue.isEmpty()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, context.getString(R.string.aks_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        for (NotificationModel n : queue) {
            Intent open = new Intent().setClassName(context, n.getActivityClassName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent tap = PendingIntent.getActivity(context, n.getNotificationId(), open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationManagerCompat.from(context).notify(n.getNotificationId(), new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(n.getSmallIcon()).setContentTitle(n.getTitle()).setContentText(n.getDescription())
                    .setContentIntent(tap).setAutoCancel(true).build());
        }
    }
}
