package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.AllCourseFragment;

import com.examo.android.R;

/**
 * The courses of a purchased study pass. The pass is kept under SELECTED_STUDYPASS, so
 * AllCourseFragment lists the courses from the pass's own server.
 */
public class StudyPassPurchasedCoursesActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.my_courses);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new AllCourseFragment()).commit();
        }
    }
}
