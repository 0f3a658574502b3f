/*
 * Lists approved testimonials with the one passed in the "testimonial" extra pinned at the top.
 * onCreate shows that one alone right away and asks dashboardViewModel for the full list, which
 * later arrives through showTestimonials; that callback submits a reordered copy through the
 * adapter's differ.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.TestimonialsDataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.TestimonialAdapter;
import app.callback.TestimonialsListener;
import app.listeners.CheckoutActivity;

/**
 * The approved testimonials in full, the one tapped on home ("testimonial") first.
 */
public final class ApprovedTestimonialsActivity extends CheckoutActivity implements TestimonialsListener {

    public TestimonialsDataModel selected;
    public TestimonialAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approved_testimonials);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Testimonials");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Null when the extra is absent; the loaded list then shows in its own order.
        selected = (TestimonialsDataModel) getIntent().getSerializableExtra("testimonial");
        adapter = new TestimonialAdapter();
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The tapped one shows at once; the rest follow when loaded.
        if (selected != null) {
            adapter.differ.submitList(Collections.singletonList(selected));
        }
        dashboardViewModel.getTestimonials(this);
    }

    @Override
    public void showTestimonials(List<TestimonialsDataModel> testimonials) {
        // A copy is reordered so the list handed to this callback is left unchanged.
        List<TestimonialsDataModel> list = new ArrayList<>(testimonials);
        if (selected != null) {
            // remove matches by equals, so an equal entry in the loaded list moves to the top
            // instead of showing twice; loaded [A, S, B] with S selected becomes [S, A, B].
            list.remove(selected);
            list.add(0, selected);
        }
        adapter.differ.submitList(list);
    }
}
