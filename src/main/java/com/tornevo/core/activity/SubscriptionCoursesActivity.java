/*
 * Hosts AllCourseFragment under an up-enabled toolbar titled with the all-courses string, handing
 * it a "course_subscription" argument set to true.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.AllCourseFragment;

import com.examo.android.R;

/** The subscription courses (get/courselistsubscription), listed by AllCourseFragment. */
public class SubscriptionCoursesActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.all_courses);
        // On recreation the fragment manager restores the fragment it already holds, so adding one
        // only on first creation keeps a second copy from stacking over it.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putBoolean("course_subscription", true);
            AllCourseFragment fragment = new AllCourseFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
