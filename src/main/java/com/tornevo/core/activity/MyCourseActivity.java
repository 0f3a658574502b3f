package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;
import com.tornevo.core.model.CourseModel;

import app.listeners.CheckoutActivity;
import app.ui.CourseTabsFragment2;

/**
 * An owned course opened from my courses, my purchases, the course page or a purchase
 * notification: its tabs (live, recorded, tests, doubts, ...) in CourseTabsFragment2. The extras
 * courseid, testid and isPurchased are handed on to the tabs.
 */
public final class MyCourseActivity extends CheckoutActivity {
    public CourseTabsFragment2 courseTabs;
    public boolean isNotification;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        Intent intent = getIntent();
        String courseId = intent.getStringExtra("courseid");
        isNotification = intent.getBooleanExtra("is_notification", false);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The selected course is the one opened only when the starter stored it; otherwise the
        // generic title is shown.
        CourseModel selected = courseViewModel.getSelectedCourseModel();
        if (selected != null && courseId != null && courseId.equals(selected.getId())) {
            getSupportActionBar().setTitle(selected.getCourseName());
        } else {
            getSupportActionBar().setTitle(getResources().getString(R.string.my_courses));
        }

        if (savedInstanceState == null) {
            courseTabs = new CourseTabsFragment2();
            Bundle arguments = new Bundle();
            arguments.putString("courseid", courseId);
            arguments.putString("testid", intent.getStringExtra("testid"));
            arguments.putString("isPurchased", intent.getStringExtra("isPurchased"));
            courseTabs.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.content, courseTabs).commit();
        } else {
            courseTabs = (CourseTabsFragment2) getSupportFragmentManager().findFragmentById(R.id.content);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The request form opens over the tabs; back closes it and shows the tabs again.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        // A purchase notification opens this screen alone, so leaving it goes home.
        if (isNotification) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }
}
