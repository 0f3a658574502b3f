/*
 * Shows the PDFs of a quiz test series in a list and starts tests from it, with the
 * TestSeriesViewModel doing the loading and calling back into this fragment. onCreateView builds a
 * PopUpBinding from four required child views. onViewCreated then reads the subject argument, asks
 * the view model for the selected quiz series, wires the adapter and fills the list. A series that
 * arrives through onQuizTestSeriesLoaded is stored and triggers a fetch of its test titles.
 * Picking a test sets a test mode on the view model and opens the matching test activity.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.TestPdfAdapter
import app.adapter.TestSeriesClickListener

import app.binding.PopUpBinding
import app.dispatch.ActivityCallbackDispatcher
import app.dispatch.DialogTestTitleBinding
import app.callbacks.DiscountSelectionListener
import app.callbacks.PdfItemListener2
import app.listener.TestSeriesListener
import util.AppUtils
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.TestSubjectiveActivity
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.examo.android.R
import androidx.viewbinding.ViewBindings

class QuizTestPdfFragment : CheckoutFragment2(), PdfItemListener2, DiscountSelectionListener {

    /**
     * Filtered PDF list from the last setTestData call; empty until then.
     */
    private lateinit var recyclerList: List<TestPdfModel>
    private lateinit var binding: PopUpBinding
    /**
     * Read from the fragment arguments; may stay null when the argument is absent.
     */
    private var subjectId: String? = null
    private lateinit var recyclerAdapter: TestPdfAdapter
    private lateinit var dialogBinding: DialogTestTitleBinding
    lateinit var testSeriesViewModel: TestSeriesViewModel
    /**
     * Assigned only in onQuizTestSeriesLoaded, and both the adapter and the paid filter read it.
     */
    private lateinit var testSeriesModel: QuizTestSeriesDataModel
    private lateinit var testSeriesListener: TestSeriesListener

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, so it is never attached here; the fragment
        // manager attaches the returned view.
        val view = inflater.inflate(R.layout.fragment_quiz_test_pdf_layout, null, false)
        // Tracks which required child view was not found, for the error message
        var missingId = R.id.nested_scroll
        // The lookups are nested so that each one runs only if the one before succeeded, and
        // missingId always names the view that was checked last.
        val nestedScroll = ViewBindings.findChildViewById<View>(view, R.id.nested_scroll) as NestedScrollView?
        if (nestedScroll != null) {
            missingId = R.id.no_network_layout
            val noNetworkLayout = ViewBindings.findChildViewById<View>(view, R.id.no_network_layout) as LinearLayout?
            if (noNetworkLayout != null) {
                missingId = R.id.swipe_refresh
                val swipeRefresh = ViewBindings.findChildViewById<View>(view, R.id.swipe_refresh) as SwipeRefreshLayout?
                if (swipeRefresh != null) {
                    missingId = R.id.test_pdf_list
                    val testPdfList = ViewBindings.findChildViewById<View>(view, R.id.test_pdf_list) as RecyclerView?
                    if (testPdfList != null) {
                        binding = PopUpBinding(
                            view as RelativeLayout,
                            nestedScroll,
                            noNetworkLayout,
                            swipeRefresh,
                            testPdfList,
                            4
                        )
                        return binding.getHeaderLayout()
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so the exception names the first required view
        // that is absent from the layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subjectId = requireArguments().getString("subjectId")
        // The host activity must implement TestSeriesListener, or this cast throws
        // ClassCastException.
        testSeriesListener = activity as TestSeriesListener
        testSeriesViewModel = ViewModelProvider(this)[TestSeriesViewModel::class.java]
        testSeriesViewModel.getSelectedQuizTestSeries(this)
        // testSeriesModel is lateinit, so this line needs onQuizTestSeriesLoaded to have run
        // during the getSelectedQuizTestSeries call just above it.
        recyclerAdapter = TestPdfAdapter(activity, this, testSeriesModel).apply { init() }
        (binding.listView as RecyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (binding.listView as RecyclerView).adapter = recyclerAdapter
        // Only the PDF list matters on this screen, so the title and subjective lists are passed
        // empty.
        setTestData(ArrayList<TestTitleModel>(), testSeriesViewModel.testPDF, ArrayList<TestSubjectiveModel>())
        (binding.titleView as SwipeRefreshLayout).setOnRefreshListener(ActivityCallbackDispatcher(this, 24))
        (binding.closeView as NestedScrollView).getViewTreeObserver().addOnScrollChangedListener(ScrollChangedListener(this, 0))
    }

    /**
     * Shows the list and hides the no-network layout, stops the refresh spinner, and then replaces
     * the adapter contents with the filtered PDFs.
     */
    override fun setTestData(
        testTitleModelList: List<TestTitleModel>,
        testPdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel>
    ) {
        (binding.listView as RecyclerView).visibility = View.VISIBLE
        (binding.contentLayout as LinearLayout).visibility = View.GONE
        (binding.titleView as SwipeRefreshLayout).isRefreshing = false
        // Unpaid series only list the free PDFs
        recyclerList =
            ArrayList<TestPdfModel>().apply {
                // If the series has isPaid "0", only PDFs with freeFlag "1" are kept, so 5 PDFs of
                // which 2 are free give a list of 2. Any other isPaid value keeps every PDF.
                testPdfModelList.forEach { testPdfModel ->
                    if ("0" == testSeriesModel.isPaid) {
                        if ("1" == testPdfModel.freeFlag) {
                            add(testPdfModel)
                        }
                    } else {
                        add(testPdfModel)
                    }
                }
            }
        // Clearing first means the branch above 10 items does not add to the entries from an
        // earlier call.
        recyclerAdapter.pdfs.clear()
        // At most the first 10 entries are handed over here: 14 filtered PDFs give subList(0, 10),
        // indices 0 to 9.
        if (recyclerList.size > 10) {
            recyclerAdapter.addPdfs(recyclerList.subList(DEFAULT_VALUE, 10))
            return
        }
        // With 10 or fewer entries, the adapter takes the filtered list itself and is told to
        // redraw everything.
        recyclerAdapter.pdfs = recyclerList
        recyclerAdapter.notifyDataSetChanged()
    }

    override fun fetchAttemptsCount(testTitleModel: TestTitleModel, z: Boolean) {
        // The fragment passes itself as the callback for the attempt count result; the flag z is
        // forwarded unchanged.
        testSeriesViewModel.getTestAttemptsCount(this, testTitleModel, z)
    }

    override fun openSubjectiveTest(testSubjectiveModel: TestSubjectiveModel) {
        // The chosen subjective test is stored on the view model before the activity starts, and
        // no extras are put on the intent.
        testSeriesViewModel.setSelectedTestSubjective(testSubjectiveModel)
        startActivity(Intent(activity, TestSubjectiveActivity::class.java))
    }

    override fun isTestAttempted(testTitleModel: TestTitleModel): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel)
    }

    override fun getTestAttempt(testTitleModel: TestTitleModel): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(testTitleModel)
    }

    override fun showLoading() {
        showProgress()
    }

    override fun dismissLoading() {
        dismissProgress()
    }

    override fun showTestInfoDialog(testTitleModel: TestTitleModel) {
        // The dialog has no title bar and a transparent window background, so only the inflated
        // layout is visible.
        Dialog(requireActivity()).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // dialogBinding is replaced each time a dialog opens, so it refers only to the newest
            // one.
            dialogBinding = DialogTestTitleBinding.inflate(this@QuizTestPdfFragment.layoutInflater)
            setContentView(dialogBinding.root)
            (dialogBinding.actionButton as TextView).setOnClickListener(
                TestSeriesClickListener(
                    testTitleModel, this@QuizTestPdfFragment, 13
                )
            )
            show()
        }
    }

    override fun updateTestMode(testMode: Int) {
        testSeriesViewModel.testMode = testMode
    }

    override fun startTest(testTitleModel: TestTitleModel) {
        testSeriesViewModel.setSelectedTestTitle(testTitleModel)
        dismissProgress()
        // The section picker is used only for a fresh attempt, which is mode 1, of a test whose
        // showSectionSelector is "1". Modes 2 and 3 always go straight to TestActivity.
        if ("1" == testTitleModel.showSectionSelector && testSeriesViewModel.testMode == 1) {
            baseActivity.startActivity(
                Intent(baseActivity, TestSectionActivity::class.java).apply {
                    // Both branches mark the launch as a quiz series with the same extra.
                    putExtra("isQuizTestSeries", true)
                }
            )
        } else {
            baseActivity.startActivity(
                Intent(baseActivity, TestActivity::class.java).apply {
                    putExtra("isQuizTestSeries", true)
                }
            )
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            showProgress()
        } else {
            dismissProgress()
        }
    }

    /**
     * The empty callbacks leave the list as it is when nothing is found, or when a plain series or
     * a discount arrives.
     */
    override fun onEmpty() {}

    override fun onTestSeriesLoaded(testSeriesDataModel: TestSeriesModel) {}

    override fun onQuizTestSeriesLoaded(quizTestSeriesModel: QuizTestSeriesDataModel) {
        this.testSeriesModel = quizTestSeriesModel
        // A missing subject is sent as "-1".
        testSeriesViewModel.fetchQuizTestTitles(this, quizTestSeriesModel.id, if (subjectId == null) "-1" else subjectId!!)
    }

    override fun onDiscountLoaded(discountModel: DiscountModel) {}

    override fun onTestSelected(testTitleModel: TestTitleModel, isReattempt: Boolean) {
        // A reattempt skips the network check and lets the view model handle it, with this
        // fragment as the callback.
        if (isReattempt) {
            showProgress()
            testSeriesViewModel.reattemptTest(testTitleModel, this)
        } else if (AppUtils.isNetworkConnected(baseActivity)) {
            showProgress()
            // Mode 3 means an attempt exists and is completed, 2 means an attempt exists but is
            // not completed, and 1 means no attempt yet.
            if (isTestAttempted(testTitleModel) && getTestAttempt(testTitleModel).isCompleted) {
                updateTestMode(3)
            } else if (isTestAttempted(testTitleModel)) {
                updateTestMode(2)
            } else {
                updateTestMode(1)
            }
            dismissProgress()
            startTest(testTitleModel)
        }
    }

    /**
     * Progress is dismissed on stop, pause and destroy, so a spinner started by a selection or
     * reattempt does not outlive the visible screen.
     */
    override fun onStop() {
        super.onStop()
        dismissProgress()
    }

    override fun onPause() {
        super.onPause()
        dismissProgress()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissProgress()
    }

    override fun onResume() {
        super.onResume()
        // The discount state on the inherited discountViewModel is reset each time the fragment
        // comes back to the foreground.
        discountViewModel.resetDiscountModel()
    }

    companion object {
        /**
         * Start index used when cutting the first 10 PDFs in setTestData.
         */
        const val DEFAULT_VALUE: Int = 0
    }
}
