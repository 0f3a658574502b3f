/*
 * Shows one test series: a header with its title, prices, features and logo, a list of its tests,
 * and a bottom-sheet checkout. onCreateView binds the layout by hand, onViewCreated wires the view
 * models, adapter and click listeners and marks a reload as pending, and onResume then runs the
 * fetch through TestSeriesViewModel, which reports back through callbacks such as showTestTitles,
 * bindTestSeries and showEmptyState. Picking a test goes through onTestTitleSelected to either an
 * attempt fetch or the password gate, and ends in openTest, which starts a web view, a section
 * picker or the test screen. The test mode is kept in the view model and set before a test opens.
 * The payment sheet is built in showPaymentSheet and dismissed whenever the fragment pauses, stops
 * or is destroyed.
 */
package app.ui

import app.adapter.AdapterClickListener
import adapter.TestTitleAdapter
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import callbacks.DialogClickListener
import callbacks.ViewClickListener
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.activity.WebViewActivity
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.QuizTestSeriesDataModel
import com.tornevo.core.model.TestPaperModel
import com.tornevo.core.model.TestPdfModel
import com.tornevo.core.model.TestSeriesModel
import com.tornevo.core.model.TestSubjectiveModel
import com.tornevo.core.model.TestTitleModel
import com.tornevo.core.viewmodel.PaymentViewModel
import com.tornevo.core.viewmodel.TestSeriesViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.examo.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.CourseDetailBinding
import app.binding.OtpLayoutBinding
import app.binding.PaymentsDialogBinding
import app.dispatch.DialogTestTitleBinding
import app.callbacks.DiscountSelectionListener
import app.callback.OfflineTestFormListener
import app.callbacks.PdfItemListener2
import app.listener.TestSeriesListener
import listener.TestTitleCallbacks
import app.dispatch.RefreshListener
import util.AppUtils
import app.examo.util.UserSession
import java.util.ArrayList
import java.util.LinkedHashMap
import timber.log.Timber

/**
 * Serves as the callback target for the adapter, the test series view model, dialogs and checkout;
 * most of its interface methods either forward to TestSeriesViewModel or switch header and list
 * visibility.
 */
class TestTitleFragment : CheckoutFragment2(), PdfItemListener2, DiscountSelectionListener, TestTitleAdapter.Listener, OfflineTestFormListener, TestTitleCallbacks {

    /**
     * Assigned in onCreateView; every view access goes through it, so any method that touches the
     * layout must run after onCreateView.
     */
    lateinit var binding: CourseDetailBinding
    /**
     * Cast from the host activity in onViewCreated, so an activity that does not implement
     * TestSeriesListener fails there with ClassCastException.
     */
    lateinit var listener: TestSeriesListener
    /**
     * Replaced on every showPaymentSheet call; onDiscountApplied applies the coupon to the latest
     * one, so that callback needs the sheet to have been built at least once.
     */
    lateinit var paymentsBinding: PaymentsDialogBinding
    private lateinit var recyclerAdapter: TestTitleAdapter
    lateinit var testSeriesViewModel: TestSeriesViewModel
    /**
     * Only bindTestSeries assigns it, and the adapter constructor, showTestTitles, checkout and
     * openTest all read it; being lateinit, a read before that assignment throws
     * UninitializedPropertyAccessException.
     */
    @set:JvmName("assignTestSeriesModel") lateinit var testSeriesModel: TestSeriesModel
    /**
     * Holds this fragment and is passed to fetchTestAttemptWithUrl as the receiver of the attempt
     * result.
     */
    lateinit var testTitleFragment: TestTitleFragment
    private var selfRef: TestTitleFragment? = null
    // This screen as the listener of the attempt request (the same as testTitleFragment).
    @JvmField
    var testTitleFragmentListener: TestTitleFragment? = null
    /**
     * Copied from isAdmin in onTestAttemptReset; while true, onTestTitleSelected skips the attempt
     * fetch and goes straight to the password gate.
     */
    private var isReattempt = false
    private var isLoading = false
    /**
     * -1 means titles are loaded by the series model; any other value, read once from preferences,
     * loads quiz titles for that id instead.
     */
    private var testSeriesId = -1
    /**
     * Set in onViewCreated and by onTestAttemptReset(); onResume clears it before fetching, so
     * each request causes exactly one reload.
     */
    private var pendingRefresh = false
    @JvmField var paymentSheet: BottomSheetDialog? = null
    private var purchaseStatus: String? = null
    /**
     * Later parsed with toInt for fetchTestTitle, so a non-numeric value throws
     * NumberFormatException; null becomes -1, or "-1" for the quiz fetch.
     */
    private var quizId: String? = null
    private lateinit var recyclerList: List<TestTitleModel>
    private val cachedViews: LinkedHashMap<Int, View> = LinkedHashMap()

    companion object {
        @JvmField
        val NO_MODE: Int = 0
        // Read by the Java click listeners of this screen.
        const val DEFAULT_INDEX: Int = 0
        const val DEFAULT_CODE: Int = 0
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onPurchaseComplete() {}

    override fun onQuizSelected(model: QuizTestSeriesDataModel) {}

    /**
     * On a match the test opens in mode 3 directly in TestActivity, without openTest's web-view or
     * section-picker branches; on a mismatch the same password dialog is shown again for the
     * model.
     */
    override fun onPasswordResult(isMatched: Boolean, model: TestTitleModel) {
        if (isMatched) {
            setTestMode(3)
            val intent = Intent(ctx, TestActivity::class.java)
            // The flag is stored as a string, so only the exact value "true" adds the extra; a
            // missing key defaults to "false". Mode 0 is the private preferences mode.
            val isDeepLink = requireActivity().getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", "false") == "true"
            if (isDeepLink) intent.putExtra("isdeeplink", true)
            ctx.startActivity(intent)
        } else {
            showPasswordDialog(model)
        }
    }

    /**
     * The title is recorded in the view model first so the attempt fetch and the activities
     * started later can read it. In reattempt mode the fetch is skipped; showPasswordDialog then
     * opens the test directly when the title has no password.
     */
    override fun onTestTitleSelected(model: TestTitleModel) {
        testSeriesViewModel.setSelectedTestTitle(model)
        if (isReattempt) {
            showPasswordDialog(model)
        } else {
            testSeriesViewModel.fetchTestAttemptWithUrl(testTitleFragment, model)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener = activity as TestSeriesListener
        selfRef = this
        testTitleFragment = this
        testTitleFragmentListener = this
        // Both view models are scoped to this fragment, so their instances live and die with it
        // rather than with the activity.
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        testSeriesViewModel = ViewModelProvider(this).get(TestSeriesViewModel::class.java)
        // The subject its starter picked (TestSeriesSubjectActivity, a course's one-subject series).
        quizId = requireActivity().intent.getStringExtra("subjectId")
        // The id is read and at once reset to -1, so it applies to this opening only and a later
        // open without a new id loads by series model. A failure while reading leaves it at -1.
        try {
            testSeriesId = preferences.getInt("TEST_SERIES_ID", -1)
            preferences.edit().putInt("TEST_SERIES_ID", -1).apply()
        } catch (ignored: Exception) {}
        // The adapter constructor below reads testSeriesModel, which only bindTestSeries assigns,
        // so the series must already be bound when this call returns.
        testSeriesViewModel.getSelectedTestSeries(this)
        recyclerAdapter = TestTitleAdapter(
            activity,
            this,
            testSeriesModel,
            this,
            if (AppUtils.hasSelectedStudyPass()) preferences.getString("STACK_PURCHASE_STATUS", "0") else purchaseStatus
        )
        recyclerAdapter.init()
        (binding.recyclerContainer as RecyclerView).layoutManager = LinearLayoutManager(context, 1, false)
        (binding.recyclerContainer as RecyclerView).adapter = recyclerAdapter
        // Shows whatever titles the view model already holds; the fetch started from onResume
        // calls showTestTitles again with fresh data.
        showTestTitles(testSeriesViewModel.testTitles, ArrayList(), ArrayList())

        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this, 22))
        binding.buyNow.setOnClickListener(TestTitleClickListener(this, 1))
        binding.mockTestLayout.setOnClickListener(TestTitleActionListener(this, 1))
        binding.nestedScroll.viewTreeObserver.addOnScrollChangedListener(NestedScrollListener(this, 0))
        // The actual load is deferred to onResume, which runs it once and clears this flag.
        pendingRefresh = true
    }

    /**
     * Only the title list is used; the pdf and subjective lists are ignored. Ends any refresh
     * spinner first so both the early return and the full path stop it.
     */
    override fun showTestTitles(testTitleModelList: List<TestTitleModel>, testPdfModelList: List<TestPdfModel>, testSubjectiveModelList: MutableList<TestSubjectiveModel>) {
        val list = testTitleModelList

        binding.swipeRefresh.isRefreshing = false
        // The Buy Now bar shows only where the header below offers the series for sale.
        binding.buyNow.visibility = View.GONE
        // An empty list on a series whose isPaid is not "0" shows only the footer and returns,
        // leaving the other views as they were. For example isPaid "1" with no titles hides the
        // list, while isPaid "0" with no titles falls through to an empty list.
        if (AppUtils.isEmptyList(list) && testSeriesModel.getIsPaid() != "0") {
            binding.recyclerContainer.visibility = View.GONE
            binding.footer.visibility = View.VISIBLE
            return
        }

        binding.recyclerContainer.visibility = View.VISIBLE
        binding.noNetworkLayout.visibility = View.GONE
        binding.footer.visibility = View.GONE

        if (AppUtils.hasSelectedStudyPass()) {
            binding.infoLayout.visibility = View.GONE
        } else {
            binding.infoLayout.visibility = if (testSeriesModel.getIsPaid() == "0") View.VISIBLE else View.GONE
            // offerPrice is parsed as a double here, as elsewhere on this screen. The info row
            // shows only for a series with isPaid "0" whose
            // offer price is above 0.
            if (testSeriesModel.offerPrice.toDouble() <= 0) {
                binding.infoLayout.visibility = View.GONE
            }
        }
        // Buy Now mirrors the info row, so both are visible or both hidden.
        binding.buyNow.visibility = binding.infoLayout.visibility

        // The adapter receives its own list instance, so later changes to the caller's list do not
        // alter what it shows; the model objects themselves are shared.
        recyclerList = copyTestTitles(list)
        recyclerAdapter.items.clear()

        val items = recyclerList
        // Only the first 15 titles go through setItems; shorter lists replace the adapter data directly
        if (items.size > 15) {
            // For 40 titles, indexes 0 to 14 go to setItems and the other 25 are not passed here;
            // the sublist is a view backed by recyclerList, not a separate copy.
            recyclerAdapter.setItems(items.subList(0, 15) as MutableList<TestTitleModel>?)
        } else {
            // Short lists replace the adapter data outright, so a full notifyDataSetChanged is
            // needed to redraw every row.
            recyclerAdapter.items = items
            recyclerAdapter.notifyDataSetChanged()
        }
    }

    override fun onSubjectiveSelected(model: TestSubjectiveModel?) {}

    /**
     * Shallow copy into a new ArrayList holding the same model objects; an empty source gives an
     * empty list.
     */
    fun copyTestTitles(source: List<TestTitleModel>): List<TestTitleModel> {
        val t = ArrayList<TestTitleModel>()
        for (i in source) t.add(i)
        return t
    }

    override fun showInfoDialog(model: TestTitleModel) {
        // A plain dialog with no title bar and a transparent window, so only the inflated layout's
        // own background shows; the dialog itself is handed to the click handler together with the
        // model.
        val dialog = Dialog(ctx)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val infoBinding = DialogTestTitleBinding.inflate(layoutInflater)
        dialog.setContentView(infoBinding.root)

        infoBinding.info.setOnClickListener(DialogClickListener(model, this, dialog, 15))
        dialog.show()
    }

    /**
     * Shows the list area, hides the name view and opens checkout at once.
     */
    override fun showContent() {
        binding.swipeRefresh.visibility = View.VISIBLE
        binding.name.visibility = View.GONE
        showPaymentSheet()
    }

    fun showPaymentSheet() {
        // A purchase notification for this series is saved before the sheet appears, so it is
        // saved on every call, even when no payment follows.
        AppUtils.saveNotification(ctx, PurchaseNotificationModel(testSeriesModel.title, testSeriesModel.id, testSeriesModel.logo, "", PurchaseType.TestSeries))

        // Coupon state is reset first so a discount from an earlier sheet does not carry over into
        // this one.
        paymentViewModel.resetDiscountModel()
        // Each call builds a new sheet and binding, replacing the previous references held by this
        // fragment.
        paymentSheet = BottomSheetDialog(ctx)
        paymentsBinding = PaymentsDialogBinding.inflate(layoutInflater)
        paymentSheet!!.setContentView(paymentsBinding.root)

        paymentSheet!!.setCanceledOnTouchOutside(true)

        // When discounts are enabled the coupon field, its text and its message are cleared so the
        // sheet always opens with no coupon entered.
        if (paymentViewModel.isDiscountEnabled) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponText.setText("")
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.couponLayout.visibility = View.VISIBLE
        } else {
            paymentsBinding.couponLayout.visibility = View.GONE
        }

        paymentsBinding.razorpayLayout.visibility = View.VISIBLE
        // The installment option shows only for a non-blank installmentAmount that is neither "-1"
        // nor "0"; for example "250" shows it and "0" hides it.
        paymentsBinding.bharatxLayout.visibility = if (
            !AppUtils.isBlank(testSeriesModel.installmentAmount) &&
            testSeriesModel.installmentAmount != "-1" &&
            testSeriesModel.installmentAmount != "0"
        ) View.VISIBLE else View.GONE

        // offerPrice is parsed as a double for the price block, so a non-numeric value throws here
        // too.
        AppUtils.bindPriceDetails(paymentsBinding, PaymentDetailsModel(testSeriesModel.priceKicker, testSeriesModel.logo
        ), testSeriesModel.title, testSeriesModel.offerPrice.toDouble())

        paymentsBinding.couponLayout.setOnClickListener(ViewClickListener(this, 25))
        paymentsBinding.submitCoupon.setOnClickListener(TestTitleClickListener(this, 0))
        paymentsBinding.razorpayLayout.setOnClickListener(TestTitleActionListener(this, 0))
        paymentsBinding.bharatxLayout.setOnClickListener(AdapterClickListener(this, 19))

        if (!paymentSheet!!.isShowing) paymentSheet!!.show()
    }

    override fun bindTestSeries(model: TestSeriesModel) {
        Timber.d("Test Series : %s", model.toString())
        // Stores the model before filling the header; later checkout and openTest calls read this
        // stored copy.
        testSeriesModel = model
        binding.title.text = model.title

        binding.price.text = String.format("%s %s", requireActivity().resources.getString(R.string.rs), model.offerPrice)

        // Both prices are compared as numbers. With price "999" and offerPrice "499" the second
        // text view shows the value from AppUtils.savePriceWithoutGst struck through; an equal or
        // lower price hides it.
        if (model.price.toDouble() > model.offerPrice.toDouble()) {
            binding.offerPrice.visibility = View.VISIBLE
            val strikethroughSpan = StrikethroughSpan()

            // The SPANNABLE buffer type makes getText return a Spannable, which the cast below
            // relies on.
            binding.offerPrice.setText(
                String.format("%s %s", requireActivity().resources.getString(R.string.rs), AppUtils.savePriceWithoutGst(model.price, model.priceWithoutGst)),
                TextView.BufferType.SPANNABLE
            )
            val spannable = binding.offerPrice.text as Spannable
            // The span covers the whole text, currency symbol included.
            spannable.setSpan(strikethroughSpan, 0, binding.offerPrice.text.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            binding.offerPrice.visibility = View.GONE
        }


        binding.feature1.text = model.feature1
        binding.feature2.text = model.feature2
        binding.feature3.text = model.feature3

        // Every variant is cached on disk but the memory cache is skipped, so each bind reloads
        // the logo from disk or network.
        Glide.with(this).load(model.logo).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(binding.packageImage)
    }

    override fun getTestAttemptPresent(model: TestTitleModel): TestPaperModel {
        return testSeriesViewModel.getTestAttemptPresent(model)
    }

    override fun isTestAttemptPresent(testTitleModel: TestTitleModel): Boolean {
        return testSeriesViewModel.isTestAttemptPresent(testTitleModel)
    }

    override fun onTestAttemptReset(model: TestTitleModel, isAdmin: Boolean) {
        // For admins the reattempt is delegated to the view model; for others nothing happens
        // while offline.
        isReattempt = isAdmin
        if (isAdmin) {
            testSeriesViewModel.reattemptTest(model, this)
        } else if (AppUtils.isNetworkConnected(ctx)) {
            showProgress()
            // Mode 3 for a completed attempt, 2 for an attempt that exists but is not completed, 1
            // for none; for example an unfinished attempt gives mode 2.
            if (isTestAttemptPresent(model) && getTestAttemptPresent(model).isCompleted) {
                setTestMode(3)
            } else if (isTestAttemptPresent(model)) {
                setTestMode(2)
            } else {
                setTestMode(1)
            }
            dismissProgress()
            // isReattempt is false on this path, so the normal selection runs and fetches the
            // attempt.
            onTestTitleSelected(model)
        }
    }

    override fun setTestMode(testMode: Int) {
        testSeriesViewModel.setTestMode(testMode)
    }

    override fun onRetry() {
        showProgress()
    }

    /**
     * Marks a reload that the next onResume performs.
     */
    override fun onTestAttemptReset() {
        pendingRefresh = true
    }

    override fun fetchAttemptsCount(model: TestTitleModel, isFromNew: Boolean) {
        testSeriesViewModel.getTestAttemptsCount(this, model, isFromNew)
    }

    /**
     * Shows the no-network view and hides the list, footer and info row, and stops any refresh
     * spinner.
     */
    override fun showEmptyState() {
        binding.swipeRefresh.isRefreshing = false
        binding.recyclerContainer.visibility = View.GONE
        binding.noNetworkLayout.visibility = View.VISIBLE
        binding.footer.visibility = View.GONE
        binding.infoLayout.visibility = View.GONE
    }

    override fun setLoading(isLoading: Boolean) { if (isLoading) showProgress() else dismissProgress() }

    /**
     * Applies the result to the binding of the most recently built payment sheet.
     */
    override fun onDiscountApplied(model: DiscountModel?) {
        dismissProgress()
        applyCoupon(paymentsBinding, model)
    }

    override fun onCancel() { dismissProgress() }

    // A test the server refuses to open or reset (all attempts used) is told in its words.
    override fun showError(message: String?) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Password gate before a test opens: a blank password opens the test directly, otherwise a
     * dialog asks for it.
     */
    fun showPasswordDialog(model: TestTitleModel) {
        if (!AppUtils.isBlank(model.password)) {
            dismissProgress()
            val dialog = Dialog(ctx)
            val view = layoutInflater.inflate(R.layout.test_password_dialog_layout, null, false)
            // id tracks the view being looked up, so the exception below names the first one that
            // is missing.
            var id = R.id.header
            // Bind the dialog views; a missing required view ends in the exception below
            run {
                val header = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
                id = R.id.password_et
                val passwordEt = ViewBindings.findChildViewById<EditText>(view, id) ?: return@run
                id = R.id.submit
                val submit = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
                // The title id is the app's own R.id.title, so the dialog layout must use that id.
                id = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
                val binding = OtpLayoutBinding(view as RelativeLayout, header, passwordEt, submit, title)
                dialog.setContentView(binding.getRelativeRoot())
                dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

                // The submit listener gets the binding, model, dialog and this fragment, so it can
                // read the typed password and report back through onPasswordResult.
                submit.setOnClickListener(PasswordSubmitListener(binding, model, dialog, this))
                dialog.show()
                return
            }
            // Reached only when a lookup returned null, because the success path returns from the
            // whole function inside run.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        } else {
            openTest(model)
        }
    }

    override fun openTest(model: TestTitleModel) {
        // Any uiType other than "DEFAULT" opens the web view. The URL carries the series id, test
        // id, uiType, user id and session token as query parameters.
        if (model.uiType != "DEFAULT") {
            val intent = Intent(ctx, WebViewActivity::class.java)
            intent.putExtra(
                "url",
                "https://testseries.example/test-attempt?testSeriesId=" + testSeriesModel.id + "&testId=" + model.id + "&uiType=" + model.uiType + "&userId=" + UserSession.getInstance().userId + "&token=" + UserSession.getInstance().token + "&baseUrl=https://api.example/"
            )
            intent.putExtra("is_notification", false)
            intent.putExtra("rotate", false)
            intent.putExtra("hideToolbar", true)
            intent.putExtra("goBack", true)
            ctx.startActivity(intent)
        } else if ("1" == model.showSectionSelector && testSeriesViewModel.testMode == 1) {
            val intent = Intent(ctx, TestSectionActivity::class.java)
            ctx.startActivity(intent)
        } else {
            val intent = Intent(ctx, TestActivity::class.java)
            val isDeepLink = requireActivity().getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", "false") == "true"
            if (isDeepLink) intent.putExtra("isdeeplink", true)
            ctx.startActivity(intent)
        }
    }

    /**
     * The sheet is dismissed in onPause, onStop and onDestroy, so it is closed whenever the
     * fragment leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        dismissPaymentSheet()
    }

    override fun onPause() {
        super.onPause()
        dismissPaymentSheet()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissPaymentSheet()
    }

    /**
     * Tolerates a sheet that was never built or is already closed, and always dismisses the
     * progress indicator.
     */
    fun dismissPaymentSheet() {
        if (paymentSheet != null && paymentSheet!!.isShowing) paymentSheet!!.dismiss()
        dismissProgress()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so no layout params come from container. Each lookup below must
        // succeed; no_data_image, no_data_text and share_tv are only checked for presence and are
        // not kept.
        val view = inflater.inflate(R.layout.fragment_new_test_title_layout, null, false)
        var id = R.id.buy_now
        // Bind the layout views; a missing required view ends in the exception below
        run {
            val buyNow = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.feature_1
            val feature1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.feature_2
            val feature2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.feature_3
            val feature3 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.fragment_container
            val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@run
            id = R.id.mock_test_layout
            val mockTestLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.name
            val name = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.nested_scroll
            val nestedScroll = ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
            id = R.id.no_data_image
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.no_data_layout
            val noDataLayout = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.no_data_text
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.no_network_layout
            val noNetworkLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.offer_price
            val offerPrice = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.package_image
            val packageImage = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.price
            val price = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.share
            val share = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = R.id.share_layout
            val shareLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.share_tv
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.swipe_refresh
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, id) ?: return@run
            id = R.id.test_title_list
            val testTitleList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
            // The root must be a RelativeLayout for this cast to succeed.
            binding = CourseDetailBinding(
                view as RelativeLayout, buyNow, feature1, feature2, feature3, fragmentContainer,
                mockTestLayout, name, nestedScroll, noDataLayout, noNetworkLayout,
                offerPrice, packageImage, price, share, shareLayout,
                swipeRefresh, testTitleList
            )
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Writes nothing to outState.
     */
    override fun onSaveInstanceState(outState: Bundle) {}

    override fun onResume() {
        super.onResume()
        // Discount state is reset on every resume. With testSeriesId -1 and quizId "12" the series
        // titles are fetched with 12; with testSeriesId 7 and quizId null, quiz titles are fetched
        // with "7" and "-1".
        paymentViewModel.resetDiscountModel()
        if (pendingRefresh) {
            pendingRefresh = false
            if (testSeriesId == -1) {
                testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true, if (quizId != null) quizId!!.toInt() else -1)
            } else {
                testSeriesViewModel.fetchQuizTestTitles(this, testSeriesId.toString(), quizId ?: "-1")
            }
        }
    }

    /**
     * Pull-to-refresh: the titles are fetched again the way onResume reloads them.
     */
    fun refreshTitles() {
        // Unlike onResume, runs regardless of pendingRefresh and leaves that flag unchanged.
        if (testSeriesId == -1) {
            testSeriesViewModel.fetchTestTitle(this, testSeriesModel, true, if (quizId != null) quizId!!.toInt() else -1)
        } else {
            testSeriesViewModel.fetchQuizTestTitles(this, testSeriesId.toString(), quizId ?: "-1")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views together with the fragment's view.
        cachedViews.clear()
    }
}
