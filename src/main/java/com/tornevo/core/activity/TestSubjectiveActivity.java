package com.tornevo.core.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;

import app.adapter.HomePagerAdapter;
import app.listeners.CheckoutActivity;
import app.views.ResultCallback;

/**
 * A subjective test (the one picked in the test list): download the question paper, upload the
 * answer sheet, and, once an answer was sent, its evaluation. The three steps are the tabs of
 * HomePagerAdapter; each reports itself when shown, and sending the answer moves on to the result.
 */
public final class TestSubjectiveActivity extends CheckoutActivity implements ResultCallback {
    public static final String[] STEP_TITLES = {"Question Paper", "Upload Answer", "Result"};

    public TestSubjectiveViewModel viewModel;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public HomePagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_subjective);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);
        TestSubjectiveModel test = viewModel.getSelectedTestSubjective();
        if (test == null) {
            finish();
            return;
        }
        getSupportActionBar().setTitle(test.getTitle());
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // The result tab is there from the start only when an answer was already evaluated.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), getLifecycle(), this,
                viewModel.getTestSubjectiveResult() != null);
        viewPager.setAdapter(pagerAdapter);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(STEP_TITLES[position])).attach();
        // The attempt as the server has it now: an evaluation made since the answer was sent shows.
        viewModel.fetchResult(this);
    }

    /**
     * The step now on screen. A step other than the one shown (the result, once the answer was
     * sent) is brought forward, adding the result tab if it is not there yet.
     */
    @Override
    public void setCurrentScreen(int screen) {
        if (screen == 2 && !pagerAdapter.hasExtraTab) {
            pagerAdapter.hasExtraTab = true;
            pagerAdapter.notifyItemInserted(2);
        }
        if (viewPager.getCurrentItem() != screen) {
            viewPager.setCurrentItem(screen);
        }
    }
}
