package com.tornevo.core.fragment;

import java.util.List;

import app.ui.TestSeriesFragment2;
import com.tornevo.core.model.TestSeriesModel;

/**
 * The "Live Test Series" tab: the live test series, listed, opened and bought as in the all test
 * series tab (TestSeriesFragment2), but filled from the live list only.
 */
public class LiveTestSeriesFragment extends TestSeriesFragment2 {

    @Override
    public void onResume() {
        super.onResume();
        viewModel.fetchLiveTestSeries(this);
    }

    /**
     * The all-series results of the base tab are not shown here.
     */
    @Override
    public void showTestSeries(List<TestSeriesModel> testSeries) {
    }

    @Override
    public void onLiveTestSeriesUpdated() {
        super.showTestSeries(viewModel.getLiveTestSeries());
    }
}
