/*
 * Reads two developer numbers from the inherited prefs when the screen is created and shows them
 * in one list: the stored screenshot access duration and the seconds left until the stored expiry.
 * The labels and numbers are parallel lists, label i going with number i in
 * DeveloperOptionAdapter, and nothing updates them while the screen stays open.
 */
package app.ui;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;

import java.util.Arrays;
import java.util.List;

import app.adapter.DeveloperOptionAdapter;
import app.listeners.CheckoutActivity;

/**
 * Developer access, shown while screenshots are unlocked by the developer PIN: how long one
 * unlock lasts and how many seconds of the current one are left.
 */
public class DeveloperActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.developer_access));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_icons8_go_back);
        }
        // Defaults to 60 when no value has been stored.
        long activationTime = prefs.getLong("SS_ACTIVATION_TIME", 60L);
        long expiry = prefs.getLong("SS_EXPIRED_TIME", 0L);
        // The expiry is a wall-clock time in milliseconds; the difference is cut to whole seconds
        // and clamped at zero, so a past or unset (0) expiry shows 0. Example: an expiry 90,500 ms
        // ahead shows 90.
        long secondsLeft = Math.max(0L, (expiry - System.currentTimeMillis()) / 1000L);
        List<String> labels = Arrays.asList("Screenshot access (seconds)", "Seconds left");
        List<Integer> numbers = Arrays.asList((int) activationTime, (int) secondsLeft);
        RecyclerView options = findViewById(R.id.developer_options);
        options.setLayoutManager(new LinearLayoutManager(this));
        options.setAdapter(new DeveloperOptionAdapter(numbers, labels));
    }
}
