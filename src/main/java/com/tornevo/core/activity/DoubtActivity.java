package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;

import app.listeners.CheckoutActivity;
import app.ui.CustomDoubtsFragment;

/**
 * The discussion of doubts of all courses: the doubt list with the form to ask one, or only the
 * user's own doubts when "isMyDoubt" is set.
 */
public final class DoubtActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_container);
        boolean isMyDoubt = getIntent().getBooleanExtra("isMyDoubt", false);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(isMyDoubt ? R.string.my_doubts : R.string.doubts);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // No course: the fragment falls back to "-1", the doubts of every course. Its flags are
        // plain fields, not kept over a re-creation, so a fresh fragment always replaces a
        // restored one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new CustomDoubtsFragment().newInstance(isMyDoubt, false))
                .commit();
    }
}
