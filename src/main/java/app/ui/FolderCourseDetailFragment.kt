/*
 * Shows one folder course's details and drives its purchase, from a demo video, description,
 * prices, offers, faculty and FAQs to a chain of bottom sheets that ends in payment. Data arrives
 * through callbacks: the view models call showFaculties, showFaqs and showFeaturedDiscounts, and
 * the payment view model calls showPaymentLoading, onDiscountApplied and startOrder. A purchase
 * runs startPurchase, then showPricingPlans, then onPlanSelected, then proceedToPayment, which may
 * open an upsell or study material sheet before showPaymentSheet builds the order. The choices
 * along the way are kept in shared preferences and in selectedFlag. The demo video plays through
 * the YouTube child fragment or through an ExoPlayer that is released on pause and rebuilt on
 * resume.
 */
package app.ui

import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.i_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterClickDispatcher
import app.adapter.CoursePricingAdapter
import app.adapter.FacultyAdapter
import app.adapter.FaqAdapter
import app.adapter.OfferAdapter
import app.adapter.UpSellAdapter
import app.binding.CourseUpsellDialogBinding
import app.binding.FolderCourseDetailBinding
import app.binding.PaymentsDialogBinding
import app.binding.StudyMaterialBinding
import app.callbacks.DiscountSelectionListener
import app.callbacks.FolderCourseErrorListener
import app.callbacks.OfferListener
import app.callback.PaymentResultListener
import app.callback.ProgressListener
import app.interfaces.ViewStateListener
import app.listeners.ActionClickListener
import app.listeners.ActionClickListener3
import app.listeners.ClickDispatcher
import app.listeners.ClickDispatcher4
import app.listeners.YouTubePlayerClickListener
import app.util.ApiKeys
import util.AppUtils
import app.examo.util.HtmlImageGetter
import app.examo.util.ReadMoreHelper
import billing.BillingFlow
import app.listeners.CheckoutActivity
import com.tornevo.core.activity.FolderCourseExploreActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.CustomOrderModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FAQDataModel
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.model.FeaturedDiscountDataModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.FAQViewModel
import com.tornevo.core.viewmodel.FacultyViewModel
import com.tornevo.core.viewmodel.FolderCourseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.examo.android.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.google.gson.Gson

/**
 * Acts as the listener for pricing plans, upsells, offers, discounts, payment results and view
 * model errors, so the adapters and view models call back into this one instance.
 */
class FolderCourseDetailFragment :
    CheckoutFragment2(),
    DiscountSelectionListener,
    PaymentResultListener,
    CoursePricingAdapter.PricingPlanListener,
    UpSellAdapter.CourseSelectionListener,
    OfferListener,
    ViewStateListener,
    ProgressListener,
    FolderCourseErrorListener {
    /**
     * Built by hand in onCreateView, so it is only usable after that call and is replaced each
     * time the view is recreated.
     */
    lateinit var binding: FolderCourseDetailBinding
    lateinit var folderCourseViewModel: FolderCourseViewModel
    lateinit var faqViewModel: FAQViewModel
    lateinit var facultyViewModel: FacultyViewModel

    lateinit var faqAdapter: FaqAdapter
    lateinit var facultyAdapter: FacultyAdapter

    /**
     * Found in the child fragment manager in onViewCreated and used only when the demo video is
     * treated as a YouTube id.
     */
    lateinit var youTubePlayerSupportFragmentX: YouTubePlayerSupportFragmentX
    /**
     * Set only on the YouTube path of onViewCreated, and reused by onResume to initialise the
     * player again with the same video id.
     */
    lateinit var onInitializedListener: VideoInitListener

    /**
     * Replaced by every showPaymentSheet call, so the coupon and loading callbacks always act on
     * the most recently built payment sheet.
     */
    lateinit var paymentsBinding: PaymentsDialogBinding
    @JvmField var paymentsDialog: BottomSheetDialog? = null
    lateinit var fullScreenButton: ImageView
    lateinit var courseModel: CourseModel
    /**
     * Null whenever the fragment is paused or destroyed, and rebuilt by playVideo.
     */
    var exoPlayer: ExoPlayer? = null

    var videoPaused: Boolean = false

    /**
     * Written into the order model as a string. proceedToPayment sets it to 1 when study material
     * is compulsory.
     */
    @JvmField var selectedFlag: Int = 0

    lateinit var pricingPlansDialog: BottomSheetDialog
    lateinit var upSellDialog: BottomSheetDialog
    private var studyMaterialDialog: BottomSheetDialog? = null
    lateinit var upSellBinding: CourseUpsellDialogBinding
    /**
     * Maps an upsell id to that upsell's discountPrice text, and is summed into the total shown in
     * the upsell sheet.
     */
    lateinit var upSellSelectedItems: ArrayMap<String, String>

    lateinit var mediaHelper: BillingFlow
    // The purchase click listeners know mediaHelper by this name.
    val playBillingHelper: BillingFlow get() = mediaHelper

    /**
     * Hides the whole faculty section when the list is empty, so no empty header shows; otherwise
     * it hands the list to the adapter.
     */
    override fun showFaculties(facultyModels: List<FacultyDataModel>) {
        if (AppUtils.isEmptyList(facultyModels)) {
            binding.facultyLayout.visibility = View.GONE
        } else {
            binding.facultyLayout.visibility = View.VISIBLE
            facultyAdapter.addItems(facultyModels)
        }
    }

    /**
     * Uses appendItems, so FAQ lists delivered by more than one call are shown one after another
     * rather than replacing each other.
     */
    override fun showFaqs(faqModels: List<FAQDataModel>) {
        if (AppUtils.isEmptyList(faqModels)) {
            binding.faqLayout.visibility = View.GONE
        } else {
            binding.faqLayout.visibility = View.VISIBLE
            faqAdapter.appendItems(faqModels)
        }
    }

    /**
     * Builds a new adapter and dialog on each call, so a reopened sheet always shows the current
     * course's plans.
     */
    fun showPricingPlans() {
        if (AppUtils.isEmptyList(courseModel.pricingPlans)) {
            // A course with no plans skips the plan sheet, and "-1" is stored as the selected plan
            // id.
            proceedToPayment("-1")
        } else {
            val adapter =
                CoursePricingAdapter(courseModel, this@FolderCourseDetailFragment)
            pricingPlansDialog =
                BottomSheetDialog(fragmentContext, R.style.SheetDialog)
            val binding = i_2.e(layoutInflater)
            pricingPlansDialog.setContentView(binding.c())
            (binding.z as RecyclerView).layoutManager = LinearLayoutManager(activity)
            (binding.z as RecyclerView).adapter = adapter
            if (!pricingPlansDialog.isShowing) {
                pricingPlansDialog.show()
            }
        }
    }

    /**
     * Called after the discount request made in showPaymentSheet or by the coupon button returns,
     * and applies the result to the current payment sheet.
     */
    override fun onDiscountApplied(discountModel: DiscountModel?) {
        dismissProgress()
        applyCoupon(paymentsBinding, discountModel)
    }

    /**
     * Offers start hidden in onViewCreated and appear here only when at least one featured
     * discount comes back; they scroll horizontally.
     */
    override fun showFeaturedDiscounts(discountDataModels: List<FeaturedDiscountDataModel>?) {
        if (AppUtils.isEmptyList(discountDataModels)) {
            binding.offers.visibility = View.GONE
        } else {
            binding.offers.visibility = View.VISIBLE
            val adapter = OfferAdapter(this, discountDataModels!!)
            binding.offers.layoutManager =
                LinearLayoutManager(binding.offers.context, RecyclerView.HORIZONTAL, false)
            binding.offers.adapter = adapter
        }
    }

    /**
     * Clears any stored instalment choice and saves a purchase notification before the plan flow
     * starts.
     */
    public fun startPurchase() {
        AppUtils.getAppPreferences(activity).edit()
            .putString("COURSE_INSTALLMENT_MODEL", null)
            .apply()
        AppUtils.savePurchaseNotification(
            requireActivity(),
            PurchaseNotificationModel(
                courseModel.courseName,
                courseModel.id,
                courseModel.courseThumbnail,
                courseModel.test_series_id,
                PurchaseType.FolderCourse
            )
        )

        // The price may carry an "EMI - " prefix, which is stripped before parsing, so "EMI - 999"
        // gives 999. Text that is not an integer makes toInt throw.
        if (courseModel.price.replace("EMI - ", "").toInt() < 0) {
            // The purchase is blocked only when the price is negative and isPaid is 0. For
            // example, a price of "-1" with isPaid 1 still goes on to the plans.
            if ("0" == courseModel.isPaid.toString()) {
                Toast.makeText(
                    activity,
                    AppUtils.getAppString(R.string.price_invalid),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        showPricingPlans()
    }

    /**
     * Releases any earlier player first, so only one ExoPlayer is ever held, then streams the URL
     * as a progressive media source into playerView.
     */
    fun playVideo(url: String) {
        if (exoPlayer != null) {
            exoPlayer!!.release()
        }
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        binding.playerView.player = exoPlayer

        val uriOfContentUrl: Uri = Uri.parse(url)
        val mediaDataSourceFactory: DataSource.Factory =
            DefaultDataSourceFactory(requireContext(), "sampleapp")

        val mediaItem = MediaItem.fromUri(uriOfContentUrl)
        val mediaSource: MediaSource = ProgressiveMediaSource.Factory(
            mediaDataSourceFactory,
            DefaultExtractorsFactory()
        ).createMediaSource(mediaItem)
        // With playWhenReady set, playback starts as soon as prepare has buffered enough media.
        exoPlayer!!.playWhenReady = true
        binding.playerView.useController = true

        // false keeps any earlier position rather than resetting it, although a new player starts
        // at zero anyway.
        exoPlayer!!.setMediaSource(mediaSource, false)
        exoPlayer!!.prepare()
        binding.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
    }

    /**
     * Both branches recompute the total from scratch: the base price with "EMI - " stripped plus
     * every selected upsell's discountPrice.
     */
    override fun onCourseChecked(
        model: CourseUpSellModel,
        checked: Boolean,
        courseModel: CourseModel
    ) {
        if (checked) {
            // For example, a price of "EMI - 1000" with selected upsells of "200" and "300" gives
            // "Total Price : ₹ 1500".
            upSellSelectedItems[model.id] = model.discountPrice
            var total = courseModel.price.replace("EMI - ", "").toInt()
            for (s in upSellSelectedItems.values) {
                total += s.toInt()
            }
            (upSellBinding.finalPrice as TextView).text = "Total Price : ₹ $total"
        } else {
            // Unchecking removes only this upsell's entry, so the recomputed total drops by
            // exactly its discountPrice.
            upSellSelectedItems.remove(model.id)
            var total = courseModel.price.replace("EMI - ", "").toInt()
            for (s in upSellSelectedItems.values) {
                total += s.toInt()
            }
            (upSellBinding.finalPrice as TextView).text = "Total Price : ₹ $total"
        }
    }

    /**
     * Stores the chosen plan id and then picks the next step: the upsell sheet if upsells exist,
     * else study material handling, else the payment sheet directly.
     */
    fun proceedToPayment(pricePlanId: String) {
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", pricePlanId).apply()
        AppUtils.savePurchaseNotification(
            fragmentContext,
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
            // The adapter gets its own map, while the running total shown in the sheet uses
            // upSellSelectedItems.
            val arrayMap = ArrayMap<String, String>()
            val adapter = UpSellAdapter(
                this,
                courseModel,
                arrayMap
            )
            upSellDialog =
                BottomSheetDialog(
                    fragmentContext,
                    R.style.SheetDialog
                )
            upSellDialog.setContentView(upSellBinding.asRelativeLayout())
            upSellDialog.setCanceledOnTouchOutside(true)
            // Reset each time the sheet is built, so selections from an earlier opening do not
            // inflate the new total.
            upSellSelectedItems = ArrayMap()
            (upSellBinding.upSellRecycler as RecyclerView).layoutManager = LinearLayoutManager(
                fragmentContext
            )
            (upSellBinding.upSellRecycler as RecyclerView).adapter = adapter
            adapter.differ.submitList(courseModel.upSellModelList)
            (upSellBinding.finalPrice as TextView).text = "Total Price : ₹ " + courseModel.price
            upSellBinding.proceed.setOnClickListener(
                AdapterClickDispatcher(
                    this,
                    courseModel,
                    11
                )
            )
            if (!upSellDialog.isShowing) {
                upSellDialog.show()
            }
        } else if (AppUtils.hasStudyMaterial(courseModel)) {
            // Only the exact string "1" makes study material compulsory. In that case its sheet is
            // skipped and the flag is set before the order model is built.
            val isStudyMaterialCompulsory = courseModel.studyMaterialCompulsory != null && "1" == courseModel.studyMaterialCompulsory
            if (isStudyMaterialCompulsory) {
                selectedFlag = 1
                showPaymentSheet(courseModel)
                return
            }

            val popBinding = StudyMaterialBinding.inflate(layoutInflater)
            val popDialog = BottomSheetDialog(
                requireContext(),
                R.style.SheetDialog
            )
            popDialog.setContentView(popBinding.asRelativeLayout())
            // Kept so onDestroy can dismiss this sheet, since it is otherwise held only in a local
            // variable.
            studyMaterialDialog = popDialog
            popDialog.setCanceledOnTouchOutside(true)
            popBinding.title.text = courseModel.studyMaterial.title
            popBinding.price.text = courseModel.studyMaterial.price
            // The list price is drawn struck through, and discountPrice is shown beside it as the
            // price actually charged.
            popBinding.price.paintFlags = popBinding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            popBinding.discountPrice.text = courseModel.studyMaterial.discountPrice
            // The same placeholder drawable stands in while loading and when loading fails.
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
                )
                .into(popBinding.image)
            popBinding.buyButton.setOnClickListener(
                ClickDispatcher4(
                    popDialog,
                    this,
                    courseModel,
                    17
                )
            )
            popBinding.skipButton.setOnClickListener(
                ActionClickListener3(
                    popDialog,
                    this,
                    courseModel,
                    19
                )
            )
            if (!popDialog.isShowing) {
                popDialog.show()
            }
        } else {
            showPaymentSheet(courseModel)
        }
    }

    /**
     * Builds the order for this course and shows the payment sheet. The order model is stored in
     * customPaymentViewModel, so the payment click listeners read this same order.
     */
    fun showPaymentSheet(model: CourseModel) {
        // Any discount left over from an earlier sheet is cleared before the new order is priced.
        paymentViewModel.resetDiscountModel()

        val orderModel = CustomOrderModel(
            model.id.toInt(),
            "0",
            PurchaseType.FolderCourse.key,
            model.price,
            selectedFlag.toString(),
            0.toString(),
            model.courseName
        )
        customPaymentViewModel.currentOrderModel = orderModel

        paymentsBinding = PaymentsDialogBinding.inflate(layoutInflater)
        paymentsDialog = BottomSheetDialog(requireContext())
        paymentsDialog!!.setContentView(paymentsBinding.root)
        paymentsDialog!!.setCanceledOnTouchOutside(true)

        // This layout appears only for prices carrying the "EMI - " prefix; the layout set just
        // after it is always visible.
        paymentsBinding.bharatxLayout.visibility =
            if (model.price.contains("EMI - ", false)) View.VISIBLE else View.GONE
        paymentsBinding.razorpayLayout.visibility = View.VISIBLE

        val priceDetailsModel = PaymentDetailsModel(
            model.priceKicker,
            model.courseThumbnail
        )

        AppUtils.bindPriceDetails(
            paymentsBinding,
            priceDetailsModel,
            model.courseName,
            model.price.replace("EMI - ", "").toDouble()
        )

        // A discount picked earlier on the dashboard is applied at once, and the result comes back
        // through onDiscountApplied.
        if (dashboardViewModel.selectedDiscountModel != null) {
            val discountModel = DiscountModel(dashboardViewModel.selectedDiscountModel)
            paymentViewModel.discount(
                this,
                DiscountRequestModel(
                    discountModel.couponCode,
                    "",
                    orderModel.itemType.toString(),
                    orderModel.itemId.toString()
                )
            )
        }

        paymentsDialog!!.setOnDismissListener(SelectedDiscountDismissListener(this))

        paymentsBinding.razorpayLayout.setOnClickListener(
            PaymentClickListener3(
                this,
                orderModel,
                0
            )
        )
        paymentsBinding.playBilling.visibility =
            if (AppUtils.isGooglePlayBillingEnabled(sessionManager)) View.VISIBLE else View.GONE
        paymentsBinding.playBilling.setOnClickListener(
            PlayerClickListener(
                this,
                1
            )
        )
        paymentsBinding.bharatxLayout.setOnClickListener(
            ActionClickListener(
                this,
                model,
                orderModel
            )
        )

        // When discounts are enabled, the coupon fields are cleared so text from an earlier sheet
        // does not carry over.
        if (paymentViewModel.isDiscountEnabled) {
            paymentsBinding.couponText.setText("")
            paymentsBinding.discount.text = ""
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.applyCoupon.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyCoupon.visibility = View.GONE
        }

        paymentsBinding.applyCoupon.setOnClickListener(ActionClickListener2(this, 1))
        paymentsBinding.submitCoupon.setOnClickListener(
            PaymentClickListener3(
                this,
                orderModel,
                1
            )
        )

        if (!paymentsDialog!!.isShowing) {
            paymentsDialog!!.show()
        }
    }

    /**
     * Closes the plan sheet, stores the chosen plan as JSON for later steps and continues with its
     * id.
     */
    override fun onPlanSelected(
        courseModel: CourseModel,
        model: CoursePricingPlansModel
    ) {
        if (pricingPlansDialog.isShowing) {
            pricingPlansDialog.dismiss()
        }
        preferences.edit()
            .putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(model))
            .apply()
        proceedToPayment(model.id)
    }

    /**
     * Stores the tapped offer as JSON and then opens the plan sheet, so the discount is chosen
     * before the plan.
     */
    override fun onDiscountSelected(model: FeaturedDiscountDataModel?) {
        preferences.edit()
            .putString("SELECTED_DISCOUNT_MODEL", Gson().toJson(model))
            .apply()
        showPricingPlans()
    }

    /**
     * Requires paymentsBinding, so it must only be called after showPaymentSheet has built a
     * sheet; it hides the coupon button while the request runs.
     */
    override fun showPaymentLoading() {
        showProgress()
        paymentsBinding.loading.visibility = View.VISIBLE
        paymentsBinding.applyCoupon.visibility = View.GONE
    }

    /**
     * Casts the host to FolderCourseExploreActivity, so hosting this fragment anywhere else
     * throws. The price is sent as a Double with the prefix stripped, and the study material and
     * book choices are sent as ints.
     */
    override fun startOrder(orderModel: CustomOrderModel) {
        (activity as FolderCourseExploreActivity).startPayment(
            requireActivity(),
            orderModel.itemId,
            orderModel.itemType,
            orderModel.itemName,
            orderModel.price.replace("EMI - ", "").toDouble(),
            orderModel.isStudyMaterialSelected().toInt(),
            orderModel.isBookSelected().toInt()
        )
    }

    /**
     * Dismisses only the payment sheet. The plan, upsell and study material sheets are closed in
     * onDestroy.
     */
    fun dismissDialogs() {
        if (paymentsDialog != null && paymentsDialog!!.isShowing) {
            paymentsDialog!!.dismiss()
        }
    }

    /**
     * Binds views by hand, and each lookup throws through missingView with the resource name if
     * the layout lacks that id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView =
            inflater.inflate(R.layout.folder_new_course_detail_fragment_layout, container, false)
        // Some views are looked up only to check that they exist and are not kept in the binding.
        rootView.findViewById<RelativeLayout>(R.id.bottom_layout)
            ?: throw missingView(rootView, R.id.bottom_layout)
        val courseDetailBuy = rootView.findViewById<Button>(R.id.course_detail_buy)
            ?: throw missingView(rootView, R.id.course_detail_buy)
        val courseDetailDescription = rootView.findViewById<TextView>(R.id.course_detail_description)
            ?: throw missingView(rootView, R.id.course_detail_description)
        val coursePrice = rootView.findViewById<TextView>(R.id.course_detail_price)
            ?: throw missingView(rootView, R.id.course_detail_price)
        val discountRange = rootView.findViewById<TextView>(R.id.discount_range)
            ?: throw missingView(rootView, R.id.discount_range)
        val facultyLayout = rootView.findViewById<LinearLayout>(R.id.faculty_layout)
            ?: throw missingView(rootView, R.id.faculty_layout)
        val facultyRecycler = rootView.findViewById<RecyclerView>(R.id.faculty_recycler)
            ?: throw missingView(rootView, R.id.faculty_recycler)
        val faqLayout = rootView.findViewById<LinearLayout>(R.id.faq_layout)
            ?: throw missingView(rootView, R.id.faq_layout)
        val faqRecycler = rootView.findViewById<RecyclerView>(R.id.faq_recycler)
            ?: throw missingView(rootView, R.id.faq_recycler)
        rootView.findViewById<Button>(R.id.free) ?: throw missingView(
            rootView,
            R.id.free
        )
        val imageOutline = rootView.findViewById<FrameLayout>(R.id.image_outline)
            ?: throw missingView(rootView, R.id.image_outline)
        val installmentBuy = rootView.findViewById<Button>(R.id.installment_buy)
            ?: throw missingView(rootView, R.id.installment_buy)
        val mrp = rootView.findViewById<TextView>(R.id.mrp) ?: throw missingView(
            rootView,
            R.id.mrp
        )
        val offers = rootView.findViewById<RecyclerView>(R.id.offers) ?: throw missingView(
            rootView,
            R.id.offers
        )
        val playVideo = rootView.findViewById<ImageButton>(R.id.playVideo)
            ?: throw missingView(rootView, R.id.playVideo)
        val playerLayout = rootView.findViewById<RelativeLayout>(R.id.player_layout)
            ?: throw missingView(rootView, R.id.player_layout)
        val playerView = rootView.findViewById<PlayerView>(R.id.player_view)
            ?: throw missingView(rootView, R.id.player_view)
        rootView.findViewById<NestedScrollView>(R.id.scroll)
            ?: throw missingView(rootView, R.id.scroll)
        val thumbnail = rootView.findViewById<ImageView>(R.id.thumbnail)
            ?: throw missingView(rootView, R.id.thumbnail)
        val title = rootView.findViewById<TextView>(R.id.title)
            ?: throw missingView(rootView, R.id.title)
        val webViewlayout = rootView.findViewById<RelativeLayout>(R.id.web_viewlayout)
            ?: throw missingView(rootView, R.id.web_viewlayout)
        // The layout's root must be a RelativeLayout, or this cast throws.
        return (rootView as RelativeLayout).also {
            binding =
                FolderCourseDetailBinding(
                    it,
                    courseDetailBuy,
                    courseDetailDescription,
                    coursePrice,
                    discountRange,
                    facultyLayout,
                    facultyRecycler,
                    faqLayout,
                    faqRecycler,
                    imageOutline,
                    installmentBuy,
                    mrp,
                    offers,
                    playVideo,
                    playerLayout,
                    playerView,
                    thumbnail,
                    title,
                    webViewlayout
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissDialogs()
        // The isInitialized checks avoid an exception for sheets that were never built during this
        // fragment's life.
        if (::pricingPlansDialog.isInitialized && pricingPlansDialog.isShowing) {
            pricingPlansDialog.dismiss()
        }
        if (::upSellDialog.isInitialized && upSellDialog.isShowing) {
            upSellDialog.dismiss()
        }
        if (studyMaterialDialog?.isShowing == true) {
            studyMaterialDialog!!.dismiss()
        }
        studyMaterialDialog = null
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * The ExoPlayer is released and nulled here so it does not play or hold decoders in the
     * background; onResume builds a new one.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer?.release()
        exoPlayer = null
        dismissDialogs()
    }

    /**
     * Reads courseModel, which onViewCreated set before any resume. It restarts either the YouTube
     * player, using the listener built there, or a fresh ExoPlayer.
     */
    override fun onResume() {
        super.onResume()
        if (!AppUtils.isBlank(courseModel.courseDemoVideo)) {
            if (isValidVideoId(courseModel.courseDemoVideo)) {
                val apiKey = ApiKeys.YOUTUBE_API_KEY
                youTubePlayerSupportFragmentX.initialize(apiKey, onInitializedListener)
            } else {
                playVideo(courseModel.courseDemoVideo)
            }
        }
    }

    /**
     * Tears down the YouTube child fragment only on the YouTube path; the ExoPlayer path was
     * already released in onPause.
     */
    override fun onStop() {
        super.onStop()
        if (!AppUtils.isBlank(courseModel.courseDemoVideo)) {
            if (isValidVideoId(courseModel.courseDemoVideo)) {
                youTubePlayerSupportFragmentX.onDestroy()
            }
        }
        dismissDialogs()
    }

    /**
     * The order matters: courseModel must come from the view model before any view is filled, and
     * the adapters must exist before the FAQ and faculty requests that call back into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        folderCourseViewModel = ViewModelProvider(this).get(FolderCourseViewModel::class.java)
        faqViewModel = ViewModelProvider(this).get(FAQViewModel::class.java)
        facultyViewModel = ViewModelProvider(this).get(FacultyViewModel::class.java)

        youTubePlayerSupportFragmentX =
            childFragmentManager.findFragmentById(R.id.youtube_player_view) as YouTubePlayerSupportFragmentX
        courseModel = folderCourseViewModel.selectedCourse
        fullScreenButton =
            binding.playerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)!!
        // The host activity must be a CheckoutActivity, or this cast throws.
        mediaHelper =
            BillingFlow(
                requireActivity() as CheckoutActivity,
                this@FolderCourseDetailFragment
            )
        binding.title.text = courseModel.courseName
        val description = courseModel.courseDescription
        ReadMoreHelper.applyReadMore(
            binding.courseDetailDescription,
            description,
            500,
            true,
            HtmlImageGetter(binding.courseDetailDescription.context, binding.courseDetailDescription)
        )
        // The instalment button is shown only when showEmiPay is exactly 1.
        binding.installmentBuy.visibility = if (courseModel.showEmiPay == 1) View.VISIBLE else View.GONE
        binding.coursePrice.text = "₹ " + courseModel.price + "/-"
        fullScreenButton.setOnClickListener(PlayerClickListener(this, 0))

        // The MRP and discount line are shown only for a non-blank MRP other than "0", with the
        // MRP struck through and a percentage from MRP and price.
        if (!AppUtils.isBlank(courseModel.mrp) && courseModel.mrp != "0") {
            binding.mrp.visibility = View.VISIBLE
            binding.discountRange.visibility = View.VISIBLE
            binding.mrp.text = "₹ " + courseModel.mrp + "/-"
            binding.mrp.paintFlags = binding.mrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.discountRange.text = AppUtils.discountPercentage(courseModel.mrp, courseModel.price)
        } else {
            binding.mrp.visibility = View.GONE
            binding.discountRange.visibility = View.GONE
        }

        binding.courseDetailBuy.setOnClickListener(ClickDispatcher(this, 18))
        binding.installmentBuy.setOnClickListener(ActionClickListener2(this, 0))

        // With no demo video, both player containers are hidden and only the thumbnail shows.
        if (AppUtils.isBlank(courseModel.courseDemoVideo)) {
            binding.webViewLayout.visibility = View.GONE
            binding.playerLayout.visibility = View.GONE
            binding.imageOutline.visibility = View.VISIBLE
            Glide.with(requireActivity())
                .load(courseModel.courseThumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.thumbnail)
        } else {
            // A string of exactly 11 characters takes the YouTube path; anything else, such as a
            // full media URL, goes to ExoPlayer.
            val isYoutubeVideo = isValidVideoId(courseModel.courseDemoVideo)
            if (isYoutubeVideo) {
                binding.playerLayout.visibility = View.GONE
                binding.webViewLayout.visibility = View.VISIBLE

                // Video id follows the "=" or, failing that, the "/"
                var videoId = courseModel.courseDemoVideo.substring(1 + courseModel.courseDemoVideo.indexOf("="))
                // indexOf gives -1 when there is no "=", so substring(0) returns the whole string
                // and the "/" fallback runs; it also runs when nothing follows the "=". For
                // example, "v=abcdefghi" gives "abcdefghi", and "abcDEF12345" comes back
                // unchanged.
                if (videoId.length == courseModel.courseDemoVideo.length || videoId.isEmpty()) {
                    videoId = courseModel.courseDemoVideo.substring(1 + courseModel.courseDemoVideo.indexOf("/"))
                }

                onInitializedListener = VideoInitListener(videoId, this)
                youTubePlayerSupportFragmentX.initialize(ApiKeys.YOUTUBE_API_KEY, onInitializedListener)
            } else {
                binding.webViewLayout.visibility = View.GONE
                binding.playerLayout.visibility = View.VISIBLE
                playVideo(courseModel.courseDemoVideo)
            }
        }

        binding.offers.visibility = View.GONE

        facultyAdapter = FacultyAdapter()
        binding.facultyRecycler.layoutManager =
            LinearLayoutManager(binding.facultyRecycler.context, RecyclerView.HORIZONTAL, false)
        binding.facultyRecycler.adapter = facultyAdapter

        faqAdapter = FaqAdapter()
        binding.faqRecycler.layoutManager =
            LinearLayoutManager(binding.faqRecycler.context, RecyclerView.VERTICAL, false)
        binding.faqRecycler.adapter = faqAdapter

        // These three requests answer through showFeaturedDiscounts, showFaqs and showFaculties on
        // this fragment.
        dashboardViewModel.getFeaturedDiscountsByCourseId(this, courseModel.id, true)
        faqViewModel.getFAQs(courseModel.id, true, this, false)
        facultyViewModel.getFaculties(courseModel.id, true, this, false)
    }

    /**
     * Declared as Nothing so the elvis expressions in onCreateView type-check. The message carries
     * the resource name of the id that is missing.
     */
    private fun missingView(rootView: View, id: Int): Nothing = throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")

    override fun hideProgress() {
        dismissProgress()
    }

    override fun showToast(message: String) {
        Toast.makeText(fragmentContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Holds the fragment directly so that, once the player is ready, it can wire the play button
     * and a playback listener to it.
     */
    class VideoInitListener(
        val videoId: String,
        val fragment: FolderCourseDetailFragment
    ) : YouTubePlayer.OnInitializedListener {
        override fun onInitializationSuccess(
            provider: YouTubePlayer.Provider,
            youTubePlayer: YouTubePlayer,
            wasRestored: Boolean
        ) {
            // cueVideo loads the video and play then starts it.
            youTubePlayer.cueVideo(videoId)
            youTubePlayer.play()
            fragment.binding.playVideo.setOnClickListener(
                YouTubePlayerClickListener(
                    youTubePlayer,
                    2
                )
            )

            youTubePlayer.setPlaybackEventListener(
                VideoPlayerListener2(
                    fragment
                )
            )
        }

        /**
         * Initialisation failure is ignored, so the YouTube area stays empty and no message is
         * shown.
         */
        override fun onInitializationFailure(
            provider: YouTubePlayer.Provider,
            youTubeInitializationResult: YouTubeInitializationResult
        ) {
        }
    }

    /**
     * Length is the only test; the content of the string is not checked.
     */
    fun isValidVideoId(videoId: String): Boolean {
        return videoId.length == 11
    }

    override fun onRetry() {
    }

    override fun showError(message: String?) {
        Toast.makeText(fragmentContext, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears cachedItems with the view, so no cached entries outlive the view they belonged to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cachedItems.clear()
    }

    val cachedItems: MutableMap<Any, Any> = mutableMapOf()

    companion object {
        const val DEFAULT_POSITION = 0
        const val initialIndex = 0
    }
}
