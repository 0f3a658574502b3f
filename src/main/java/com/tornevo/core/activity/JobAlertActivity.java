package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.JobsCategoryFragment;

import com.examo.android.R;

/**
 * Job alerts (home tile 13): the category tabs of JobsCategoryFragment (vacancy, result, admit card,
 * syllabus). A notification's web link opens over them in the same container.
 */
public final class JobAlertActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_alert);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Job Alerts");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.cf_fragment_container, new JobsCategoryFragment(), "JobsCategoryFragment")
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        // A notification page opened over the tabs closes first.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
