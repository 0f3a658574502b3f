/*
 * Shows a pull-to-refresh list of test series and starts payment and coupon handling for a
 * selected one. onViewCreated binds the views and builds the view model and BillingFlow. It shows
 * the list the view model already holds, then asks for a fresh fetch with this fragment as the
 * TestSeriesView; onResume shows the held list again. showTestSeries switches between the list,
 * no-test-series and no-network states, keeping only series with a fixed set of IDs that have at
 * least one test title or PDF. onSeriesSelected inflates a payments binding that showDiscount
 * later reuses to apply a coupon.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.i_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TestSeriesAdapter;
import app.binding.PaymentsDialogBinding;
import app.callbacks.DiscountSelectionListener;
import app.callbacks.FolderCourseErrorListener;
import app.callbacks.TestSeriesHost;
import app.callbacks.TestSeriesView;
import app.dispatch.CallbackDispatcher;
import app.listeners.CheckoutActivity;
import timber.log.Timber;
import billing.BillingFlow;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

public class TestSeriesFragment4 extends CheckoutFragment2 implements TestSeriesView, TestSeriesAdapter.TestSeriesListener, DiscountSelectionListener, FolderCourseErrorListener {

    public RecyclerView testSeriesList;
    public LinearLayout noTestSeriesLayout;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout swipeRefresh;
    public TestSeriesViewModel viewModel;
    /**
     * Built in onViewCreated from the host activity, which must be a CheckoutActivity or the cast
     * throws ClassCastException.
     */
    public BillingFlow presenter;
    /**
     * Set by onSeriesSelected; showDiscount applies the coupon to this same binding, so a discount
     * is expected only after a series was selected.
     */
    public PaymentsDialogBinding paymentsBinding;
    /**
     * Set to this in onViewCreated and passed both to the fetch request and to the adapter.
     */
    public TestSeriesFragment4 fragment;
    // The same screen under the name the refresh handler passes to the view model.
    public TestSeriesFragment4 listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_series, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment = this;
        listener = this;
        testSeriesList = view.findViewById(R.id.test_series_list);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        noTestSeriesLayout = view.findViewById(R.id.no_test_series_layout);
        swipeRefresh = view.findViewById(R.id.test_series_swipe_refresh);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        presenter = new BillingFlow((CheckoutActivity) requireActivity(), this);
        // Shows the list already held by the view model before any network fetch; that list must
        // be non-null, because showTestSeries calls size() on it.
        showTestSeries(viewModel.getAllTestSeries());
        // Requests fresh data, passing this fragment as the TestSeriesView.
        viewModel.fetchAllTestSeries(fragment);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 12));
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
        // Re-reads the view model's current list each time the screen returns to the foreground.
        showTestSeries(viewModel.getAllTestSeries());
    }

    @Override
    public void showTestSeries(List<TestSeriesModel> list) {
        Timber.d("setTestSeries");
        // An empty list stops the refresh spinner and leaves only the no-test-series layout
        // visible.
        if (list.size() == 0) {
            swipeRefresh.setRefreshing(false);
            noTestSeriesLayout.setVisibility(View.VISIBLE);
            testSeriesList.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
        } else {
            testSeriesList.setVisibility(View.VISIBLE);
            noTestSeriesLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            ArrayList<TestSeriesModel> dataset = new ArrayList<>();
            for (TestSeriesModel model : list) {
                // Only the IDs "18", "19" and "20" can be listed; any other series is dropped even
                // if it has content.
                if (model.getId().equals("18") || model.getId().equals("19") || model.getId().equals("20")) {
                    // The count is titles plus PDFs. For example, "3" titles and no PDF count
                    // gives 3, so the series is kept, while "0" and "0" drops it. A non-numeric
                    // count makes Integer.parseInt throw.
                    int totalData = 0;
                    // TEST TITLE
                    if (model.getTotalTestTitle() != null) {
                        totalData += Integer.parseInt(model.getTotalTestTitle());
                    }
                    //TOTAL TEST PDF
                    if (model.getTotaltestpdf() != null) {
                        totalData += Integer.parseInt(model.getTotaltestpdf());
                    }

                    if (totalData > 0)
                        dataset.add(model);
                }

            }
            // If every series was filtered out, the list stays visible but empty, and the
            // no-test-series layout stays hidden. The host activity must also implement
            // TestSeriesHost.
            TestSeriesAdapter adapter = new TestSeriesAdapter(this, (TestSeriesHost) getActivity(),fragment,null, dataset);
            testSeriesList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            testSeriesList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showQuizTestSeries(List<QuizTestSeriesDataModel> list) {

    }

    @Override
    public void showQuizTestSeriesItem(QuizTestSeriesDataModel model) {

    }

    @Override
    public void onSeriesSelected(TestSeriesModel model) {
        i_2 utils = new i_2(context, presenter, sessionManager);
        // A fresh payments binding is inflated for each selection and stored, so a later
        // showDiscount applies the coupon to the dialog for this series.
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        // The host activity is cast to TestSeriesActivity here, so the screen must run inside one.
        utils.g(paymentsBinding, model, paymentViewModel, this, (TestSeriesActivity) getActivity(), bharatXViewModel, this);
    }

    @Override
    public void selectTestSeries(TestSeriesModel model) {
        // Stores the chosen series and clears the hide-solution flag for the new selection.
        viewModel.setSelectedTestSeries(model);
        viewModel.setHideSolution(false);
    }

    @Override
    public void resetMyTestSeries() {
        viewModel.setMyTestSeries(false);
    }

    @Override
    public void showNoConnectionLayout() {
        Timber.d("setLayoutForNoConnection");
        swipeRefresh.setRefreshing(false);
        testSeriesList.setVisibility(View.GONE);
        noTestSeriesLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDiscount(DiscountModel model) {
        // The progress indicator is dismissed first; then the coupon is applied to the binding
        // from the most recent onSeriesSelected.
        dismissProgress();
        applyCoupon(paymentsBinding, model);
    }

    @Override
    public void showMessage(String message) {
        // Messages are dropped while context is null.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToast(String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void retry() {
        // Only shows the progress indicator; this method restarts no request.
        showProgress();
    }

    // Both the screen interface and the list adapter's listener name this call; here it is the
    // screen's: the series opens through selectTestSeries.
    @Override
    public void onTestSeriesSelected(TestSeriesModel series) {
        TestSeriesView.super.onTestSeriesSelected(series);
    }
}
