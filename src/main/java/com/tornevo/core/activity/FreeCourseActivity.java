package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.FreeClassFragment;

import com.examo.android.R;

/** The free classes of one exam (extras examid and examName), listed by FreeClassFragment. */
public class FreeCourseActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("examName"));
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("examid", getIntent().getStringExtra("examid"));
            FreeClassFragment fragment = new FreeClassFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
