/*
 * Reads the calculator answers from the intent, asks SearchViewModel for the eligible items, and
 * passes each LiveData result to showItems. showItems switches between the list and the empty
 * layout. Without answers, no request is made and the empty state shows at once.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EligibilityAdapter;
import app.listeners.CheckoutActivity;
import util.AppUtils;

import com.examo.android.R;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.viewmodel.SearchViewModel;

/**
 * The courses and test series the calculator's answers (extra "calculator_model") are eligible
 * for (get/eligible_items); each row opens its course or test series.
 */
public class EligibilityCalculatorResultActivity extends CheckoutActivity {
    public LinearLayout noDataLayout;
    public RecyclerView eligibilityListRecycler;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibility_calculator_result);
        // noDataLayout and eligibilityListRecycler get no findViewById here, so this binding has
        // to run before their first use on the layout manager line.
        new EligibilityCalculatorResultActivity_ViewBinding(this, getWindow().getDecorView());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(R.id.progress_bar);
        eligibilityListRecycler.setLayoutManager(new LinearLayoutManager(this));

        // getSerializableExtra gives null when the extra is missing, which leads to the early
        // empty-state path below.
        EligibilityCalculatorModel model = (EligibilityCalculatorModel) getIntent().getSerializableExtra("calculator_model");
        if (model == null) {
            showItems(null);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // The spinner is shown before the request, and showItems hides it when each result arrives
        // while this screen's lifecycle is active.
        new ViewModelProvider(this).get(SearchViewModel.class).getEligibleItems(model).observe(this, this::showItems);
    }

    /** A failed load arrives as null and shows the empty state, as an empty list does. */
    public void showItems(SearchResponseModel response) {
        // The spinner is hidden on every path, including the no-answers path, where it was never
        // shown.
        progressBar.setVisibility(View.GONE);
        if (response == null || AppUtils.isEmptyList(response.getData())) {
            eligibilityListRecycler.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        noDataLayout.setVisibility(View.GONE);
        eligibilityListRecycler.setVisibility(View.VISIBLE);
        eligibilityListRecycler.setAdapter(new EligibilityAdapter(this, response.getData()));
    }
}
