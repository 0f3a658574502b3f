/*
 * Shows the detail screen of a Google Drive course and handles its demo request and coupon flow.
 * onCreateView inflates the layout, finds the embedded YouTube player child fragment and binds the
 * course views. It then builds two fragment-scoped view models and asks CourseViewModel for the
 * selected course, with this fragment as the receiver. Clicks go to the shared ClickDispatcher,
 * ClickDispatcher3 and CouponApplyClickListener2 classes, each given this fragment and a numeric
 * code. A coupon result comes back through showCouponResult, which closes the progress dialog
 * opened by showLoading and swaps the coupon input for a result row.
 */
package app.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import callbacks.CouponListener2;
import app.callbacks.DiscountSelectionListener;

import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;

import de.hdodenhof.circleimageview.CircleImageView;

import in.aabhasjindal.otptextview.OtpTextView;

import app.listeners.ClickDispatcher;
import app.listeners.ClickDispatcher3;
import app.listeners.CouponApplyClickListener2;

public class GoogleDriveCourseFragment extends CheckoutFragment2 implements CouponListener2, DiscountSelectionListener {

    public static final int ZERO = 0;
    public GoogleDriveCourseActivity driveActivity;
    public GoogleDriveCourseFragment fragment;
    /**
     * Kept only in this field and not in the arguments, so an instance built through the
     * no-argument constructor runs with teacher mode off.
     */
    public boolean teacherMode = false;
    public ProgressDialog progressDialog3;
    public Button submitDemoButton, cancelDemoButton;
    public EditText demoNumberEditText;
    public BottomSheetDialog bottomSheetDialog;
    public LinearLayout buyCourseLayout;
    public CircleImageView teacherImageView;
    public TextView titleView, descriptionView;
    public EditText couponEditText;
    public LinearLayout couponInputLayout, couponResultLayout, appliedLayout;
    public ImageView couponStatusIcon;
    public TextView couponStatusView, priceInfoView, infoView;
    public GoogleDriveCourseModel courseModel;
    public ImageView thumbnailView;
    public Dialog demoDialog;
    public TextView nameView, priceView;
    public TextView feature1View;
    public TextView feature2View;
    public TextView feature3View;
    public TextView feature4View;
    public TextView feature5View;
    public TextView teacherNameView;
    public OtpTextView otpView;
    public RelativeLayout youTubeViewContainer;
    public CourseViewModel courseViewModel7;
    public PaymentViewModel paymentViewModel3;
    public Dialog dialog;
    public ImageButton playVideoButton;
    // The play button laid over the player; hidden while the video plays.
    public View overlayView;
    public TeacherDetailsActivity teacherActivity;
    public YouTubeHost lessonAdapter;
    public YouTubePlayerSupportFragmentX youTubePlayerFragment;

    public GoogleDriveCourseFragment() {
        // Required empty public constructor
    }

    // Teacher mode follows the given flag.
    public GoogleDriveCourseFragment(boolean teacherMode) {
        this.teacherMode = teacherMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.examo.android.R.layout.fragment_google_drive_course_detail, container, false);
        // The player is a child fragment declared in the inflated layout, so it is found through
        // the child fragment manager rather than with findViewById. The cast fails if that id
        // holds another fragment type.
        youTubePlayerFragment =
                (YouTubePlayerSupportFragmentX) getChildFragmentManager().findFragmentById(com.examo.android.R.id.youtube_player_view);

        // Self reference that is passed to the view model below as the callback target.
        fragment = this;

        // One progress dialog is created per view creation, and showLoading and hideLoading both
        // work on this instance.
        progressDialog3 = new ProgressDialog(getActivity());
        // The host activity must match the mode: a non-teacher fragment casts it to
        // GoogleDriveCourseActivity and a teacher one to TeacherDetailsActivity, and a mismatch
        // throws ClassCastException. Only the field for the current mode is set, and the other
        // stays null.
        if (!teacherMode) {
            driveActivity = (GoogleDriveCourseActivity) getActivity();
        } else {
            teacherActivity = (TeacherDetailsActivity) getActivity();
        }

        // Both view models are scoped to this fragment, not the activity, so they outlive the
        // fragment's configuration changes but are not shared with the host.
        courseViewModel7 = new ViewModelProvider(this).get(CourseViewModel.class);
        paymentViewModel3 = new ViewModelProvider(this).get(PaymentViewModel.class);
        youTubeViewContainer = view.findViewById(com.examo.android.R.id.yt_view);
        thumbnailView = view.findViewById(com.examo.android.R.id.thumbnail);
        thumbnailView.setVisibility(View.GONE);
        nameView = view.findViewById(com.examo.android.R.id.name);
        TextView videoView = view.findViewById(com.examo.android.R.id.video);
        TextView pdfView = view.findViewById(com.examo.android.R.id.pdf);
        TextView testView = view.findViewById(com.examo.android.R.id.test);
        priceView = view.findViewById(com.examo.android.R.id.price);
        teacherImageView = view.findViewById(com.examo.android.R.id.teacher_image);
        teacherNameView = view.findViewById(com.examo.android.R.id.teacher_name);
        feature1View = view.findViewById(com.examo.android.R.id.feature_1);
        feature2View = view.findViewById(com.examo.android.R.id.feature_2);
        feature3View = view.findViewById(com.examo.android.R.id.feature_3);
        feature4View = view.findViewById(com.examo.android.R.id.feature_4);
        feature5View = view.findViewById(com.examo.android.R.id.feature_5);

        feature1View.setVisibility(View.GONE);
        feature2View.setVisibility(View.GONE);
        feature3View.setVisibility(View.GONE);
        feature4View.setVisibility(View.GONE);
        feature5View.setVisibility(View.GONE);

        LinearLayout requestDemoLayout = view.findViewById(com.examo.android.R.id.request_demo);

        requestDemoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and replaces the earlier reference held in
                // demoDialog.
                demoDialog = new Dialog(getActivity());
                // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before
                // setContentView, or the window throws.
                demoDialog.requestWindowFeature(1);

                // The transparent window background leaves only the dialog layout's own drawing
                // visible.
                demoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                demoDialog.setContentView(com.examo.android.R.layout.dialog_request_demo);

                demoNumberEditText = demoDialog.findViewById(com.examo.android.R.id.number);
                submitDemoButton = demoDialog.findViewById(com.examo.android.R.id.submit_request);
                cancelDemoButton = demoDialog.findViewById(com.examo.android.R.id.cancel_request);

                demoDialog.show();

                // The codes 21 and 25 pick which action the shared listener classes run. Attaching
                // listeners after show() still works, because clicks are handled on the main
                // thread only after this method returns.
                cancelDemoButton.setOnClickListener(new CouponApplyClickListener2(GoogleDriveCourseFragment.this, 21));
                submitDemoButton.setOnClickListener(new ClickDispatcher3(GoogleDriveCourseFragment.this, 25));
            }
        });
        descriptionView = view.findViewById(com.examo.android.R.id.description);
        buyCourseLayout = view.findViewById(com.examo.android.R.id.buy_course);
        LinearLayout videoLayout = view.findViewById(com.examo.android.R.id.video_layout);
        LinearLayout pdfLayout = view.findViewById(com.examo.android.R.id.pdf_layout);
        LinearLayout testLayout = view.findViewById(com.examo.android.R.id.test_layout);
        // Starts loading the selected course, and the view model reports back to this fragment.
        courseViewModel7.getSelectedGDCourse(fragment);

        getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        playVideoButton = view.findViewById(com.examo.android.R.id.playVideo);
        // The play button serves as its own overlay, so hiding the overlay hides the button.
        overlayView = playVideoButton;
        // Code 19 picks the buy-course action inside ClickDispatcher.
        buyCourseLayout.setOnClickListener(new ClickDispatcher(this, 19));
        return view;
    }

    /**
     * Null-safe and dismisses only a showing sheet, so the repeated calls from onPause, onStop and
     * onDestroy are harmless.
     */
    public void dismissBottomSheet() {
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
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
        dismissBottomSheet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any discount each time the fragment returns to the foreground, so a coupon
        // applied before leaving has to be applied again.
        paymentViewModel3.resetDiscountModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissBottomSheet();
    }

    @Override
    public void showLoading() {
        // The dialog is shown before its message is set. Because it is non-cancelable, the back
        // key cannot close it and only hideLoading does.
        progressDialog3.show();
        progressDialog3.setMessage(getResources().getString(com.examo.android.R.string.please_wait));
        progressDialog3.setCancelable(false);
    }

    @Override
    public void hideLoading() {
        // Guarded so that a call before showLoading, or a second call, does nothing.
        if (progressDialog3 != null && progressDialog3.isShowing()) {
            progressDialog3.dismiss();
        }
    }

    @Override
    public void showCouponResult(DiscountModel result) {
        // Closes the loader first. The coupon views used below must already be assigned when this
        // runs.
        hideLoading();
        // A null result marks the coupon invalid, shown with the red clear icon and the
        // invalid_coupon text. Otherwise a green check appears with text formatted as '%s - %s',
        // so an applied text A and a coupon message B show as 'A - B'.
        if (result == null) {
            couponInputLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(com.examo.android.R.drawable.ic_clear_red));
            couponStatusView.setTextColor(getActivity().getResources().getColor(com.examo.android.R.color.red_900));
            couponStatusView.setText(getActivity().getResources().getString(com.examo.android.R.string.invalid_coupon));
        } else {
            couponInputLayout.setVisibility(View.GONE);
            couponResultLayout.setVisibility(View.VISIBLE);
            couponStatusIcon.setImageDrawable(getActivity().getResources().getDrawable(com.examo.android.R.drawable.ic_check_green));
            couponStatusView.setTextColor(getActivity().getResources().getColor(com.examo.android.R.color.success));
            couponStatusView.setText(String.format("%s - %s", getResources().getString(com.examo.android.R.string.coupon_applied_successfully), result.getCouponMessage()));
        }
    }
}
