package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.callback.OfflineTestFormListener;
import app.listeners.CheckoutActivity;
import app.ui.OfflineTestFormFragment;

/**
 * Registration for an offline test (post/offline_test). The series picked in the test series list
 * is kept by TestSeriesViewModel (setOfflineTestSeries); OfflineTestFormFragment fills in and posts
 * the form, and the screen closes once it was posted.
 */
public final class OfflineTestFormActivity extends CheckoutActivity implements OfflineTestFormListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_test_form);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Offline Test Form");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new OfflineTestFormFragment(this))
                    .commit();
        }
    }

    @Override
    public void onFormClosed() {
        finish();
    }
}
