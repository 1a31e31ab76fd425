/*
 * Receives Firebase Cloud Messaging messages and shows each notification payload as a
 * high-importance heads-up notification on one channel. Messages without a notification part are
 * ignored. On Android 13 and later, nothing is posted without the notification permission. Token
 * refreshes are logged and passed to sendRegistrationToServer.
 */
package com.dorberia.galleryvault.utils;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorberia.galleryvault.R;

public class FirebasePushNotification extends FirebaseMessagingService {

    /**
     * Shared by the channel and the builder, so the posted notification uses the channel created
     * here.
     */
    final String Channel_ID = "HEADS_UP_NOTIFICATION";
    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
            // Data-only messages carry no notification part and return here.
            if (message.getNotification() == null) {
                return;
            }
            String title = message.getNotification().getTitle();
        String body = message.getNotification().getBody();
        // Channels exist from Android O onward; creating one that already exists with the same ID
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, Channel_ID)
                .setContentTitle(title)
                .setContentText(body)
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setAutoCancel(true)
                .setOngoing(false);

        // Returns before posting and before the super call when the permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU  && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED){
            return;
        }
        // The fixed ID 1 makes each new message replace the previous one rather than stack up.
        NotificationManagerCompat.from(this).notify(1, builder.build());
        super.onMessageReceived(message);
    }

    private void createNotificationChannel() {
    NotificationChannel notificationChannel = new NotificationChannel(Channel_ID, "Heads up Notification", NotificationManager.IMPORTANCE_HIGH);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(notificationChannel);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d("PTB_LOG", "Refreshed token");

        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
    }

}
