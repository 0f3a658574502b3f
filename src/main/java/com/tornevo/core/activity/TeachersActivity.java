/*
 * Lists teachers in a vertical RecyclerView. onCreate shows the spinner and observes the inherited
 * course view model's instructor data with this activity as lifecycle owner. Each value that
 * arrives runs showTeachers, which hides the spinner and shows either the no-data layout or a
 * TeacherAdapter over the response's list.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TeacherAdapter;
import app.listeners.CheckoutActivity;
import util.AppUtils;

import com.examo.android.R;
import com.tornevo.core.model.InstructorResponseModel;

/**
 * The teachers (get/teacherlist) as cards; a card opens TeacherDetailsActivity with the teacher's
 * id.
 */
public class TeachersActivity extends CheckoutActivity {
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recycler_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The spinner stays up until the first value arrives; showTeachers hides it whatever the
        // outcome.
        progressBar.setVisibility(View.VISIBLE);
        courseViewModel.getInstructors().observe(this, this::showTeachers);
    }

    /** A failed load arrives as null and shows the empty state, as an empty list does. */
    public void showTeachers(InstructorResponseModel response) {
        progressBar.setVisibility(View.GONE);
        if (response == null || AppUtils.isEmptyList(response.getData())) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        // Both views are set on every value because a later value can follow an empty one; for
        // example, an empty list then a list of three flips the no-data layout off and the list
        // back on.
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A fresh adapter per value replaces whatever list an earlier value showed.
        recyclerView.setAdapter(new TeacherAdapter(this, response.getData()));
    }
}
