package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.ui.CurrentAffairBytesFragment;
import app.listeners.CheckoutActivity;

import com.examo.android.R;

/**
 * Current affairs bytes (home tile 42): the short current-affairs cards of CurrentAffairBytesFragment.
 */
public final class CurrentAffairsByteActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Current Affairs Bytes");
        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new CurrentAffairBytesFragment(), "CurrentAffairBytesFragment")
                    .commit();
        }
    }
}
