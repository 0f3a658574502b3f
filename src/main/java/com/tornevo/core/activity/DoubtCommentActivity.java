/*
 * Decodes the stored doubt JSON with Gson and hands it to DoubtCommentFragment as its serialized
 * "doubt" argument. If nothing is stored, the screen shows an error toast and closes.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.examo.android.R;
import com.google.gson.Gson;
import com.tornevo.core.model.DoubtListDataModel;

import app.listeners.CheckoutActivity;
import app.ui.DoubtCommentFragment;

/**
 * One doubt with its comments and the reply form. The doubt is the one the list stored under the
 * "DOUBT" preference before starting this screen.
 */
public final class DoubtCommentActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_container);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.doubts);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // With no stored value, getString returns null and Gson's fromJson returns null for it,
        // which the next check catches.
        DoubtListDataModel doubt = new Gson().fromJson(prefs.getString("DOUBT", null), DoubtListDataModel.class);
        if (doubt == null) {
            Toast.makeText(this, R.string.something_went_wrong_, Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps a fragment from being added without a doubt.
            return;
        }
        // After a re-creation the fragment manager restores the fragment with its arguments, but
        // the stored doubt is still read and checked above.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable("doubt", doubt);
            DoubtCommentFragment fragment = new DoubtCommentFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
