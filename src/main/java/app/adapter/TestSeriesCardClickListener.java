package app.adapter;

import android.view.View;

import app.ui.TestSeriesFragment3;

import com.tornevo.core.model.QuizTestSeriesDataModel;

/**
 * The card of a quiz test series: a series on offer (not bought, priced) opens its purchase sheet;
 * any other opens, as its offer button does (TestSeriesClickListener kind 0).
 */
public final class TestSeriesCardClickListener implements View.OnClickListener {
    public final TestSeriesAdapter3 adapter;
    public final boolean hasOffer;
    public final QuizTestSeriesDataModel series;

    public TestSeriesCardClickListener(TestSeriesAdapter3 adapter, boolean hasOffer, QuizTestSeriesDataModel series) {
        this.adapter = adapter;
        this.hasOffer = hasOffer;
        this.series = series;
    }

    @Override
    public final void onClick(View view) {
        if (hasOffer) {
            // The adapter's listener is the TestSeriesFragment3 that shows the sheet.
            ((TestSeriesFragment3) adapter.listener).showPurchaseSheet(series);
        } else {
            new TestSeriesClickListener(adapter, series, 0).onClick(view);
        }
    }
}
