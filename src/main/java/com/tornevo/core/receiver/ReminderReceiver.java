/*
 * Turns every broadcast it receives into the same notification and ignores the intent's action and
 * extras. It makes sure its channel exists first, then posts under one fixed id.
 */
package com.tornevo.core.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.examo.android.R;

/** Posts the water reminder each time the reminder alarm or TimerService fires. */
public class ReminderReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "reminder";
    /**
     * Kept apart from TimerService's foreground notification, which uses id 1 on channel
     * "reminder_timer", so posting a reminder never replaces that one.
     */
    public static final int NOTIFICATION_ID = 5001;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification on a channel that does not exist is not shown, so the
            // channel is created on every call; creating an existing channel again does not change
            // its importance.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminder", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle("Reminder")
                .setContentText("Time to drink water")
                .setAutoCancel(true);
        // The fixed id makes each new reminder replace the previous one instead of stacking a new
        // notification.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
