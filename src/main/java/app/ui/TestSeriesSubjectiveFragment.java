/*
 * Shows the subjective tests of the selected test series in a paged list and launches tests from
 * it. onCreateView binds the layout by hand, then onViewCreated wires the view models, the adapter
 * and the refresh and scroll listeners, and fills the list from TestSeriesViewModel. The adapter
 * reports back through the listener methods: a click picks a test mode from the stored attempt
 * record, and openTest picks which screen to start. Progress display comes from CheckoutFragment2
 * through showProgress and dismissProgress, and several lifecycle hooks close it.
 */
package app.ui;

import app.listeners.SignInSuccessListener;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.SubjectiveRecyclerAdapter;
import app.binding.TabsLayoutBinding;
import app.dispatch.DialogTestTitleBinding;
import app.listeners.ClickDispatcher4;
import util.AppUtils;
import app.examo.util.UserSession;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;

import app.callbacks.DiscountSelectionListener;
import app.callbacks.PdfItemListener2;
import app.callbacks.TestSeriesHost;
import kotlin.jvm.internal.Intrinsics;
import app.refresh.FreeClassRefreshListener;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements the item-listener and discount-callback interfaces so that the adapter and the view
 * models can report back to this fragment.
 */
public final class TestSeriesSubjectiveFragment extends CheckoutFragment2 implements PdfItemListener2, DiscountSelectionListener {

    public TabsLayoutBinding binding;
    public TestSeriesModel testSeriesModel;
    public TestSeriesSubjectiveFragment fragmentSelf;

    public TestSeriesViewModel testSeriesViewModel;
    public TestSeriesHost hostActivity;

    public String selectedTag;
    public boolean isLoading;
    /**
     * This value goes to the adapter only when stack purchase is off; otherwise the stored
     * STACK_PURCHASE_STATUS preference is used, defaulting to "0".
     */
    public String purchaseStatus;

    // ─── Pagination ───────────────────────────────────────────────────────────
    public static final int INITIAL_STATE = 0;

    /**
     * This is the length of the first page: a longer list shows only its first 15 entries at the
     * start.
     */
    private static final int PAGE_SIZE = 15;

    /**
     * Holds a copy of the latest subjective list from showTestContent; the adapter holds either
     * this list itself (15 entries or fewer) or its first page.
     */
    public List<TestSubjectiveModel> recyclerList;
    public SubjectiveRecyclerAdapter recyclerAdapter;

    // ─── In-memory cache ──────────────────────────────────────────────────────
    public LinkedHashMap cache;

    public TestSeriesSubjectiveFragment() {
        super();
        // The cache is created once per fragment instance but emptied in onDestroyView, so its
        // contents last only as long as the view.
        cache = new LinkedHashMap<>();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Callbacks
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public void onTestSeriesLoaded(TestSeriesModel m) {
        // This is the only assignment of testSeriesModel; openTest reads its id for the web test
        // address, and the adapter gets whatever value it holds when onViewCreated builds it.
        this.testSeriesModel = m;
    }

    @Override
    public void onQuizDataLoaded(QuizTestSeriesDataModel q) {
        // not used in subjective fragment
    }

    @Override
    public void onError() {
        // Any failed load ends the progress display.
        dismissProgress();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Fragment lifecycle
    // ─────────────────────────────────────────────────────────────────────────
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With a null parent and attachToRoot false, the view is returned unattached and the
        // fragment manager adds it to the container.
        View view = inflater.inflate(R.layout.fragment_new_test_subjective_layout, null, false);
        // id always names the view being looked up, so the first lookup that returns null falls
        // through with that id; for example, a layout lacking no_data_layout fails with that
        // resource name in the message.
        int id = R.id.nested_scroll;
        NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll);
        if (nestedScroll != null) {
            id = R.id.no_data_image;
            ImageView noDataImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_data_image);
            if (noDataImage != null) {
                id = R.id.no_data_layout;
                RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_data_layout);
                if (noDataLayout != null) {
                    id = R.id.no_data_text;
                    TextView noDataText = (TextView) ViewBindings.findChildViewById(view, R.id.no_data_text);
                    if (noDataText != null) {
                        id = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
                        if (noNetworkLayout != null) {
                            id = R.id.swipe_refresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                    R.id.swipe_refresh);
                            if (swipeRefresh != null) {
                                id = R.id.test_subjective_list;
                                RecyclerView subjectiveList = (RecyclerView) ViewBindings.findChildViewById(view,
                                        R.id.test_subjective_list);
                                if (subjectiveList != null) {
                                    // The cast requires the layout's root element to be a
                                    // RelativeLayout.
                                    RelativeLayout root = (RelativeLayout) view;
                                    binding = new TabsLayoutBinding(root, nestedScroll, noDataImage, noDataLayout,
                                            noDataText, noNetworkLayout, swipeRefresh, subjectiveList);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hostActivity  = (TestSeriesHost) getActivity();
        fragmentSelf  = this;
        // Both view models are scoped to this fragment through its own ViewModelProvider, not to
        // the host activity.
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        // The series comes back through onTestSeriesLoaded; the adapter built just below captures
        // testSeriesModel at this point, so it gets a value only if that callback has already run.
        testSeriesViewModel.getSelectedTestSeries(this);

        // ── SwipeRefresh ──────────────────────────────────────────────────────
        ((SwipeRefreshLayout) binding.listContainer).setOnRefreshListener(new FreeClassRefreshListener(this, 21));

        // ── Adapter ───────────────────────────────────────────────────────────
        recyclerAdapter = new SubjectiveRecyclerAdapter(
                getActivity(),
                this,
                testSeriesModel, AppUtils.isStackPurchase() ? preferences.getString("STACK_PURCHASE_STATUS", "0") : purchaseStatus);
        recyclerAdapter.initialize();

        // ── RecyclerView ──────────────────────────────────────────────────────
        ((RecyclerView) binding.bodyView).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        ((RecyclerView) binding.bodyView).setAdapter(recyclerAdapter);

        // ── Initial list from the view model ──────────────────────────────────
        ArrayList<TestTitleModel>    testTitleModels    = new ArrayList<>();
        // The title and PDF lists are passed empty; in showTestContent only the subjective list
        // from the view model decides what is shown.
        ArrayList<TestPdfModel>      testPdfModelList   = new ArrayList<>();

        showTestContent(testTitleModels, testPdfModelList,
                testSeriesViewModel.getTestSubjective());

        // ── Scroll listener ───────────────────────────────────────────────────
        ((NestedScrollView) binding.actionButton).getViewTreeObserver().addOnScrollChangedListener(
                new SignInSuccessListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any earlier discount choice each time the fragment returns to the foreground.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is closed on pause, stop and destroy, so no spinner outlives the visible
        // screen.
        dismissProgress();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cache.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgress();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Nothing is saved and the superclass is not called.
    }

    @Override
    public void onDiscountFetched(DiscountModel d) {
        this.dismissProgress();
        // The payments binding is never initialised in this fragment.
        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
        throw null;
    }

    @Override
    public void showProgress4() {
        showProgress();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Callbacks
    // ─────────────────────────────────────────────────────────────────────────
    @Override
    public boolean isTestAttempted(TestTitleModel testTitleModel) {
        // True when the view model holds an attempt record for this test; getTestPaper returns
        // that record.
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel);
    }

    /** Returns the TestPaper attempt record for the given test. */
    @Override
    public TestPaperModel getTestPaper(TestTitleModel testTitleModel) {
        return testSeriesViewModel.getTestAttemptPresent(testTitleModel);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public void openTest(TestTitleModel testTitleModel) {
        // The chosen title is stored in the fragment-scoped view model before any activity starts.
        testSeriesViewModel.setSelectedTestTitle(testTitleModel);
        dismissProgress();

        Intent intent;
        // Any uiType other than the exact string "DEFAULT", including null, goes to the web view.
        if (!Intrinsics.areEqual("DEFAULT", testTitleModel.getUiType())) {
            intent = new Intent(context, WebViewActivity.class);

            // The query carries the series id, test id, ui type and the session's user id and
            // token, joined as plain strings with no encoding.
            String url = "https://testseries.example/test-attempt?"
                    + "testSeriesId=" + testSeriesModel.getId()
                    + "&testId=" + testTitleModel.getId()
                    + "&uiType=" + testTitleModel.getUiType()
                    + "&userId=" + UserSession.getInstance().getUserId()
                    + "&token=" + UserSession.getInstance().getToken()
                    + "&baseUrl=https://api.example/";

            intent.putExtra("url", url);
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", false);
            intent.putExtra("hideToolbar", true);
            intent.putExtra("goBack", true);

        } else {
            // The section picker opens only when the title's flag is "1" and the mode is 1, which
            // onTestClicked sets for a test with no attempt record.
            if (Intrinsics.areEqual("1", testTitleModel.getShowSectionSelector())
                    && testSeriesViewModel.getTestMode() == 1) {
                intent = new Intent(context, TestSectionActivity.class);
                // The activity starts here and the method returns at once, so the section screen
                // gets no extras.
                context.startActivity(intent);

                return;
            } else {
                intent = new Intent(context, TestActivity.class);
                // The flag is stored as a string that defaults to "false"; only the exact value
                // "true" adds the boolean isdeeplink extra.
                String deepLinkPref = requireActivity()
                        .getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE)
                        .getString("isdeeplink", "false");
                if (Intrinsics.areEqual(deepLinkPref, "true")) {
                    intent.putExtra("isdeeplink", true);
                }
            }
        }
        context.startActivity(intent);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Test callbacks
    // ─────────────────────────────────────────────────────────────────────────
    @Override
    public void openSubjectiveTest(TestSubjectiveModel testSubjectiveModel) {
        testSeriesViewModel.setSelectedTestSubjective(testSubjectiveModel);
        // The activity gets no extras; the chosen test is passed only through the view model set
        // just above.
        Intent intent = new Intent(getActivity(), TestSubjectiveActivity.class);
        startActivity(intent);
    }

    @Override
    public void onTestClicked(TestTitleModel testTitleModel, boolean isReattempt) {
        // A reattempt skips the network check and hands off to the view model with this fragment
        // as callback; the progress shown here stays until a callback or lifecycle hook closes it.
        if (isReattempt) {
            showProgress();
            testSeriesViewModel.reattemptTest(testTitleModel, this);
        } else if (AppUtils.isNetworkAvailable(context)) {
            showProgress();

            // Mode 3 means a completed attempt, 2 an attempt in progress and 1 none; the attempt
            // check runs first, so getTestPaper is read only when a record exists.
            if (isTestAttempted(testTitleModel)
                    && getTestPaper(testTitleModel).isCompleted()) {
                setTestMode(3);
            } else if (isTestAttempted(testTitleModel)) {
                setTestMode(2);
            } else {
                setTestMode(1);
            }

            dismissProgress();
            openTest(testTitleModel);
        }
    }

    @Override
    public void fetchAttemptsCount(TestTitleModel testTitleModel, boolean countOnly) {
        // The count comes back through this fragment's callbacks, not as a return value.
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, countOnly);
    }

    @Override
    public void setTestMode(int mode) {
        testSeriesViewModel.setTestMode(mode);
    }

    @Override
    public void showTestDialog(TestTitleModel t) {
        final Dialog dialog = new Dialog(context);
        // Feature 1 is Window.FEATURE_NO_TITLE and a zero colour is fully transparent, so only the
        // inflated layout's own background shows.
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        DialogTestTitleBinding dialogTestTitleBinding = DialogTestTitleBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogTestTitleBinding.getRoot());
        ((TextView)dialogTestTitleBinding.actionButton).setOnClickListener(new ClickDispatcher4(t, this, dialog, 19));

        dialog.show();
    }

    // ─────────────────────────────────────────────────────────────────────────
    @Override
    public void showEmptyState() {
        ((SwipeRefreshLayout) binding.listContainer).setRefreshing(false);
        ((RecyclerView) binding.bodyView).setVisibility(View.GONE);
        ((RecyclerView) binding.bodyView).setVisibility(View.GONE);
        ((LinearLayout) binding.container).setVisibility(View.VISIBLE);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // showTestContent
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public void showTestContent(List<? extends TestTitleModel> testTitleModel, List<? extends TestPdfModel> testPdfModelList, List<TestSubjectiveModel> testSubjectiveModelList) {

        // A null or empty list only swaps visibility to the no-data layout and leaves the
        // adapter's items as they were.
        if (!AppUtils.isNullOrEmpty(testSubjectiveModelList)) {
            ((RecyclerView) binding.bodyView).setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.inputField).setVisibility(View.GONE);
            ((LinearLayout) binding.container).setVisibility(View.GONE);
            ((SwipeRefreshLayout) binding.listContainer).setRefreshing(false);

            // The copy means a later assignment of the adapter's items does not share the view
            // model's list.
            recyclerList = toArrayList(testSubjectiveModelList);

            // The adapter's items are cleared first so the first page replaces the old entries
            // instead of being appended to them.
            recyclerAdapter.items.clear();

            // With 40 entries the adapter gets entries 0 to 14 through addItems, and the other 25
            // remain only in recyclerList; with 15 or fewer, the adapter's items become
            // recyclerList itself and the whole list is redrawn.
            if (recyclerList.size() > PAGE_SIZE) {
                recyclerAdapter.addItems(recyclerList.subList(0, PAGE_SIZE));
            } else {
                recyclerAdapter.items = recyclerList;
                recyclerAdapter.notifyDataSetChanged();
            }
        } else {
            ((RecyclerView) binding.bodyView).setVisibility(View.GONE);
            ((RelativeLayout) binding.inputField).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies the list element by element into a new ArrayList in the same order; a null list
     * throws from iterator(), which is why showTestContent checks for null and empty first.
     */
    public List<TestSubjectiveModel> toArrayList(List<TestSubjectiveModel> list) {
        ArrayList<TestSubjectiveModel> arrayList = new ArrayList<>();
        final Iterator<TestSubjectiveModel> iterator = list.iterator();

        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }
}
