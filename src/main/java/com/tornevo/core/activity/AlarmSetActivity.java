/*
 * Collects two times of day into the activity's Calendar fields and turns them into a repeating
 * reminder. The picker listener writes the chosen hour and minute into calendar or sleepingTime
 * and raises wakingTimeSet or sleepingTimeSet. onSetAlarmClicked refuses to schedule until both
 * flags are raised. After that it reads only the waking-up time, so the sleeping time is required
 * but has no effect on the schedule. isServiceRunning checks whether a service is running by its
 * class name.
 */
package com.tornevo.core.activity;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.ViewClickDispatcher;

import com.amplifyframework.devmenu.a_2;
import com.amplifyframework.devmenu.c_2;
import com.examo.android.R;
import com.tornevo.core.receiver.ReminderReceiver;
import com.tornevo.core.service.TimerService;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * Water reminder: the user picks a waking-up time (c_2 kind 2) and a sleeping time
 * (ViewClickDispatcher kind 1); "set" (a_2 kind 2) starts the reminder from the waking-up time,
 * repeating every TimerService.DEFAULT_INTERVAL_MINUTES: through TimerService from Android 8 on,
 * through an AlarmManager broadcast to ReminderReceiver (request code 5001) before. "Cancel"
 * (ActionClickListener2 kind 1) stops it.
 */
public final class AlarmSetActivity extends CheckoutActivity implements ActionHost {

    /**
     * Both time pickers use this listener. Each picker stores a fresh Calendar in its field just
     * before the listener is made, so the field that changed since the last listener was made is
     * the one this picker sets.
     */
    public static final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        public final AlarmSetActivity activity;
        /**
         * Fixed when the listener is made. True means it writes sleepingTime, false means it
         * writes calendar.
         */
        public final boolean sleeping;

        public TimeSetListener(AlarmSetActivity activity) {
            this.activity = activity;
            // This compares references, not values. Example: the sleeping picker stores a new
            // Calendar S, while seenSleepingTime still holds the older one, so sleeping is true. A
            // waking picker leaves sleepingTime as it was, both sides are then S, and sleeping is
            // false.
            this.sleeping = activity.sleepingTime != activity.seenSleepingTime;
            // Saves the current references, so the next listener compares against this state and
            // does not count the same change twice.
            activity.seenSleepingTime = activity.sleepingTime;
            activity.seenCalendar = activity.calendar;
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Changes the activity's own Calendar in place, so onSetAlarmClicked later reads these
            // values.
            Calendar time = sleeping ? activity.sleepingTime : activity.calendar;
            time.set(Calendar.HOUR_OF_DAY, hourOfDay);
            time.set(Calendar.MINUTE, minute);
            // Seconds are zeroed so the reminder falls on the minute. Milliseconds keep whatever
            // the Calendar held.
            time.set(Calendar.SECOND, 0);
            // Short, locale-dependent style, such as 7:05 PM or 19:05.
            String text = DateFormat.getTimeInstance(DateFormat.SHORT).format(time.getTime());
            // The flag raised here is what onSetAlarmClicked checks. Picking again only overwrites
            // the time and the text.
            if (sleeping) {
                activity.sleepingTimeText.setText("Sleeping time : " + text);
                activity.sleepingTimeSet = true;
            } else {
                activity.wakingTimeText.setText("Waking up time : " + text);
                activity.wakingTimeSet = true;
            }
        }
    }

    /** The waking-up time. */
    public Calendar calendar;
    public Calendar sleepingTime;
    public Calendar seenCalendar;
    public Calendar seenSleepingTime;
    public boolean wakingTimeSet;
    public boolean sleepingTimeSet;
    public TextView wakingTimeText;
    public TextView sleepingTimeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_set);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Water Reminder");
        wakingTimeText = findViewById(R.id.waking_time);
        sleepingTimeText = findViewById(R.id.sleeping_time);
        findViewById(R.id.waking_time_button).setOnClickListener(new c_2(this, 2));
        findViewById(R.id.sleeping_time_button).setOnClickListener(new ViewClickDispatcher(this, 1));
        findViewById(R.id.set_reminder).setOnClickListener(new a_2(this, 2));
        findViewById(R.id.cancel_reminder).setOnClickListener(new ActionClickListener2(this, 1));
    }

    /**
     * Static and given the activity by the set button's listener. It only shows a toast until both
     * pickers have been used at least once.
     */
    public static void onSetAlarmClicked(AlarmSetActivity activity) {
        if (!activity.wakingTimeSet || !activity.sleepingTimeSet) {
            Toast.makeText(activity, "Select your waking up and sleeping time", Toast.LENGTH_SHORT).show();
            return;
        }
        // The first reminder is at the next waking-up time.
        Calendar start = (Calendar) activity.calendar.clone();
        // Example: a waking time of 07:00 at 09:30 now gives tomorrow 07:00, while a time still
        // ahead today stays today. The clone leaves the picked Calendar unchanged for a later
        // press.
        if (start.before(Calendar.getInstance())) {
            start.add(Calendar.DAY_OF_YEAR, 1);
        }
        // From Android 8 on, the interval and start time go to TimerService as extras, and
        // ContextCompat starts it as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent service = new Intent(activity.getApplicationContext(), TimerService.class);
            service.putExtra(TimerService.EXTRA_INTERVAL, TimerService.DEFAULT_INTERVAL_MINUTES);
            service.putExtra(TimerService.EXTRA_START, start.getTimeInMillis());
            ContextCompat.startForegroundService(activity, service);
        } else {
            Intent alarmIntent = new Intent(activity.getBaseContext(), ReminderReceiver.class);
            // The fixed request code 5001 and FLAG_UPDATE_CURRENT give back the same PendingIntent
            // on every press. As a result, setRepeating replaces an earlier alarm instead of
            // adding a second one.
            PendingIntent pIntent = PendingIntent.getBroadcast(activity.getBaseContext(), 5001, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarm = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
            // The long literal keeps the multiplication in long arithmetic. For example, 60
            // minutes gives 3,600,000 ms.
            alarm.setRepeating(AlarmManager.RTC_WAKEUP, start.getTimeInMillis(), TimerService.DEFAULT_INTERVAL_MINUTES * 60_000L, pIntent);
        }
        // Written after either branch, so the flag is recorded whichever path scheduled the
        // reminder.
        activity.prefs.edit().putBoolean("WATER_REMINDER_ENABLED", true).apply();
        Toast.makeText(activity, "Reminder set", Toast.LENGTH_SHORT).show();
    }

    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list. Each entry's component class name is compared
        // with the service's fully qualified name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
