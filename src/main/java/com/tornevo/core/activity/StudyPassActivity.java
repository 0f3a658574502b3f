package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.StackCourseFragment;

import com.examo.android.R;

/**
 * The courses of the study pass chosen on the home screen (kept under SELECTED_STUDYPASS), by
 * category, as StackCourseFragment loads them from the pass's own server.
 */
public class StudyPassActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.all_courses);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new StackCourseFragment()).commit();
        }
    }
}
