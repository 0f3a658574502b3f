/*
 * Shows free test series in a swipe-to-refresh list and opens a payment dialog for the series the
 * user picks. onViewCreated binds the views and gets the view model and billing flow. With a study
 * pass selected it fetches afresh behind a progress indicator; otherwise it fetches only when the
 * view model's cached list is empty and draws that cache at once. The view model answers through
 * the TestSeriesView callbacks: showFreeTestSeries rebuilds the list, showNoNetwork swaps in the
 * offline layout, and showError and showMessage toast. onResume redraws from the cache every time.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TestSeriesAdapter;
import app.binding.PaymentsDialogBinding;
import app.callbacks.DiscountSelectionListener;
import app.callbacks.FolderCourseErrorListener;
import app.callbacks.TestSeriesHost;
import app.callbacks.TestSeriesView;
import app.dispatch.ActivityCallbackDispatcher;
import util.AppUtils;
import app.listeners.CheckoutActivity;

import billing.BillingFlow;

import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

public class FreeTestSeriesFragment extends CheckoutFragment2 implements TestSeriesView, TestSeriesAdapter.TestSeriesListener,
        DiscountSelectionListener, FolderCourseErrorListener {

    public RecyclerView recyclerView;
    public TestSeriesViewModel viewModel;
    public FreeTestSeriesFragment self;
    // The same screen under the name the refresh handler passes to the view model.
    public FreeTestSeriesFragment testSeriesListener;
    public SwipeRefreshLayout swipeRefresh;
    public BillingFlow billingFlow;
    public LinearLayout noNetworkLayout;
    public PaymentsDialogBinding binding;

    @Override
    public final void onDiscountSelected(DiscountModel discount) {
        // binding is the payments layout inflated by the latest onSeriesSelected, so the coupon
        // goes to the most recent dialog; before any selection it is null.
        dismissProgress();
        applyCoupon(binding, discount);
    }

    @Override
    public final void onLoadFinished() {
        dismissProgress();
    }

    @Override
    public final void onMyTestSeriesCleared() {
        viewModel.setMyTestSeries(false);
    }

    /**
     * This screen does not use the quiz series callbacks, so both do nothing.
     */
    @Override
    public final void onQuizSeriesList(List<QuizTestSeriesDataModel> quizSeries) {
    }

    @Override
    public final void onQuizSeriesLoaded(QuizTestSeriesDataModel quizSeries) {
    }

    @Override
    public final void onRetry() {
        // Only shows progress; showFreeTestSeries, showNoNetwork, onLoadFinished and
        // onDiscountSelected each hide it again with dismissProgress.
        showProgress();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_free_test_series, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onViewCreated, so viewModel and the views are set. When no study pass is
        // selected, the first start builds the list twice, once there and once here.
        showFreeTestSeries(viewModel.getFreeTestSeries());
    }

    @Override
    public final void onSeriesSelected(TestSeriesModel series) {
        // Each selection inflates a fresh binding and keeps it in the field for
        // onDiscountSelected.
        androidx.navigation.i_2 dialog = new androidx.navigation.i_2(context, billingFlow, sessionManager);
        binding = PaymentsDialogBinding.inflate(getLayoutInflater());

        // The host is passed as PreviousYearsPaperActivity when it is one, otherwise it is cast to
        // TestSeriesActivity, so any other host throws ClassCastException here.
        dialog.g(binding, series, paymentViewModel, this,
                getActivity() instanceof PreviousYearsPaperActivity ? (PreviousYearsPaperActivity) getActivity()
                : (TestSeriesActivity) getActivity(), bharatXViewModel, this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // self and testSeriesListener must be set before fetchFreeTestSeries(self) below, or the
        // view model would receive null as its view.
        this.self = this;
        this.testSeriesListener = this;

        recyclerView = view.findViewById(R.id.test_series_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        swipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The host must be a CheckoutActivity, or this cast throws ClassCastException.
        billingFlow = new BillingFlow((CheckoutActivity) requireActivity(), this);

        // With a study pass selected the list is always fetched again. Otherwise the cached list
        // is drawn at once and fetched only when empty, which shows an empty list until the fetch
        // answers.
        if (AppUtils.hasSelectedStudyPass()) {
            showProgress();
            viewModel.fetchFreeTestSeries(self);
        } else {
            if (viewModel.getFreeTestSeries().isEmpty()) {
                viewModel.fetchFreeTestSeries(self);
            }
            showFreeTestSeries(viewModel.getFreeTestSeries());
        }

        swipeRefresh.setOnRefreshListener(new ActivityCallbackDispatcher(this, 19));
    }

    @Override
    public final void selectTestSeries(TestSeriesModel series) {
        // Clears the hide-solution flag, then stores the series as the view model's selection.
        viewModel.setHideSolution(false);
        viewModel.setSelectedTestSeries(series);
    }

    @Override
    public final void showError(String errorMessage) {
        // context is null once the fragment is detached, and the toast is then skipped.
        if (context != null) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void showFreeTestSeries(List<TestSeriesModel> testSeriesList) {
        // Resets every loading indicator first: progress hidden, list shown, offline layout
        // hidden, refresh spinner stopped.
        dismissProgress();
        recyclerView.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);

        ArrayList<TestSeriesModel> demoSeries = new ArrayList<>();
        for (TestSeriesModel series : testSeriesList) {
            // Keeps series whose total test title parses to 0 or more: "12" and "0" pass and "-1"
            // is dropped. Text that is not an integer, such as "12 tests", throws
            // NumberFormatException and stops the whole render.
            if (Integer.parseInt(series.getTotalTestTitle()) >= 0) {
                demoSeries.add(series);
            }
        }

        // The host must implement TestSeriesHost, or this cast throws ClassCastException.
        TestSeriesHost activity = (TestSeriesHost) getActivity();
        TestSeriesAdapter adapter = new TestSeriesAdapter(this, activity, self, this, demoSeries);
        // A new adapter and layout manager are set on each call, so the list is rebuilt from the
        // filtered copy rather than updated in place.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showMessage(String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void showNoNetwork() {
        // The reverse of showFreeTestSeries: progress and spinner stopped, list hidden, offline
        // layout shown.
        dismissProgress();
        swipeRefresh.setRefreshing(false);
        recyclerView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    // Both the screen interface and the list adapter's listener name this call; here it is the
    // screen's: the series opens through selectTestSeries.
    @Override
    public void onTestSeriesSelected(TestSeriesModel series) {
        TestSeriesView.super.onTestSeriesSelected(series);
    }
}
