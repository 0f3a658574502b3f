/*
 * Shows the test series returned by TestSeriesViewModel.getMyTestSeries and handles buying a
 * series through a payment sheet. onViewCreated finds the views, builds the BillingFlow and gets
 * the view model. It then either fetches right away behind a progress indicator or shows the
 * cached list, fetching first only when that list is empty. Results come back through
 * showMyTestSeries, showNoNetwork and the message methods, which switch between the list, the
 * no-network layout and the no-series layout. onSeriesSelected stores the payment binding that
 * onDiscountApplied later fills with a coupon.
 */
package app.ui;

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
import app.binding.PaymentsDialogBinding;
import app.callbacks.DiscountSelectionListener;
import app.callback.PurchaseListener;
import app.callbacks.TestSeriesHost;
import app.callbacks.TestSeriesView;
import app.dispatch.PickImageCallback;
import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher;
import util.AppUtils;
import billing.BillingFlow;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

public class MyTestSeriesFragment extends CheckoutFragment2 implements TestSeriesView, TestSeriesAdapter.TestSeriesListener, DiscountSelectionListener, PurchaseListener {

    public TestSeriesFragment parentFragment;
    public TestSeriesViewModel viewModel;
    public TestSeriesAdapter adapter;
    public MyTestSeriesFragment self;
    public SwipeRefreshLayout swipeRefresh;

    public RecyclerView testSeriesList;
    public LinearLayout noNetworkLayout;
    public LinearLayout noTestSeriesLayout;
    public TextView browseButton;

    //Payment
    public PaymentsDialogBinding paymentBinding;
    public BillingFlow paymentPresenter;

    public MyTestSeriesFragment() {

    }

    /**
     * Keeps the enclosing TestSeriesFragment. The no-argument constructor leaves it null.
     */
    public MyTestSeriesFragment(TestSeriesFragment fragment) {
        this.parentFragment = fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_test_series, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // viewModel is set in onViewCreated, which runs before onResume, so the cached list can be
        // redrawn every time the screen returns.
        showMyTestSeries(viewModel.getMyTestSeries());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        self = this;
        testSeriesList = (RecyclerView) view.findViewById(R.id.test_series_list);
        noNetworkLayout = (LinearLayout) view.findViewById(R.id.no_network_layout);
        noTestSeriesLayout = (LinearLayout) view.findViewById(R.id.no_test_series_layout);
        browseButton = (TextView) view.findViewById(R.id.browse_test_series);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.test_series_swipe_refresh);

        paymentPresenter = new BillingFlow((CheckoutActivity) requireActivity(), this);

        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);

        // With a study pass selected, the list is always fetched fresh behind a progress
        // indicator. Otherwise the cached list is shown right away, even when a fetch has just
        // been started because the cache was empty.
        if(AppUtils.hasSelectedStudyPass()) {
            showProgress();
            viewModel.fetchMyTestSeries(self);
        }else {

            if (viewModel.getMyTestSeries().isEmpty()) {
                viewModel.fetchMyTestSeries(self);
            }

            showMyTestSeries(viewModel.getMyTestSeries());

        }
        // Pull-to-refresh and the browse button are handled by dispatcher objects that keep a
        // reference to this fragment.
        swipeRefresh.setOnRefreshListener(new PickImageCallback(this, 22));

        browseButton.setOnClickListener(new ClickDispatcher(this, 24));
    }

    @Override
    public void refresh() {
        // Only shows progress. The spinner is dismissed later by onLoadingDone, showMyTestSeries
        // or showNoNetwork.
        showProgress();
    }

    @Override
    public void onPurchaseSuccess() {
        // Passes true to the view model. The visible list is not redrawn here, only on the next
        // showMyTestSeries call, for example from onResume.
        viewModel.setMyTestSeries(true);
    }

    @Override
    public void onLoadingDone() {
        dismissProgress();
    }

    @Override
    public void showNoNetwork() {
        dismissProgress();
        swipeRefresh.setRefreshing(false);
        testSeriesList.setVisibility(View.GONE);

        noNetworkLayout.setVisibility(View.VISIBLE);
        noTestSeriesLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Toasts only when the inherited context is non-null, so a message that arrives without
        // one is dropped silently.
        if(context != null) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMessage(String messsage) {
        if(context != null) {
            Toast.makeText(context, messsage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showMyTestSeries(List<TestSeriesModel> myTestSeries) {
        dismissProgress();
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        // Whether the list or the empty layout shows is decided by the view model, not by the list
        // passed in. A present flag with an empty argument gives an empty list view.
        if (viewModel.isMyTestSeriesPresent()) {
            testSeriesList.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
            noTestSeriesLayout.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            int counter = 0;
            ArrayList<TestSeriesModel> testList = new ArrayList<>();
            // A series is kept only when its test-title count plus its PDF count is above 0, and a
            // null count counts as 0. For example, "0" titles with null PDFs is dropped, while "3"
            // titles with "0" PDFs is kept. A non-numeric count makes parseInt throw
            // NumberFormatException.
            for (TestSeriesModel testSeriesModel : myTestSeries) {
                int testSeriesTestTitle = 0;
                int testSeriesTestPdf = 0;
                if (testSeriesModel.getTotalTestTitle() != null)
                    testSeriesTestTitle = Integer.parseInt(testSeriesModel.getTotalTestTitle());
                if (testSeriesModel.getTotaltestpdf() != null)
                    testSeriesTestPdf = Integer.parseInt(testSeriesModel.getTotaltestpdf());
                counter = testSeriesTestPdf + testSeriesTestTitle;
                if(counter > 0) {
                    testList.add(testSeriesModel);
                }
            }
            // The host activity must implement TestSeriesHost for this cast to succeed.
            adapter = new TestSeriesAdapter(this, (TestSeriesHost) getActivity(), self, this, testList);
            testSeriesList.setLayoutManager(new LinearLayoutManager(getContext()));
            testSeriesList.setAdapter(adapter);
            adapter.refreshItems();
        } else {
            noTestSeriesLayout.setVisibility(View.VISIBLE);
            testSeriesList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onQuizSeriesSelected(QuizTestSeriesDataModel quizTestSeriesDataModel) {

    }

    @Override
    public void onTestSeriesSelected(TestSeriesModel model) {
        // The hide-solution flag is reset before the series is handed on, so an earlier choice
        // does not carry over.
        viewModel.setHideSolution(false);
        viewModel.setSelectedTestSeries(model);
    }

    @Override
    public void onSeriesSelected(TestSeriesModel model) {
        // The payment binding is inflated and stored in paymentBinding as an argument to this
        // call, so a later discount is applied to this same sheet. Each new selection replaces the
        // stored binding.
        androidx.navigation.i_2 builder = new androidx.navigation.i_2(MyTestSeriesFragment.this.context, paymentPresenter, sessionManager);
        builder.g(MyTestSeriesFragment.this.paymentBinding = PaymentsDialogBinding.inflate(getLayoutInflater()), model, MyTestSeriesFragment.this.paymentViewModel, MyTestSeriesFragment.this, null, MyTestSeriesFragment.this.bharatXViewModel, this);
    }

    @Override
    public void onQuizSeriesListLoaded(List<QuizTestSeriesDataModel> quizTestSeriesDataModels) {
    }

    @Override
    public void onDiscountApplied(DiscountModel discount) {
        dismissProgress();
        // Uses the binding from the most recent onSeriesSelected. Before any selection,
        // paymentBinding is still null.
        applyCoupon(paymentBinding, discount);
    }

    // Both the screen interface and the list adapter's listener name this call; here it is the
    // adapter's: a series tapped while a discount is shown goes to onSeriesSelected.
    @Override
    public void selectTestSeries(TestSeriesModel series) {
        TestSeriesAdapter.TestSeriesListener.super.selectTestSeries(series);
    }
}
