/*
 * Sets up a toolbar with an up arrow and a title from the "title" extra, which is empty when the
 * extra is missing, then places SpecialClassFragment in the fragment container.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.SpecialClassFragment;

import com.examo.android.R;

/**
 * The special classes (home tile 48): hosts SpecialClassFragment, which shares this activity's
 * SpecialClassViewModel.
 */
public class SpecialClassActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_class);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            String title = getIntent().getStringExtra("title");
            getSupportActionBar().setTitle(title != null ? title : "");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new SpecialClassFragment())
                    .commit();
        }
    }
}
