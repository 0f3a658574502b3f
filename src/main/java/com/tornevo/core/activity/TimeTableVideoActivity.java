/*
 * Hosts TimetableFragment under a toolbar, and sends the user to MainActivity on leaving when the
 * screen was opened from a notification.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.listeners.CheckoutActivity;
import app.ui.TimetableFragment;
import util.AppUtils;

/**
 * The user's timetable of live classes (home tile 9, push type 10), shown by TimetableFragment.
 */
public final class TimeTableVideoActivity extends CheckoutActivity {
    // Opened from a push notification: leaving goes to the home screen instead of closing the app.
    public boolean isNotification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table_video);
        // A missing extra counts as a normal launch.
        isNotification = getIntent().getBooleanExtra("is_notification", false);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? "My TimeTable" : title);
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new TimetableFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed so it follows the same notification
        // rule.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (isNotification) {
            // Finishing after starting MainActivity keeps this screen from staying under the home
            // screen.
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }
}
