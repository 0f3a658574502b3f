package com.tornevo.core.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.TestSectionAdapter;
import app.interfaces.TestSectionListener;
import app.listeners.CheckoutActivity;
import util.AppUtils;

/**
 * Section picker before a first attempt of a test that asks for it (showSectionSelector "1"). The
 * test's sections (Test_Series/test_section) are listed; mandatory ones stay chosen, optional ones
 * are chosen by tapping. Start opens the test (TestActivity) with the chosen sections.
 */
public final class TestSectionActivity extends CheckoutActivity implements TestSectionListener {
    public TestViewModel testViewModel;
    // The activity the test is started from.
    public Activity currentActivity;
    public boolean isQuizTestSeries;
    // True once the sections are loaded and at least one is chosen.
    public boolean canStartTest;
    public List<TestSectionServerModel> sections = new ArrayList<>();
    public final List<TestSectionServerModel> selectedSections = new ArrayList<>();
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView messageText;
    public Button startButton;
    public TestSectionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_section);
        currentActivity = this;
        isQuizTestSeries = getIntent().getBooleanExtra("isQuizTestSeries", false);
        testViewModel = new ViewModelProvider(this).get(TestViewModel.class);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TestTitleModel test = testViewModel.getSelectedTestTitle();
        getSupportActionBar().setTitle(test == null ? "" : test.getTitle());
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressBar = findViewById(R.id.progress_bar);
        messageText = findViewById(R.id.message_text);
        startButton = findViewById(R.id.start_button);
        startButton.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 29));
        if (!AppUtils.isNetworkConnected(this)) {
            progressBar.setVisibility(View.GONE);
            messageText.setText(getResources().getString(R.string.no_internet_connection));
            return;
        }
        testViewModel.fetchTestSectionList(this);
    }

    /** The sections of the test; the mandatory ones start chosen. */
    public void onSectionsLoaded(List<TestSectionServerModel> list) {
        progressBar.setVisibility(View.GONE);
        sections = list == null ? new ArrayList<>() : list;
        selectedSections.clear();
        for (TestSectionServerModel section : sections) {
            if (!"1".equals(section.getIsOptional())) {
                selectedSections.add(section);
            }
        }
        if (sections.isEmpty()) {
            messageText.setText(getResources().getString(R.string.no_data_available));
        }
        adapter = new TestSectionAdapter(sections, this);
        recyclerView.setAdapter(adapter);
        updateSelection();
    }

    @Override
    public boolean isSectionSelected(TestSectionServerModel section) {
        return selectedSections.contains(section);
    }

    /** An optional section was tapped: it is chosen or left out. */
    @Override
    public void onSectionSelected(TestSectionServerModel section) {
        if (!selectedSections.remove(section)) {
            selectedSections.add(section);
        }
        adapter.notifyItemChanged(sections.indexOf(section));
        updateSelection();
    }

    // The test screen reads the chosen sections from the view model.
    private void updateSelection() {
        testViewModel.setSelectedSections(new ArrayList<>(selectedSections));
        canStartTest = !selectedSections.isEmpty();
        startButton.setEnabled(canStartTest);
    }
}
