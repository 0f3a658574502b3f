/*
 * Shows one paid course's details and demo video, and runs the demo-request, coupon and purchase
 * dialogs. onCreateView binds the views, sets up click handlers and passes this fragment to the
 * course view model's lookup of the selected course. The listener overrides below then fill the
 * screen (showCourseDetails), report coupon results, show the OTP dialog and start payment. The
 * host activity is cast to TeacherDetailsActivity when teacherMode is set and to CourseActivity
 * otherwise. The payment sheet is dismissed on pause, stop and destroy, and the discount state is
 * reset on resume and on every buy tap.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import in.aabhasjindal.otptextview.OtpTextView;

import app.adapter.ClickDispatcher;
import app.callbacks.DiscountSelectionListener;
import app.callbacks.PaymentCallback;
import app.callbacks.TeacherCourseListener;
import app.listeners.CouponApplyClickListener2;
import app.listeners.YouTubePlayerClickListener;
import timber.log.Timber;
import app.util.AppConstants;
import app.examo.util.HtmlImageGetter;
import app.examo.util.ReadMoreHelper;

public class CourseDetailFragment extends CheckoutFragment2 implements TeacherCourseListener, DiscountSelectionListener {

    public ImageButton playVideoButton;
    public EditText demoNumberEditText;
    public Button submitRequestButton, cancelRequestButton;
    public Dialog demoRequestDialog, otpDialog;
    public OtpTextView otpView;
    public TextView applyCouponView, otpSubmitView, otpCancelView;
    public CourseViewModel courseViewModel13;
    public PaymentViewModel paymentViewModel4;
    public CourseActivity courseActivity;
    public TeacherDetailsActivity teacherDetailsActivity;
    public CourseDetailFragment detailFragment;
    /**
     * Course last passed to showCourseDetails; the OTP submit and both payment starts read its id,
     * name or price from here, so they depend on it having arrived.
     */
    public TeacherPaidCourseModel teacherPaidCourse;
    /**
     * couponMessageLayout, couponLayout and submitCouponLayout belong to the payment sheet and
     * stay null until the buy button is tapped; buyCourseButton is a LinearLayout used as a
     * button.
     */
    public LinearLayout videoLayout, pdfLayout, testLayout, requestDemoLayout, couponMessageLayout, buyCourseButton, couponLayout, submitCouponLayout;
    public EditText couponEditText;
    public TextView couponMessageView, descriptionView, courseNameView, videoCountView, pdfCountView, testCountView, priceView, feature1View, feature2View, feature3View, feature4View, feature5View;
    public ProgressDialog progressDialog5;
    public BottomSheetDialog paymentSheet;
    /**
     * Decides which activity type onCreateView casts the host to.
     */
    public boolean teacherMode = false;

    public CourseDetailFragment(boolean teacherMode) {
        this.teacherMode = teacherMode;
    }

    /**
     * Leaves teacherMode false, so a fragment made through this constructor, including one the
     * framework re-creates, treats its host as a CourseActivity.
     */
    public CourseDetailFragment() {

    }

    public ImageView couponIconView, thumbnailView;
    // The thumbnail and play button laid over the player; hidden while the video plays.
    public View playerView;
    public RelativeLayout youTubeContainer;
    public YouTubePlayerSupportFragmentX youTubePlayerFragment;
    public YouTubePlayer.OnInitializedListener youTubeInitListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail, container, false);

        // Looked up in the child fragment manager because the player is a child fragment of this
        // one; showCourseDetails initialises it.
        youTubePlayerFragment = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view);

        // Anonymous click handlers pass this field on, since inside them this means the handler
        // rather than the fragment.
        detailFragment = this;
        progressDialog5 = new ProgressDialog(getActivity());

        // Only one of the two activity fields is set: teacherDetailsActivity in teacher mode,
        // courseActivity otherwise; startPayment uses teacherDetailsActivity.
        if(!teacherMode) {
            courseActivity = (CourseActivity) getActivity();
        }else{
            teacherDetailsActivity = (TeacherDetailsActivity) getActivity();
        }

        // Both view models are scoped to this fragment, so they last as long as it does and are
        // not shared with the host activity.
        courseViewModel13 = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel4 = new ViewModelProvider(this).get(PaymentViewModel.class);

        youTubeContainer = view.findViewById(R.id.yt_view);
        thumbnailView = view.findViewById(R.id.thumbnail);
        playerView = view.findViewById(R.id.image_outline);
        // The thumbnail stays hidden unless showCourseDetails finds no video id.
        thumbnailView.setVisibility(View.GONE);

        courseNameView = view.findViewById(R.id.name);

        videoCountView = view.findViewById(R.id.video);
        pdfCountView = view.findViewById(R.id.pdf);
        testCountView = view.findViewById(R.id.test);
        priceView = view.findViewById(R.id.price);

        feature1View = view.findViewById(R.id.feature_1);
        feature2View = view.findViewById(R.id.feature_2);
        feature3View = view.findViewById(R.id.feature_3);
        feature4View = view.findViewById(R.id.feature_4);
        feature5View = view.findViewById(R.id.feature_5);
        // Feature rows start hidden; showCourseDetails reveals only those with non-empty text.
        feature1View.setVisibility(View.GONE);
        feature2View.setVisibility(View.GONE);
        feature3View.setVisibility(View.GONE);
        feature4View.setVisibility(View.GONE);
        feature5View.setVisibility(View.GONE);

        requestDemoLayout = view.findViewById(R.id.request_demo);
        requestDemoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog and new view references, replacing the previous
                // ones in the fields.
                demoRequestDialog = new Dialog(getActivity());
                demoRequestDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background lets only the layout's own background show.
                demoRequestDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                demoRequestDialog.setContentView(R.layout.dialog_request_demo);
                demoNumberEditText = demoRequestDialog.findViewById(R.id.number);
                submitRequestButton = demoRequestDialog.findViewById(R.id.submit_request);
                cancelRequestButton = demoRequestDialog.findViewById(R.id.cancel_request);
                demoRequestDialog.show();

                // Both buttons hand the click to shared listener classes that receive this
                // fragment and an action code.
                cancelRequestButton.setOnClickListener(new CouponApplyClickListener2(detailFragment,28));
                submitRequestButton.setOnClickListener(new RecordingClickListener(detailFragment,1));
            }
        });
        descriptionView = view.findViewById(R.id.description);
        buyCourseButton = view.findViewById(R.id.buy_course);
        videoLayout = view.findViewById(R.id.video_layout);
        pdfLayout = view.findViewById(R.id.pdf_layout);
        testLayout = view.findViewById(R.id.test_layout);

        // The screen is not filled here; showCourseDetails, a listener callback, does that later
        // with the course.
        courseViewModel13.getSelectedTeacherCourse(detailFragment);

        SharedPreferences sp = getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();

        playVideoButton = view.findViewById(R.id.playVideo);

        buyCourseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any earlier coupon so each new sheet starts without a discount.
                paymentViewModel4.resetDiscountModel();
                // The sheet and its coupon views are rebuilt on every tap; showCouponResult writes
                // into whichever set was built last.
                paymentSheet = new BottomSheetDialog(getActivity());
                paymentSheet.setContentView(R.layout.dialog_payments);
                paymentSheet.setCanceledOnTouchOutside(true);

                applyCouponView = paymentSheet.findViewById(R.id.apply_coupon);
                couponLayout = paymentSheet.findViewById(R.id.coupon_layout);

                couponEditText = paymentSheet.findViewById(R.id.coupon_text);
                submitCouponLayout = paymentSheet.findViewById(R.id.submit_coupon);

                couponMessageLayout = paymentSheet.findViewById(R.id.coupon_message_layout);
                couponIconView = paymentSheet.findViewById(R.id.coupon_icon);
                couponMessageView = paymentSheet.findViewById(R.id.coupon_message);

                // The coupon entry shows only when the payment view model reports discounts as
                // enabled.
                if (paymentViewModel4.isDiscountEnabled()) {
                    applyCouponView.setVisibility(View.VISIBLE);
                } else {
                    applyCouponView.setVisibility(View.GONE);
                }

                applyCouponView.setOnClickListener(new RecordingClickListener(detailFragment,0));
                submitCouponLayout.setOnClickListener(new ClickDispatcher(detailFragment,26));

                final LinearLayout checkoutLayout = paymentSheet.findViewById(R.id.razorpay_layout);
                checkoutLayout.setOnClickListener(new CourseDetailClickListener(detailFragment,0));

                if (!paymentSheet.isShowing()) {
                    paymentSheet.show();
                }
            }
        });

        return view;
    }

    @Override
    public void showProgress2() {
        progressDialog5.show();
        progressDialog5.setMessage(getResources().getString(R.string.please_wait));
        // Not cancelable, so the wait dialog stays until dismissProgress2 closes it.
        progressDialog5.setCancelable(false);
    }

    @Override
    public void dismissProgress2() {
        // The check makes the call do nothing when the dialog isn't showing, as can happen when
        // showCouponResult calls it.
        if (progressDialog5 != null && progressDialog5.isShowing())
            progressDialog5.dismiss();
    }

    @Override
    public void showCourseDetails(TeacherPaidCourseModel course) {
        teacherPaidCourse = course;

        // The video id follows the last "=" or, failing that, the last "/"
        String id = course.getCourseDemoVideo().substring(course.getCourseDemoVideo().lastIndexOf("=") + 1);
        if (id.length() == course.getCourseDemoVideo().length() || id.isEmpty()) {
            id = course.getCourseDemoVideo().substring(course.getCourseDemoVideo().lastIndexOf("/") + 1);
        }

        // substring never returns null, so only an empty id, as from an empty or "/"-ending
        // address, swaps the player for the course thumbnail; the player is still initialised
        // below.
        if(id == null || id.isEmpty()){
            youTubeContainer.setVisibility(View.GONE);
            thumbnailView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(course.getCourseThumbnail()).into(thumbnailView);
        }

        final String videoId = id;
        // Inside this anonymous listener, this refers to the listener, and that is what
        // VideoPlayerListener3 receives.
        youTubeInitListener = new YouTubeInitListener(this) {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                final YouTubePlayer youTubePlayer = player;
                youTubePlayer.loadVideo(videoId);
                youTubePlayer.play();
                // The play button gets its handler only once a player exists, so it has none
                // before initialisation succeeds.
                playVideoButton.setOnClickListener(new YouTubePlayerClickListener(youTubePlayer,3));
                youTubePlayer.setPlaybackEventListener(new VideoPlayerListener3(this));
            }
            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        };
        // The listener's onInitializationSuccess runs with the player once initialisation
        // succeeds; a result passed to onInitializationFailure is ignored.
        youTubePlayerFragment.initialize(AppConstants.YOUTUBE_API_KEY,youTubeInitListener);

        Timber.d("Hi  " + course.getCourseDemoVideo());

        courseNameView.setText(course.getCourseName());
        // ReadMoreHelper renders the description, and HtmlImageGetter supplies inline images for
        // the description view.
        ReadMoreHelper.setReadMoreText(descriptionView, course.getCourseDescription(),500, true, new HtmlImageGetter(descriptionView.getContext(), descriptionView));
        // Counts arrive as strings; they are shown as-is here and parsed to int below.
        videoCountView.setText(String.format("%s Videos", course.getVideoCount()));
        pdfCountView.setText(String.format("%s Course PDF", course.getPdfCount()));
        testCountView.setText(String.format("%s Tests", course.getTestCount()));
        // The price is prefixed with the rs string resource, giving for example "<rs> 499".
        priceView.setText(String.format("%s %s", getActivity().getResources().getString(R.string.rs), course.getPrice()));

        if (course.getCourseFeature1() != null && !course.getCourseFeature1().isEmpty()){
            feature1View.setVisibility(View.VISIBLE);
            feature1View.setText(course.getCourseFeature1());
        }

        if (course.getCourseFeature2() != null && !course.getCourseFeature2().isEmpty()){
            feature2View.setVisibility(View.VISIBLE);
            feature2View.setText(course.getCourseFeature2());
        }

        if (course.getCourseFeature3() != null && !course.getCourseFeature3().isEmpty()){
            feature3View.setVisibility(View.VISIBLE);
            feature3View.setText(course.getCourseFeature3());
        }

        if (course.getCourseFeature4() != null && !course.getCourseFeature4().isEmpty()){
            feature4View.setVisibility(View.VISIBLE);
            feature4View.setText(course.getCourseFeature4());
        }

        if (course.getCourseFeature5() != null && !course.getCourseFeature5().isEmpty()) {
            feature5View.setVisibility(View.VISIBLE);
            feature5View.setText(course.getCourseFeature5());
        }
        // Integer.parseInt throws NumberFormatException on a null or non-numeric count; a count of
        // "0" hides the section and "3" shows it.
        if (Integer.parseInt(course.getPdfCount()) > 0)
            pdfLayout.setVisibility(View.VISIBLE);
        else
            pdfLayout.setVisibility(View.GONE);

        if (Integer.parseInt(course.getVideoCount()) > 0)
            videoLayout.setVisibility(View.VISIBLE);
        else
            videoLayout.setVisibility(View.GONE);

        if (Integer.parseInt(course.getTestCount()) > 0)
            testLayout.setVisibility(View.VISIBLE);
        else
            testLayout.setVisibility(View.GONE);

        // The demo-request entry is hidden as soon as any course has been shown.
        requestDemoLayout.setVisibility(View.GONE);

    }

    @Override
    public void showCouponResult(DiscountModel discountModel) {

        // The wait dialog is dismissed first, whatever the result.
        dismissProgress2();

        // A null model means the coupon was rejected. Both branches hide the entry box and show
        // the message row, differing only in icon, colour and text. These views exist only after
        // the buy button has built the payment sheet.
        if (discountModel == null) {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIconView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_clear_red));
            couponMessageView.setTextColor(getActivity().getResources().getColor(R.color.red_900));
            couponMessageView.setText(getActivity().getResources().getString(R.string.invalid_coupon));
        } else {
            couponLayout.setVisibility(View.GONE);
            couponMessageLayout.setVisibility(View.VISIBLE);
            couponIconView.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
            couponMessageView.setTextColor(getActivity().getResources().getColor(R.color.success));
            // On success the text reads "<coupon_applied_successfully> - <coupon message>".
            couponMessageView.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), discountModel.getCouponMessage()));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause, onStop and onDestroy all dismiss the sheet, so it is closed whenever the screen
        // leaves the foreground.
        dismissPaymentSheet();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissPaymentSheet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen discards any coupon applied before it was left.
        paymentViewModel4.resetDiscountModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissPaymentSheet();
    }

    public void dismissPaymentSheet() {
        if (paymentSheet != null && paymentSheet.isShowing())
            paymentSheet.dismiss();
    }

    @Override
    public void showOtpDialog() {
        otpDialog = new Dialog(getActivity());
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        otpDialog.setContentView(R.layout.dialog_otp_check);
        // Not cancelable: only the cancel view or closeOtpAndFinish closes it.
        otpDialog.setCancelable(false);
        otpSubmitView = otpDialog.findViewById(R.id.otp_submit);
        otpView = otpDialog.findViewById(R.id.otp_view);
        otpCancelView = otpDialog.findViewById(R.id.cancel);
        TextView otpNumberMessageTextView = otpDialog.findViewById(R.id.txt_otp_number);
        otpNumberMessageTextView.setText(getResources().getString(R.string.otp_message));
        otpDialog.show();

        otpSubmitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the course id and the entered code, with this fragment as the listener for
                // the result.
                courseViewModel13.requestDemoVerification(detailFragment, teacherPaidCourse.getId(), otpView.getOTP());
            }
        });

        otpCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otpDialog.dismiss();
            }
        });

    }

    @Override
    public void closeOtpAndFinish() {
        // otpDialog is set only by showOtpDialog, so that must have run first; the host activity
        // is then finished, ending the screen.
        otpDialog.dismiss();
        getActivity().finish();
    }

    @Override
    public void startPayment() {
        getActivity();
        // The course id is parsed to int, and the amount is the payment view model's
        // getTransactionPrice applied to the course price; teacherDetailsActivity is set only in
        // teacher mode.
        teacherDetailsActivity.initiatePayment(Integer.parseInt(teacherPaidCourse.getId()),1,teacherPaidCourse.getCourseName(), paymentViewModel4.getTransactionPrice(teacherPaidCourse.getPrice()), 0, 0);
    }

    @Override
    public void startPaymentChecksum() {
        // The host is cast to PaymentCallback and must implement it, or a ClassCastException is
        // thrown; the same transaction price and parsed id feed the checksum request.
        paymentViewModel4.generateChecksum(getActivity(), (PaymentCallback) getActivity(), paymentViewModel4.getTransactionPrice(teacherPaidCourse.getPrice()), Integer.parseInt(teacherPaidCourse.getId()), 1, 0, 0, 0);
    }

}
