package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.ui.FolderCoursesFragment;

import com.examo.android.R;

/**
 * The folder courses of the filter saved under NEW_COURSE_FILTER, listed by FolderCoursesFragment,
 * which buys them through this screen (startCoursePayment). The search button opens the search
 * limited to folder courses.
 */
public class FolderCoursesActivity extends CheckoutActivity implements ActionHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_search_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.search_button).setOnClickListener(searchClickListener());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, listFragment()).commit();
        }
    }

    /** The list the screen shows. */
    Fragment listFragment() {
        return new FolderCoursesFragment();
    }

    /** The search button's handler. */
    View.OnClickListener searchClickListener() {
        return new ActionClickListener2(this, 13);
    }
}
