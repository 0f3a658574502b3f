/*
 * Shows a folder's courses in a paged RecyclerView and runs the purchase flow started from any of
 * them. Course pages come from FolderCourseViewModel.getFolderCourses(listener, offset) and return
 * through showCourses, which appends them to whichever adapter AppConfig.isNewUiEnabled()
 * selected. A purchase goes from onCourseTapped through an Aadhaar check, then an optional
 * pricing-plan sheet, then an upsell or study-material sheet, and ends in the payment sheet built
 * by showPaymentDialog. The steps share state through fields (isLoadingMore,
 * studyMaterialSelected, upSellSelectedItems) and through preference keys. onCreateView must set
 * binding before onViewCreated builds the adapters, and onResume issues the first page request.
 */
package app.ui

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.CourseAdapter
import app.adapter.CourseListAdapter
import app.adapter.CoursePricingAdapter
import app.adapter.TestSeriesClickListener
import app.adapter.UpSellAdapter
import billing.BillingFlow
import app.binding.CourseUpsellDialogBinding
import app.binding.NoDataBinding
import app.binding.OtpLayoutBinding
import app.binding.PaymentsDialogBinding
import app.binding.StudyMaterialBinding
import app.callbacks.DiscountSelectionListener
import app.callbacks.FolderCourseErrorListener
import app.callback.FolderCourseListener
import app.callback.PaymentResultListener
import app.config.AppConfig
import app.layouts.NoNetworkBinding
import app.listeners.ActionClickListener3
import app.listeners.ActionClickListener4
import app.listeners.ClickDispatcher
import app.listeners.ClickDispatcher3
import app.listeners.ClickDispatcher4
import util.AppUtils
import com.tornevo.core.activity.AadharActivity
import app.listeners.CheckoutActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.activity.FolderCourseTabContentsActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.GeneralModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.bumptech.glide.Glide
import com.examo.android.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import androidx.viewbinding.ViewBindings

class FolderCoursesFragment : CheckoutFragment2(),
    FolderCourseListener,
    CourseAdapter.CourseActionListener,
    DiscountSelectionListener,
    PaymentResultListener,
    CourseListAdapter.CourseActionListener,
    CoursePricingAdapter.PricingPlanListener,
    UpSellAdapter.CourseSelectionListener,
    FolderCourseErrorListener {
    /**
     * Set only by onCreateView and holds the recycler, the no-data and no-network layouts and the
     * swipe-refresh layout.
     */
    private lateinit var binding: OtpLayoutBinding
    /**
     * Only one of the two adapters is ever initialized, and every use checks
     * AppConfig.isNewUiEnabled() again, so that flag must not change while the fragment lives.
     */
    private lateinit var courseAdapter: CourseAdapter
    private lateinit var newUICourseAdapter: CourseListAdapter
    /**
     * True from the moment a loading row is appended until showCourses removes it, so scroll
     * events that arrive meanwhile request no extra page.
     */
    private var isLoadingMore: Boolean = false
    private lateinit var folderCourseViewModel: FolderCourseViewModel
    lateinit var paymentsBinding: PaymentsDialogBinding
    lateinit var paymentDialog: BottomSheetDialog
    /**
     * Holds 0, or 1 when study material is compulsory; showPaymentDialog turns it into a string
     * for the order, and onOrderPlaced parses it back with toInt.
     */
    @JvmField var studyMaterialSelected = 0
    private lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    private lateinit var upSellBinding: CourseUpsellDialogBinding
    /**
     * Maps each checked upsell id to its discountPrice string; it is replaced by an empty map each
     * time the upsell sheet opens.
     */
    lateinit var upSellSelectedItems: ArrayMap<String, String>
    /**
     * Inside this class, the name activity refers to this typed field and not to
     * Fragment.getActivity().
     */
    private lateinit var activity: CheckoutActivity
    private lateinit var courseHelper: BillingFlow
    // The purchase click listener knows courseHelper by this name.
    @JvmField var playBillingHelper: BillingFlow? = null
    private val cache: LinkedHashMap<Int, View> = LinkedHashMap()

    /**
     * Looks up four required child views in a fixed order and wraps them in binding; the first one
     * not found ends the method with an exception that names it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // itself.
        val view = inflater.inflate(R.layout.fragment_folder_all_courses, null, false)
        // Tracks which required child view is looked up, so a missing one can be reported
        var missingId = R.id.course_recycler
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.course_recycler)
        if (recyclerView != null) {
            // missingId is moved forward before each lookup, so the exception below names the view
            // whose lookup returned null.
            missingId = R.id.no_data
            val noDataView = ViewBindings.findChildViewById<View>(view, R.id.no_data)
            if (noDataView != null) {
                val noDataBinding = NoDataBinding.bind(noDataView)
                missingId = R.id.no_network
                val noNetworkView = ViewBindings.findChildViewById<View>(view, R.id.no_network)
                if (noNetworkView != null) {
                    val noNetworkBinding = NoNetworkBinding.bind(noNetworkView)
                    missingId = R.id.refresh
                    val refreshLayout =
                        ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.refresh)
                    if (refreshLayout != null) {
                        // The cast requires the layout's root to be a LinearLayout; any other root
                        // throws ClassCastException here.
                        binding = OtpLayoutBinding(
                            view as LinearLayout,
                            recyclerView,
                            noDataBinding,
                            noNetworkBinding,
                            refreshLayout,
                            4
                        )
                        return binding.root
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName gives the id as a readable
        // "package:type/name" string for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance outlives configuration changes
        // of the fragment.
        folderCourseViewModel = ViewModelProvider(this)[FolderCourseViewModel::class.java]
        // The host must extend CheckoutActivity, because the dialogs and listeners use this
        // typed field.
        activity = requireActivity() as CheckoutActivity
        // The flag decides which adapter and which item listeners the list uses; both branches
        // give the list a vertical LinearLayoutManager.
        if (AppConfig.isNewUiEnabled()) {
            newUICourseAdapter = CourseListAdapter(activity, this, false, this)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = newUICourseAdapter
        } else {
            courseAdapter = CourseAdapter(this, true)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = courseAdapter
        }
        // Built with the host activity and this fragment as callbacks; playBillingHelper points to
        // the same instance.
        courseHelper = BillingFlow(requireActivity() as CheckoutActivity, this)
        playBillingHelper = courseHelper
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        // Scroll-driven paging: near the end of the list a null placeholder row is appended and
        // the next page is requested. With 20 courses shown, the placeholder raises itemCount to
        // 21, and the offset passed is 21 - 1 = 20, the number of real courses.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (AppUtils.isNearListEnd(binding.recyclerView)) {
                    if (!isLoadingMore) {
                        // A null item shows the loading row until the next page arrives
                        if (AppConfig.isNewUiEnabled()) {
                            newUICourseAdapter.courses.add(null)
                            newUICourseAdapter.notifyItemInserted((newUICourseAdapter.itemCount) - 1)
                        } else {
                            courseAdapter.courses.add(null)
                            courseAdapter.notifyItemInserted((courseAdapter.itemCount) - 1)
                        }
                        // Set right after the placeholder is added, so later onScrolled calls skip
                        // both the extra row and the extra request until showCourses clears it.
                        isLoadingMore = true
                        if (AppConfig.isNewUiEnabled()) {
                            folderCourseViewModel.getFolderCourses(
                                this@FolderCoursesFragment,
                                (newUICourseAdapter.itemCount) - 1
                            )
                        } else {
                            folderCourseViewModel.getFolderCourses(
                                this@FolderCoursesFragment,
                                (courseAdapter.itemCount) - 1
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Handles each page result. It stops the refresh spinner and the progress indicator. An empty
     * result on an empty list shows the empty state. Otherwise it drops the trailing placeholder
     * row, if any items are shown, and appends the page.
     */
    override fun showCourses(list: List<CourseModel>?) {
        binding.refreshLayout.isRefreshing = false
        dismissProgress()
        if (AppConfig.isNewUiEnabled()) {
            // Both conditions must hold: an empty page that arrives while courses are already
            // shown does not switch to the empty state.
            if (AppUtils.isEmptyList(list)) if (newUICourseAdapter.itemCount == 0) {
                showEmptyState()
                return
            }
            binding.recyclerView.visibility = View.VISIBLE
            binding.noDataLayout.root.visibility = View.GONE
            // After reloadCourses clears the list, itemCount is 0, so nothing is removed and
            // isLoadingMore keeps its value; on a later page the last row is taken to be the
            // placeholder.
            if (newUICourseAdapter.itemCount != 0) {
                newUICourseAdapter.courses.removeAt((newUICourseAdapter.itemCount) - 1)
                // After removeAt, itemCount equals the removed row's former index: 21 rows become
                // 20, and row 20 is reported as removed.
                newUICourseAdapter.notifyItemRemoved(newUICourseAdapter.itemCount)
                isLoadingMore = false
            }
            newUICourseAdapter.addCourses(list!!)
        } else {
            if (AppUtils.isEmptyList(list)) if (courseAdapter.itemCount == 0) {
                showEmptyState()
                return
            }
            binding.recyclerView.visibility = View.VISIBLE
            binding.noDataLayout.root.visibility = View.GONE
            if (courseAdapter.itemCount != 0) {
                courseAdapter.courses.removeAt((courseAdapter.itemCount) - 1)
                courseAdapter.notifyItemRemoved(courseAdapter.itemCount)
                isLoadingMore = false
            }
            courseAdapter.addCourses(list!!)
        }
    }

    /**
     * Hides the list and shows the no-data layout with a fixed message; showCourses shows the list
     * again on the next page that is not empty.
     */
    fun showEmptyState() {
        binding.recyclerView.visibility = View.GONE
        binding.noDataLayout.root.visibility = View.VISIBLE
        binding.noDataLayout.messageView.text = "No Data"
    }

    /**
     * Recomputes the upsell total from scratch on each toggle: the course price with its "EMI - "
     * prefix stripped, plus the discountPrice of every checked upsell. For example, "EMI - 1000"
     * with checked upsells of 200 and 300 gives 1500. ArrayMap.put replaces an existing id, so
     * checking an item twice does not count it twice. A price that is not an integer throws
     * NumberFormatException.
     */
    override fun onCourseChecked(
        model: CourseUpSellModel,
        isChecked: Boolean,
        courseModel: CourseModel
    ) {
        if (isChecked) {
            upSellSelectedItems.put(model.id, model.discountPrice)
            var price: Int = courseModel.price.replace("EMI - ", "").toInt()
            for (discountPrice in upSellSelectedItems.values) {
                price += discountPrice.toInt()
            }
            androidx.activity.k_2.k("Total Price : ₹ ", price, (upSellBinding.finalPrice as TextView))
        } else {
            upSellSelectedItems.remove(model.id)
            var price: Int = courseModel.price.replace("EMI - ", "").toInt()
            for (discountPrice in upSellSelectedItems.values) {
                price += discountPrice.toInt()
            }
            androidx.activity.k_2.k("Total Price : ₹ ", price, (upSellBinding.finalPrice as TextView))
        }
    }

    /**
     * Gates the purchase on Aadhaar when the course marks it mandatory with "1". With stored user
     * details, status 1 plus an image starts the purchase. A blank image shows a message and opens
     * AadharActivity. An image with status 0 reports verification in progress. Any other status,
     * or a null status with an image, does nothing.
     */
    override fun onCourseTapped(item: CourseModel) {
        if (!AppUtils.isBlank(item.isAadharMandatory) && item.isAadharMandatory == "1") {
            val gson = Gson()
            // With no stored details the default is an empty string, which Gson parses to null,
            // and that leads to the "incomplete" message below.
            val generalModel: GeneralModel? =
                gson.fromJson(preferences.getString("USER_DETAILS", ""), GeneralModel::class.java)
            if (generalModel != null) {
                if (((!AppUtils.isBlank(generalModel.aadharImage)
                        && generalModel.aadharStatus != null)
                            && generalModel.aadharStatus == 1)
                ) {
                    startPurchase(item)
                } else if (AppUtils.isBlank(generalModel.aadharImage)) {
                    Toast.makeText(
                        activity,
                        "Aadhaar Verification is mandatory to view the course",
                        Toast.LENGTH_LONG
                    ).show()
                    requireActivity().startActivity(Intent(activity, AadharActivity::class.java))
                } else if (((!AppUtils.isBlank(generalModel.aadharImage)
                        && generalModel.aadharStatus != null)
                            && generalModel.aadharStatus == 0)
                ) {
                    Toast.makeText(activity, "Aadhaar Verification is in progress", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(
                    activity,
                    "Aadhaar Verification is incomplete",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            startPurchase(item)
        }
    }

    /**
     * Saves the purchase notification, rejects an invalid price, and then continues. With no
     * pricing plans it goes straight to purchaseCourse with plan id "-1"; otherwise it opens the
     * plan sheet, and the flow continues in onPlanSelected.
     */
    fun startPurchase(home: CourseModel) {
        AppUtils.savePurchaseNotification(
            activity,
            PurchaseNotificationModel(
                home.courseName,
                home.id,
                home.courseThumbnail,
                home.test_series_id,
                PurchaseType.FolderCourse
            )
        )
        // A price is refused only when it is negative and the course is marked unpaid ("0"); for
        // example "-1" with isPaid 0 shows the invalid-price message.
        if (home.price.replace("EMI - ", "").toInt() < 0 && "0" == home.isPaid.toString()) {
            Toast.makeText(activity, AppUtils.getAppString(R.string.price_invalid), Toast.LENGTH_SHORT).show()
            return
        }
        if (AppUtils.isEmptyList(home.pricingPlans)) {
            purchaseCourse(home, "-1")
            return
        }
        val pricingAdapter = CoursePricingAdapter(home, this)
        pricingPlansDialog = BottomSheetDialog(context, R.style.SheetDialog)
        val plansBinding = androidx.navigation.i_2.e(layoutInflater)
        pricingPlansDialog.setContentView(plansBinding.c())
        (plansBinding.z as RecyclerView).layoutManager = LinearLayoutManager(activity)
        (plansBinding.z as RecyclerView).adapter = pricingAdapter
        // The dialog was just created, so this check only keeps show from being called on a dialog
        // that is already visible.
        if (!pricingPlansDialog.isShowing) pricingPlansDialog.show()
    }

    /**
     * Saves planId ("-1" when there are no plans) and chooses the next sheet. Upsells go to the
     * upsell sheet. Compulsory study material sets studyMaterialSelected to 1 and opens payment.
     * Optional material opens the material sheet. Otherwise the payment sheet opens directly.
     */
    fun purchaseCourse(courseModel: CourseModel, planId: String) {
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply()
        AppUtils.savePurchaseNotification(
            context,
            PurchaseNotificationModel(
                courseModel.courseName,
                courseModel.id,
                courseModel.courseThumbnail,
                courseModel.test_series_id,
                PurchaseType.FolderCourse
            )
        )
        if (!AppUtils.isEmptyList(courseModel.upSellModelList)) {
            upSellBinding = CourseUpsellDialogBinding.inflate(layoutInflater)
            // This map goes to the adapter; onCourseChecked totals a different map,
            // upSellSelectedItems, which is reset empty just below.
            val selectedItems: ArrayMap<String, String> = ArrayMap()
            val upSellAdapter = UpSellAdapter(this, courseModel, selectedItems)
            upSellDialog = BottomSheetDialog(context, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.asRelativeLayout())
            upSellDialog.setCanceledOnTouchOutside(true)
            upSellSelectedItems = ArrayMap()
            (upSellBinding.upSellRecycler as RecyclerView).layoutManager = LinearLayoutManager(context)
            (upSellBinding.upSellRecycler as RecyclerView).adapter = upSellAdapter
            // Given to the adapter's list differ, which compares the new list with the current one
            // before updating rows.
            upSellAdapter.differ.submitList(courseModel.upSellModelList)
            (upSellBinding.finalPrice as TextView).setText(
                android.support.v4.media.c_2.j("Total Price : ₹ ").append(courseModel.price).toString()
            )
            // The proceed button carries the course, so the next step gets it without reading
            // fragment state.
            upSellBinding.proceed.setOnClickListener(TestSeriesClickListener(this, courseModel, 10))
            if (!upSellDialog.isShowing) upSellDialog.show()
        } else {
            if (AppUtils.hasStudyMaterial(courseModel)) {
                if (courseModel.studyMaterialCompulsory != null && "1" == courseModel.studyMaterialCompulsory) {
                    studyMaterialSelected = 1
                    showPaymentDialog(courseModel)
                } else {
                    val materialBinding = StudyMaterialBinding.inflate(layoutInflater)
                    val materialDialog: BottomSheetDialog =
                        BottomSheetDialog(requireContext(), R.style.SheetDialog)
                    android.support.v4.media.c_2.o(materialBinding, materialDialog, true)
                    materialBinding.title.text = courseModel.studyMaterial.title
                    materialBinding.price.text = courseModel.studyMaterial.price
                    // OR keeps any flags already set on the paint and adds strike-through, so the
                    // list price shows crossed out next to the discount price.
                    materialBinding.price.paintFlags =
                        materialBinding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    materialBinding.discountPrice.text = courseModel.studyMaterial.discountPrice
                    // The same placeholder drawable is shown while loading and when loading fails.
                    Glide.with(this).load(courseModel.studyMaterial.image)
                        .placeholder(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.sample_image_placeholder,
                                requireActivity().theme
                            )
                        )
                        .error(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.sample_image_placeholder,
                                requireActivity().theme
                            )
                        ).into(
                        materialBinding.image
                    )
                    // Both buttons get the material dialog and the course, so their handlers can
                    // close the sheet and act on the course.
                    materialBinding.purchaseButton.setOnClickListener(
                        ActionClickListener4(
                            materialDialog,
                            this,
                            courseModel,
                            17
                        )
                    )
                    materialBinding.closeButton.setOnClickListener(
                        ClickDispatcher4(
                            materialDialog,
                            this,
                            courseModel,
                            16
                        )
                    )
                    if (!materialDialog.isShowing) materialDialog.show()
                }
            } else {
                showPaymentDialog(courseModel)
            }
        }
    }

    /**
     * Builds the order and stores it as customPaymentViewModel.currentOrderModel, then shows the
     * payment sheet. The course id is parsed with toInt, so a non-numeric id throws.
     * studyMaterialSelected is sent as "0" or "1". The EMI option appears only when the price text
     * contains "EMI - ", and the price shown is that text without the prefix, parsed as a Double.
     */
    fun showPaymentDialog(courseModel: CourseModel) {
        val orderModel = CustomOrderModel(
            courseModel.id.toInt(),
            "0",
            PurchaseType.FolderCourse.key,
            courseModel.price,
            studyMaterialSelected.toString(),
            "0", courseModel.courseName
        )
        customPaymentViewModel.currentOrderModel = orderModel
        paymentsBinding = PaymentsDialogBinding.inflate(layoutInflater)
        paymentDialog = BottomSheetDialog(requireContext())
        paymentDialog.setContentView(paymentsBinding.root)
        paymentDialog.setCanceledOnTouchOutside(true)
        // The match is case-sensitive, so only the exact "EMI - " prefix enables the EMI option.
        if (courseModel.price.contains("EMI - ", false)) {
            paymentsBinding.bharatxLayout.visibility = View.VISIBLE
        } else {
            paymentsBinding.bharatxLayout.visibility = View.GONE
        }
        paymentsBinding.razorpayLayout.visibility = View.VISIBLE
        val detailsModel =
            PaymentDetailsModel(courseModel.priceKicker, courseModel.courseThumbnail)
        AppUtils.bindPriceDetails(
            paymentsBinding,
            detailsModel,
            courseModel.courseName,
            courseModel.price.replace("EMI - ", "").toDouble()
        )
        paymentsBinding.razorpayLayout.setOnClickListener(
            PaymentClickListener(
                this,
                orderModel,
                0
            )
        )
        // The Play Billing option is shown or hidden by a session setting, and its listener is
        // attached in both cases.
        paymentsBinding.playBilling.visibility =
            if (AppUtils.isGooglePlayBillingEnabled(sessionManager)) View.VISIBLE else View.GONE
        paymentsBinding.playBilling.setOnClickListener(ClickDispatcher3(this, 23))
        paymentsBinding.bharatxLayout.setOnClickListener(
            ActionClickListener3(
                this,
                courseModel,
                orderModel
            )
        )
        // Clears any coupon text and message from an earlier sheet before the coupon button is
        // shown.
        if (paymentViewModel.isDiscountEnabled) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponText.setText("")
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.applyCoupon.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyCoupon.visibility = View.GONE
        }
        paymentsBinding.applyCoupon.setOnClickListener(ClickDispatcher(this, 17))
        // The same listener class as the main payment option, with a different mode argument and
        // the same order.
        paymentsBinding.submitCoupon.setOnClickListener(
            PaymentClickListener(
                this,
                orderModel,
                1
            )
        )
        if (!paymentDialog.isShowing) paymentDialog.show()
    }

    /**
     * Shows a success message, shows the purchase notification saved earlier by startPurchase and
     * purchaseCourse, then finishes the host activity.
     */
    override fun onTransactionSuccess() {
        Toast.makeText(
            context,
            resources.getString(R.string.transaction_successful),
            Toast.LENGTH_LONG
        ).show()
        activity.showPurchaseNotification(AppUtils.loadPurchaseNotification(context))
        activity.finish()
    }

    /**
     * Hides the progress indicator and passes the discount to applyCoupon along with the open
     * payment sheet's binding.
     */
    override fun applyDiscount(model: DiscountModel) {
        dismissProgress()
        applyCoupon(paymentsBinding, model)
    }

    /**
     * Requires the host to be a FolderCoursesActivity, not just a CheckoutActivity; the price
     * loses its "EMI - " prefix, and the two selection strings are parsed as Ints.
     */
    override fun onOrderPlaced(orderModel: CustomOrderModel) {
        (activity as FolderCoursesActivity).startCoursePayment(
            requireActivity(),
            orderModel.itemId, orderModel.itemType,
            orderModel.itemName,
            orderModel.price.replace("EMI - ", "").toDouble(),
            orderModel.isStudyMaterialSelected.toInt(),
            orderModel.isBookSelected.toInt()
        )
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores the course on the view model before starting the explore screen or the detail screen,
     * whichever the UI flag selects.
     */
    override fun onCourseClicked(courseModel: CourseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel)
        if (AppConfig.isNewUiEnabled())
            startActivity(Intent(activity, FolderCourseExploreActivity::class.java))
        else
            startActivity(Intent(activity, FolderCourseDetailActivity::class.java))
    }

    /**
     * Sharing and buying both store the course and open the tab-contents screen.
     */
    override fun onCourseShared(courseModel: CourseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    override fun onCourseBought(courseModel: CourseModel) {
        folderCourseViewModel.setSelectedCourse(courseModel)
        startActivity(Intent(activity, FolderCourseTabContentsActivity::class.java))
    }

    /**
     * Shows progress that showCourses later dismisses, then reloads from the first page.
     */
    override fun onRefresh() {
        showProgress()
        reloadCourses()
    }

    /**
     * Also makes the first page request, since onViewCreated requests none; returning from any
     * opened screen reloads the list from offset 0.
     */
    override fun onResume() {
        super.onResume()
        reloadCourses()
    }

    /** Clears the shown list and requests the folder's courses again from offset 0. */
    private fun reloadCourses() {
        if (AppConfig.isNewUiEnabled()) {
            newUICourseAdapter.courses.clear()
            newUICourseAdapter.notifyDataSetChanged()
        } else {
            courseAdapter.courses.clear()
            courseAdapter.notifyDataSetChanged()
        }
        // The list is empty at this point, so showCourses removes no placeholder when the first
        // page arrives.
        folderCourseViewModel.getFolderCourses(this, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the view cache when the view is torn down, so it holds no views after that.
        cache.clear()
    }

    override fun onFolderCourseUnsupported(folderCourse: CourseModel) {
        TODO("Not yet implemented")
    }

    /**
     * Only hides the progress indicator; no new request is made here.
     */
    override fun onRetry() {
        dismissProgress()
    }

    override fun onCourseListEmpty() {

    }

    /**
     * Closes the plan sheet if it is open and saves the chosen plan as JSON under its own key.
     * purchaseCourse then saves the plan id under the separate id key.
     */
    override fun onPlanSelected(courseModel: CourseModel, plan: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing) {
            pricingPlansDialog.dismiss()
        }
        val gson = Gson()
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", gson.toJson(plan)).apply()
        purchaseCourse(courseModel, plan.id)
    }

    companion object {
        const val DEFAULT_POSITION = 0
        const val defaultPosition = 0
    }
}
