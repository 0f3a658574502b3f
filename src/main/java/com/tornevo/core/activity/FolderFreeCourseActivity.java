package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.FolderFreeCourseFragment;

import com.examo.android.R;

/** The free folder courses, listed by FolderFreeCourseFragment. */
public class FolderFreeCourseActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            // The fragment's title is read when its view is made: the caller's, else blank for its own.
            FolderFreeCourseFragment fragment = new FolderFreeCourseFragment();
            String title = getIntent().getStringExtra("title");
            fragment.setTitle(title == null ? "" : title);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
