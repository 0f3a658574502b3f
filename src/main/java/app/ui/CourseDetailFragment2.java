/*
 * Shows a paid course and starts its purchase. onCreateView binds the views, hides the thumbnail
 * and feature rows, and calls CourseViewModel.getSelectedTeacherCourse with this fragment as the
 * CourseDetailView. showCourse fills the screen from the course model and sets up the YouTube
 * player for its demo video, or shows the thumbnail when no video id can be pulled from the URL.
 * The isTeacher flag, fixed at construction, picks the type the host activity is cast to and the
 * payment route that startPaymentGateway and enrollInCourse take; both read the course stored by
 * showCourse. The bottom sheet is dismissed whenever the fragment pauses, stops or is destroyed.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;


import app.callbacks.DiscountSelectionListener;
import app.callbacks.PaymentCallback;
import timber.log.Timber;
import app.examo.util.HtmlImageGetter;
import app.examo.util.ReadMoreHelper;
import app.examo.util.UserSession;
import app.util.YoutubeKeys;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;

import in.aabhasjindal.otptextview.OtpTextView;

public class CourseDetailFragment2 extends CheckoutFragment2 implements CourseDetailView, DiscountSelectionListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set by showCourse and passed to youtubePlayer.initialize there; each showCourse call
     * replaces it with a new listener.
     */
    public YouTubePlayer.OnInitializedListener playerListener;
    public Button confirmButton;
    /**
     * Created by showOtpDialog; closeOtpAndFinish dismisses it, so it must only run after that
     * dialog has been built.
     */
    public Dialog otpDialog;
    public EditText otpInput;
    public TextView otpSubmitView;
    public LinearLayout requestDemoButton;
    public YouTubePlayerSupportFragmentX youtubePlayer;
    public FrameLayout imageOutline;
    // The thumbnail and play button laid over the player; hidden while the video plays.
    public View overlayView;
    public ImageButton playVideoButton;
    public ImageView thumbnailView;
    public LinearLayout couponInputLayout;
    public LinearLayout couponLayout;
    public ImageView couponStatusIcon;
    public TextView couponStatusText;
    public ProgressDialog progressDialog;
    /**
     * Set by showCourse; startPaymentGateway and enrollInCourse read its id, name and price, so
     * they must not run before a course has arrived.
     */
    public TeacherPaidCourseModel  course;
    public LinearLayout couponResultLayout;
    public MainActivity mainActivity;
    public Dialog secondaryDialog;
    public TextView couponTitleView;
    public Button cancelButton;
    public EditText couponEditText;
    public LinearLayout buyLayout;
    public TextView otpCancelView;
    public PaymentViewModel paymentViewModel;
    public TextView courseNameView;
    public TextView videoCountView;
    public TextView pdfCountView;
    public TextView testCountView;
    public TextView priceView;
    public TextView descriptionView;
    public TextView feature1View;
    public TextView feature2View;
    public TextView feature3View;
    public TextView feature4View;
    public TextView feature5View;
    public BottomSheetDialog bottomSheet;
    public UpTeacherDetailsActivity teacherActivity;
    public RelativeLayout webViewLayout;
    public LinearLayout videoLayout;
    public LinearLayout pdfLayout;
    public LinearLayout testLayout;
    public CourseDetailFragment2 thisFragment;
    /**
     * True only after the boolean constructor; it picks UpTeacherDetailsActivity over MainActivity
     * as the host type in onCreateView and chooses the teacher payment route.
     */
    public boolean isTeacher;
    public CourseViewModel courseViewModel;

    public CourseDetailFragment2() {
    }

    /**
     * Marks the fragment as teacher-side, so onCreateView casts the host activity to
     * UpTeacherDetailsActivity rather than MainActivity; a host of any other type makes that cast
     * throw ClassCastException.
     */
    public CourseDetailFragment2(boolean z) {
        this.isTeacher = true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_course_detail, viewGroup, false);

        // Looked up by id on the child fragment manager; showCourse later calls initialize on it,
        // so a null result here would make that call fail.
        youtubePlayer = (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(R.id.youtube_player_view);
        thisFragment = this;
        progressDialog = new ProgressDialog(getActivity());
        if (!this.isTeacher) {
            mainActivity = (MainActivity) getActivity();
        } else {
            teacherActivity = (UpTeacherDetailsActivity) getActivity();
        }
        // Both view models are scoped to this fragment, so they last as long as it does and are
        // not shared with the activity.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        webViewLayout = inflate.findViewById(R.id.web_viewlayout);
        imageOutline = inflate.findViewById(R.id.image_outline);
        // overlayView and imageOutline refer to the same frame. It starts hidden, as does the
        // thumbnail, and showCourse shows both only when no video id is found.
        overlayView = imageOutline;
        imageOutline.setVisibility(View.GONE);
        thumbnailView = inflate.findViewById(R.id.thumbnail);
        thumbnailView.setVisibility(View.GONE);
        courseNameView = inflate.findViewById(R.id.name);
        videoCountView = inflate.findViewById(R.id.video);
        pdfCountView = inflate.findViewById(R.id.pdf);
        testCountView = inflate.findViewById(R.id.test);
        priceView = inflate.findViewById(R.id.price);
        feature1View =  inflate.findViewById(R.id.feature_1);
        feature2View =  inflate.findViewById(R.id.feature_2);
        feature3View =  inflate.findViewById(R.id.feature_3);
        feature4View =  inflate.findViewById(R.id.feature_4);
        feature5View =  inflate.findViewById(R.id.feature_5);
        // All five feature rows start hidden; showCourse reveals each one only if its text is
        // non-null and non-empty.
        feature1View.setVisibility(View.GONE);
        feature2View.setVisibility(View.GONE);
        feature3View.setVisibility(View.GONE);
        feature4View.setVisibility(View.GONE);
        feature5View.setVisibility(View.GONE);
        requestDemoButton = inflate.findViewById(R.id.request_demo);
        LinearLayout demoVideosButton = inflate.findViewById(R.id.demo_videos);
        requestDemoButton.setOnClickListener(new DemoRequestClickListener(this, 0));
        descriptionView = inflate.findViewById(R.id.description);
        buyLayout = inflate.findViewById(R.id.buy_course);
        videoLayout = inflate.findViewById(R.id.video_layout);
        pdfLayout=  inflate.findViewById(R.id.pdf_layout);
        testLayout= inflate.findViewById(R.id.test_layout);
        // The request is made after the views that showCourse fills are bound, with this fragment
        // as the view that receives the result.
        courseViewModel.getSelectedTeacherCourse(thisFragment);
        UserSession.initialize();
        playVideoButton = inflate.findViewById(R.id.playVideo);

        buyLayout.setOnClickListener(new BuyCourseClickListener(this, 0));

        return inflate;
    }


    /**
     * Checks for null and only acts while the sheet is on screen, so every teardown callback can
     * call it, even when no sheet was ever created.
     */
    public void dismissBottomSheet() {
        Dialog dialog = bottomSheet;
        if (dialog != null && dialog.isShowing()) {
            bottomSheet.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissBottomSheet();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause, stop and destroy all close the sheet so it does not outlive the visible fragment;
        // the isShowing check makes the repeated calls harmless.
        dismissBottomSheet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any discount held by PaymentViewModel each time the fragment returns, so a coupon
        // applied before it was left does not carry over.
        paymentViewModel.resetDiscountModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissBottomSheet();
    }

    @Override
    public void showProgress3() {
        // The message and the non-cancelable flag are set after show and still apply to the open
        // dialog; back presses cannot close it until dismissProgress3 runs.
        progressDialog.show();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
    }

    @Override
    public void dismissProgress3() {
        // Does nothing when no dialog is showing, so showDiscount can call it on every result.
        Dialog progressDialog = this.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void startPaymentGateway() {
        if (!this.isTeacher) {
            getActivity();
            PaymentCallback paymentCallback = (PaymentCallback) getActivity();
            throw null;
        }
        // Teacher route. The amount is PaymentViewModel.getTransactionPrice applied to the course
        // price. The course id string must parse as an int or NumberFormatException is thrown, and
        // the host activity must implement PaymentCallback.
        paymentViewModel.generateChecksum(getActivity(), (PaymentCallback) getActivity(), paymentViewModel.getTransactionPrice(course.getPrice()), Integer.parseInt(course.getId()), 1, 0, 0, 0);
    }

    @Override
    public void enrollInCourse() {
        boolean isTeacher2 = this.isTeacher;
        if (!isTeacher2) {
            throw null;
        } else if (isTeacher2) {
            // Passes the course id, name and computed transaction price to the teacher activity,
            // which starts the payment itself.
            teacherActivity.startCoursePayment(Integer.parseInt(course.getId()), 1, course.getCourseName(), paymentViewModel.getTransactionPrice(course.getPrice()), 0, 0);
        }
    }

    @Override
    public void closeOtpAndFinish() {
        // The dialog is dismissed first so it is not left attached to a finishing activity.
        otpDialog.dismiss();
        getActivity().finish();
    }

    @Override
    public void showCourse(TeacherPaidCourseModel course) {
        String str;
        this.course = course;
        if (course.getCourseDemoVideo() != null) {
            // Takes the text after the last '=' as the video id, so "a/watch?v=abc" gives "abc".
            // With no '=', lastIndexOf returns -1, so substring(0) returns the whole URL.
            str = this.course.getCourseDemoVideo().substring(this.course.getCourseDemoVideo().lastIndexOf("=") + 1);
        } else {
            str = "";
        }
        // Falls back to the text after the last '/' when the first try returned the whole URL or
        // nothing, so "a/abc" gives "abc".
        if (this.course.getCourseDemoVideo() != null
                && (str.length() == this.course.getCourseDemoVideo().length() || str.isEmpty())) {
            str = this.course.getCourseDemoVideo().substring(this.course.getCourseDemoVideo().lastIndexOf("/") + 1);
        }
        // No id was found, either because there is no demo video or because the URL ends in '/'.
        // The player area is hidden and the course thumbnail is loaded into the overlay instead.
        if (str == null || str.isEmpty()) {
            this.webViewLayout.setVisibility(View.GONE);
            this.imageOutline.setVisibility(View.VISIBLE);
            this.thumbnailView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(this.course.getCourseThumbnail()).into(this.thumbnailView);
        }
        // Copied into an effectively final local so the anonymous listener can capture it.
        String finalStr = str;
        this.playerListener = new CourseListener.PlayerInitializer(this) {

            @Override // com.google.android.youtube.player.YouTubePlayer.OnInitializedListener
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                YouTubePlayer internalPlayer = youTubePlayer;
                internalPlayer.loadVideo(finalStr);
                internalPlayer.play();
                CourseDetailFragment2.this.playVideoButton.setOnClickListener(new ClickDispatcher2(internalPlayer, 5));
                internalPlayer.setPlaybackEventListener(new PlayerVisibilityListener(this));
            }

            @Override // com.google.android.youtube.player.YouTubePlayer.OnInitializedListener
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
            }
        };
        this.youtubePlayer.initialize(YoutubeKeys.API_KEY, this.playerListener);
        Timber.d("Hi  " + this.course.getCourseDemoVideo());
        this.courseNameView.setText(this.course.getCourseName());
        String courseDescription = course.getCourseDescription();
        TextView textView = this.descriptionView;
        Context context = textView.getContext();
        // The description goes to ReadMoreHelper with the arguments 500 and true, along with an
        // image getter built on the same TextView that shows it.
        ReadMoreHelper.setReadMoreText(textView, courseDescription, 500, true, new HtmlImageGetter(context, textView));

        // Counts are shown as received, so a video count of "12" reads "12 Videos". The price is
        // shown after the rs string resource.
        this.videoCountView.setText(String.format("%s Videos", this.course.getVideoCount()));
        this.pdfCountView.setText(String.format("%s Course PDF", this.course.getPdfCount()));
        this.testCountView.setText(String.format("%s Tests", this.course.getTestCount()));
        this.priceView.setText(String.format("%s %s", getString(R.string.rs), this.course.getPrice()));
        // Each feature row is checked on its own. With only features 2 and 4 set, only those two
        // rows become visible and the other three stay GONE.
        if (this.course.getCourseFeature1() != null && !this.course.getCourseFeature1().isEmpty()) {
            this.feature1View.setVisibility(View.VISIBLE);
            this.feature1View.setText(this.course.getCourseFeature1());
        }
        if (this.course.getCourseFeature2() != null && !this.course.getCourseFeature2().isEmpty()) {
            this.feature2View.setVisibility(View.VISIBLE);
            this.feature2View.setText(this.course.getCourseFeature2());
        }
        if (this.course.getCourseFeature3() != null && !this.course.getCourseFeature3().isEmpty()) {
            this.feature3View.setVisibility(View.VISIBLE);
            this.feature3View.setText(this.course.getCourseFeature3());
        }
        if (this.course.getCourseFeature4() != null && !this.course.getCourseFeature4().isEmpty()) {
            this.feature4View.setVisibility(View.VISIBLE);
            this.feature4View.setText(this.course.getCourseFeature4());
        }
        if (this.course.getCourseFeature5() != null && !this.course.getCourseFeature5().isEmpty()) {
            this.feature5View.setVisibility(View.VISIBLE);
            this.feature5View.setText(this.course.getCourseFeature5());
        }
        // Counts must be decimal integer strings, because Integer.parseInt throws
        // NumberFormatException on null or other text. A section whose count is 0 or less is
        // hidden.
        if (Integer.parseInt(this.course.getPdfCount()) > 0) {
            this.pdfLayout.setVisibility(View.VISIBLE);
        } else {
            this.pdfLayout.setVisibility(View.GONE);
        }
        if (Integer.parseInt(this.course.getVideoCount()) > 0) {
            this.videoLayout.setVisibility(View.VISIBLE);
        } else {
            this.videoLayout.setVisibility(View.GONE);
        }
        if (Integer.parseInt(this.course.getTestCount()) > 0) {
            this.testLayout.setVisibility(View.VISIBLE);
        } else {
            this.testLayout.setVisibility(View.GONE);
        }
        // The demo request button is hidden once a course is shown, although onCreateView gave it
        // a click listener.
        this.requestDemoButton.setVisibility(View.GONE);
        "0".equals(String.valueOf(this.course.getIsPaid()));
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        dismissProgress3();
        // A null model means the coupon was rejected. The input row is swapped for the result row,
        // which shows a red cross and the invalid-coupon text.
        if (discountModel == null) {
            this.couponInputLayout.setVisibility(View.GONE);
            this.couponResultLayout.setVisibility(View.VISIBLE);
            this.couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_clear_red));
            this.couponStatusText.setTextColor(getActivity().getResources().getColor(R.color.red_900));
            TextView textView = this.couponStatusText;
            textView.setText(getActivity().getResources().getString(R.string.invalid_coupon));
            return;
        }
        // Otherwise the same swap happens with a green check, and the text reads "<applied string>
        // - <coupon message>".
        this.couponInputLayout.setVisibility(View.GONE);
        this.couponResultLayout.setVisibility(View.VISIBLE);
        this.couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_green));
        this.couponStatusText.setTextColor(getActivity().getResources().getColor(R.color.success));
        this.couponStatusText.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), discountModel.getCouponMessage()));
    }

    @Override
    public void showOtpDialog() {
        // Built on mainActivity, which onCreateView sets only when isTeacher is false.
        this.otpDialog = new Dialog(this.mainActivity);
        // Feature 1 is Window.FEATURE_NO_TITLE and must be requested before setContentView. The
        // zero-color drawable makes the window background fully transparent.
        this.otpDialog.requestWindowFeature(1);
        this.otpDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.otpDialog.setContentView(R.layout.dialog_otp_check);
        // Not cancelable, so back presses and outside touches do not close it. The OtpTextView is
        // looked up but not stored.
        this.otpDialog.setCancelable(false);
        this.otpSubmitView = (TextView) this.otpDialog.findViewById(R.id.otp_submit);
        OtpTextView otpTextView = (OtpTextView) this.otpDialog.findViewById(R.id.otp_view);
        this.otpCancelView = (TextView) this.otpDialog.findViewById(R.id.cancel);
        TextView mobileNumberView = (TextView) this.otpDialog.findViewById(R.id.txt_otp_number);
        mobileNumberView.setText(getResources().getString(R.string.otp_message));
        this.otpDialog.show();
        this.otpSubmitView.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                CourseViewModel viewModel = courseViewModel;
                throw null;
            }
        });
        this.otpCancelView.setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Cancel only closes the dialog; the activity stays open.
                otpDialog.dismiss();
            }
        });
    }
}
