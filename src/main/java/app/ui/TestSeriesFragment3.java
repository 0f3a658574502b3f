/*
 * Lists quiz test series in a refreshable list and opens a bottom-sheet checkout for a chosen
 * series. onCreateView binds the required child views into a FeedBinding by hand and throws if one
 * is absent; onViewCreated then needs that binding to set the title, builds the view model,
 * billing flow and adapter, and starts the fetch whose outcome comes back through showSeries or
 * showEmptyState. showPurchaseSheet builds the sheet and wires its coupon, buy and installment
 * buttons to dispatcher objects. Coupon results arrive in onDiscountSelected, which writes into
 * the binding of the most recently opened sheet, so that field is null until a sheet has been
 * opened.
 */
package app.ui;

import app.listeners.BindingClickDispatcher;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.PurchaseClickDispatcher;
import app.adapter.TestSeriesAdapter3;
import app.binding.FeedBinding;
import app.binding.PaymentsDialogBinding;
import app.callbacks.DiscountSelectionListener;
import app.callbacks.FolderCourseErrorListener;
import app.callbacks.TestSeriesHost;
import app.callbacks.TestSeriesView;
import app.dispatch.PickImageCallback;
import app.listeners.CheckoutActivity;
import app.listeners.PaymentClickDispatcher;
import app.util.Common;
import androidx.viewbinding.ViewBindings;
import billing.BillingFlow;
import billing.InstallmentClickDispatcher;
import billing.MarketingNotifier;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class TestSeriesFragment3 extends CheckoutFragment2 implements TestSeriesView, TestSeriesAdapter3.TestSeriesListener, DiscountSelectionListener, FolderCourseErrorListener {
    public FeedBinding binding;
    public TestSeriesAdapter3 seriesAdapter;
    public TestSeriesViewModel viewModel;
    public BillingFlow purchaseFlow;
    /**
     * Set only by the one-argument constructor and not saved in the arguments, so it is null after
     * the no-argument constructor.
     */
    public String sectionTitle;

    public PaymentsDialogBinding paymentsBinding;

    public TestSeriesFragment3(){}

    public TestSeriesFragment3(String sectionTitle){
        this.sectionTitle = sectionTitle;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_test_series_layout, null, false);
        // missingId tracks the view being checked, so the exception names the first one absent; if
        // the recycler is missing, the message names quizTestSeriesRecycler and the later views
        // are never looked up.
        int missingId = R.id.no_network_layout;
        LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
        if (noNetworkLayout != null) {
            missingId = R.id.quizTestSeriesRecycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.quizTestSeriesRecycler);
            if (recycler != null) {
                missingId = R.id.quizTestSeriesRefresher;
                SwipeRefreshLayout refresher = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.quizTestSeriesRefresher);
                if (refresher != null) {
                    // The title ID is the app's own R.id.title, so the layout must use that ID.
                    missingId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // The root view must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new FeedBinding(root, noNetworkLayout, recycler, refresher, title);
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null or blank title, as judged by Common.isBlank, shows "Free Weekly Tests".
        binding.title.setText(Common.isBlank(sectionTitle) ? "Free Weekly Tests" : sectionTitle);

        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The host activity must be a CheckoutActivity here and a TestSeriesHost for the adapter,
        // or the casts throw; requireActivity also throws if the fragment is not attached.
        purchaseFlow = new BillingFlow((CheckoutActivity) requireActivity(), this);
        seriesAdapter = new TestSeriesAdapter3(this, this, (TestSeriesHost) getActivity(), this);
        binding.quizTestSeriesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.quizTestSeriesRecycler.setAdapter(seriesAdapter);
        viewModel.fetchQuizTestSeries(this);
        // Pulling to refresh runs PickImageCallback with action code 25.
        binding.quizTestSeriesRefresher.setOnRefreshListener(new PickImageCallback(this, 25));
    }

    @Override
    public final void showSeries(List<QuizTestSeriesDataModel> seriesList) {
        binding.quizTestSeriesRecycler.setVisibility(View.VISIBLE);
        binding.noNetworkLayout.setVisibility(View.GONE);

        binding.quizTestSeriesRefresher.setRefreshing(false);

        List<QuizTestSeriesDataModel> extractedList = new ArrayList<>();

        // Keep only the series whose test count is not negative
        for (QuizTestSeriesDataModel model : seriesList) {
            // The count arrives as a string; a value that is not an integer makes parseInt throw
            // NumberFormatException and aborts the whole list. Example: "5" and "0" are kept, "-1"
            // is dropped.
            int totalTest = Integer.parseInt(model.getTotaltesttitle());

            if (totalTest >= 0) {
                extractedList.add(model);
            }
        }
        // The adapter's list is replaced outright, not merged with the previous one.
        this.seriesAdapter.tests = extractedList;
        seriesAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showEmptyState() {
        binding.quizTestSeriesRefresher.setRefreshing(false);
        binding.quizTestSeriesRecycler.setVisibility(View.GONE);
        binding.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showToastMessage(String s) {
        // No toast is made while the inherited context is null.
        if (context != null) Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showErrorToast(String message) {
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showAllTestSeries() {viewModel.setMyTestSeries(false);}

    /**
     * Only shows the progress indicator; no fetch is started from here.
     */
    @Override
    public final void refreshSeries() {showProgress();}

    @Override
    public final void onDiscountSelected(DiscountModel discountModel) {
        // If no purchase sheet has been opened yet, paymentsBinding is still null when passed to
        // applyCoupon.
        dismissProgress();
        applyCoupon(paymentsBinding, discountModel);
    }

    @Override
    public final void onPurchaseClosed() {
        dismissProgress();
    }

    // The series rows clear the earlier choice and then choose the tapped series.
    public final void resetSelection() {
        viewModel.setHideSolution(false);
    }

    public final void selectQuizTestSeries(QuizTestSeriesDataModel testSeries) {
        viewModel.setSelectedQuizTestSeries(testSeries);
    }

    /**
     * Does in one call what the rows otherwise do in two: clears the hide-solution flag, then
     * stores the series as selected.
     */
    @Override
    public final void selectTestSeries(QuizTestSeriesDataModel testSeries) {
        viewModel.setHideSolution(false);
        viewModel.setSelectedQuizTestSeries(testSeries);
    }

    public final void showPurchaseSheet(QuizTestSeriesDataModel model) {
        // The i_2 object takes the context, billing flow and session manager; its x field is cast
        // to Context for the notifier and for the sheet.
        androidx.navigation.i_2 sheetDialog = new androidx.navigation.i_2(context, purchaseFlow, sessionManager);
        // A new binding replaces the field on each call, so later coupon results land in the
        // newest sheet.
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        // The host must be a QuizTestSeriesActivity, or this cast throws.
        QuizTestSeriesActivity activity = (QuizTestSeriesActivity) getActivity();

        MarketingNotifier notifier = new MarketingNotifier((Context) sheetDialog.x);
        notifier.addNotification(new MarketingNotification(model.getTitle(), model.getId(), model.getLogo(),
                PurchaseType.TestSeries, notifier.getTimestamp(0L), 0, false));
        // The payment view model's discount is reset before the sheet and its coupon button are
        // set up.
        paymentViewModel.resetDiscountModel();

        BottomSheetDialog dialog = new BottomSheetDialog((Context) sheetDialog.x);
        dialog.setContentView(paymentsBinding.root);
        PaymentDetailsModel detailsModel = new PaymentDetailsModel(model.getPriceKicker(), model.getLogo());
        // The offer price must parse as a double; a null value throws NullPointerException and
        // other text NumberFormatException, and the sheet is then never shown.
        Common.setPaymentDetails(paymentsBinding, detailsModel, model.getTitle(), Double.parseDouble(model.getOfferPrice()));

        // The coupon toggle is shown only when the payment view model allows discounts; its click
        // goes to BindingClickDispatcher with code 6.
        if (paymentViewModel.isDiscountEnabled()) {
            paymentsBinding.couponToggle.setVisibility(View.VISIBLE);
        } else {
            paymentsBinding.couponToggle.setVisibility(View.GONE);
        }
        paymentsBinding.couponToggle.setOnClickListener(new BindingClickDispatcher(paymentsBinding, 6));
        // The coupon and buy buttons each pass action code 1 to their dispatchers, and the coupon
        // dispatcher also receives this fragment.
        paymentsBinding.applyCouponButton.setOnClickListener(new PaymentClickDispatcher(paymentsBinding, sheetDialog, paymentViewModel, this, model, 1));
        paymentsBinding.buyButton.setOnClickListener(new PurchaseClickDispatcher(dialog, activity, model, paymentViewModel, 1));
        paymentsBinding.buyButton.setVisibility(View.VISIBLE);

        // Installments are offered only when an amount other than "-1" or "0" is set
        String installmentAmount = model.getInstallmentAmount();
        // Example: blank hides the button, as do "-1" and "0", while "499" shows it; "0.00"
        // matches neither string test, so it also shows it.
        paymentsBinding.installmentButton.setVisibility(!Common.isBlank(installmentAmount)
                && !"-1".equals(installmentAmount) && !"0".equals(installmentAmount) ? View.VISIBLE : View.GONE);
        paymentsBinding.installmentButton.setOnClickListener(new InstallmentClickDispatcher(dialog, bharatXViewModel, this, model, paymentsBinding, 1));
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public final void onTestSeriesSelected(TestSeriesModel testSeries) {}

    @Override
    public final void onTestSeriesLoaded(List<TestSeriesModel> result) {}

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }
}
