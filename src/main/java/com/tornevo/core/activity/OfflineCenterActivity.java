/*
 * Sets up a list screen with a toolbar titled from the "title" extra and shows the progress bar.
 * It then observes courseViewModel's offline-centre LiveData, with showCenters as the observer.
 * Each value hides the progress bar and shows either the empty layout or a new
 * OfflineCenterAdapter over the data, so a later value replaces the earlier list.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OfflineCenterAdapter;
import app.listeners.CheckoutActivity;
import util.AppUtils;

import com.examo.android.R;
import com.tornevo.core.model.OfflineCentersResponse;

/**
 * The offline centres (get/zoomcategory); a centre opens OfflineCenterCoursesActivity with its
 * name.
 */
public class OfflineCenterActivity extends CheckoutActivity {
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        recyclerView = findViewById(R.id.recycler_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressBar.setVisibility(View.VISIBLE);
        // The observer is bound to this activity's lifecycle. Values arrive only while it is
        // started, and LiveData hands the latest value to an observer that is newly registered.
        courseViewModel.getOfflineCenters().observe(this, this::showCenters);
    }

    /** A failed load arrives as null and shows the empty state, as an empty list does. */
    public void showCenters(OfflineCentersResponse response) {
        progressBar.setVisibility(View.GONE);
        if (response == null || AppUtils.isEmptyList(response.getData())) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Both visibilities are set in each branch, so a list arriving after an empty result
        // undoes the empty state.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new OfflineCenterAdapter(this, response.getData()));
    }
}
