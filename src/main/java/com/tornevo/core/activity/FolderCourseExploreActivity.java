package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.listeners.CheckoutActivity;
import app.ui.FolderCourseDetailFragment;

import com.examo.android.R;

/**
 * The folder course picked in a list (FolderCourseViewModel's selected course), shown by
 * FolderCourseDetailFragment, which buys it through this screen.
 */
public class FolderCourseExploreActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_host);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new FolderCourseDetailFragment()).commit();
        }
    }

    /** Opens the gateway for the order the fragment has placed. */
    public void startPayment(Activity activity, int itemId, int itemType, String title, double amount,
                             int isStudyMaterialSelected, int isBookSelected) {
        startCoursePayment(activity, itemId, itemType, title, amount, isStudyMaterialSelected, isBookSelected);
    }
}
