/*
 * Hosts InstructorFragment in the shared course container, passing it the instructor id read from
 * the app preferences as the Teacher_ID argument.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.InstructorFragment;
import util.AppUtils;

import com.examo.android.R;

/**
 * The instructor picked in the instructor search (its id kept under CURRENT_INSTRUCTOR), shown by
 * InstructorFragment with the instructor's courses.
 */
public class InstructorDetailActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            // A missing CURRENT_INSTRUCTOR key gives an empty id. The fragment is added only on a
            // fresh start, because the fragment manager restores it after recreation.
            arguments.putString("Teacher_ID", AppUtils.getAppPreferences(this).getString("CURRENT_INSTRUCTOR", ""));
            InstructorFragment fragment = new InstructorFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
