package com.tornevo.core.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.examo.android.R;
import com.tornevo.core.receiver.ReminderReceiver;

/**
 * Keeps the water reminder running from Android 8 on, where the reminder alarm is not used: while
 * the service runs, ReminderReceiver fires from the first reminder's time (intent extra "start", in
 * epoch milliseconds; one interval on without it) and then every interval (intent extra
 * "interval", in minutes). Stopping the service cancels the reminder.
 */
public class TimerService extends Service {
    public static final String EXTRA_INTERVAL = "interval";
    public static final String EXTRA_START = "start";
    public static final long DEFAULT_INTERVAL_MINUTES = 60;
    public static final String CHANNEL_ID = "reminder_timer";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public long intervalMillis;
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            sendBroadcast(new Intent(TimerService.this, ReminderReceiver.class));
            handler.postDelayed(this, intervalMillis);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long minutes = intent == null ? DEFAULT_INTERVAL_MINUTES : intent.getLongExtra(EXTRA_INTERVAL, DEFAULT_INTERVAL_MINUTES);
        intervalMillis = minutes * 60_000L;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminder", NotificationManager.IMPORTANCE_LOW));
            startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification_icon)
                    .setContentTitle("Water reminder is on")
                    .build());
        }
        long now = System.currentTimeMillis();
        long start = intent == null ? now + intervalMillis : intent.getLongExtra(EXTRA_START, now + intervalMillis);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, Math.max(0, start - now));
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
