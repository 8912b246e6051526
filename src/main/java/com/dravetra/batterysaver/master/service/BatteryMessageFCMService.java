/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification.
 * onMessageReceived takes the title and body from the notification payload and an auto-cancel flag
 * from the data map, then showNotification builds and posts the notification. Tapping it opens
 * MainActivity.
 */
package com.dravetra.batterysaver.master.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class BatteryMessageFCMService extends FirebaseMessagingService {

    /**
     * Posts under the fixed id 0, so each new message replaces the notification left by the
     * previous one instead of stacking.
     */
    private void showNotification(String title, String content, boolean autoCancel) {
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(BatteryMessageFCMService.this)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                        .setContentTitle(title)
                        .setContentText(content)
                        .setAutoCancel(autoCancel)
                        .setSound(defaultSoundUri)
                        .setContentIntent(PendingIntent.getActivity(BatteryMessageFCMService.this, 0,
                                new Intent(this, MainActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP),
                                PendingIntent.FLAG_CANCEL_CURRENT));

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // getNotification returns null for a data-only message. The NullPointerException that
            // follows is caught below, so such a message posts nothing.
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            String title = notification.getTitle();
            String body = notification.getBody();

            boolean autoCancel = false;
            Map<String, String> data = remoteMessage.getData();

            // The value under is_enable_sound is parsed with Boolean.valueOf, so only a
            // case-insensitive "true" enables auto-cancel. A missing key leaves it false.
            if (data.containsKey("is_enable_sound")) {
                autoCancel = Boolean.valueOf(data.get("is_enable_sound"));
            }

            showNotification(title, body, autoCancel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
