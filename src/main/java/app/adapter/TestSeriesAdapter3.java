/*
 * Shows test series from tests, which starts empty and is public for callers to fill. Each bind
 * colours the row by position, shows the logo and title, and works out whether an unpaid series
 * has an offer. It also builds a count of free and premium tests from four numeric strings.
 * hasOffer decides whether the offer and buy buttons show and whether the card is enabled. The
 * card, offer, details and buy views each get a click listener built with this adapter and either
 * the series or the row position.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextNotesItemBinding;
import app.callbacks.BharatXCallbacks;
import app.examo.ui.ImageGalleryHostActivity;
import app.examo.ui.View_all;
import util.AppUtils;
import app.listeners.DispatchClickListener;

import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

public final class TestSeriesAdapter3 extends RecyclerView.Adapter {
    public final TestSeriesListener listener;
    public List<QuizTestSeriesDataModel> tests;
    public final View_all networkHelper;
    public final ImageGalleryHostActivity imageHelper;
    public final BharatXCallbacks analyticsHelper;

    /**
     * No argument is null-checked, and the list of tests begins empty.
     */
    public TestSeriesAdapter3(TestSeriesListener listener, View_all networkHelper, ImageGalleryHostActivity imageHelper, BharatXCallbacks analyticsHelper) {
        this.listener = listener;
        this.tests = new ArrayList<>();
        this.networkHelper = networkHelper;
        this.imageHelper = imageHelper;
        this.analyticsHelper = analyticsHelper;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching so RecyclerView can add the row itself; parent only supplies
        // layout params.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.element_test_series, parent, false);
        TextNotesItemBinding binding = TextNotesItemBinding.bind(view);
        return new TestSeriesViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestSeriesViewHolder securityHolder = (TestSeriesViewHolder) holder;
        QuizTestSeriesDataModel test = this.tests.get(position);
        // Any isPaid value other than "0" counts as paid; a null isPaid throws
        // NullPointerException here.
        boolean isPaid = !test.getIsPaid().equals("0");

        // The offer price is only parsed for unpaid tests, because && short-circuits. There it
        // must be a number, such as "499" or "499.00", since parseDouble throws
        // NumberFormatException otherwise. An offer needs a price above zero.
        boolean hasOffer = !isPaid && Double.parseDouble(test.getOfferPrice()) > 0;
        // Even positions get white and odd ones grey, so rows alternate: 0 white, 1 grey, 2 white.
        if(position % 2 == 0){
            securityHolder.binding.card.setBackgroundColor(securityHolder.binding.getRoot().getResources().getColor(R.color.white));
        }
        else {
            securityHolder.binding.card.setBackgroundColor(securityHolder.binding.getRoot().getResources().getColor(R.color.background_list_grey));
        }
        AppUtils.loadImageOrLogo(securityHolder.binding.getRoot().getContext(), securityHolder.binding.logo, test.getLogo());
        securityHolder.binding.titleText.setText(test.getTitle());
        // The details view is hidden on every row, though its listener is still set below.
        securityHolder.binding.viewDetails.setVisibility(View.GONE);
        // With an offer the card is disabled, and a disabled view ignores taps, so its card
        // listener does not run; the buy button shows instead.
        if(hasOffer){
            securityHolder.binding.offerButton.setVisibility(View.VISIBLE);
            securityHolder.binding.card.setEnabled(false);
        } else {
            securityHolder.binding.offerButton.setVisibility(View.GONE);
            securityHolder.binding.card.setEnabled(true);
        }
        // The count text is only written when all four counts are present and non-empty. Otherwise
        // testCountText stays empty.
        securityHolder.binding.testCountText.setText("");
        if(test.getFreetest() != null && test.getTotaltesttitle() != null && test.getFreetestpdf() != null && test.getPaidtestpdf() != null) {
            if ((test.getFreetest().isEmpty()) || test.getTotaltesttitle().isEmpty() || test.getFreetestpdf().isEmpty() || test.getPaidtestpdf().isEmpty()) {
            } else {
                // Each value must parse as an integer, or parseInt throws NumberFormatException.
                // freePart adds free tests and free PDFs; paidPart is paid PDFs plus total titles,
                // minus freePart. Example: freetest 2, freetestpdf 1, paidtestpdf 3 and
                // totaltesttitle 10 give freePart 3 and paidPart 10, shown as 3, free_test_plus,
                // 10, premium_tests.
                int freePart = Integer.parseInt(test.getFreetest()) + Integer.parseInt(test.getFreetestpdf());
                int paidPart = (Integer.parseInt(test.getPaidtestpdf()) + Integer.parseInt(test.getTotaltesttitle())) - (Integer.parseInt(test.getFreetest()) + Integer.parseInt(test.getFreetestpdf()));
                // Both zero leaves the text empty; when exactly one is zero, only the other count
                // is shown.
                if (freePart == 0 && paidPart == 0) {
                    securityHolder.binding.testCountText.setText("");
                } else {
                    if (freePart == 0) {
                        securityHolder.binding.testCountText.setText(String.format("%s %s", (paidPart), securityHolder.binding.getRoot().getResources().getString(R.string.premium_tests)));
                    } else if (paidPart == 0) {
                        securityHolder.binding.testCountText.setText(String.format("%s %s", (freePart), securityHolder.binding.getRoot().getResources().getString(R.string.free_test)));
                    } else {
                        securityHolder.binding.testCountText.setText(String.format("%s %s %s %s", (freePart), securityHolder.binding.getRoot().getResources().getString(R.string.free_test_plus), (paidPart), securityHolder.binding.getRoot().getResources().getString(R.string.premium_tests)));
                    }
                }
            }
        }
        // The card listener keeps hasOffer as computed for this bind.
        securityHolder.binding.card.setOnClickListener(new TestSeriesCardClickListener(this, hasOffer, test));
        securityHolder.binding.offerButton.setOnClickListener(new TestSeriesClickListener(this, test, 0));
        // The position is captured at bind time, so it refers to the row's place when it was
        // bound.
        securityHolder.binding.viewDetails.setOnClickListener(new DispatchClickListener(this, position, 5));
        securityHolder.binding.buyButton.setVisibility(hasOffer ? View.VISIBLE : View.GONE);
        securityHolder.binding.buyButton.setOnClickListener(new ItemClickListener2(this, test, 8));
    }

    @Override
    public final int getItemCount() {
        return this.tests.size();
    }

    // The screen listing the series: the rows clear and make its choice of series.
    public interface TestSeriesListener extends View_all {
    }

    /**
     * Holds the TextNotesItemBinding built in onCreateViewHolder, whose root is the row view.
     */
    public static final class TestSeriesViewHolder extends RecyclerView.ViewHolder {
        public final TextNotesItemBinding binding;

        public TestSeriesViewHolder(TextNotesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
