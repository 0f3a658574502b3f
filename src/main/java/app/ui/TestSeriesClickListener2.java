/*
 * Click listener for a test series fragment whose action depends on mode: 0 closes the payment
 * sheet and starts a payment for the fragment's test series, and any other value builds a share
 * message and shares it. Both branches read the fragment's testSeriesModel at click time, so it
 * must be set before a click.
 */
package app.ui;

import android.view.View;

import app.callbacks.TestSeriesHost;
import util.AppUtils;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.examo.android.R;
import kotlin.text.StringsKt;

public final class TestSeriesClickListener2 implements View.OnClickListener {

    public final TestTitleFragment owner;

    public final int mode;

    public TestSeriesClickListener2(final TestTitleFragment testTitleFragment, final int i) {
        this.mode = i;
        this.owner = testTitleFragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                final TestTitleFragment owner = this.owner;
                owner.paymentSheet.dismiss();
                final TestSeriesHost testSeriesListener = owner.listener;
                final TestSeriesModel testSeriesModel = owner.testSeriesModel;
                final String id = testSeriesModel.getId();
                // The id must be a decimal integer string, or parseInt throws
                // NumberFormatException.
                final int parseInt = Integer.parseInt(id);
                final int key = PurchaseType.TestSeries.getKey();
                final TestSeriesModel testSeriesModel2 = owner.testSeriesModel;
                // The price comes from the view model's getTransactionPrice applied to the offer
                // price, not from the offer price itself.
                testSeriesListener.startPayment(parseInt, key, testSeriesModel2.getTitle(), owner.paymentViewModel.getTransactionPrice(testSeriesModel2.getOfferPrice()));
                return;
            default:
                final TestTitleFragment owner2 = this.owner;
                final TestSeriesModel testSeriesModel3 = owner2.testSeriesModel;
                final String title = testSeriesModel3.getTitle();
                // The message is the test_series_get text, a space, the title in quotes, a space,
                // the source line, a newline, and the download_the text.
                final StringBuilder sb = new StringBuilder();
                sb.append(owner2.getResources().getString(R.string.test_series_get));
                sb.append(" \"");
                sb.append(title);
                sb.append("\" ");
                // This match ignores case: a title containing "previous" in any case uses
                // prev_paper_from, while other titles use test_series_from.
                sb.append(StringsKt.contains(title, "PREVIOUS", true) ? owner2.getResources().getString(R.string.prev_paper_from, "Studyhub") : owner2.getResources().getString(R.string.test_series_from, "Studyhub"));
                sb.append('\n');
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                sb.append(owner2.requireActivity().getResources().getString(R.string.download_the));
                AppUtils.shareImage(owner2.getActivity(), sb.toString());
                return;
        }
    }
}
