/*
 * Shows the detail screen for one video course and runs its purchase flow: demo video, price and
 * discount banner, description, faculty, FAQs and featured offers, then a chain of bottom sheets
 * that ends in payment. onViewCreated sets up the view models and adapters and asks for the
 * selected course. That request comes back through showCourseDetails, which fills the screen and
 * fires the FAQ, faculty and featured-discount requests, whose results come back through the show
 * methods. Purchases pass through onDiscountSelected or onPlanSelected to selectPricePlan, which
 * opens an upsell sheet, a study-material sheet or showPaymentSheet. The payment sheet's binding
 * is shared with the coupon and progress callbacks.
 */
package app.ui

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.adapter.CoursePricingAdapter
import app.adapter.CoursePurchaseClickListener
import app.adapter.FacultyAdapter
import app.adapter.FaqAdapter
import app.adapter.ItemClickListener2
import app.adapter.MultiClickListener
import app.adapter.OfferAdapter
import app.adapter.TestSeriesClickListener
import app.adapter.UpSellAdapter
import billing.BillingFlow
import app.binding.CourseUpsellDialogBinding
import app.binding.FragmentVideoCourseDetailBinding
import app.binding.PaymentsDialogBinding
import app.binding.StudyMaterialBinding
import app.listeners.ChecksumListener

import app.listeners.CourseListView2
import app.callbacks.DiscountSelectionListener
import app.callbacks.FolderCourseErrorListener
import app.callbacks.OfferListener
import app.listeners.PaymentFlowListener
import app.listeners.PlaybackListener
import util.AppUtils
import app.examo.util.HtmlImageGetter
import app.examo.util.ReadMoreHelper
import app.listeners.ActionClickListener
import com.tornevo.core.activity.CourseExploreActivity
import app.listeners.CheckoutActivity
import app.listeners.DismissListener
import com.tornevo.core.activity.MainActivity
import com.tornevo.core.model.AppCategoryDataModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.CoursePricingPlansModel
import com.tornevo.core.model.CourseUpSellModel
import com.tornevo.core.model.DiscountModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FAQDataModel
import com.tornevo.core.model.FacultyDataModel
import com.tornevo.core.model.FeaturedDiscountDataModel
import com.tornevo.core.model.PaymentDetailsModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.viewmodel.CourseViewModel
import com.tornevo.core.viewmodel.FAQViewModel
import com.tornevo.core.viewmodel.FacultyViewModel
import com.tornevo.core.viewmodel.PaymentViewModel
import com.bumptech.glide.Glide
import com.examo.android.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import timber.log.Timber

/**
 * Implements several view and listener interfaces, so view models, adapters and click listeners
 * all call back into this one instance. The lateinit fields below are set in onCreateView, in
 * onViewCreated or when a sheet is first opened, and must not be read before that.
 */
class VideoCourseDetailFragment : CheckoutFragment2(), CourseListView2, DiscountSelectionListener, CourseDetailView,
    PaymentFlowListener, CoursePricingAdapter.CourseSelectionListener, UpSellAdapter.PricingPlanListener,
    PlaybackListener, OfferListener, FolderCourseErrorListener {

    companion object {
        /**
         * Used both as the starting value of bookSelected and as the fixed third argument to the
         * total-price calculation in showPaymentSheet.
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: FragmentVideoCourseDetailBinding
    lateinit var courseViewModel: CourseViewModel
    lateinit var paymentViewModel2: PaymentViewModel
    private lateinit var faqViewModel: FAQViewModel
    private lateinit var facultyViewModel: FacultyViewModel
    private lateinit var faqAdapter: FaqAdapter
    private lateinit var facultyAdapter: FacultyAdapter
    lateinit var paymentsBinding: PaymentsDialogBinding
    lateinit var paymentDialog: BottomSheetDialog
    /**
     * Stays null until initializePlayer succeeds and is set back to null in onDestroyView, so each
     * player call below first checks for null.
     */
    @JvmField var exoPlayer: ExoPlayer? = null
    /**
     * Passed to the price calculation, launchPayment and initiatePayment; selectPricePlan sets it
     * to 1 when the course's study material is compulsory, and nothing in this class sets it back
     * to 0.
     */
    @JvmField var bookSelected = DEFAULT_INDEX

    /**
     * Holds the player's volume from just before the stored mute preference is applied, so
     * unmuting in setMuted can restore it after the volume was forced to 0.
     */
    private var savedVolume = 0f

    @JvmField var courseModel: CourseModel? = null
    /**
     * Set to this in onViewCreated and passed as the callback target to view-model requests and to
     * Glide.
     */
    lateinit var videoCourseDetailFragment: VideoCourseDetailFragment
    // The coupon listener knows this screen (videoCourseDetailFragment) under this name.
    @JvmField var owner: VideoCourseDetailFragment? = null

    // PricingPlans
    private lateinit var pricingPlansDialog: BottomSheetDialog

    lateinit var upSellDialog: BottomSheetDialog
    private lateinit var upSellBinding: CourseUpsellDialogBinding
    /**
     * Maps each checked upsell item's id to its discount price; selectPricePlan replaces it with a
     * fresh map every time it opens the upsell sheet.
     */
    lateinit var upSellSelectedItems: ArrayMap<String, String>
    /**
     * This declared property takes precedence over the Fragment's own activity getter inside this
     * class, so every use of activity below reads the CheckoutActivity stored in onViewCreated.
     */
    private lateinit var activity: CheckoutActivity
    lateinit var presenter: BillingFlow

    override fun showFaculties(facultyModels: List<FacultyDataModel>) {
        // An empty list hides the whole faculty section; otherwise the faculty models are added to
        // the adapter created in onViewCreated.
        if (AppUtils.isEmptyList(facultyModels)) {
            binding.facultyLayout.visibility = View.GONE
        } else {
            binding.facultyLayout.visibility = View.VISIBLE
            facultyAdapter.addItems(facultyModels)
        }
    }

    override fun showFaqs(faqModels: List<FAQDataModel>) {
        // Uses the same rule as showFaculties, but it appends to the FAQ adapter, so a repeated
        // delivery adds to the rows already listed.
        if (AppUtils.isEmptyList(faqModels)) {
            binding.faqLayout.visibility = View.GONE
        } else {
            binding.faqLayout.visibility = View.VISIBLE
            faqAdapter.appendItems(faqModels)
        }
    }

    override fun onDiscountApplied(model: DiscountModel) {
        // Receives the result of paymentViewModel2.discount, so paymentsBinding must already hold
        // the sheet built by showPaymentSheet.
        dismissProgress()
        applyCoupon(paymentsBinding, model)
    }

    override fun showCourseDetails(model: CourseModel) {
        this.courseModel = model
        // The model is stored before anything else because later steps and the payment methods
        // read courseModel rather than the parameter.
        initializePlayer(model.courseDemoVideo)
        if (AppUtils.isBlank(courseModel!!.courseThumbnail)) {
            binding.courseDetailBanner.visibility = View.GONE
        } else {
            AppUtils.loadImageOrLogo(fragmentContext, binding.courseDetailBanner, courseModel!!.courseThumbnail)
        }
        // Both requests pass this fragment as their view, so their results come back through
        // showFaqs and showFaculties.
        faqViewModel.getFAQs(model.id, false, videoCourseDetailFragment, false)
        facultyViewModel.getFaculties(model.id, false, videoCourseDetailFragment, false)
        binding.llCount.text = model.videoCount
        binding.dppsCount.text = model.pdfCount
        binding.dppssCount.text = model.pdfCount
        binding.testsCount.text = model.testCount
        binding.startTime.text = if (!AppUtils.isBlank(model.startDate)) "Starts on " + AppUtils.formatOrdinalDate(model.startDate) else ""
        binding.endTime.text = if (!AppUtils.isBlank(model.endDate)) "Ends on " + AppUtils.formatOrdinalDate(model.endDate) else ""

        // The struck-through MRP and the discount label appear only when both prices are set, both
        // parse as positive integers and the MRP is higher. For example, MRP "1000" with price
        // "800" shows both views. MRP "800" with price "800", or a price of "0", hides them. Text
        // that is not an integer makes toInt throw out of this method.
        if (model.mrp != null && model.mrp.isNotEmpty() && model.price.isNotEmpty() && model.mrp.toInt() > model.price.toInt() && model.mrp.toInt() > 0 && model.price.toInt() > 0) {
            binding.mrp.visibility = View.VISIBLE
            binding.discountRange.visibility = View.VISIBLE
            val strike = StrikethroughSpan()
            // Setting the text with the SPANNABLE buffer type keeps it spannable, so the strike
            // span can cover the whole MRP string from 0 to its length.
            binding.mrp.setText(model.mrp, TextView.BufferType.SPANNABLE)
            val mrp = SpannableString.valueOf(binding.mrp.text)
            mrp.setSpan(strike, 0, model.mrp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.discountRange.text = AppUtils.discountPercentage(model.mrp, model.price)
        } else {
            binding.mrp.visibility = View.GONE
            binding.discountRange.visibility = View.GONE
        }

        // Only price "-10" together with isPaid "0" leaves just the free button visible. Price
        // "-10" with any other isPaid value fails the inner "-15" check as well, so it falls into
        // the buy branch.
        if ("-10" == model.price && "0" == model.isPaid) {
            binding.free.visibility = View.VISIBLE
            binding.courseDetailBuy.visibility = View.GONE
            binding.coursePrice.visibility = View.GONE
            binding.joinNow.visibility = View.GONE
        } else {
            // Price "-15" shows only the join button. Its look and whether it is enabled depend on
            // whether accessRequested is "1".
            if ("-15" == model.price) {
                binding.free.visibility = View.GONE
                binding.courseDetailBuy.visibility = View.GONE
                binding.coursePrice.visibility = View.GONE
                binding.joinNow.visibility = View.VISIBLE
                if ("1" == model.accessRequested) {
                    binding.joinNow.text = AppUtils.getAppString(R.string.access_requested)
                    binding.joinNow.background = requireActivity().resources
                        .getDrawable(R.drawable.button_grey)
                    binding.joinNow.isEnabled = false
                } else {
                    binding.joinNow.text = AppUtils.getAppString(R.string.join)
                    binding.joinNow.background = requireActivity().resources
                        .getDrawable(R.drawable.new_reg_btn)
                    binding.joinNow.isEnabled = true
                    // The click listener is attached only in this enabled branch, so a course
                    // whose access is already requested gets a disabled grey button with no
                    // listener from here.
                    ActionClickListener(binding, this, model, 16)
                        .apply { binding.joinNow.setOnClickListener(this) }
                }
            } else {
                binding.free.visibility = View.GONE
                binding.coursePrice.visibility = View.VISIBLE
                binding.courseDetailBuy.visibility = View.VISIBLE
                binding.joinNow.visibility = View.GONE
            }
        }
        if (AppUtils.isBlank(model.courseDescription)) binding.descriptionLayout.visibility = View.GONE
        else {
            binding.descriptionLayout.visibility = View.VISIBLE
            // The description is shown through the read-more helper with a length argument of 500,
            // and embedded images are loaded by an HtmlImageGetter tied to the same TextView.
            ReadMoreHelper.setReadMoreText(
                binding.courseDetailDescription,
                model.courseDescription,
                500,
                true,
                HtmlImageGetter(binding.courseDetailDescription.context, binding.courseDetailDescription)
            )
        }
        // The price text and the buy and free listeners are set on every call, even when the
        // branch above has hidden those views.
        binding.coursePrice.text = AppUtils.formatRupeeText(model.price)
        CoursePurchaseClickListener(this, model, 9)
            .apply { binding.courseDetailBuy.setOnClickListener(this) }
        ItemClickListener2(this, model, 23)
            .apply { binding.free.setOnClickListener(this) }
        // The offer strip stays hidden until showFeaturedDiscounts receives a non-empty list from
        // this request.
        binding.offers.visibility = View.GONE
        discountViewModel.getFeaturedDiscountsByCourseId(this, model.id, false)
    }

    override fun showFeaturedDiscounts(list: List<FeaturedDiscountDataModel>?) {
        // A new horizontal adapter is built on each non-empty delivery and replaces any earlier
        // one. A null or empty list hides the strip.
        if (!AppUtils.isEmptyList(list)) {
            binding.offers.visibility = View.VISIBLE
            val offerAdapter = OfferAdapter(this, list!!)
            binding.offers.layoutManager = LinearLayoutManager(binding.offers.context, RecyclerView.HORIZONTAL, false)
            binding.offers.adapter = offerAdapter
        } else {
            binding.offers.visibility = View.GONE
        }
    }

    fun getCourseModel(): CourseModel? = courseModel

    /**
     * Once the demo video card has been scrolled out of sight, the demo is paused.
     */
    fun onDetailScrolled(scrollY: Int) {
        // The demo is paused once scrollY passes the bottom edge of the video card: with the
        // card's bottom at 600 px, a scrollY of 650 pauses it and 550 does not. Scrolling back up
        // never resumes playback here.
        if (exoPlayer != null && scrollY > binding.courseDetailVideo.bottom) {
            exoPlayer!!.playWhenReady = false
        }
    }

    /**
     * Builds a new player for the given demo URL, or hides the video card when the URL is blank.
     * Any exception during setup also hides the card, so the rest of the screen still loads.
     */
    private fun initializePlayer(video: String) {
        try {

            if (AppUtils.isBlank(video)) {
                binding.courseDetailVideo.visibility = View.GONE
            } else {
                binding.courseDetailVideo.visibility = View.VISIBLE
                Timber.d("initializePlayer : $video")

                // Any earlier player is released first, because onResume calls this method again
                // while a player still exists.
                exoPlayer?.release()

                val playerConfig = DefaultBandwidthMeter.Builder(fragmentContext).build()

                DefaultTrackSelector(fragmentContext)
                val loadControl: LoadControl = DefaultLoadControl.Builder().apply {
                    setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                    // Buffers at least 60 s and at most 120 s of video ahead. The two
                    // playback-start thresholds keep the library defaults, and with time
                    // prioritised over size, the duration limits win over the byte target.
                    setBufferDurationsMs(
                        60_000,
                        2 * 60_000,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                        DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
                    )
                    setPrioritizeTimeOverSizeThresholds(true)
                    setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
                }.build()

                exoPlayer = ExoPlayer.Builder(fragmentContext).apply {
                    setBandwidthMeter(playerConfig)
                    setLoadControl(loadControl)
                }.build()

                binding.simpleExoPlayerView.player = exoPlayer
                val videoSource = AppUtils.buildMediaSource(fragmentContext, Uri.parse(video))

                exoPlayer!!.apply {
                    // Passing false keeps the player from resetting its position. Because the
                    // player is new, the demo still starts from the beginning, so a pause and
                    // resume restarts it.
                    setMediaSource(videoSource, false)
                    prepare()
                }

                binding.simpleExoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                // Playback waits for the user; the play button or the player's own controls start
                // it.
                exoPlayer!!.setPlayWhenReady(false)
                exoPlayer!!.setVideoScalingMode(2)
                // The volume is read before setMuted applies the stored preference, so savedVolume
                // holds the unmuted level.
                savedVolume = exoPlayer!!.volume
                setMuted(preferences.getBoolean("VIDEO_MUTE", false))
            }

        } catch (e: Exception) {
            binding.courseDetailVideo.visibility = View.GONE
            Timber.d("onCreate: $e")
        }
    }

    /**
     * Stores the chosen plan id and a purchase notification, then opens exactly one next step. It
     * opens the upsell sheet when the course has upsell items. Without them, it opens the
     * study-material sheet when the material exists and is optional. In every other case it opens
     * the payment sheet, after forcing bookSelected to 1 when the material is compulsory.
     */
    fun selectPricePlan(planId: String) {
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_ID", planId).apply()
        AppUtils.savePurchaseNotification(
            fragmentContext,
            PurchaseNotificationModel(
                courseModel!!.courseName,
                courseModel!!.id,
                courseModel!!.courseThumbnail,
                courseModel!!.test_series_id,
                PurchaseType.Course
            )
        )
        if (!AppUtils.isEmptyList(courseModel!!.upSellModelList)) {
            val course = courseModel!!
            // The upsell sheet and its binding are rebuilt on every call. onCourseChecked writes
            // its totals into the upSellBinding created here.
            upSellBinding = CourseUpsellDialogBinding.inflate(layoutInflater)
            val upSellAdapter = UpSellAdapter(this, course, ArrayMap<String, String>())
            upSellDialog = BottomSheetDialog(fragmentContext, R.style.SheetDialog)
            upSellDialog.setContentView(upSellBinding.root)
            upSellDialog.setCanceledOnTouchOutside(true)
            upSellSelectedItems = ArrayMap()

            (upSellBinding.upSellRecycler as RecyclerView).layoutManager = LinearLayoutManager(fragmentContext)
            (upSellBinding.upSellRecycler as RecyclerView).adapter = upSellAdapter
            upSellAdapter.differ.submitList(course.upSellModelList)

            (upSellBinding.finalPrice as TextView).text = "Total Price : \u20B9 " + course.price
            upSellBinding.proceed.setOnClickListener(TestSeriesClickListener(this, course, 17))

            if (!upSellDialog.isShowing) {
                upSellDialog.show()
            }
        } else if (AppUtils.hasStudyMaterial(courseModel)
            && (courseModel!!.studyMaterialCompulsory == null || "1" != courseModel!!.studyMaterialCompulsory)
        ) {
            val binding = StudyMaterialBinding.inflate(layoutInflater)
            val dialog = BottomSheetDialog(requireContext(), R.style.SheetDialog)
            dialog.setContentView(binding.root)
            dialog.setCanceledOnTouchOutside(true)
            binding.title.text = courseModel!!.studyMaterial.title
            binding.price.text = courseModel!!.studyMaterial.price
            // The strike flag crosses out the material's list price, with the discount price shown
            // beside it.
            binding.price.paintFlags = binding.price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.discountPrice.text = courseModel!!.studyMaterial.discountPrice
            Glide.with(this).load(courseModel!!.studyMaterial.image)
                .placeholder(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                .error(ResourcesCompat.getDrawable(resources, R.drawable.sample_image_placeholder, requireActivity().theme))
                .into(binding.image)
            ItemClickListener2(dialog, this, 24).apply { binding.buy.setOnClickListener(this) }
            MultiClickListener(dialog, this, 22)
                .apply { binding.cancel.setOnClickListener(this) }
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else {
            if (AppUtils.hasStudyMaterial(courseModel) && courseModel!!.studyMaterialCompulsory != null
                && "1" == courseModel!!.studyMaterialCompulsory
            ) {
                bookSelected = 1
                showPaymentSheet()
            } else {
                showPaymentSheet()
            }
        }
    }

    /**
     * Recomputes the upsell total from scratch on every check change: the course price plus the
     * discount price of every item still in upSellSelectedItems. With a course price of 1000,
     * ticking items at 200 and 300 shows 1500, and unticking the 200 item shows 1300. Keys are
     * item ids, so ticking the same item twice counts it once. All prices must be integer text for
     * toInt.
     */
    override fun onCourseChecked(model: CourseUpSellModel, isChecked: Boolean, courseModel: CourseModel) {
        if (isChecked) {
            upSellSelectedItems[model.id] = model.discountPrice
            var sumOfPrices = courseModel.price.toInt()
            for (discountPrice in upSellSelectedItems.values) {
                sumOfPrices += discountPrice.toInt()
            }
            (upSellBinding.finalPrice as TextView).text = "Total Price : \u20B9 $sumOfPrices"
        } else {
            upSellSelectedItems.remove(model.id)
            var sumOfPrices = courseModel.price.toInt()
            for (discountPrice in upSellSelectedItems.values) {
                sumOfPrices += discountPrice.toInt()
            }
            (upSellBinding.finalPrice as TextView).text = "Total Price : \u20B9 $sumOfPrices"
        }
    }

    /**
     * Does nothing without a player, not even saving the preference. Otherwise it swaps the volume
     * icon, sets the volume to 0 or back to savedVolume, and stores the choice under VIDEO_MUTE
     * for the next initializePlayer.
     */
    fun setMuted(isMuted: Boolean) {
        if (exoPlayer != null) {
            if (isMuted) {
                Glide.with(videoCourseDetailFragment).load(R.drawable.ic_mute).into(binding.volumeControl)
                exoPlayer!!.setVolume(0f)
            } else {
                Glide.with(videoCourseDetailFragment).load(R.drawable.ic_un_mute).into(binding.volumeControl)
                exoPlayer!!.setVolume(savedVolume)
            }

            preferences.edit().putBoolean("VIDEO_MUTE", isMuted).apply()
        }
    }

    /**
     * Builds a fresh payment sheet and binding on every call, after clearing any discount left
     * from an earlier attempt. Later coupon and progress callbacks write into this latest
     * paymentsBinding.
     */
    fun showPaymentSheet() {
        paymentViewModel2.resetDiscountModel()
        paymentDialog = BottomSheetDialog(fragmentContext)
        paymentsBinding = PaymentsDialogBinding.inflate(layoutInflater)
        paymentDialog.setContentView(paymentsBinding.root)
        paymentDialog.setCanceledOnTouchOutside(true)
        // When discounts are enabled, the coupon field and message start empty and the
        // apply-coupon entry is shown; otherwise there is no way to enter a coupon.
        if (paymentViewModel2.isDiscountEnabled()) {
            paymentsBinding.couponMessage.text = ""
            paymentsBinding.couponText.setText("")
            paymentsBinding.couponMessageLayout.visibility = View.GONE
            paymentsBinding.applyCoupon.visibility = View.VISIBLE
        } else {
            paymentsBinding.applyCoupon.visibility = View.GONE
        }
        val priceKicker = courseModel!!.priceKicker
        val courseThumbnail = courseModel!!.courseThumbnail
        val detailsModel = PaymentDetailsModel(priceKicker, courseThumbnail)
        AppUtils.bindPriceDetails(
            paymentsBinding,
            detailsModel,
            courseModel!!.courseName,
            courseViewModel.getTotalPriceInDouble(courseModel, bookSelected, DEFAULT_INDEX).toDouble()
        )
        // When a featured offer was chosen earlier, its coupon is applied automatically. The
        // answer arrives through onDiscountApplied, which writes into the sheet built above.
        if (discountViewModel.getSelectedDiscountModel() != null) {
            val selectedDiscountModel = discountViewModel.getSelectedDiscountModel()
            val couponCode = DiscountModel(selectedDiscountModel).couponCode
            paymentViewModel2.discount(
                videoCourseDetailFragment,
                DiscountRequestModel(couponCode, "", PurchaseType.Course.key.toString(), courseModel!!.id)
            )
        }
        // The integer passed to each listener selects which action of this fragment that listener
        // performs.
        paymentDialog.setOnDismissListener(DismissListener(this, 2))
        paymentsBinding.applyCoupon.setOnClickListener(CoursePaymentClickListener(this, 0))
        paymentsBinding.submitCoupon.setOnClickListener(ButtonClickListener(this, 1))
        paymentsBinding.razorpayLayout.setOnClickListener(ToggleClickListener(this, 2))
        paymentsBinding.playBilling.visibility = if (AppUtils.isGooglePlayBillingEnabled(appConfig)) View.VISIBLE else View.GONE
        paymentsBinding.playBilling.setOnClickListener(ControlClickListener(this, 1))
        paymentsBinding.razorpayLayout.visibility = View.VISIBLE
        val installmentAmount = courseModel!!.installmentAmount
        // The installment option is hidden when the installment amount is blank, "-1" or "0", and
        // shown for any other value.
        paymentsBinding.bharatxLayout.visibility = if (AppUtils.isBlank(installmentAmount)
            || "-1" == installmentAmount
            || "0" == installmentAmount) View.GONE else View.VISIBLE
        paymentsBinding.bharatxLayout.setOnClickListener(CoursePaymentClickListener(this, 1))
        if (!paymentDialog.isShowing) {
            paymentDialog.show()
        }
    }

    /**
     * Lists the course's pricing plans in a new sheet on every call; the adapter reports a pick
     * through onPlanSelected.
     */
    fun showPricingPlans() {
        val adapter = CoursePricingAdapter(courseModel!!, this)
        pricingPlansDialog = BottomSheetDialog(fragmentContext, R.style.SheetDialog)
        val pricingPlansBinding = androidx.navigation.i_2.e(layoutInflater)
        pricingPlansDialog.setContentView(pricingPlansBinding.c())
        (pricingPlansBinding.z as RecyclerView).layoutManager = LinearLayoutManager(activity)
        (pricingPlansBinding.z as RecyclerView).adapter = adapter

        if (!pricingPlansDialog.isShowing) {
            pricingPlansDialog.show()
        }
    }

    override fun launchPayment() {
        try {
            // The cast requires the host to be a CourseExploreActivity. A failed cast, a course id
            // that is not an integer, or any other exception shows the payment-init error toast
            // instead of proceeding.
            val activity = this.activity as CourseExploreActivity
            activity.onProceed(
                courseModel!!.id.toInt(), PurchaseType.Course.key, courseModel!!.courseName, paymentViewModel2.getTransactionPrice(courseModel!!.price), bookSelected, 0
            )
        } catch (e: Exception) {
            Toast.makeText(context, requireActivity().resources.getString(R.string.error_payment_init), Toast.LENGTH_SHORT).show()
            Timber.d("Error: %s", e.message)
        }
    }

    /**
     * The plans sheet is closed and the full plan is stored as JSON before selectPricePlan stores
     * the plan's id and opens the next step.
     */
    override fun onPlanSelected(courseModel: CourseModel, plan: CoursePricingPlansModel) {
        if (pricingPlansDialog.isShowing)
            pricingPlansDialog.dismiss()
        preferences.edit().putString("COURSE_SELECTED_PRICE_PLAN_MODEL", Gson().toJson(plan)).apply()
        selectPricePlan(plan.id)
    }

    /**
     * The offer is stored as JSON under SELECTED_DISCOUNT_MODEL before moving on. A course with no
     * pricing plans goes straight to selectPricePlan with plan id "-1"; otherwise the user picks a
     * plan first.
     */
    override fun onDiscountSelected(it: FeaturedDiscountDataModel?) {
        preferences.edit().putString("SELECTED_DISCOUNT_MODEL", Gson().toJson(it)).apply()
        if (AppUtils.isEmptyList(courseModel!!.pricingPlans)) {
            selectPricePlan("-1")
        } else {
            showPricingPlans()
        }
    }

    override fun onTransactionSuccess() {
        // The base class's success handling runs first, then the host activity is told the
        // purchase is complete.
        super.onTransactionSuccess()
        (activity as CourseExploreActivity).onPurchaseCompleted()
    }

    override fun showPaymentProgress() {
        // Shows the loading indicator inside the payment sheet and hides the apply-coupon entry
        // while the request runs; paymentsBinding must already exist.
        showProgress()
        paymentsBinding.loading.visibility = View.VISIBLE
        paymentsBinding.applyCoupon.visibility = View.GONE
    }

    override fun initiatePayment() {
        // The host activity receives the checksum result, so it must also implement
        // ChecksumListener. The amount is the transaction price worked out from the course price,
        // and the course id must be integer text.
        paymentViewModel2.generateChecksum(
            activity,
            activity as ChecksumListener,
            paymentViewModel2.getTransactionPrice(courseModel!!.price),
            courseModel!!.id.toInt(),
            PurchaseType.Course.key,
            0,
            bookSelected,
            0
        )
    }

    override fun onRequestComplete() {
    }

    override fun onDialogDismissed() {
        dismissProgress()
    }

    override fun showToast(message: String) {
        Toast.makeText(fragmentContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun close() {
        // Leaves the screen by opening MainActivity.
        startActivity(Intent(activity, MainActivity::class.java))
    }

    override fun showError(s: String?) {
        Toast.makeText(fragmentContext, s, Toast.LENGTH_SHORT).show()
    }

    override fun onCancelled() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.new_course_detail_fragment_layout, container, false)

        // Every listed child view is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The bottom layout is required to exist but is not kept in the binding.
        requireChild<RelativeLayout>(R.id.bottom_layout)
        val courseDetailBanner = requireChild<ImageView>(R.id.course_detail_banner)
        val courseDetailBuy = requireChild<Button>(R.id.course_detail_buy)
        val courseDetailDescription = requireChild<TextView>(R.id.course_detail_description)
        val coursePrice = requireChild<TextView>(R.id.course_detail_price)
        val courseDetailVideo = requireChild<CardView>(R.id.course_detail_video)
        val courseDetailVideoPlay = requireChild<ImageView>(R.id.course_detail_video_play)
        val descriptionLayout = requireChild<LinearLayout>(R.id.description_layout)
        val discountRange = requireChild<TextView>(R.id.discount_range)
        val dppsCount = requireChild<TextView>(R.id.dpps_count)
        val dppssCount = requireChild<TextView>(R.id.dppss_count)
        val endTime = requireChild<TextView>(R.id.end_time)
        val facultyLayout = requireChild<LinearLayout>(R.id.faculty_layout)
        val facultyRecycler = requireChild<RecyclerView>(R.id.faculty_recycler)
        val faqLayout = requireChild<LinearLayout>(R.id.faq_layout)
        val faqRecycler = requireChild<RecyclerView>(R.id.faq_recycler)
        val featuresLayout = requireChild<LinearLayout>(R.id.features_layout)
        val free = requireChild<Button>(R.id.free)
        val joinNow = requireChild<Button>(R.id.join_now)
        val llCount = requireChild<TextView>(R.id.ll_count)
        val mrp = requireChild<TextView>(R.id.mrp)
        val offers = requireChild<RecyclerView>(R.id.offers)
        val scroll = requireChild<NestedScrollView>(R.id.scroll)
        val simpleExoPlayerView = requireChild<PlayerView>(R.id.simple_exo_player_view)
        val startEndLayout = requireChild<LinearLayout>(R.id.start_end_layout)
        val startTime = requireChild<TextView>(R.id.start_time)
        val testsCount = requireChild<TextView>(R.id.tests_count)
        val volumeControl = requireChild<ImageView>(R.id.volume_control)

        // The layout's root must be a RelativeLayout, because the binding is built from it.
        val root = view as RelativeLayout
        binding = FragmentVideoCourseDetailBinding(
            root, courseDetailBanner, courseDetailBuy, courseDetailDescription, coursePrice,
            courseDetailVideo, courseDetailVideoPlay, descriptionLayout, discountRange, dppsCount,
            dppssCount, endTime, facultyLayout, facultyRecycler, faqLayout, faqRecycler, featuresLayout,
            free, joinNow, llCount, mrp, offers, scroll, simpleExoPlayerView, startEndLayout, startTime,
            testsCount, volumeControl
        )
        return root
    }

    /**
     * Releasing and clearing the player here turns later setMuted and onDetailScrolled calls into
     * no-ops and keeps onResume from rebuilding it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (exoPlayer != null) {
            exoPlayer!!.release()
            exoPlayer = null
        }
    }

    /**
     * Both onPause and onStop stop the player; onResume then rebuilds it from scratch rather than
     * restarting the stopped one.
     */
    override fun onPause() {
        super.onPause()
        if (exoPlayer != null) {
            exoPlayer!!.stop()
        }

    }

    override fun onResume() {
        super.onResume()
        // A player is rebuilt only when one already exists and the course has loaded. On the first
        // resume, before showCourseDetails has run, the player view is hidden instead.
        if (exoPlayer != null && courseModel != null) {
            initializePlayer(courseModel!!.courseDemoVideo)
        } else {
            binding.simpleExoPlayerView.visibility = View.GONE
        }

    }

    override fun onStop() {
        super.onStop()
        if (exoPlayer != null) {
            exoPlayer!!.stop()
        }
    }

    /**
     * Order matters here. The self references and view models must exist before any request, and
     * both adapters must be attached before getSelectedCourse, whose result leads to the faculty
     * and FAQ callbacks that use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoCourseDetailFragment = this
        owner = this
        activity = requireActivity() as CheckoutActivity
        // Every view model is scoped to this fragment, so a new fragment instance gets new ones.
        courseViewModel = ViewModelProvider(videoCourseDetailFragment).get(CourseViewModel::class.java)
        faqViewModel = ViewModelProvider(videoCourseDetailFragment).get(FAQViewModel::class.java)
        facultyViewModel = ViewModelProvider(videoCourseDetailFragment).get(FacultyViewModel::class.java)
        paymentViewModel2 = ViewModelProvider(videoCourseDetailFragment).get(PaymentViewModel::class.java)

        try {
            val appCategoryDataModel = requireArguments().getSerializable("appCategoryModel") as AppCategoryDataModel
        }
        catch (e: Exception)
        {

        }
        // The start/end dates and the features section stay hidden even though showCourseDetails
        // fills the date texts.
        binding.startEndLayout.visibility = View.GONE
        binding.featuresLayout.visibility = View.GONE

        presenter = BillingFlow(requireActivity() as CheckoutActivity, this)
        facultyAdapter = FacultyAdapter()
        binding.facultyRecycler.layoutManager = LinearLayoutManager(binding.facultyRecycler.context, RecyclerView.HORIZONTAL, false)
        binding.facultyRecycler.adapter = facultyAdapter

        faqAdapter = FaqAdapter()
        binding.faqRecycler.layoutManager = LinearLayoutManager(binding.faqRecycler.context, RecyclerView.VERTICAL, false)
        binding.faqRecycler.adapter = faqAdapter

        binding.courseDetailVideoPlay.setOnClickListener(ToggleClickListener(this, 0))

        binding.volumeControl.setOnClickListener(ControlClickListener(this, 0))

        // Scroll changes are forwarded to onDetailScrolled, which pauses the demo once its card is
        // out of view.
        binding.scroll.setOnScrollChangeListener(ScrollChangeListener2(this, 1))

        // These ids must exist inside the player view's control layout; a missing one throws here.
        binding.simpleExoPlayerView.findViewById<ImageButton>(R.id.exo_pause)!!.setOnClickListener(ButtonClickListener(this, 0))

        binding.simpleExoPlayerView.findViewById<ImageButton>(R.id.exo_play)!!.setOnClickListener(ToggleClickListener(this, 1))

        // Starts the data flow; the selected course comes back through showCourseDetails.
        courseViewModel.getSelectedCourse(videoCourseDetailFragment)
    }
}
