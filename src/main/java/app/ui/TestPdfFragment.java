/*
 * Shows the PDFs of a selected test series in a RecyclerView inside pull-to-refresh and
 * nested-scroll containers, and serves as the callback for loading, progress and starting tests.
 * onCreateView binds the required child views into HomeBinding. onViewCreated then obtains the
 * fragment-scoped view models, asks for the selected series, builds the adapter, and feeds the
 * view model's PDF list through showTestPdfs, which switches between the list and an empty panel
 * and loads at most 15 items at first. Starting a test picks a mode of 1, 2 or 3 from the stored
 * attempt state, saves it in the view model, and launches either a web view or the native test
 * activity. Progress is dismissed on pause, stop, destroy and when a request finishes.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.media.StringHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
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

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapter.TestPdfAdapter2;
import app.binding.HomeBinding;
import app.callbacks.DiscountSelectionListener;
import app.callbacks.PdfItemListener2;
import app.callbacks.TestSeriesHost;
import app.dispatch.DialogTestTitleBinding;
import app.dispatch.PickImageCallback;
import app.listeners.ClickDispatcher4;
import util.AppUtils;
import app.examo.util.UserSession;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class TestPdfFragment extends CheckoutFragment2 implements PdfItemListener2, DiscountSelectionListener {

    public static final int DEFAULT_COUNT = 0;
    /**
     * Assigned in onCreateView; each later read checks it for null and throws instead of
     * continuing.
     */
    public HomeBinding binding;
    /**
     * Purchase status handed to the adapter when no study pass is selected.
     */
    public String defaultPurchaseStatus;
    public TestSeriesHost hostActivity;
    public boolean loaded;
    public PaymentViewModel paymentViewModel5;
    /**
     * The fragment's own copy of the latest PDF list; it keeps every item even when the adapter
     * shows only the first 15.
     */
    public List<? extends TestPdfModel> recyclerList;
    public TestPdfAdapter2 recyclerAdapter;
    public String unusedText;
    public TestSeriesModel testSeriesModel;
    public TestSeriesViewModel testSeriesViewModel;
    public TestPdfFragment thisFragment;
    // The same screen under the name the result dialog hands to the view model.
    public TestPdfFragment testTitleListener;

    /**
     * Cleared when the view is destroyed.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The host activity must implement TestSeriesHost, or this cast throws ClassCastException;
        // the null check fails if the fragment has no activity.
        TestSeriesHost activity = (TestSeriesHost) getActivity();
        Intrinsics.checkNotNull(activity);
        this.hostActivity = activity;
        this.thisFragment = this;
        this.testTitleListener = this;
        // Both view models are scoped to this fragment, so they last as long as this fragment and
        // are not shared with the activity.
        this.paymentViewModel5 = (PaymentViewModel) new ViewModelProvider((CheckoutFragment2) this).get(PaymentViewModel.class);
        this.testSeriesViewModel = (TestSeriesViewModel) new ViewModelProvider((CheckoutFragment2) this).get(TestSeriesViewModel.class);
        TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs; every guarded read in this class follows the same pattern.
        if (testSeriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
            testSeriesViewModel = null;
        }
        // This fragment is the callback for the selected series.
        testSeriesViewModel.getSelectedTestSeries(this);
        HomeBinding homeBinding = this.binding;
        if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding = null;
        }
        ((SwipeRefreshLayout) homeBinding.slider).setOnRefreshListener(new PickImageCallback(this, 23));
        FragmentActivity fragmentActivity = getActivity();
        // The series must already have been delivered through setTestSeriesModel by this point, or
        // the check below throws before the adapter is built.
        TestSeriesModel seriesModel = this.testSeriesModel;
        if (seriesModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
            seriesModel = null;
        }
        // With a study pass selected, the status comes from the STACK_PURCHASE_STATUS preference,
        // which defaults to "0"; otherwise defaultPurchaseStatus is used.
        String purchaseStatus = AppUtils.hasSelectedStudyPass() ? this.preferences.getString("STACK_PURCHASE_STATUS", "0") : this.defaultPurchaseStatus;
        this.recyclerAdapter = new TestPdfAdapter2(fragmentActivity, this, seriesModel, purchaseStatus);
        TestPdfAdapter2 testPdfAdapter2 = this.recyclerAdapter;
        if (testPdfAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
            testPdfAdapter2 = null;
        }
        // The adapter is set up before it is attached to the RecyclerView further down.
        testPdfAdapter2.setup();
        HomeBinding homeBinding2 = this.binding;
        if (homeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding2 = null;
        }
        RecyclerView pdfRecyclerView = (RecyclerView) homeBinding2.mathView;
        // Orientation 1 is vertical and the layout is not reversed.
        pdfRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        HomeBinding homeBinding3 = this.binding;
        if (homeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding3 = null;
        }
        RecyclerView recyclerView = (RecyclerView) homeBinding3.mathView;
        TestPdfAdapter2 testPdfAdapter22 = this.recyclerAdapter;
        if (testPdfAdapter22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
            testPdfAdapter22 = null;
        }
        recyclerView.setAdapter(testPdfAdapter22);
        // The first load passes empty title and subjective lists, because showTestPdfs reads only
        // the PDF list.
        ArrayList arrayList = new ArrayList();
        TestSeriesViewModel testSeriesViewModel2 = this.testSeriesViewModel;
        if (testSeriesViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
            testSeriesViewModel2 = null;
        }
        List<TestPdfModel> list = testSeriesViewModel2.getTestPDF();
        // Fails with a NullPointerException if the view model returns no list instead of an empty
        // one.
        Intrinsics.checkNotNullExpressionValue(list, "testSeriesViewModel.testPDF");
        showTestPdfs(arrayList, list, new ArrayList());
        HomeBinding homeBinding4 = this.binding;
        if (homeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding4 = null;
        }
        ((NestedScrollView) homeBinding4.panel).getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(this, 1));
    }

    @Override
    public final void showEmptyState() {
        HomeBinding homeBinding = this.binding;
        // Stays null unless the binding exists; it is used only for the last visibility change.
        HomeBinding homeBinding2 = null;
        if (homeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding = null;
        }
        ((SwipeRefreshLayout) homeBinding.slider).setRefreshing(false);
        HomeBinding homeBinding3 = this.binding;
        if (homeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding3 = null;
        }
        ((RecyclerView) homeBinding3.mathView).setVisibility(8);
        HomeBinding homeBinding4 = this.binding;
        if (homeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            homeBinding4 = null;
        }
        ((RecyclerView) homeBinding4.mathView).setVisibility(8);
        HomeBinding homeBinding5 = this.binding;
        if (homeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            homeBinding2 = homeBinding5;
        }
        ((LinearLayout) homeBinding2.root).setVisibility(0);
    }

    @Override
    public final void showPdfDialog(TestTitleModel testTitleModel) {
        Intrinsics.checkNotNullParameter(testTitleModel, "testTitleModel");
        final Dialog dialog = new Dialog(this.context);
        // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView is
        // called.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DialogTestTitleBinding e = DialogTestTitleBinding.inflate(getLayoutInflater());
        dialog.setContentView(e.getRoot());
        ((TextView) e.actionText).setOnClickListener(new ClickDispatcher4(testTitleModel, this, dialog, 18));
        dialog.show();
    }

    @Override
    public final void onDiscountSelected(DiscountModel discountModel) {
        dismissProgress();
        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
        throw null;
    }

    @Override
    public final void onQuizSeriesData(QuizTestSeriesDataModel dataModel) {
    }

    @Override
    public final void openTest(TestTitleModel testTitleModel) {
        Intrinsics.checkNotNullParameter(testTitleModel, "testTitleModel");
        TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
        Intent intent;
        if (testSeriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
            testSeriesViewModel = null;
        }
        // The selected title is stored in the view model before any activity is launched.
        testSeriesViewModel.setSelectedTestTitle(testTitleModel);
        dismissProgress();
        // Any uiType other than "DEFAULT", including null (areEqual accepts null), opens the web
        // view. Its address carries the series id, test id, uiType, user id and session token as
        // query parameters.
        if (!Intrinsics.areEqual("DEFAULT", testTitleModel.getUiType())) {
            intent = new Intent(this.context, WebViewActivity.class);
            StringBuilder url = StringHelper.newBuilder("https://tests.app.example/test-attempt?testSeriesId=");
            url.append(testTitleModel.getTestSeriesId());
            url.append("&testId=");
            url.append(testTitleModel.getId());
            url.append("&uiType=");
            url.append(testTitleModel.getUiType());
            url.append("&userId=");
            url.append(UserSession.getInstance().getUserId());
            url.append("&token=");
            url.append(UserSession.getInstance().getToken());
            url.append("&baseUrl=https://api.app.example/");
            // The web view is told the launch does not come from a notification, must not rotate,
            // hides its toolbar and should go back when it closes.
            intent.putExtra("url", url.toString());
            intent.putExtra("is_notification", false);
            intent.putExtra("rotate", false);
            intent.putExtra("hideToolbar", true);
            intent.putExtra("goBack", true);
        } else {
            // A DEFAULT test opens the section screen only when showSectionSelector is "1" and the
            // stored mode is 1. That path starts at once and returns, so the deep-link extra is
            // never added to it.
            if (Intrinsics.areEqual("1", testTitleModel.getShowSectionSelector())) {
                TestSeriesViewModel testSeriesViewModel2 = this.testSeriesViewModel;
                if (testSeriesViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    testSeriesViewModel2 = null;
                }
                if (testSeriesViewModel2.getTestMode() == 1) {
                    intent = new Intent(this.context, TestSectionActivity.class);
                    this.context.startActivity(intent);
                    return;
                }
            }
            intent = new Intent(this.context, TestActivity.class);
            // The deep-link flag is stored as the string "true" under "isdeeplink" in the
            // IS_DEEP_LINK preferences and is passed on as a boolean extra.
            if (Intrinsics.areEqual(requireActivity().getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", "false"), "true")) {
                intent.putExtra("isdeeplink", true);
            }
        }
        this.context.startActivity(intent);
    }

    @Override
    public final void setTestSeriesModel(TestSeriesModel testSeriesModel2) {
        Intrinsics.checkNotNullParameter(testSeriesModel2, "testSeriesModel");
        this.testSeriesModel = testSeriesModel2;
    }

    @Override
    public final TestPaperModel getTestAttempt(TestTitleModel testTitleModel) {
        TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
        if (testSeriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
            testSeriesViewModel = null;
        }
        TestPaperModel testAttemptPresent = testSeriesViewModel.getTestAttemptPresent(testTitleModel);
        // Throws when no attempt is stored, so this should be called only after isTestAttempted
        // returns true, as onTestStartRequested does.
        Intrinsics.checkNotNullExpressionValue(testAttemptPresent, "testSeriesViewModel.getT\u2026ptPresent(testTitleModel)");
        return testAttemptPresent;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Progress is dismissed on destroy, pause and stop, so no progress indicator outlives the
        // visible screen.
        dismissProgress();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        dismissProgress();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Relies on onViewCreated having set paymentViewModel5. Any discount chosen earlier is
        // reset each time the screen returns to the foreground.
        this.paymentViewModel5.resetDiscountModel();
    }

    @Override
    public final void onStop() {
        super.onStop();
        dismissProgress();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached, because the fragment framework attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_new_test_pdf_layout, null, false);
        // Tracks the id of the first required child view that is missing
        int missingId = R.id.nested_scroll;
        NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll);
        if (nestedScroll != null) {
            missingId = R.id.no_data_image;
            ImageView noDataImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_data_image);
            if (noDataImage != null) {
                missingId = R.id.no_data_layout;
                RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_data_layout);
                if (noDataLayout != null) {
                    missingId = R.id.no_data_text;
                    TextView noDataText = (TextView) ViewBindings.findChildViewById(view, R.id.no_data_text);
                    if (noDataText != null) {
                        missingId = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
                        if (noNetworkLayout != null) {
                            missingId = R.id.swipe_refresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                            if (swipeRefresh != null) {
                                missingId = R.id.test_pdf_list;
                                RecyclerView testPdfList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.test_pdf_list);
                                if (testPdfList != null) {
                                    // All seven child views were found, so the binding is built
                                    // and its root RelativeLayout becomes the fragment's view.
                                    RelativeLayout inflate = (RelativeLayout) (this.binding = new HomeBinding((RelativeLayout) view, nestedScroll, noDataImage,
                                            noDataLayout, noDataText, noNetworkLayout, swipeRefresh, testPdfList)).getControls();
                                    Intrinsics.checkNotNullExpressionValue(inflate, "binding.root");
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onRequestDone() {
        // The loading callbacks map directly onto the base class's progress indicator.
        dismissProgress();
    }

    @Override
    public final void onRequestStarted() {
        showProgress();
    }

    @Override
    public final void setLoadingState(boolean loading) {
        if (loading) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    @Override
    public final void showTestPdfs(List<? extends TestTitleModel> testTitleList, List<? extends TestPdfModel> testPdfList2, List<TestSubjectiveModel> testSubjectiveModelList) {
        // Only the PDF list is read; the title and subjective lists are just null-checked.
        Intrinsics.checkNotNullParameter(testTitleList, "testPdfList");
        Intrinsics.checkNotNullParameter(testPdfList2, "testPdfModelList");
        Intrinsics.checkNotNullParameter(testSubjectiveModelList, "testSubjectiveModelList");
        // A non-empty list shows the RecyclerView and hides both root and footerPanel. An empty
        // list hides the RecyclerView and shows footerPanel instead.
        if (!AppUtils.isEmptyList(testPdfList2)) {
            HomeBinding homeBinding = this.binding;
            if (homeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                homeBinding = null;
            }
            ((RecyclerView) homeBinding.mathView).setVisibility(0);
            HomeBinding homeBinding2 = this.binding;
            if (homeBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                homeBinding2 = null;
            }
            ((LinearLayout) homeBinding2.root).setVisibility(8);
            ((RelativeLayout) homeBinding2.footerPanel).setVisibility(8);
            HomeBinding homeBinding3 = this.binding;
            if (homeBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                homeBinding3 = null;
            }
            ((SwipeRefreshLayout) homeBinding3.slider).setRefreshing(false);
            // Copied so that later changes to the caller's list do not change recyclerList.
            this.recyclerList = copyList(testPdfList2);
            TestPdfAdapter2 testPdfAdapter2 = this.recyclerAdapter;
            if (testPdfAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                testPdfAdapter2 = null;
            }
            // The adapter's current items are cleared before the new ones are loaded.
            testPdfAdapter2.items.clear();
            List<? extends TestPdfModel> list = this.recyclerList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                list = null;
            }
            // Only lists larger than 15 are cut. With 40 items, addItems receives indices 0 to 14
            // while recyclerList keeps all 40. With exactly 15, the else branch hands over the
            // whole list.
            if (list.size() > 15) {
                TestPdfAdapter2 testPdfAdapter22 = this.recyclerAdapter;
                if (testPdfAdapter22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    testPdfAdapter22 = null;
                }
                List<? extends TestPdfModel> list2 = this.recyclerList;
                if (list2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                    list2 = null;
                }
                // subList is a view backed by recyclerList, not a separate copy.
                testPdfAdapter22.addItems((List<TestPdfModel>) list2.subList(0, 15));
            } else {
                TestPdfAdapter2 testPdfAdapter23 = this.recyclerAdapter;
                if (testPdfAdapter23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                    testPdfAdapter23 = null;
                }
                List<? extends TestPdfModel> list3 = this.recyclerList;
                if (list3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                    list3 = null;
                }
                // The adapter now holds the same list object as recyclerList, so they stay shared
                // until the next call replaces recyclerList with a new copy.
                testPdfAdapter23.items = (List<TestPdfModel>) list3;
                testPdfAdapter23.refreshList();
            }
        } else {
            HomeBinding homeBinding4 = this.binding;
            if (homeBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                homeBinding4 = null;
            }
            ((RecyclerView) homeBinding4.mathView).setVisibility(8);
            HomeBinding homeBinding5 = this.binding;
            if (homeBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                homeBinding5 = null;
            }
            ((RelativeLayout) homeBinding5.footerPanel).setVisibility(0);
        }
    }

    @Override
    public final boolean isTestAttempted(TestTitleModel testTitleModel) {
        TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
        if (testSeriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
            testSeriesViewModel = null;
        }
        // True when the view model has a stored attempt for this title; getTestAttempt relies on
        // this check.
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel);
    }

    @Override
    public final void setTestMode(int i) {
        TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
        if (testSeriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
            testSeriesViewModel = null;
        }
        testSeriesViewModel.setTestMode(i);
    }

    @Override
    public final void onSubjectiveSelected(TestSubjectiveModel subjectiveModel) {
    }

    @Override
    public final void fetchTestAttemptsCount(TestTitleModel testTitleModel, boolean isMockTest) {
        TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
        if (testSeriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
            testSeriesViewModel = null;
        }
        // This fragment receives the count result.
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, isMockTest);
    }

    @Override
    public final void onTestStartRequested(TestTitleModel testTitleModel, boolean isMockTest) {
        Intrinsics.checkNotNullParameter(testTitleModel, "testTitleModel");
        // A mock test is restarted through the view model with this fragment as the callback,
        // without checking the network first.
        if (isMockTest) {
            showProgress();
            TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
            if (testSeriesViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                testSeriesViewModel = null;
            }
            testSeriesViewModel.reattemptTest(testTitleModel, this);
        } else if (AppUtils.isNetworkConnected(this.context)) {
            showProgress();
            // The mode is 3 for a completed attempt, 2 for an unfinished one and 1 for none.
            // Because isTestAttempted is checked first, getTestAttempt is never reached when no
            // attempt exists, for example a fresh test goes straight to mode 1.
            if (isTestAttempted(testTitleModel) && getTestAttempt(testTitleModel).isCompleted()) {
                setTestMode(3);
            } else if (isTestAttempted(testTitleModel)) {
                setTestMode(2);
            } else {
                setTestMode(1);
            }
            // Progress is cleared before openTest, which also dismisses it again.
            dismissProgress();
            openTest(testTitleModel);
        }
    }

    /**
     * Copies the elements in the same order into a new ArrayList; the elements themselves are
     * shared, not duplicated.
     */
    public final List<TestPdfModel> copyList(List<? extends TestPdfModel> list) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            arrayList.add(obj);
        }
        return arrayList;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
    }
}
