/*
 * Shows one course's detail page and runs its purchase flow. onCreateView builds the view binding
 * by hand, and onViewCreated creates the view models, dialogs and click listeners before asking
 * the course view model for the selected course. The view models are handed this fragment itself,
 * and its callbacks (showCourseDetails, showFaculties, showFeaturedDiscounts, onDiscountApplied,
 * showLoading) fill the page with the course, its demo video or thumbnail, prices, faculties and
 * offers. A purchase moves from a discount choice to an optional pricing plan and then to
 * proceedToPayment, which opens an upsell, study material or book dialog or the payment sheet,
 * before startPayment or startPaymentChecksum hand the price and selections on. The course field,
 * the two selection flags and the payment sheet binding are shared state that later steps read, so
 * those steps assume the earlier ones ran, and the demo player is released on pause and rebuilt on
 * resume.
 */
package app.ui;

import app.listeners.PaymentOptionClickListener;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CheckoutActivity;
import app.listeners.DismissListener;
import app.listeners.YouTubePlayerClickListener;
import app.adapter.CoursePricingAdapter;
import adapter.CoursePurchaseClickListener;
import app.adapter.FacultyAdapter;
import app.adapter.ItemClickListener2;
import app.adapter.MultiClickListener;
import app.adapter.OfferAdapter;
import app.adapter.TestSeriesClickListener;
import app.adapter.UpSellAdapter;
import billing.BillingFlow;
import app.config.AppConfig;
import app.binding.CourseUpsellDialogBinding;
import databinding.FragmentCourseDetailBinding;
import app.binding.InstallmentItemBinding;
import app.binding.PaymentsDialogBinding;
import app.binding.StudyMaterialBinding;
import app.holder.FacultyHolder;
import app.callbacks.PaymentCallbacks;
import listeners.CheckoutListener;
import app.listeners.CourseListView2;
import app.callbacks.DiscountSelectionListener;
import app.callbacks.FolderCourseErrorListener;
import app.callbacks.OfferListener;
import app.callbacks.PaymentCallback;
import timber.log.Timber;
import util.AppUtils;
import app.examo.util.HtmlImageGetter;
import app.examo.util.ReadMoreHelper;
import app.examo.util.UserSession;
import util.YouTubeKeys;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.FacultyViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.gson.Gson;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements several listener interfaces so the view models, adapters and dialogs can all call
 * back into this one instance. Nearly every callback writes through binding, so callbacks must
 * only arrive after onCreateView has assigned it.
 */
public class CourseDetailFragment3 extends CheckoutFragment2 implements CourseListView2, DiscountSelectionListener,
        CoursePricingAdapter.PricingPlanListener, CheckoutListener, UpSellAdapter.CourseSelectionListener,
        OfferListener, FolderCourseErrorListener {

    public static final int NO_VALUE = 0;

    /**
     * Created in onViewCreated; its getFullPrice takes the course plus the study material and book
     * flags, and every price shown or sent for payment in this class goes through it.
     */
    public CourseViewModel courseViewModel20;
    /**
     * Same object as this, set in onViewCreated and passed where a receiver is needed, as in
     * getSelectedCourse and the coupon request in showPaymentSheet.
     */
    public CourseDetailFragment3 thisFragment;
    /**
     * Current course, assigned only in showCourseDetails and null until then, which is why
     * onResume and onStop test it before touching any player.
     */
    public CourseModel course;
    /**
     * Host activity captured in onViewCreated; startPayment and openBookOrderDetail choose which
     * call to make by testing its runtime type.
     */
    public FragmentActivity activity;
    /**
     * Child fragment that plays YouTube demos, looked up by id in onViewCreated and used by
     * showCourseDetails, onResume and onStop.
     */
    public YouTubePlayerSupportFragmentX youtubePlayerFragment;
    /**
     * Built in showCourseDetails with the extracted video id and reused as it stands by onResume
     * to re-initialize the YouTube fragment.
     */
    public CourseDetailFragment3.PlayerListener playerListener;
    /**
     * Replaced on every showPaymentSheet call, so dismissBottomSheet only ever closes the most
     * recently built sheet.
     */
    public BottomSheetDialog paymentDialog;
    /**
     * Kept as a field so onPlanSelected can close the plan sheet before moving on to payment.
     */
    public BottomSheetDialog pricingPlanDialog;
    public BottomSheetDialog upSellDialog;
    public ProgressDialog progressDialog9;
    public PaymentViewModel paymentViewModel7;
    /**
     * Session helper passed to AppUtils.isPlayBillingEnabled to decide whether the Play Billing
     * option is shown on the payment sheet.
     */
    public UserSession paymentHelper;
    public Dialog requestDemoDialog;
    public Dialog otpDialog;
    /**
     * App shared preferences from AppUtils, set in onViewCreated; onPlanSelected,
     * onDiscountSelected and proceedToPayment write the chosen plan and discount into it.
     */
    public SharedPreferences preferences3;
    /**
     * Non-null only while a non-YouTube demo is loaded; onPause and onDestroy release it and set
     * it back to null.
     */
    public ExoPlayer exoPlayer;
    public ImageView fullscreenIcon;
    /**
     * Assigned in onCreateView; every view access in this class goes through it.
     */
    public FragmentCourseDetailBinding binding;
    public FacultyHolder requestDemoBinding;
    /**
     * Binding of the payment sheet from the latest showPaymentSheet call; null before that call,
     * so showLoading and onDiscountApplied depend on the sheet having been built.
     */
    public PaymentsDialogBinding bottomSheetBinding;
    public InstallmentItemBinding otpBinding;
    public FacultyViewModel facultyViewModel;
    public FacultyAdapter facultyAdapter;
    public CourseUpsellDialogBinding upSellBinding;
    /**
     * Maps each checked upsell id to its discount price string; recreated empty whenever the
     * upsell dialog opens and summed by onCourseChecked.
     */
    public ArrayMap upSellPrices;
    public BillingFlow paymentHandler;
    public boolean isPaymentFlow = false;
    /**
     * Only ever 0 or 1 here; proceedToPayment sets it to 1 when the course makes study material
     * compulsory, and it is passed to getFullPrice, the payment calls and the checksum request.
     */
    public int studyMaterialSelected = 0;
    /**
     * Only ever 0 or 1 here; set to 1 when a book is compulsory, and sent both into the price
     * calls and into the book order screen as isBookSelected.
     */
    public int bookSelected = 0;
    // The listeners read these under their own names; they are set beside the fields they mirror.
    public CourseModel courseModel;
    public FragmentActivity hostActivity;
    public FacultyHolder demoBinding;
    public Dialog demoDialog;
    /**
     * The fragment itself, exposed under the payment callbacks type.
     */
    public final PaymentCallbacks requestDemoCallback = this;
    /**
     * dialog and installmentDialog point at the same sheet as paymentDialog and are reassigned
     * everywhere paymentDialog is.
     */
    public BottomSheetDialog dialog;
    public BottomSheetDialog installmentDialog;
    public PaymentsDialogBinding installmentBinding;

    public CourseDetailFragment3() {
        new ArrayList<>();
    }

    /**
     * Receives the YouTube player once the child fragment finishes initializing and starts the
     * demo with the id given at construction.
     */
    public class PlayerListener implements YouTubePlayer.OnInitializedListener {
        public final CourseDetailFragment3 outer = CourseDetailFragment3.this;

        private String videoId;

        private PlayerListener(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public final void onInitializationSuccess(YouTubePlayer.Provider provider,
                YouTubePlayer player, boolean wasRestored) {
            YouTubePlayer youTubePlayer = player;
            // loadVideo followed by play starts the demo at once; the play button is rebound to
            // this player on every successful initialization, including the repeat from onResume.
            youTubePlayer.loadVideo(videoId);
            youTubePlayer.play();
            binding.playVideo.setOnClickListener(new YouTubePlayerClickListener(youTubePlayer, 1));
            // Playback events are routed to VideoPlayerListener4, which is given this listener
            // instance.
            youTubePlayer.setPlaybackEventListener(new VideoPlayerListener4(this));
        }

        @Override
        public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
        }
    }

    @Override
    public final void dismissProgressDialog() {
        // Does nothing when the progress dialog was never created or is already closed, so callers
        // need not track whether showLoading ran.
        if (progressDialog9 != null && progressDialog9.isShowing()) {
            progressDialog9.dismiss();
        }
    }

    @Override
    public final void showFaculties(List<FacultyDataModel> models) {
        // A null or empty list, as AppUtils.isEmptyList judges it, hides the whole faculty
        // section; otherwise the section is shown and the models go to the adapter.
        if (AppUtils.isEmptyList(models)) {
            binding.facultyLayout.setVisibility(View.GONE);
        } else {
            binding.facultyLayout.setVisibility(View.VISIBLE);
            facultyAdapter.addItems(models);
        }
    }

    @Override
    public final void onDiscountApplied(DiscountModel discountModel) {
        // Closes the wait dialog opened by showLoading first, then shows the discount on the
        // current payment sheet binding.
        dismissProgressDialog();
        showDiscount(bottomSheetBinding, discountModel);
    }

    /**
     * Main render path: fills every section from one course model and, with this fragment as
     * receiver, requests faculties and featured discounts, whose lists are handled by
     * showFaculties and showFeaturedDiscounts.
     */
    @Override
    public final void showCourseDetails(CourseModel courseModel) {
        this.course = courseModel;
        this.courseModel = courseModel;

        // Faculties are requested only when the config enables them, matching the section
        // visibility chosen in onViewCreated.
        if (AppConfig.isFacultyEnabled()) {
            facultyViewModel.getFaculties(courseModel.getId(), false, this, false);
        }

        // Three cases for the demo: a blank value shows the thumbnail image, an 11-character value
        // goes to the YouTube fragment, and anything else is played as a URL by ExoPlayer inside
        // playerLayout.
        if (AppUtils.isBlank(courseModel.getCourseDemoVideo())) {
            binding.webViewlayout.setVisibility(View.GONE);
            binding.playerLayout.setVisibility(View.GONE);
            binding.imageOutline.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.ALL keeps both the downloaded source and the resized image on
            // disk, so a repeat visit can skip the network.
            Glide.with(getActivity())
                    .load(courseModel.getCourseThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.thumbnail);
        } else if (isYoutubeVideoId(courseModel.getCourseDemoVideo())) {
            binding.playerLayout.setVisibility(View.GONE);

            binding.webViewlayout.setVisibility(View.VISIBLE);

            // The id is taken after "=" of a watch link, else after the last "/".
            String videoId = courseModel.getCourseDemoVideo().substring(courseModel.getCourseDemoVideo().lastIndexOf("=") + 1);
            // lastIndexOf returns -1 when there is no "=", so the substring starts at 0 and equals
            // the whole value; that case, or an empty tail when "=" is last, falls back to the
            // text after the last "/". Example: "ab=cdefghij" gives "cdefghij", while
            // "abcdefghijk" has neither sign and stays whole.
            if (videoId.length() == courseModel.getCourseDemoVideo().length() || videoId.isEmpty())
                videoId = courseModel.getCourseDemoVideo().substring(courseModel.getCourseDemoVideo().lastIndexOf("/") + 1);
            playerListener = new CourseDetailFragment3.PlayerListener(videoId);
            // The YouTube player is initialized asynchronously; the id is loaded only when
            // PlayerListener.onInitializationSuccess fires.
            youtubePlayerFragment.initialize(YouTubeKeys.DEVELOPER_KEY, playerListener);

        } else {
            binding.webViewlayout.setVisibility(View.GONE);
            binding.playerLayout.setVisibility(View.VISIBLE);
            initializePlayer(courseModel.getCourseDemoVideo());
        }

        // The demo PDF button needs all of these: course not bought ("0"), a non-empty PDF value,
        // a loaded configuration, and its COURSE_DEMO_PDF_ENABLED flag equal to "1". Without a
        // loaded configuration the flag is not read and the button stays hidden.
        if ("0".equals(courseModel.getIsPaid()) && !courseModel.getCourseDemoPdf().isEmpty() && (AppConfig.isConfigurationLoaded() ? Intrinsics.areEqual("1", AppConfig.getConfiguration().getCourse().getCOURSE_DEMO_PDF_ENABLED()) : false)) {
            binding.showDemoPdf.setVisibility(View.VISIBLE);
        } else {
            binding.showDemoPdf.setVisibility(View.GONE);
        }

        // The installment button shows only when getShowEmiPay() is exactly 1; its click listener
        // is attached either way.
        binding.courseInstallment.setVisibility(courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);
        binding.courseInstallment.setOnClickListener(new CoursePurchaseClickListener(this, courseModel, 6));
        // A bought course ("1") hides price, buy and demo PDF, overriding the PDF decision made
        // above, and offers only the view-course button; any other value shows the purchase
        // controls.
        if ("1".equals(courseModel.getIsPaid())) {
            binding.priceLayout.setVisibility(View.GONE);
            binding.buyCourse.setVisibility(View.GONE);
            binding.showDemoPdf.setVisibility(View.GONE);
            binding.viewCourse.setVisibility(View.VISIBLE);
            binding.viewCourse.setOnClickListener(new ItemClickListener2(this, courseModel, 18));
        } else {
            binding.priceLayout.setVisibility(View.VISIBLE);
            binding.buyCourse.setVisibility(View.VISIBLE);
            binding.viewCourse.setVisibility(View.GONE);
        }

        binding.name.setText(courseModel.getCourseName());

        String courseDescription = courseModel.getCourseDescription();
        TextView descriptionView = binding.description;
        // These Kotlin checks throw a NullPointerException naming the parameter if the description
        // or its view is null, before ReadMoreHelper receives them.
        Intrinsics.checkNotNullParameter(courseDescription, "courseDescription");
        Intrinsics.checkNotNullParameter(descriptionView, "courseDetailDescription");
        Context context = descriptionView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "courseDetailDescription.context");

        ReadMoreHelper.applyReadMore(descriptionView, courseDescription, 500, true, new HtmlImageGetter(context, descriptionView));

        binding.price.setText(String.format("%s", AppUtils.formatCoursePrice(courseModel)));

        // MRP is struck through and a discount label shown only when both values parse and MRP >
        // price > 0. Example: MRP "1500" with price "999" shows them; "999" with "999", or a price
        // of "0", hides them. A non-numeric MRP or price throws NumberFormatException here.
        if (courseModel.getMrp() != null && !courseModel.getMrp().isEmpty() && !courseModel.getPrice().isEmpty() &&
                Integer.parseInt(courseModel.getMrp()) > Integer.parseInt(courseModel.getPrice()) &&
                Integer.parseInt(courseModel.getMrp()) > 0 && Integer.parseInt(courseModel.getPrice()) > 0) {
            if (courseModel.getPrice().equals("-3")) {
                binding.buyCourse.setVisibility(View.GONE);
            }
            else {
                binding.buyCourse.setVisibility(View.VISIBLE);
            }
            binding.mrp.setVisibility(View.VISIBLE);
            binding.rupeeMrp.setVisibility(View.VISIBLE);
            binding.discountRange.setVisibility(View.VISIBLE);
            // The span covers the whole MRP text, from 0 up to its length, so all four characters
            // of "1500" are crossed out; setting the text with BufferType.SPANNABLE is what makes
            // the cast to Spannable valid.
            final StrikethroughSpan span = new StrikethroughSpan();
            binding.mrp.setText(courseModel.getMrp(), TextView.BufferType.SPANNABLE);
            ((Spannable) binding.mrp.getText()).setSpan(
                    span, 0, courseModel.getMrp().length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            binding.discountRange.setText(AppUtils.getDiscountLabel(courseModel.getMrp(), courseModel.getPrice()));
        } else {
            binding.mrp.setVisibility(View.GONE);
            binding.rupeeMrp.setVisibility(View.GONE);
            binding.discountRange.setVisibility(View.GONE);
        }

        // The free button needs the price value "-10" and an unbought course; "-10" also fails the
        // price > 0 test above, so no struck-through MRP appears alongside it.
        if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid())) {
            binding.free.setVisibility(View.VISIBLE);
        } else {
            binding.free.setVisibility(View.GONE);
        }

        binding.free.setOnClickListener(new MultiClickListener(this, courseModel, 16));

        binding.feature1.setText(courseModel.getCourseFeature1());
        binding.feature2.setText(courseModel.getCourseFeature2());
        binding.feature3.setText(courseModel.getCourseFeature3());
        binding.feature4.setText(courseModel.getCourseFeature4());
        binding.feature5.setText(courseModel.getCourseFeature5());
        // A TextView's marquee scrolling only runs while the view is selected, so these calls
        // matter when the layout uses marquee ellipsizing.
        binding.feature1.setSelected(true);
        binding.feature2.setSelected(true);
        binding.feature3.setSelected(true);
        binding.feature4.setSelected(true);
        binding.feature5.setSelected(true);

        // Both start hidden on every render; the offers list comes back only when
        // showFeaturedDiscounts receives a non-empty list.
        binding.requestDemo.setVisibility(View.GONE);
        binding.offers.setVisibility(View.GONE);
        // Started last, after all views are filled, with this fragment as the receiver of the
        // featured discounts.
        discountViewModel.getFeaturedDiscountsByCourseId(this, courseModel.getId(), false);

    }

    @Override
    public final void showFeaturedDiscounts(List<FeaturedDiscountDataModel> offers) {
        // An empty or null list hides the offers; otherwise a new OfferAdapter, given this
        // fragment, replaces any adapter set on an earlier render.
        if (!AppUtils.isEmptyList(offers)) {
            binding.offers.setVisibility(View.VISIBLE);
            OfferAdapter adapter = new OfferAdapter(this, offers);
            androidx.appcompat.widget.a_2.r(0, false, binding.offers);
            binding.offers.setAdapter(adapter);
        } else {
            binding.offers.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a fresh ExoPlayer for a single progressive stream at url and starts playback as soon
     * as enough is buffered.
     */
    public final void initializePlayer(String url) {
        Log.e("CourseDetailFragment", "initializePlayer : " + url);
        // Releasing first matters because onResume calls this again for a course already shown;
        // without it the earlier player would keep its decoders and network connection.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        ExoPlayer player = new ExoPlayer.Builder(getContext()).build();
        exoPlayer = player;
        binding.playerView.setPlayer(player);
        Uri videoUri = Uri.parse(url);

        // The second argument is the user agent string sent with the HTTP requests for the video.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(), "courseapp");

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ExtractorsFactoryWrapper extractorFactory = new ExtractorsFactoryWrapper(extractorsFactory, 12);

        final DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        final DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy =
                new DefaultLoadErrorHandlingPolicy();

        MediaItem mediaItem = MediaItem.fromUri(videoUri);
        Objects.requireNonNull(mediaItem.localConfiguration);
        Object tag = mediaItem.localConfiguration.tag;

        // The last argument, 1048576 bytes (1 MiB), is how much the progressive source loads
        // between checks on whether loading should continue.
        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(
                        dataSourceFactory,
                        extractorFactory,
                        drmSessionManagerProvider,
                        loadErrorHandlingPolicy,
                        1048576).createMediaSource(mediaItem);

        // Setting play-when-ready before prepare makes playback start on its own once buffering
        // completes, with no user tap.
        exoPlayer.setPlayWhenReady(true);
        binding.playerView.setUseController(true);
        // resetPosition false keeps the player's current position instead of seeking to the
        // default; on a newly built player that position is the start anyway.
        exoPlayer.setMediaSource(mediaSource, false);
        exoPlayer.prepare();
        // RESIZE_MODE_FIT letterboxes the video inside the view while keeping its aspect ratio.
        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    /**
     * Recomputes the upsell total from scratch on every toggle: course price plus each checked
     * upsell's discount price. Example: price "1000" with upsells at "200" and "300" checked gives
     * 1500; unchecking the 300 one gives 1200.
     */
    @Override
    public final void onCourseChecked(CourseUpSellModel model, boolean b, CourseModel courseModel) {
        if (b) {
            // Entries are keyed by upsell id, so checking the same id twice replaces its entry and
            // counts it once. upSellPrices and upSellBinding must come from proceedToPayment.
            upSellPrices.put(model.getId(), model.getDiscountPrice());
            // Every price string must be a plain integer; a decimal or empty value throws
            // NumberFormatException and leaves the total text unchanged.
            int totalPrice = Integer.parseInt(courseModel.getPrice());
            for (String discountPrice : (Collection<String>) upSellPrices.values()) {
                totalPrice += Integer.parseInt(discountPrice);
            }

            androidx.activity.k_2.k("Total Price : \u20b9 ", totalPrice, (TextView) upSellBinding.finalPrice);
        } else {
            // Removing an id that is not in the map does nothing, so an uncheck without an earlier
            // check still yields the plain course price.
            upSellPrices.remove(model.getId());
            int totalPrice = Integer.parseInt(courseModel.getPrice());
            for (String discountPrice : (Collection<String>) upSellPrices.values()) {
                totalPrice += Integer.parseInt(discountPrice);
            }

            androidx.activity.k_2.k("Total Price : \u20b9 ", totalPrice, (TextView) upSellBinding.finalPrice);
        }
    }


    /**
     * Inflates the demo request layout and binds its three children by hand; if one is missing, i
     * still holds that child's id, so the exception at the end names it.
     */
    public final void showRequestDemoDialog() {
        View v1 = getLayoutInflater().inflate(com.examo.android.R.layout.dialog_request_demo, null, false);

        int i = com.examo.android.R.id.cancel_request;
        Button button = (Button) ViewBindings.findChildViewById(v1, i);
        if (button != null) {
            i = com.examo.android.R.id.number;
            EditText editText = (EditText) ViewBindings.findChildViewById(v1, i);
            if (editText != null) {
                i = com.examo.android.R.id.submit_request;
                Button button1 = (Button) ViewBindings.findChildViewById(v1, i);
                if (button1 != null) {
                    LinearLayout linearLayout = (LinearLayout) v1;
                    requestDemoBinding = new FacultyHolder(linearLayout, button, editText, button1, 3);
                    requestDemoDialog = new Dialog(activity);
                    demoBinding = requestDemoBinding;
                    demoDialog = requestDemoDialog;
                    requestDemoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A transparent window background lets the layout's own background and shape
                    // show without the default dialog frame.
                    requestDemoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    requestDemoDialog.setContentView(requestDemoBinding.getRoot());
                    requestDemoDialog.show();

                    ((Button) requestDemoBinding.cancelButton).setOnClickListener(new CourseUpsellClickListener(this, 1));
                    ((Button) requestDemoBinding.submitButton).setOnClickListener(new PlayerActionListener(this, 2));

                    return;
                }
            }
        }
        // getResourceName turns the missing id into its package:type/name form for the exception
        // message.
        String name = v1.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Entry point once a plan id is known, or "-1" with no plans. It records the plan and a
     * purchase notification, then opens the first matching step in this order: upsell dialog,
     * study material choice, book choice, payment sheet.
     */
    public final void proceedToPayment(String priceId) {
        androidx.appcompat.widget.a_2.s(preferences3, "COURSE_SELECTED_PRICE_PLAN_ID", priceId);
        // Writing null removes the key, so no earlier installment choice stays stored during this
        // purchase.
        AppUtils.getSharedPreferences(activity)
                .edit()
                .putString("COURSE_INSTALLMENT_MODEL", null)
                .apply();
        // Saved before any dialog opens, so the notification is written even if the user leaves at
        // a later step.
        AppUtils.savePurchaseNotification(activity, new PurchaseNotificationModel(course.getCourseName(), course.getId(),
                course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course));

        // A course with upsells always gets the upsell dialog, even if it also has study material
        // or a book, which this method then does not check.
        if (!AppUtils.isEmptyList(course.getUpSellModelList())) {

            CourseModel temp = course;

            // Fresh binding and an empty price map each time, so a reopened dialog starts with
            // nothing counted in the total.
            upSellBinding = CourseUpsellDialogBinding.inflate(getLayoutInflater());

            UpSellAdapter upSellAdapter = new UpSellAdapter(this, temp, new ArrayMap<>());

            upSellDialog = new BottomSheetDialog(context, com.examo.android.R.style.SheetDialog);

            upSellDialog.setContentView(upSellBinding.asRelativeLayout());
            upSellDialog.setCanceledOnTouchOutside(true);

            upSellPrices = new ArrayMap<>();
            ((RecyclerView) upSellBinding.upSellRecycler).setLayoutManager(new LinearLayoutManager(context));
            ((RecyclerView) upSellBinding.upSellRecycler).setAdapter(upSellAdapter);
            // submitList hands the list to the adapter's differ, which computes changes on a
            // background thread before rows appear.
            upSellAdapter.differ.submitList(temp.getUpSellModelList());

            ((TextView) upSellBinding.finalPrice).setText("Total Price : \u20b9 " + temp.getPrice());

            ((Button) upSellBinding.proceed).setOnClickListener(new CourseUpsellClickListener(this, 3));

            if (!upSellDialog.isShowing()) {
                upSellDialog.show();
            }

        }
        else if (AppUtils.hasStudyMaterial(course)) {
            // Compulsory study material skips the choice: the flag becomes 1 and the payment sheet
            // opens at once, so getFullPrice and the payment calls receive 1.
            if (course.getStudyMaterialCompulsory() != null && course.getStudyMaterialCompulsory().equals("1")) {
                studyMaterialSelected = 1;
                showPaymentSheet();
            }
            else {

                CourseModel temp = course;

                StudyMaterialBinding studyMaterialBinding = StudyMaterialBinding.inflate(getLayoutInflater());

                BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), com.examo.android.R.style.SheetDialog);
                android.support.v4.media.c_2.o(studyMaterialBinding, dialog, true);

                ((TextView) studyMaterialBinding.title).setText(temp.getStudyMaterial().getTitle());
                ((TextView) studyMaterialBinding.price).setText(temp.getStudyMaterial().getPrice());
                TextView priceView = (TextView) studyMaterialBinding.price;
                // The list price is crossed out with a paint flag rather than a span; either way
                // the whole text is struck through.
                priceView.setPaintFlags(priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView) studyMaterialBinding.discountPrice).setText(temp.getStudyMaterial().getDiscountPrice());

                // Glide bound to the fragment stops the load if the fragment is destroyed first;
                // the same placeholder image also serves as the error image.
                Glide.with(this)
                        .load(temp.getStudyMaterial().getImage())
                        .placeholder(ResourcesCompat.getDrawable(getResources(), com.examo.android.R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                        .error(ResourcesCompat.getDrawable(getResources(), com.examo.android.R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                        .into((ImageView) studyMaterialBinding.image);

                ((Button) studyMaterialBinding.primaryButton).setOnClickListener(new MultiClickListener(this, dialog, 17));
                ((Button) studyMaterialBinding.secondaryButton).setOnClickListener(new TestSeriesClickListener(this, dialog, 7));

                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }

        }
        else if (AppUtils.hasBook(course)) {
            // A compulsory book skips the choice: the flag becomes 1 and the book order screen
            // opens instead of the payment sheet.
            if (course.getBookCompulsory() != null && course.getBookCompulsory().equals("1")) {
                bookSelected = 1;
                openBookOrderDetail();
            }
            else {

                CourseModel temp = course;

                StudyMaterialBinding bookBinding = StudyMaterialBinding.inflate(getLayoutInflater());

                BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), com.examo.android.R.style.SheetDialog);
                android.support.v4.media.c_2.o(bookBinding, dialog, true);

                ((TextView) bookBinding.title).setText(temp.getBookModel().getTitle());
                ((TextView) bookBinding.price).setText(temp.getBookModel().getPrice());
                ((TextView) bookBinding.discountPrice).setVisibility(View.GONE);
                ((ImageView) bookBinding.discountIcon).setVisibility(View.GONE);

                Glide.with(this)
                        .load(temp.getBookModel().getImage())
                        .placeholder(ResourcesCompat.getDrawable(getResources(), com.examo.android.R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                        .error(ResourcesCompat.getDrawable(getResources(), com.examo.android.R.drawable.sample_image_placeholder, requireActivity().getTheme()))
                        .into((ImageView) bookBinding.image);

                ((Button) bookBinding.primaryButton).setOnClickListener(new CoursePurchaseClickListener(this, dialog, 7));
                ((Button) bookBinding.secondaryButton).setOnClickListener(new ItemClickListener2(this, dialog, 19));

                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }

        }
        else {
            // No upsell, study material or book: the payment sheet opens directly.
            showPaymentSheet();
        }
    }

    /**
     * Opens BookOrderDetailFragment with the course id, item type 1, the book flag, the name and
     * the amount. The host type decides both the "activity" argument and how the fragment is
     * shown; a host of any other type gets neither, and nothing opens.
     */
    public final void openBookOrderDetail() {
        Bundle bundle = new Bundle();
        // The course id must parse as an int, or NumberFormatException is thrown before anything
        // opens.
        bundle.putInt("id", Integer.parseInt(course.getId()));
        bundle.putInt("itemType", 1);
        bundle.putInt("isBookSelected", bookSelected);
        bundle.putString("courseName", course.getCourseName());
        bundle.putString("amount", AppUtils.getAmount(course));
        Timber.d("redirectToDetailFragment " + (activity instanceof CourseDetailActivity));

        if (activity instanceof CourseActivity) {
            bundle.putString("activity", "CourseActivity");
        } else if (activity instanceof ExampurStyleCourseActivity) {
            bundle.putString("activity", "ExampurStyleCourseActivity");
        } else if (activity instanceof CourseDetailActivity) {
            bundle.putString("activity", "CourseDetailActivity");
        }

        Fragment fragment = new BookOrderDetailFragment();
        fragment.setArguments(bundle);
        // CourseDetailActivity adds the fragment over this one with tag and back-stack entry
        // "BOOK_ORDER_DETAIL", so Back pops it and returns here; the other two hosts use their own
        // loadFragment.
        if (activity instanceof CourseActivity) {
            ((CourseActivity) activity).loadFragment(fragment);
        } else if (activity instanceof ExampurStyleCourseActivity) {
            ((ExampurStyleCourseActivity) activity).loadFragment(fragment);
        } else if (activity instanceof CourseDetailActivity) {
            ((CourseDetailActivity) activity).dismissProgress();
            ((CourseDetailActivity) activity).fragmentTransaction = ((CourseDetailActivity) activity).fragmentManager.beginTransaction();
            ((CourseDetailActivity) activity).fragmentTransaction.add(com.examo.android.R.id.fragment_container, fragment, "BOOK_ORDER_DETAIL");
            ((CourseDetailActivity) activity).fragmentTransaction.addToBackStack("BOOK_ORDER_DETAIL");
            ((CourseDetailActivity) activity).fragmentTransaction.commit();
        }
    }

    /**
     * Calls initiatePayment on whichever of the five host types matches first, passing the course
     * id, name, transaction price and both flags; for any other host nothing is called.
     */
    @Override
    public final void startPayment() {
        // Any exception in the branches, such as a non-numeric course id, is shown as a payment
        // error toast and logged instead of being thrown.
        try {
            if (activity instanceof CourseActivity) {
                int id = Integer.parseInt(course.getId());
                String courseName = course.getCourseName();
                // The amount passes through getFullPrice with both flags and then through
                // getTransactionPrice before reaching the host.
                String transactionPrice = paymentViewModel7.getTransactionPrice(courseViewModel20.getFullPrice(course, studyMaterialSelected, bookSelected));
                getActivity();
                ((CourseActivity) activity).initiatePayment(id, 1, courseName, transactionPrice, studyMaterialSelected, bookSelected);
            } else if (activity instanceof CategorizedCourseActivity) {
                int id = Integer.parseInt(course.getId());
                String courseName = course.getCourseName();
                String transactionPrice = paymentViewModel7.getTransactionPrice(courseViewModel20.getFullPrice(course, studyMaterialSelected, bookSelected));
                getActivity();
                ((CategorizedCourseActivity) activity).initiatePayment(id, 1, courseName, transactionPrice, studyMaterialSelected, bookSelected);
            } else if (activity instanceof MainActivity) {
                int id = Integer.parseInt(course.getId());
                String courseName = course.getCourseName();
                String transactionPrice = paymentViewModel7.getTransactionPrice(courseViewModel20.getFullPrice(course, studyMaterialSelected, bookSelected));
                getActivity();
                ((MainActivity) activity).initiatePayment(id, 1, courseName, transactionPrice, studyMaterialSelected, bookSelected);
            } else if (activity instanceof ExampurStyleCourseActivity) {
                int id = Integer.parseInt(course.getId());
                String courseName = course.getCourseName();
                String transactionPrice = paymentViewModel7.getTransactionPrice(courseViewModel20.getFullPrice(course, studyMaterialSelected, bookSelected));
                getActivity();
                ((ExampurStyleCourseActivity) activity).initiatePayment(id, 1, courseName, transactionPrice, studyMaterialSelected, bookSelected);
            } else if (activity instanceof CourseDetailActivity) {
                int id = Integer.parseInt(course.getId());
                String courseName = course.getCourseName();
                String transactionPrice = paymentViewModel7.getTransactionPrice(courseViewModel20.getFullPrice(course, studyMaterialSelected, bookSelected));
                getActivity();
                ((CourseDetailActivity) activity).initiatePayment(id, 1, courseName, transactionPrice, studyMaterialSelected, bookSelected);
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), getActivity().getResources().getString(com.examo.android.R.string.error_payment_init), Toast.LENGTH_SHORT).show();
            Timber.d("Error: %s", e.getMessage());
        }
    }

    /**
     * Builds a new payment sheet for the current course and flags and shows it. The payment view
     * model's discount is reset first, then requested again if a featured discount was picked
     * earlier.
     */
    public final void showPaymentSheet() {
        paymentViewModel7.resetDiscountModel();
        bottomSheetBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new BottomSheetDialog(getActivity());
        installmentBinding = bottomSheetBinding;
        dialog = installmentDialog = paymentDialog;

        paymentDialog.setContentView(bottomSheetBinding.root);
        paymentDialog.setCanceledOnTouchOutside(true);

        // The installment option appears only for an amount that is not blank, "-1" or "0"; for
        // example "499" shows it and "0" hides it.
        View installmentLayout = bottomSheetBinding.bharatxLayout;
        String installmentAmount = course.getInstallmentAmount();
        installmentLayout.setVisibility(
                (!AppUtils.isBlank(installmentAmount) && !Intrinsics.areEqual(installmentAmount, "-1") && !Intrinsics.areEqual(installmentAmount, "0")) ? View.VISIBLE : View.GONE);
        // The other payment option's layout is shown on every sheet.
        bottomSheetBinding.razorpayLayout.setVisibility(View.VISIBLE);

        // The full price is parsed as a double for display; a non-numeric value throws
        // NumberFormatException before the sheet is shown.
        AppUtils.setPaymentDetails(bottomSheetBinding,
                new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()),
                course.getCourseName(), Double.parseDouble(courseViewModel20.getFullPrice(course, studyMaterialSelected, bookSelected)));

        // A discount chosen earlier is copied into a new DiscountModel and sent as a coupon
        // request with thisFragment as receiver, since resetDiscountModel above ran first.
        if (discountViewModel.getSelectedDiscountModel() != null) {
            DiscountModel discountModel = new DiscountModel(discountViewModel.getSelectedDiscountModel());
            paymentViewModel7.discount(thisFragment, new DiscountRequestModel(discountModel.getCouponCode(), "",
                    String.valueOf(PurchaseType.Course.getKey()), course.getId()));
        }

        // The dismiss listener belongs to this sheet only; sheets built by earlier calls keep
        // their own.
        paymentDialog.setOnDismissListener(new DismissListener(this, 1));
        bottomSheetBinding.razorpayLayout.setOnClickListener(new PaymentOptionClickListener(this, 2));
        // Play Billing shows only when AppUtils.isPlayBillingEnabled accepts the session held in
        // paymentHelper.
        bottomSheetBinding.playBilling.setVisibility(AppUtils.isPlayBillingEnabled(paymentHelper) ? View.VISIBLE : View.GONE);
        bottomSheetBinding.playBilling.setOnClickListener(new CourseUpsellClickListener(this, 2));
        bottomSheetBinding.bharatxLayout.setOnClickListener(new PlayerActionListener(this, 3));

        // With discounts on, the coupon fields start empty and the message row hidden; with them
        // off, only the apply button is hidden and the other coupon views keep their layout state.
        if (paymentViewModel7.isDiscountEnabled()) {
            bottomSheetBinding.couponMessage.setText("");
            bottomSheetBinding.couponText.setText("");
            bottomSheetBinding.couponMessageLayout.setVisibility(View.GONE);
            bottomSheetBinding.applyCoupon.setVisibility(View.VISIBLE);
        } else {
            bottomSheetBinding.applyCoupon.setVisibility(View.GONE);
        }

        bottomSheetBinding.applyCoupon.setOnClickListener(new CourseItemHandler(this, 3));
        bottomSheetBinding.submitCoupon.setOnClickListener(new PaymentOptionClickListener(this, 3));

        if (!paymentDialog.isShowing()) {
            paymentDialog.show();
        }
    }

    @Override
    public final void onPlanSelected(CourseModel course, CoursePricingPlansModel pricingPlansModel) {
        // Closes the plan sheet if it is still open, stores the whole plan as JSON, then continues
        // with the plan id, which proceedToPayment stores separately.
        if (pricingPlanDialog != null && pricingPlanDialog.isShowing()) {
            pricingPlanDialog.dismiss();
        }
        preferences3.edit()
                .putString("COURSE_SELECTED_PRICE_PLAN_MODEL",
                        new Gson().toJson(pricingPlansModel))
                .apply();
        proceedToPayment(pricingPlansModel.getId());
    }

    @Override
    public final void onDiscountSelected(FeaturedDiscountDataModel model) {
        // Stores the chosen discount as JSON, then asks for a plan, or, when the course has no
        // plans, continues with the plan id "-1".
        preferences3.edit()
                .putString("SELECTED_DISCOUNT_MODEL",
                        new Gson().toJson(model))
                .apply();
        if (AppUtils.isEmptyList(course.getPricingPlans())) {
            proceedToPayment("-1");
        } else {
            showPricingPlans();
        }
    }

    /**
     * Plan sheet whose adapter receives this fragment as its PricingPlanListener, the interface
     * onPlanSelected implements.
     */
    public final void showPricingPlans() {

        CoursePricingAdapter adapter = new CoursePricingAdapter(course, this);

        pricingPlanDialog = new BottomSheetDialog(getActivity(), com.examo.android.R.style.SheetDialog);

        androidx.navigation.i_2 bind = androidx.navigation.i_2.e(getLayoutInflater());
        pricingPlanDialog.setContentView(bind.c());

        ((RecyclerView) bind.z).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) bind.z).setAdapter(adapter);

        if (!pricingPlanDialog.isShowing()) {
            pricingPlanDialog.show();
        }
    }

    /**
     * Needs progressDialog9 from onViewCreated and bottomSheetBinding from showPaymentSheet;
     * called before either exists it throws NullPointerException. It shows a wait dialog that
     * cannot be cancelled and swaps the apply-coupon button for the sheet's loading view.
     */
    @Override
    public final void showLoading() {
        progressDialog9.show();
        progressDialog9.setMessage(getResources().getString(com.examo.android.R.string.please_wait));
        progressDialog9.setCancelable(false);

        bottomSheetBinding.loading.setVisibility(View.VISIBLE);
        bottomSheetBinding.applyCoupon.setVisibility(View.GONE);
    }

    /**
     * Called from onPause, onStop and onDestroy so the sheet does not stay up after the fragment
     * leaves the screen; a dialog still showing when its activity is destroyed leaks its window.
     */
    public final void dismissBottomSheet() {
        if (paymentDialog != null && paymentDialog.isShowing()) {
            paymentDialog.dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Ignores the inflater and container arguments and inflates with no parent, so the root's
        // layout_ attributes are not resolved against container; the host attaches the returned
        // view.
        View v1 = getLayoutInflater().inflate(com.examo.android.R.layout.fragment_course_detail, null, false);
        // Each lookup is nested in the previous one's null check and i always holds the id being
        // looked up, so the first missing child falls through to the exception with its id.
        int i = com.examo.android.R.id.bottom_layout;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(v1, i);
        if (scrollView != null) {
            i = com.examo.android.R.id.buy_course;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(v1, i);
            if (linearLayout != null) {
                i = com.examo.android.R.id.course_installment;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(v1, i);
                if (linearLayout2 != null) {
                    i = com.examo.android.R.id.demo_videos;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(v1, i);
                    if (linearLayout3 != null) {
                        i = com.examo.android.R.id.description;
                        TextView textView = (TextView) ViewBindings.findChildViewById(v1, i);
                        if (textView != null) {
                            i = com.examo.android.R.id.discount_range;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(v1, i);
                            if (textView2 != null) {
                                i = com.examo.android.R.id.faculty_layout;
                                LinearLayout faculties = (LinearLayout) ViewBindings.findChildViewById(v1, i);
                                if (faculties != null) {
                                    i = com.examo.android.R.id.faculty_recycler;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(v1, i);
                                    if (recyclerView != null) {
                                        i = com.examo.android.R.id.feature_1;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(v1, i);
                                        if (textView3 != null) {
                                            i = com.examo.android.R.id.feature_2;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(v1, i);
                                            if (textView4 != null) {
                                                i = com.examo.android.R.id.feature_3;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(v1, i);
                                                if (textView5 != null) {
                                                    i = com.examo.android.R.id.feature_4;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(v1, i);
                                                    if (textView6 != null) {
                                                        i = com.examo.android.R.id.feature_5;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(v1, i);
                                                        if (textView7 != null) {
                                                            i = com.examo.android.R.id.free;
                                                            LinearLayout freeLayout = (LinearLayout) ViewBindings.findChildViewById(v1, i);
                                                            if (freeLayout != null) {
                                                                i = com.examo.android.R.id.image_outline;
                                                                FrameLayout imageOutlineLayout = (FrameLayout) ViewBindings.findChildViewById(v1, i);
                                                                if (imageOutlineLayout != null) {
                                                                    i = com.examo.android.R.id.mrp;
                                                                    TextView mrp = (TextView) ViewBindings.findChildViewById(v1, i);
                                                                    if (mrp != null) {
                                                                        i = com.examo.android.R.id.name;
                                                                        TextView name = (TextView) ViewBindings.findChildViewById(v1, i);
                                                                        if (name != null) {
                                                                            i = com.examo.android.R.id.offers;
                                                                            RecyclerView offers = (RecyclerView) ViewBindings.findChildViewById(v1, i);
                                                                            if (offers != null) {
                                                                                i = com.examo.android.R.id.pdf;
                                                                                TextView pdf = (TextView) ViewBindings.findChildViewById(v1, i);
                                                                                if (pdf != null) {
                                                                                    i = com.examo.android.R.id.pdf_layout;
                                                                                    LinearLayout pdfLayout = (LinearLayout) ViewBindings.findChildViewById(v1, i);
                                                                                    if (pdfLayout != null) {
                                                                                        i = com.examo.android.R.id.playVideo;
                                                                                        ImageButton playVideoButton = (ImageButton) ViewBindings.findChildViewById(v1, i);
                                                                                        if (playVideoButton != null) {
                                                                                            i = com.examo.android.R.id.player_layout;
                                                                                            RelativeLayout playerLayout = (RelativeLayout) ViewBindings.findChildViewById(v1, i);
                                                                                            if (playerLayout != null) {
                                                                                                i = com.examo.android.R.id.player_view;
                                                                                                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(v1, i);
                                                                                                if (playerView != null) {
                                                                                                    i = com.examo.android.R.id.price;
                                                                                                    TextView price = (TextView) ViewBindings.findChildViewById(v1, i);
                                                                                                    if (price != null) {
                                                                                                        i = com.examo.android.R.id.price_ic;
                                                                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(v1, i);
                                                                                                        if (imageView != null) {
                                                                                                            i = com.examo.android.R.id.price_layout;
                                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(v1, i);
                                                                                                            if (constraintLayout != null) {
                                                                                                                i = com.examo.android.R.id.request_demo;
                                                                                                                LinearLayout requestDemoLayout = (LinearLayout) ViewBindings.findChildViewById(v1, i);
                                                                                                                if (requestDemoLayout != null) {
                                                                                                                    i = com.examo.android.R.id.request_emi;
                                                                                                                    LinearLayout requestEMI = (LinearLayout) ViewBindings.findChildViewById(v1, i);
                                                                                                                    if (requestEMI != null) {
                                                                                                                        i = com.examo.android.R.id.rupee;
                                                                                                                        TextView rupee = (TextView) ViewBindings.findChildViewById(v1, i);
                                                                                                                        if (rupee != null) {
                                                                                                                            i = com.examo.android.R.id.rupee_mrp;
                                                                                                                            TextView rupeeMrp = (TextView) ViewBindings.findChildViewById(v1, i);
                                                                                                                            if (rupeeMrp != null) {
                                                                                                                                i = com.examo.android.R.id.showDemoPdf;
                                                                                                                                LinearLayout showDemoPdf = (LinearLayout) ViewBindings.findChildViewById(v1, i);
                                                                                                                                if (showDemoPdf != null) {
                                                                                                                                    i = com.examo.android.R.id.test;
                                                                                                                                    TextView test = (TextView) ViewBindings.findChildViewById(v1, i);
                                                                                                                                    if (test != null) {
                                                                                                                                        i = com.examo.android.R.id.test_layout;
                                                                                                                                        LinearLayout testLayout = (LinearLayout) ViewBindings.findChildViewById(v1, i);
                                                                                                                                        if (testLayout != null) {
                                                                                                                                            i = com.examo.android.R.id.thumbnail;
                                                                                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(v1, i);
                                                                                                                                            if (imageView2 != null) {
                                                                                                                                                i = com.examo.android.R.id.video;
                                                                                                                                                TextView video = (TextView) ViewBindings.findChildViewById(v1, i);
                                                                                                                                                if (video != null) {
                                                                                                                                                    i = com.examo.android.R.id.video_layout;
                                                                                                                                                    LinearLayout videoLayout = (LinearLayout) ViewBindings.findChildViewById(v1, i);
                                                                                                                                                    if (videoLayout != null) {
                                                                                                                                                        i = com.examo.android.R.id.view_course;
                                                                                                                                                        LinearLayout viewCourse = (LinearLayout) ViewBindings.findChildViewById(v1, i);
                                                                                                                                                        if (viewCourse != null) {
                                                                                                                                                            i = com.examo.android.R.id.web_viewlayout;
                                                                                                                                                            RelativeLayout webViewLayout2 = (RelativeLayout) ViewBindings.findChildViewById(v1, i);
                                                                                                                                                            if (webViewLayout2 != null) {
                                                                                                                                                                // The root must be a LinearLayout or this cast
                                                                                                                                                                // throws ClassCastException. The scroll view,
                                                                                                                                                                // demo_videos, price_ic, pdf, rupee and the test and
                                                                                                                                                                // video rows are looked up but not handed to the
                                                                                                                                                                // binding; they are only required to exist.
                                                                                                                                                                LinearLayout linearLayout10 = (LinearLayout) v1;
                                                                                                                                                                binding = new FragmentCourseDetailBinding(linearLayout10, linearLayout, linearLayout2, textView, textView2, faculties, recyclerView, textView3, textView4, textView5, textView6, textView7, freeLayout, imageOutlineLayout, mrp, name, offers, playVideoButton, playerLayout, playerView, price, constraintLayout, requestDemoLayout, requestEMI, rupeeMrp, showDemoPdf, imageView2, viewCourse, webViewLayout2);
                                                                                                                                                                return linearLayout10;
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String name = v1.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    /**
     * Clears CURRENT_INSTRUCTOR to an empty string, closes the payment sheet and frees any
     * ExoPlayer still held.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppUtils.getSharedPreferences(getActivity())
                .edit()
                .putString("CURRENT_INSTRUCTOR", "")
                .apply();
        dismissBottomSheet();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * The player is released rather than paused, so onResume must build a new one and playback
     * starts again from the beginning.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        dismissBottomSheet();
    }

    /**
     * Rebuilds what onPause released: an 11-character demo re-initializes the YouTube fragment
     * with the stored playerListener, and any other value gets a fresh ExoPlayer. Before
     * showCourseDetails has run, course is null and only the discount reset happens.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (course != null && course.getCourseDemoVideo() != null && !course.getCourseDemoVideo().isEmpty()) {
            if (isYoutubeVideoId(course.getCourseDemoVideo())) {
                youtubePlayerFragment.initialize(YouTubeKeys.DEVELOPER_KEY, playerListener);
            } else {
                initializePlayer(course.getCourseDemoVideo());
            }
        }
        // The discount state is reset on every resume, including the return from another screen
        // during a purchase.
        paymentViewModel7.resetDiscountModel();
    }

    /**
     * For YouTube demos the child fragment's onDestroy is called directly when the fragment stops;
     * onResume initializes it again afterwards.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (course != null && course.getCourseDemoVideo() != null && !course.getCourseDemoVideo().isEmpty()) {
            if (isYoutubeVideoId(course.getCourseDemoVideo())) {
                youtubePlayerFragment.onDestroy();
            }
        }
        dismissBottomSheet();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The YouTube fragment is a child of this fragment, so it is found through the child
        // fragment manager and not the activity's.
        youtubePlayerFragment = (YouTubePlayerSupportFragmentX)
                getChildFragmentManager().findFragmentById(com.examo.android.R.id.youtube_player_view);
        thisFragment = this;
        progressDialog9 = new ProgressDialog(getActivity());
        getContext()
                .getSharedPreferences(
                        "IS_DEEP_LINK",
                        Context.MODE_PRIVATE);
        // An initial sheet exists so dismissBottomSheet and the dialog aliases have an object
        // before showPaymentSheet builds a real one.
        paymentDialog = new BottomSheetDialog(getActivity());
        activity = getActivity();
        dialog = installmentDialog = paymentDialog;
        hostActivity = activity;
        ((CheckoutActivity) activity).dismissProgress();
        // ViewModelProvider(this) scopes each view model to this fragment, so each lives as long
        // as the fragment, not the activity.
        courseViewModel20 = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel7 = new ViewModelProvider(this).get(PaymentViewModel.class);
        facultyViewModel = new ViewModelProvider(this).get(FacultyViewModel.class);
        facultyAdapter = new FacultyAdapter();
        // The host must be a CheckoutActivity, as the dismissProgress call above also requires;
        // requireActivity() throws if the fragment is detached.
        paymentHandler = new BillingFlow((CheckoutActivity) requireActivity(), CourseDetailFragment3.this);

        // The fullscreen icon lives inside the PlayerView's controller layout, so it is found
        // through playerView rather than binding.
        fullscreenIcon = (ImageView) binding.playerView.findViewById(com.examo.android.R.id.exo_fullscreen_icon);
        binding.facultyLayout.setVisibility(AppConfig.isFacultyEnabled() ? View.VISIBLE : View.GONE);
        androidx.appcompat.widget.a_2.r(0, false, binding.facultyRecycler);
        binding.facultyRecycler.setAdapter(facultyAdapter);

        fullscreenIcon.setOnClickListener(new PlayerActionListener(this, 0));
        // Set before getSelectedCourse because the purchase steps that may follow the course
        // render write into these preferences.
        preferences3 = AppUtils.getSharedPreferences(getContext());
        // Requested after the view models, adapter and preferences are ready, with this fragment
        // as the receiver of the course.
        courseViewModel20.getSelectedCourse(thisFragment);
        binding.requestDemo.setOnClickListener(new CourseItemHandler(this, 0));

        paymentHelper = new UserSession(getContext());

        // Purchase, demo request, installment request and demo PDF clicks each go to a listener
        // class that receives this fragment.
        binding.buyCourse.setOnClickListener(new PaymentOptionClickListener(this, 0));
        binding.requestDemo.setOnClickListener(new CourseUpsellClickListener(this, 0));
        binding.requestEmi.setOnClickListener(new PlayerActionListener(this, 1));
        binding.showDemoPdf.setOnClickListener(new CourseItemHandler(this, 1));
    }

    /**
     * Inflates the OTP layout, binds its six children by hand as onCreateView does, and shows a
     * dialog that back presses and outside taps cannot cancel, so it stays until code dismisses
     * it, such as dismissOtpDialog.
     */
    @Override
    public final void showOtpDialog() {
        View v1 = getLayoutInflater().inflate(com.examo.android.R.layout.dialog_otp_check, null, false);

        int i = com.examo.android.R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(v1, i);
        if (cancel != null) {
            i = com.examo.android.R.id.ll_block_date;
            LinearLayout llBlockDate = (LinearLayout) ViewBindings.findChildViewById(v1, i);
            if (llBlockDate != null) {
                i = com.examo.android.R.id.otp_submit;
                TextView submit = (TextView) ViewBindings.findChildViewById(v1, i);
                if (submit != null) {
                    i = com.examo.android.R.id.otp_view;
                    OtpTextView otpTextView = (OtpTextView) ViewBindings.findChildViewById(v1, i);
                    if (otpTextView != null) {
                        i = com.examo.android.R.id.timer;
                        TextView timer = (TextView) ViewBindings.findChildViewById(v1, i);
                        if (timer != null) {
                            i = com.examo.android.R.id.txt_otp_number;
                            TextView txtOtpNumber = (TextView) ViewBindings.findChildViewById(v1, i);
                            if (txtOtpNumber != null) {
                                LinearLayout layout = (LinearLayout) v1;
                                otpBinding = new InstallmentItemBinding(
                                        layout,
                                        cancel, llBlockDate, submit, otpTextView, timer, txtOtpNumber,
                                        2);
                                otpDialog = new Dialog(activity);
                                otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                // The transparent background, as in the demo request dialog, lets
                                // the layout draw its own frame.
                                otpDialog.getWindow().
                                        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                otpDialog.setContentView(otpBinding.getRoot());
                                otpDialog.setCancelable(false);
                                otpBinding.otpMessage.setText(getResources().getString(com.examo.android.R.string.otp_message));
                                otpDialog.show();

                                ((TextView) otpBinding.cancel).setOnClickListener(new CourseItemHandler(this, 2));
                                ((TextView) otpBinding.submit).setOnClickListener(new PaymentOptionClickListener(this, 1));

                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the six lookups returned null; i names that view in the
        // message.
        String name = v1.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void startPaymentChecksum() {
        // Sends the same full and transaction price as startPayment, with the course id and both
        // flags, to generateChecksum; the host must implement PaymentCallback or the cast throws
        // ClassCastException.
        paymentViewModel7.generateChecksum(getActivity(), (PaymentCallback) getActivity(), paymentViewModel7.getTransactionPrice(courseViewModel20.getFullPrice(course, studyMaterialSelected, bookSelected)),
                Integer.parseInt(course.getId()), 1, 0, studyMaterialSelected, bookSelected);
    }

    @Override
    public final void onPaymentError(String message) {
        // Shows the toast only while a context is available; after the fragment detaches, the
        // message is dropped.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void dismissOtpDialog() {
        // otpDialog is assigned only in showOtpDialog, so this must follow that call or it throws
        // NullPointerException.
        otpDialog.dismiss();
    }

    // A bare YouTube video id has exactly 11 characters.
    public final boolean isYoutubeVideoId(String videoUrl) {
        // Only the length is tested, so any 11-character value counts as an id, while a full watch
        // link is longer and takes the ExoPlayer path in showCourseDetails and onResume. A null
        // value throws NullPointerException.
        return videoUrl.length() == 11;
    }

    @Override
    public final void onToastMessage(String message) {
        // Same rule as onPaymentError: no context, no toast.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

}
