/*
 * Shows the titles of one quiz test series and lets the user start, resume, review or reattempt
 * each test, buy the series or apply a coupon. The fragment's lifecycle gets the series and the
 * cached titles from TestSeriesViewModel. Callbacks such as bindTestSeries, showTestTitles and
 * showNetworkError feed results back into the views, and swipe-to-refresh, resume and title
 * actions send new requests to the view model. The hosting activity must implement
 * TestSeriesListener, which gets purchase and video-player events. The shared state is
 * testSeriesModel, which must be set before the list is built or refreshed, and the needsRefresh
 * flag, which onResume reads.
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
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.MultiClickListener
import app.adapter.TestTitleFragment

import app.binding.PaymentsDialogBinding
import app.binding.QuizTestTitleBinding
import app.dispatch.DialogTestTitleBinding
import util.AppUtils
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.TestSubjectiveActivity
import app.callbacks.DiscountSelectionListener
import app.callbacks.PdfItemListener2
import app.listener.TestSeriesListener
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.viewmodel.PaymentViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.examo.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import timber.log.Timber

class QuizTestTitleFragment : CheckoutFragment2(), PdfItemListener2, DiscountSelectionListener, TestTitleFragment.TitleActionListener {
    private lateinit var dialogBinding: DialogTestTitleBinding
    private lateinit var binding: QuizTestTitleBinding
    lateinit var paymentBinding: PaymentsDialogBinding
    /**
     * Dismissed from onPause, onStop and onDestroy through dismissDialog, but only if it is
     * non-null and still showing.
     */
    @JvmField var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var recyclerAdapter: TestTitleFragment
    lateinit var testSeriesViewModel: TestSeriesViewModel
    lateinit var testSeriesModel: QuizTestSeriesDataModel
    private lateinit var host: TestSeriesListener
    /**
     * Set by markForRefresh; the next onResume clears it and requests the titles again, so the
     * refetch runs once for each mark.
     */
    private var needsRefresh: Boolean = false
    /**
     * Holds the whole filtered list, even when the adapter is given only its first ten entries.
     */
    private lateinit var recyclerList: List<TestTitleModel>
    /**
     * Read from the "subjectId" argument; when it is absent, every fetch sends "-1" instead.
     */
    @JvmField var subjectId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = QuizTestTitleBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment was created without a Bundle.
        val args = requireArguments()
        subjectId = args.getString("subjectId")
        // The cast throws ClassCastException unless the activity implements TestSeriesListener.
        this.host = activity as TestSeriesListener
        this.testSeriesViewModel = ViewModelProvider(this).get(TestSeriesViewModel::class.java)
        this.paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)

        testSeriesViewModel.getSelectedQuizTestSeries(this)
        // setupRecycler reads testSeriesModel, a lateinit that this class assigns only in
        // bindTestSeries, so it must already be set here or the access throws.
        setupRecycler()

        // Fills the list at once from the view model's current titles, before any fresh fetch
        // comes back.
        showTestTitles(
            testSeriesViewModel.getTestTitles(),
            ArrayList<TestPdfModel>(),
            ArrayList<TestSubjectiveModel?>()
        )

        setupRefreshListener()
        setupButtonClickListener()
        setupLayoutListeners()
    }

    private fun setupRefreshListener() {
        // The spinner stays on until showTestTitles or showNetworkError turns it off.
        binding.swipeRefresh.setOnRefreshListener({
            testSeriesViewModel.fetchQuizTestTitles(
                this@QuizTestTitleFragment,
                testSeriesModel.id,
                subjectId ?: "-1"
            )
        })
    }

    private fun setupButtonClickListener() {
        binding.buyNow.setOnClickListener { host.askForCoupon() }
        binding.shareLayout.setOnClickListener {
            AppUtils.generateShareRequest(
                activity,
                testSeriesModel.title,
                ConstantsUtil.QUIZ_TEST_SERIES
            )
        }
    }

    private fun setupLayoutListeners() {
        binding.nestedScroll.getViewTreeObserver()
            .addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    // The scroll position matters only while the player is shown: past
                    // SCROLL_MINIMUM_CHANGE the player hides, and at or below it the player is
                    // shown again.
                    if (host.isPlayerShown) {
                        val scrollY = binding.nestedScroll.getScrollY()
                        if (scrollY > ConstantsUtil.SCROLL_MINIMUM_CHANGE) host.hideVideoPlayer()
                        else host.showPlayer()
                    }
                }
            })
    }

    override fun bindTestSeries(testSeriesModel: QuizTestSeriesDataModel?) {
        // The !! throws on a null series, so the fetch and the view binding below run only for a
        // real model.
        this.testSeriesModel = testSeriesModel!!
        // The fetch starts before the header views are filled, and its result comes back later
        // through showTestTitles or showNetworkError.
        this.testSeriesViewModel.fetchQuizTestTitles(
            this,
            testSeriesModel.id,
            subjectId ?: "-1"
        )
        Timber.d("Quiz Test Series : %s", testSeriesModel.toString())

        binding.name.text = testSeriesModel.title
        // offerPrice goes through AppUtils.formatRupeeText instead of being shown raw.
        binding.offerPrice.text = AppUtils.formatRupeeText(testSeriesModel.offerPrice)
        binding.feature1.text = testSeriesModel.feature1
        binding.feature2.text = testSeriesModel.feature2
        binding.feature3.text = testSeriesModel.feature3

        AppUtils.loadImageOrLogo(this.context, binding.packageImage, testSeriesModel.logo)
    }

    private fun setupRecycler() {
        // The adapter gets this fragment twice, once as a listener and once as the title-action
        // callback, plus a TestSeriesModel wrapping the quiz series model.
        this.recyclerAdapter = TestTitleFragment(
            getActivity(),
            this,
            TestSeriesModel(this.testSeriesModel),
            this,
            null
        )
        this.recyclerAdapter.setup()
        this.binding.testTitleList.setLayoutManager(LinearLayoutManager(this.context))
        this.binding.testTitleList.setAdapter(recyclerAdapter)
    }

    override fun onLoadingStarted() {
        showProgress()
    }

    override fun isTestAttempted(model: TestTitleModel?): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(model)
    }

    override fun fetchAttemptsCount(testTitle: TestTitleModel?, forceCall: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, testTitle, forceCall)
    }

    override fun showTestTitles(
        testTitleModelList: List<TestTitleModel>,
        testPdfModelList: List<TestPdfModel>,
        testSubjectiveModelList: List<TestSubjectiveModel?>
    ) {
        // An empty list takes the else branch, which shows a toast and the no-data layout.
        if (!AppUtils.isEmptyList(testTitleModelList)) {
            binding.testTitleList.visibility = View.VISIBLE
            binding.noNetworkLayout.visibility = View.GONE
            binding.noDataLayout.visibility = View.GONE
            binding.swipeRefresh.isRefreshing = false

            // The mock test layout is shown only when isPaid is the string "0"; any other value
            // hides it.
            if ("0" == testSeriesModel.isPaid) binding.mockTestLayout.setVisibility(View.VISIBLE)
            else binding.mockTestLayout.setVisibility(View.GONE)

            // Runs after the isPaid check, so a price of zero or less hides the mock test layout
            // even for an unpaid series. The !! and toDouble() throw when offerPrice is null or not
            // a number, as in TestTitleFragment.
            if (testSeriesModel.offerPrice!!.toDouble() <= 0) binding.mockTestLayout.visibility = View.GONE

            // For an unpaid series only the free tests are listed
            val list = ArrayList<TestTitleModel>()
            // For example, an unpaid series whose titles have freeFlag "1", "0", "1" lists two
            // tests, while a paid series keeps all three.
            for (model in testTitleModelList) {
                if ("0" == testSeriesModel.isPaid) {
                    if ("1" == model.freeFlag) list.add(model)
                } else list.add(model)
            }

            this.recyclerList = list
            this.recyclerAdapter.items.clear()
            // With 14 filtered titles the adapter gets only the first 10 through setItems; with 10
            // or fewer it gets the whole list and is told the data changed.
            if (recyclerList!!.size > 10) this.recyclerAdapter.setItems(recyclerList!!.subList(0, 10))
            else {
                this.recyclerAdapter.items = recyclerList
                this.recyclerAdapter.notifyDataChanged()
            }
        } else {
            Toast.makeText(context, "No Data", Toast.LENGTH_SHORT).show()
            // noNetworkLayout and mockTestLayout are not touched here, so they keep whatever state
            // they had before.
            binding.testTitleList.visibility = View.GONE
            binding.noDataLayout.visibility = View.VISIBLE
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun showTestInfoDialog(testTitleModel: TestTitleModel) {
        val builder = Dialog(requireActivity())
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A new binding is inflated for every dialog, so dialogBinding always refers to the most
        // recent one.
        this.dialogBinding = DialogTestTitleBinding.inflate(getLayoutInflater())

        builder.setContentView(dialogBinding.root)

        // The info button passes the title and this fragment to MultiClickListener together with
        // the count 20.
        dialogBinding.infoButton.setOnClickListener(
            MultiClickListener(
                testTitleModel,
                this,
                20
            )
        )

        builder.show()
    }

    override fun showNetworkError() {
        binding.swipeRefresh.isRefreshing = false

        binding.testTitleList.visibility = View.GONE
        // Both the list and the mock test layout are hidden, so only the no-network view remains.
        binding.noNetworkLayout.visibility = View.VISIBLE
        binding.mockTestLayout.visibility = View.GONE
    }

    override fun onSeriesChanged(currentSeries: TestSeriesModel?) {
    }

    override fun markForRefresh() {
        needsRefresh = true
    }

    /**
     * This is only called after isTestAttempted has returned true for the same model.
     */
    override fun getTestAttempt(model: TestTitleModel?): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(model)
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) showProgress()
        else dismissProgress()
    }

    override fun setTestMode(testMode: Int) {
        testSeriesViewModel.setTestMode(testMode)
    }

    override fun startTest(model: TestTitleModel?) {
        testSeriesViewModel.setSelectedTestTitle(model)

        dismissProgress()

        val intent: Intent
        // The section picker opens only on a fresh attempt (mode 1) of a title whose
        // showSectionSelector is "1"; modes 2 and 3 always go to TestActivity.
        if ("1" == model!!.showSectionSelector && testSeriesViewModel.testMode == 1) {
            intent = Intent(context, TestSectionActivity::class.java)
            // Both paths set "isQuizTestSeries" to true, so the next activity can tell this flow
            // apart from a normal test series.
            intent.putExtra("isQuizTestSeries", true)
            context!!.startActivity(intent)
            return
        }
        intent = Intent(context, TestActivity::class.java)
        intent.putExtra("isQuizTestSeries", true)
        context!!.startActivity(intent)
    }

    fun dismissDialog() {
        // Both checks are needed because the sheet may never have been created or may already be
        // closed; the progress dialog is dismissed either way.
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing()) {
            bottomSheetDialog!!.dismiss()
        }
        dismissProgress()
    }

    override fun onDialogCancel() {
        dismissProgress()
    }

    override fun openSubjectiveTest(testSubjectiveModel: TestSubjectiveModel?) {
        testSeriesViewModel.setSelectedTestSubjective(testSubjectiveModel)

        val intent = Intent(getActivity(), TestSubjectiveActivity::class.java)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialog()
    }

    override fun onStop() {
        super.onStop()
        dismissDialog()
    }

    override fun onPause() {
        super.onPause()
        dismissDialog()
    }

    override fun onResume() {
        super.onResume()
        // The discount is cleared each time the fragment resumes, so a coupon applied earlier does
        // not carry over to a new purchase.
        paymentViewModel!!.resetDiscountModel()

        if (needsRefresh) {
            // The flag is cleared before the fetch, so another resume does not fetch again unless
            // markForRefresh is called again.
            needsRefresh = false
            testSeriesViewModel.fetchQuizTestTitles(
                this,
                testSeriesModel.id,
                subjectId ?: "-1"
            )
        }
    }

    /**
     * paymentBinding must be initialized before this runs, or the access throws
     * UninitializedPropertyAccessException.
     */
    override fun showCouponResult(discountModel: DiscountModel?) {
        dismissProgress()
        // A null model means the coupon was rejected: the red clear icon and the invalid_coupon
        // text are shown.
        if (discountModel == null) {
            paymentBinding.couponLayout.setVisibility(View.GONE)
            paymentBinding.couponMessageLayout.setVisibility(View.VISIBLE)

            paymentBinding.couponIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.ic_clear_red,
                    requireActivity().theme
                )
            )
            paymentBinding.couponMessage.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.red_900
                )
            )
            paymentBinding.couponMessage.setText(requireActivity().getResources().getString(R.string.invalid_coupon))
        } else {
            paymentBinding.couponLayout.setVisibility(View.GONE)
            paymentBinding.couponMessageLayout.setVisibility(View.VISIBLE)

            paymentBinding.couponIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    getResources(),
                    R.drawable.ic_check_green,
                    requireActivity().theme
                )
            )
            paymentBinding.couponMessage.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.success
                )
            )
            // For example, a couponMessage of "10% off" shows as the success string, then " - 10%
            // off".
            paymentBinding.couponMessage.text = String.format(
                "%s - %s",
                requireActivity().getResources().getString(R.string.coupon_applied_successfully),
                discountModel.couponMessage
            )
        }
    }

    override fun onTestTitleAction(model: TestTitleModel?, attempt: Boolean) {
        // A reattempt goes to the view model with the progress shown, and the fragment does not
        // choose a test mode itself.
        if (attempt) {
            showProgress()
            testSeriesViewModel.reattemptTest(model, this)
        } else {
            // Starting the test now...
            if (AppUtils.isNetworkConnected(context)) {
                showProgress()

                // Mode 3 is a completed attempt, mode 2 is an attempt still in progress, and mode
                // 1 means no attempt exists. The mode is set before startTest, which reads it to
                // choose the activity.
                if (isTestAttempted(model) && this.getTestAttempt(model).isCompleted) {
                    this.setTestMode(3)
                } else if (isTestAttempted(model)) this.setTestMode(2)
                else this.setTestMode(1)

                dismissProgress()
                startTest(model)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
        const val DEFAULT_VALUE: Int = 0
    }
}
