/*
 * Lists all test series and routes a tapped series either to an offline form or to a payment
 * sheet. The series are fetched in onResume and, when AppUtils reports a selected study pass, also
 * in onViewCreated; since onViewCreated runs before onResume, the view model exists by the time
 * onResume uses it. showTestSeries keeps only series with at least one test or test PDF and builds
 * a new adapter each time. The payment dialog binding created on selection is kept so that
 * onDiscountApplied can apply a coupon result to it.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TestSeriesAdapter;
import app.binding.LiveChatBinding;
import app.binding.PaymentsDialogBinding;
import app.callbacks.DiscountSelectionListener;
import app.callbacks.FolderCourseErrorListener;
import app.callbacks.TestSeriesHost;
import app.callbacks.TestSeriesView;
import app.dispatch.CallbackDispatcher;
import app.listeners.CheckoutActivity;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;
import billing.BillingFlow;
import com.tornevo.core.activity.OfflineTestFormActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TestSeriesFragment2 extends CheckoutFragment2 implements TestSeriesView, TestSeriesAdapter.TestSeriesListener,
        DiscountSelectionListener, FolderCourseErrorListener {
    /**
     * Created in onViewCreated; onResume depends on it being set there first.
     */
    public TestSeriesViewModel viewModel;
    /**
     * Set in onCreateView; holds the list, its refresh layout and the no-network and empty-state
     * layouts.
     */
    public LiveChatBinding binding;
    /**
     * Set each time onSeriesSelected opens the payment path, and read by onDiscountApplied.
     */
    public PaymentsDialogBinding paymentsBinding;
    /**
     * Built in onViewCreated and handed to the payment helper on each selection.
     */
    public BillingFlow presenter;

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater,
                                          android.view.ViewGroup container,
                                          android.os.Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned root.
        View view = inflater.inflate(R.layout.fragment_test_series, null, false);
        // Bind every required child view; report the first one that is missing
        int id = R.id.browse_test_series;
        TextView browseTestSeries = (TextView) ViewBindings.findChildViewById(view, R.id.browse_test_series);
        if (browseTestSeries != null) {
            id = R.id.no_network_layout;
            LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
            if (noNetworkLayout != null) {
                id = R.id.no_test_series_layout;
                LinearLayout noTestSeriesLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_test_series_layout);
                if (noTestSeriesLayout != null) {
                    id = R.id.no_test_series_message;
                    TextView noTestSeriesMessage = (TextView) ViewBindings.findChildViewById(view, R.id.no_test_series_message);
                    if (noTestSeriesMessage != null) {
                        id = R.id.test_series_list;
                        RecyclerView testSeriesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.test_series_list);
                        if (testSeriesList != null) {
                            id = R.id.test_series_swipe_refresh;
                            SwipeRefreshLayout testSeriesSwipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                    R.id.test_series_swipe_refresh);
                            if (testSeriesSwipeRefresh != null) {
                                // The layout's root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                binding = new LiveChatBinding((LinearLayout) view, browseTestSeries, noNetworkLayout,
                                        noTestSeriesLayout, noTestSeriesMessage, testSeriesList, testSeriesSwipeRefresh);
                                return binding.getContainer(); // Return the root view
                            }
                        }
                    }
                }
            }
        }
        // id is the last lookup tried, which is the one that came back null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs on every resume, so returning from another screen reloads the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Fetch test series when resuming the fragment
        viewModel.fetchAllTestSeries(this);
    }

    @Override
    public void onViewCreated(android.view.View view,
                              android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class); // Initialize ViewModel
        // With a study pass the list is fetched at once, and onResume fetches again; otherwise
        // series the fragment-scoped view model already holds, for example after the view is
        // recreated, are shown without a spinner.
        if (AppUtils.hasSelectedStudyPass()){
            showProgress(); // Show loading indicator
            viewModel.fetchAllTestSeries(this); // Fetch all test series
        } else if (!AppUtils.isEmptyList(viewModel.getAllTestSeries())){
            showTestSeries(viewModel.getAllTestSeries()); // Show test series if available
        }
        // Initialize the presenter
        presenter = new BillingFlow((CheckoutActivity) requireActivity(), this);
        // Set up swipe-to-refresh functionality
        ((SwipeRefreshLayout) binding.testSeriesSwipeRefresh).setOnRefreshListener(new CallbackDispatcher(this, 11));
    }

    @Override
    public void showErrorToast(String message) {
        // The toast is skipped when the inherited context field is null.
        if (context != null) {
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToastMessage(String message) {
        // Same null guard as showErrorToast.
        if (context != null) {
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides both the list and the empty layout and shows only the no-network layout.
     */
    @Override
    public void showErrorState() {
        dismissProgress();
        ((SwipeRefreshLayout) binding.testSeriesSwipeRefresh).setRefreshing(false);
        ((RecyclerView) binding.testSeriesList).setVisibility(View.GONE);
        ((LinearLayout) binding.noTestSeriesLayout).setVisibility(View.GONE);
        ((LinearLayout) binding.noNetworkLayout).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        dismissProgress();
    }

    @Override
    public void showTestSeries(List<TestSeriesModel> testSeries) {
        dismissProgress();
        // An empty input shows the empty layout; a non-empty input whose series all have zero
        // tests shows an empty list instead.
        if (testSeries.size() == 0) {
            // If no test series are available, show an empty state
            ((SwipeRefreshLayout) binding.testSeriesSwipeRefresh).setRefreshing(false);
            ((LinearLayout) binding.noTestSeriesLayout).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.testSeriesList).setVisibility(View.GONE);
            ((LinearLayout) binding.noNetworkLayout).setVisibility(View.GONE);
        } else {
            ((RecyclerView) binding.testSeriesList).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.noTestSeriesLayout).setVisibility(View.GONE);
            ((LinearLayout) binding.noNetworkLayout).setVisibility(View.GONE);
            ((SwipeRefreshLayout) binding.testSeriesSwipeRefresh).setRefreshing(false);
            // Keep only test series that have at least one test or test PDF
            List<TestSeriesModel> filteredList = new ArrayList<>();
            for (TestSeriesModel model : testSeries) {
                // Counts are strings: totalTestTitle "3" with totaltestpdf null gives 3 and is
                // kept; "0" and "0" give 0 and are dropped. A non-numeric string makes parseInt
                // throw NumberFormatException.
                int totalTestTitle = 0;
                if (model.getTotalTestTitle() != null) {
                    totalTestTitle = Integer.parseInt(model.getTotalTestTitle());
                }
                if (model.getTotaltestpdf() != null) {
                    totalTestTitle = totalTestTitle + Integer.parseInt(model.getTotaltestpdf());
                }
                if (totalTestTitle > 0){
                    filteredList.add(model);
                }
            }
            // The fragment fills three of the listener roles, and the host activity must be a
            // TestSeriesHost.
            TestSeriesAdapter testSeriesAdapter = new TestSeriesAdapter(
                    this,
                    (TestSeriesHost) getActivity(),
                    this, this, filteredList); // Initialize the adapter
            ((RecyclerView) binding.testSeriesList).setLayoutManager(new LinearLayoutManager(getContext())); // Set the layout manager
            ((RecyclerView) binding.testSeriesList).setAdapter(testSeriesAdapter); // Set the adapter
            // The adapter and layout manager are replaced on every call rather than updated.
            testSeriesAdapter.notifyDataSetChanged(); // Notify the adapter that data has changed
        }
    }

    @Override
    public void onSeriesSelected(TestSeriesModel testSeriesModel) {
        // Offline test series open the offline form, others go through payment
        if (!AppUtils.isBlank(testSeriesModel.getOfflineTest()) &&
                Objects.equals(testSeriesModel.getOfflineTest(), "1")){
            // The series is stored in the view model before the form activity starts.
            viewModel.setOfflineTestSeries(testSeriesModel);
            startActivity(new Intent(requireActivity(), OfflineTestFormActivity.class));
        } else {
            // paymentsBinding is assigned inside the argument list, so each selection inflates a
            // new binding and onDiscountApplied later works on the one from the latest selection.
            new androidx.navigation.i_2(context, presenter, sessionManager).g(
                    paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater()),
                    testSeriesModel,
                    paymentViewModel,
                    TestSeriesFragment2.this,
                    (TestSeriesActivity) getActivity(),
                    bharatXViewModel,
                    this
            );
        }
    }

    @Override
    public void onDiscountApplied(DiscountModel discountModel) {
        // Stops the progress indicator first, then applies the coupon to the current payments
        // binding.
        dismissProgress();
        applyCoupon(paymentsBinding, discountModel);
    }

    @Override
    public void clearMyTestSeries() {
        // Clears the view model's my-test-series flag.
        viewModel.setMyTestSeries(false);
    }

    @Override
    public void onQuizListLoaded(List<QuizTestSeriesDataModel> quizTestSeriesDataModels) {
        // No implementation needed
    }

    @Override
    public void onQuizDataLoaded(QuizTestSeriesDataModel quizTestSeriesDataModel) {
        // No implementation needed
    }

    @Override
    public void refreshData() {
        // Only shows the progress indicator; the fetch itself comes from elsewhere.
        showProgress(); // Show loading indicator
    }
    
    @Override
    public void onTestSeriesSelected(TestSeriesModel testSeriesModel) {
        // The hide-solution flag is reset to false each time a series is chosen, before the series
        // is stored.
        this.viewModel.setHideSolution(false);
        this.viewModel.setSelectedTestSeries(testSeriesModel);
    }

    // Both the screen interface and the list adapter's listener name this call; here it is the
    // adapter's: a series tapped while a discount is shown goes to onSeriesSelected.
    @Override
    public void selectTestSeries(TestSeriesModel series) {
        TestSeriesAdapter.TestSeriesListener.super.selectTestSeries(series);
    }
}
