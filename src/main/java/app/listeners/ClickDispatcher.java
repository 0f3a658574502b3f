/*
 * Runs one click action out of many, picked by the integer kind given at construction. Each action
 * casts the stored target to one specific activity, fragment, view holder, binding or player and
 * acts on it. The actions include storage-permission requests, pincode validation, revealing
 * payment options, forwarding a click to another view, and building a payment bottom sheet. When
 * an instance is built with an item, every click goes to ClickDispatcher2 and the switch here is
 * never used. A kind that does not match the target's runtime type fails with a ClassCastException
 * only when the view is clicked. Most branches also throw if a field they read from the target is
 * still unset.
 */
package app.listeners;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.adapter.AttemptSectionAdapter;
import adapter.CardAdapter;
import adapter.ListItemAdapter;
import app.adapter.LiveVideoAdapter;
import app.adapter.RecommendedVideosAdapter;
import app.adapter.RecordAdapter;
import app.binding.ChartTransformer;
import app.binding.CourseCardBinding;
import app.binding.CourseUpsellDialogBinding;
import app.binding.InstallmentItemBinding;
import app.binding.PaymentsDialogBinding;
import binding.RowItemBinding;
import binding.YoutubePlayerBinding;
import app.ui.BookOrderDetailFragment;
import app.ui.CheckoutFragment;
import app.ui.CouponClickListener;
import app.ui.CustomDoubtsFragment;
import app.ui.FolderCourseDetailFragment;
import app.ui.FolderCoursesFragment;
import app.ui.GoogleDriveCourseFragment;
import app.ui.InstructorFragment;
import app.ui.MyCourseFragment;
import app.ui.OfflineTestFormFragment;
import app.ui.OverviewFragment;
import app.ui.MyTestSeriesFragment;
import app.ui.PhotoUploadFragment;
import app.ui.PhotoUploadFragment2;
import app.ui.QuizTestTitleFragment;
import app.ui.TestTitleFragment;
import app.ui.VisibilityClickListener;
import util.AppUtils;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.viewmodel.CustomDoubtsViewModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;

// Click listener shared by several screens; kind selects which action runs on target.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * The object the chosen action works on. Its runtime type must match the cast in the case that
     * kind selects, and nothing checks this before a click.
     */
    public final Object target;
    /**
     * Selects the switch case in onClick. Values 0 to 28 have their own cases, and any other
     * value, negative ones included, runs the default branch.
     */
    public final int kind;

    /**
     * Leaves itemClick null, so onClick always runs the switch below for instances built this way.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // The adapters' row clicks built with (target, item, kind) are ClickDispatcher2's cases; they
    // pass through to it.
    public ClickDispatcher2 itemClick;

    /**
     * Sets target and kind through the two-argument constructor. It then makes itemClick non-null,
     * so this instance never reaches the switch in onClick.
     */
    public ClickDispatcher(Object target, Object item, int kind) {
        this(target, kind);
        this.itemClick = new ClickDispatcher2(target, item, kind);
    }

    @Override
    public final void onClick(View v) {
        // Delegation comes first, so for item-bearing instances kind is interpreted by
        // ClickDispatcher2 and not by the cases below.
        if (itemClick != null) {
            itemClick.onClick(v);
            return;
        }
        switch (kind) {
            case 0: {
                // Sets permissionAction to "1" before any check, so it is already set whether
                // access goes ahead now or a permission request is raised.
                VideoDownloadActivity vd = (VideoDownloadActivity) target;

                vd.permissionAction = "1";
                // On API 33 (TIRAMISU) and later READ_EXTERNAL_STORAGE is not consulted, and
                // currentItem is handed over straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    vd.proceedWithStorageAccess(vd.currentItem);
                } else {
                    // Goes ahead only if the permission is already granted. Otherwise it requests
                    // the permission with request code 10011, showing the storage_permission toast
                    // first when a rationale is due. Both request branches ask for the same single
                    // permission.
                    if (ContextCompat.checkSelfPermission(vd, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        vd.proceedWithStorageAccess(vd.currentItem);
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(vd, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Toast.makeText(vd, vd.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions(vd, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10011);
                    } else {
                        ActivityCompat.requestPermissions(vd, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10011);
                    }
                }
            }
            break;
            case 1: {
                // Mirrors case 0, with permissionAction "2", request code 10001, and a
                // proceedWithStorageAccess that takes no argument.
                WebViewPlayerActivity this$0 = (WebViewPlayerActivity) target;
                int i = WebViewPlayerActivity.DEFAULT_VALUE;
                // Throws at once if target is null, before any field of it is touched.
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // This is set before the permission check, as in case 0. As in case 0, Android 13
                // and later proceed without the READ_EXTERNAL_STORAGE check.
                this$0.permissionAction = "2";
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this$0, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    this$0.proceedWithStorageAccess();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this$0, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Toast.makeText(this$0, this$0.getResources().getString(R.string.storage_permission), Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(this$0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10001);
                } else {
                    ActivityCompat.requestPermissions(this$0, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10001);
                }

            }
            break;
            case 2: {
                YoutubePlayer2Activity this$0 = (YoutubePlayer2Activity) target;
                int i = YoutubePlayer2Activity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                YoutubePlayerBinding playerBinding = this$0.binding;
                // The toggle is queued through getYouTubePlayerWhenReady, so a click before the
                // player is ready still takes effect later instead of being lost.
                if (playerBinding != null) {
                    // Toggles the player's fullscreen once the player is ready.
                    ((YouTubePlayerView) playerBinding.youtubePlayerView).getYouTubePlayerWhenReady(youTubePlayer -> youTubePlayer.toggleFullscreen());
                } else {
                    // Throws UninitializedPropertyAccessException naming binding. The throw null
                    // after it is never reached, because the call always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            break;
            // Forwards the click to the row's itemLayout through performClick, so that layout's
            // own listener decides what happens.
            case 3: {
                ((LinearLayout) ((ListItemAdapter.ViewHolder) target).binding.itemLayout).performClick();
            }
            break;

            case 4: {
                // Unlike case 5's performClick, callOnClick runs actionButton's listener without
                // playing the click sound or sending an accessibility event.
                InstallmentItemBinding this$0 = (InstallmentItemBinding) target;
                Intrinsics.checkNotNullParameter(this$0, "$this_apply");
                this$0.actionButton.callOnClick();
            }
            break;
            case 5: {
                // Same installment row as case 4, but the click goes to the whole card through
                // performClick.
                InstallmentItemBinding this$0 = (InstallmentItemBinding) target;
                Intrinsics.checkNotNullParameter(this$0, "$this_apply");
                ((CardView) this$0.cardView).performClick();
            }
            break;

            // Forwards to the holder's itemButton, so the button's listener runs the real action.
            case 6: {
                ((CardAdapter.ViewHolder) target).itemButton.performClick();
            }
            break;
            case 7: {
                CourseUpsellDialogBinding this$0 = (CourseUpsellDialogBinding) target;
                Intrinsics.checkNotNullParameter(this$0, "$this_apply");

                // Clicks the binding's root view, so whatever listener is on the root runs.
                this$0.getRoot().performClick();
            }
            break;

            case 8: {
                RowItemBinding this$0 = (RowItemBinding) target;
                Intrinsics.checkNotNullParameter(this$0, "$this_apply");
                // Same forwarding as case 7, for a row binding's root.
                this$0.getRoot().performClick();
            }
            break;

            case 9: {
                RecordAdapter.RecordViewHolder this$1 = (RecordAdapter.RecordViewHolder) target;
                // Only shows the video_not_live_now message. It uses the adapter's context because
                // a view holder has no context field of its own.
                Toast.makeText(this$1.adapter.context, this$1.adapter.context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
            }
            break;

            case 10: {
                RecommendedVideosAdapter.RecommendedVideoViewHolder r = (RecommendedVideosAdapter.RecommendedVideoViewHolder) target;
                // Does nothing when no replyCallback is set. Otherwise it passes the item at the
                // holder's current adapter position to onExamSpecialSelected.
                if (r.adapter.replyCallback != null) {
                    r.adapter.replyCallback.onExamSpecialSelected(r.adapter.items.get(r.getAdapterPosition()));
                }
            }
            break;
            case 11: {
                AttemptSectionAdapter.SectionViewHolder holder = (AttemptSectionAdapter.SectionViewHolder) target;
                // Only GONE counts as hidden. VISIBLE or INVISIBLE both become GONE, and GONE
                // becomes VISIBLE.
                if (holder.questionsRecycler.getVisibility() == View.GONE) {
                    holder.questionsRecycler.setVisibility(View.VISIBLE);
                } else {
                    holder.questionsRecycler.setVisibility(View.GONE);
                }
            }
            break;

            case 12: {
                LiveVideoAdapter this$0 = (LiveVideoAdapter) target;
                // Dismisses the dialog the adapter holds. The field must already hold a dialog
                // when clicked.
                this$0.dialog.dismiss();
            }
            break;

            case 13: {
                CourseCardBinding this$0 = (CourseCardBinding) target;
                Intrinsics.checkNotNullParameter(this$0, "$this_apply");

                // Runs courseButton's listener directly with callOnClick, with no click sound or
                // accessibility event.
                this$0.courseButton.callOnClick();
            }
            break;

            case 14: {
                BookOrderDetailFragment this$0 = (BookOrderDetailFragment) target;
                // Checks only the trimmed length, not the characters. For example " 123456 " trims
                // to six characters and is sent to verifyPincode with the fragment as the
                // callback, while "12345" shows the snackbar.
                if(this$0.binding.pincodeEditText.getText().toString().trim().length() == 6){
                    this$0.viewModel.verifyPincode(this$0.binding.pincodeEditText.getText().toString().trim(), this$0);
                } else {
                    Snackbar.make(this$0.binding.rootLayout, "Enter Valid Pincode", Snackbar.LENGTH_LONG).show();
                }
            }
            break;

            case 15: {
                PhotoUploadFragment this$0 = (PhotoUploadFragment) target;
                int i = PhotoUploadFragment.DEFAULT_FLAG2;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Starts CourseLiveDoubtsActivity before the binding checks below, so the activity
                // has already launched even if a later check throws.
                this$0.startActivity(new Intent(this$0.requireActivity(), CourseLiveDoubtsActivity.class));
                // The binding is re-read and null-checked before each of the three view changes.
                // Together they hide angleBuffer, show xBuffer and reset valueBuffer to the
                // placeholder image.
                ChartTransformer chartTransformer = this$0.binding;
                if (chartTransformer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) chartTransformer.angleBuffer).setVisibility(View.GONE);
                ChartTransformer chartTransformer2 = this$0.binding;
                if (chartTransformer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) chartTransformer2.xBuffer).setVisibility(View.VISIBLE);
                // Clears the chosen photo so it matches the placeholder shown next.
                this$0.photoUri = null;
                ChartTransformer chartTransformer3 = this$0.binding;
                if (chartTransformer3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) chartTransformer3.valueBuffer).setImageDrawable(ResourcesCompat.getDrawable(this$0.getResources(), R.drawable.sample_image_placeholder, this$0.getResources().newTheme()));
            }
            break;
            case 16: {
                CustomDoubtsFragment this$0 = (CustomDoubtsFragment) target;
                int i = CustomDoubtsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // The upload path runs only when an image was picked. Otherwise postDoubt("")
                // runs, because the return below skips it after an upload.
                if (this$0.selectedImageUri != null) {
                    CustomDoubtsViewModel customDoubtsViewModel = this$0.viewModel;
                    // viewModel, fragment and courseId are each checked in turn, so the exception
                    // names the first one that is unset.
                    if (customDoubtsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    CustomDoubtsFragment customDoubtsFragment = this$0.fragment;
                    if (customDoubtsFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragment");
                        throw null;
                    }
                    String str = this$0.courseId;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseId");
                        throw null;
                    }
                    ContentResolver contentResolver = this$0.requireActivity().getContentResolver();
                    Uri uri = this$0.selectedImageUri;
                    Intrinsics.checkNotNull(uri);
                    InputStream openInputStream;
                    try {
                        openInputStream = contentResolver.openInputStream(uri);
                    } catch (FileNotFoundException e) {
                        // Rethrows FileNotFoundException unchecked through sneakyThrow. Writing it
                        // as a throw statement lets Java see that this branch ends, so
                        // openInputStream is definitely assigned after the try.
                        throw sneakyThrow(e);
                    }
                    // Throws if the resolver returned a null stream instead of an open one.
                    Intrinsics.checkNotNull(openInputStream);
                    // Hands the open stream to the view model together with the fragment and
                    // courseId.
                    customDoubtsViewModel.uploadAudio(customDoubtsFragment, str, openInputStream);
                    return;
                }
                this$0.postDoubt("");
            }
            break;
            case 17: {
                FolderCoursesFragment this$0 = (FolderCoursesFragment) target;
                int i = FolderCoursesFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                PaymentsDialogBinding paymentsDialogBinding = this$0.paymentsBinding;
                if (paymentsDialogBinding != null) {
                    // Only reveals optionsLayout in the payments dialog. It throws if
                    // paymentsBinding was never assigned.
                    paymentsDialogBinding.optionsLayout.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
            }
            break;
            case 18: {
                FolderCourseDetailFragment this$0 = (FolderCourseDetailFragment) target;
                int i = FolderCourseDetailFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                CourseModel courseModel = this$0.courseModel;
                if (courseModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("courseModel");
                    throw null;
                }

                // Any value other than "1", including a blank one, skips the identity check and
                // goes straight to startPurchase.
                if (!AppUtils.isBlank(courseModel.getIsAadharMandatory()) && Intrinsics.areEqual(this$0.courseModel.getIsAadharMandatory(), "1")) {
                    Gson gson = new Gson();
                    // Reads the stored USER_DETAILS JSON from sharedPreferences and parses it into
                    // a GeneralModel with Gson.
                    GeneralModel user = gson.fromJson(this$0.sharedPreferences.getString("USER_DETAILS", ""), GeneralModel.class);

                    if (user != null) {
                        // Image present and status 1 leads to purchase. A blank image opens
                        // AadharActivity with a toast. Image present and status 0 shows "in
                        // progress". Image present with any other status, or a null status, does
                        // nothing.
                        if (!AppUtils.isBlank(user.getAadharImage()) && user.getAadharStatus() != null && user.getAadharStatus() == 1) {
                            this$0.startPurchase();
                        } else if (AppUtils.isBlank(user.getAadharImage())) {
                            Toast.makeText(this$0.getActivity(), "Aadhaar Verification is mandatory to view the course", Toast.LENGTH_LONG).show();
                            this$0.requireActivity().startActivity(new Intent(this$0.getActivity(), AadharActivity.class));
                        } else if (!AppUtils.isBlank(user.getAadharImage()) && user.getAadharStatus() != null && user.getAadharStatus() == 0) {
                            Toast.makeText(this$0.getActivity(), "Aadhaar Verification is in progress", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached only when the parsed user is null.
                        Toast.makeText(this$0.getActivity(), "Aadhaar Verification is incomplete", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    this$0.startPurchase();
                }
            }
            break;
            case 19: {
                GoogleDriveCourseFragment this$0 = (GoogleDriveCourseFragment) target;
                int i = GoogleDriveCourseFragment.ZERO;
                Objects.requireNonNull(this$0);

                // Builds a new sheet on every click, replacing the reference the fragment held
                // before. Views can only be looked up after setContentView inflates
                // dialog_payments.
                this$0.bottomSheetDialog = new BottomSheetDialog(this$0.getActivity());
                this$0.bottomSheetDialog.setContentView(R.layout.dialog_payments);
                this$0.bottomSheetDialog.setCanceledOnTouchOutside(true);
                // This sheet takes no credits: its box is hidden, and credits ticked on an earlier sheet are not used.
                this$0.bottomSheetDialog.findViewById(R.id.referral).setVisibility(View.GONE);
                AppUtils.getAppPreferences(this$0.getActivity()).edit().remove("CURRENT_REFERRAL_CREDITS").apply();

                // Stores the sheet's coupon views on fragment fields, and both listeners set below
                // receive the fragment. findViewById returns null for any id missing from the
                // layout.
                this$0.titleView = this$0.bottomSheetDialog.findViewById(R.id.apply_coupon);
                this$0.couponInputLayout = this$0.bottomSheetDialog.findViewById(R.id.coupon_layout);
                this$0.couponEditText = this$0.bottomSheetDialog.findViewById(R.id.coupon_text);
                this$0.appliedLayout = this$0.bottomSheetDialog.findViewById(R.id.submit_coupon);
                this$0.couponResultLayout = this$0.bottomSheetDialog.findViewById(R.id.coupon_message_layout);
                this$0.couponStatusIcon = this$0.bottomSheetDialog.findViewById(R.id.coupon_icon);
                this$0.couponStatusView = this$0.bottomSheetDialog.findViewById(R.id.coupon_message);

                // The apply-coupon title shows only while the payment view model reports discounts
                // enabled.
                if (this$0.paymentViewModel3.isDiscountEnabled()) this$0.titleView.setVisibility(View.VISIBLE);
                else this$0.titleView.setVisibility(View.GONE);

                this$0.titleView.setOnClickListener(new VisibilityClickListener(this$0));
                this$0.appliedLayout.setOnClickListener(new CouponClickListener(this$0));

                LinearLayout razorpay_layout = this$0.bottomSheetDialog.findViewById(R.id.razorpay_layout);
                // This listener is adapter.ClickDispatcher, a separate class from this one, given
                // kind 17.
                razorpay_layout.setOnClickListener(new adapter.ClickDispatcher(this$0, 17));

                // The sheet was just created, so it is not yet showing and show() runs.
                if (!this$0.bottomSheetDialog.isShowing()){
                    this$0.bottomSheetDialog.show();
                }
            }
            break;

            case 20: {
                YouTubePlayer this$0 = (YouTubePlayer) target;
                // Resumes playback on the stored player instance.
                this$0.play();
            }
            break;

            case 21: {
                InstructorFragment this$0 = (InstructorFragment) target;
                int i = InstructorFragment.DEFAULT_INDEX;

                // Only forwards to the fragment's search.
                this$0.search();
            }
            break;

            case 22: {
                PhotoUploadFragment2 this$0 = (PhotoUploadFragment2) target;
                int i = PhotoUploadFragment2.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Unpurchased courses stop here with a toast. Neither the picker nor the
                // permission flow starts.
                if (this$0.isNotPurchased()) {
                    Toast.makeText(this$0.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else {
                    if (AppUtils.hasStoragePermission(this$0.getActivity())) {
                        Intent intent = new Intent();
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_PICK);

                        ActivityResultLauncher<Intent> galleryLauncher = this$0.galleryLauncher;
                        if (galleryLauncher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                            throw null;
                        }

                        galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getAppString(R.string.select_image)));
                    } else {
                        ActivityResultLauncher<String> permissionLauncher = this$0.readStoragePermission;
                        if (permissionLauncher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("readStoragePermission");
                            throw null;
                        }
                        AppUtils.requestMediaPermission(permissionLauncher);
                    }
                }
            }
            break;

            case 23: {
                MyCourseFragment this$0 = (MyCourseFragment) target;
                int i = MyCourseFragment.ZERO_VALUE;
                // Throws NullPointerException if target is null.
                Objects.requireNonNull(this$0);

                // Browse courses: the course catalogue, as the bottom bar's Courses opens it.
                if (this$0.getActivity() instanceof MainActivity) {
                    ((MainActivity) this$0.getActivity()).openCourses("");
                }
            }
            break;

            case 24: {
                // Switches the parent fragment's viewPager to its first page. It needs
                // parentFragment to be set when clicked.
                MyTestSeriesFragment this$0 = (MyTestSeriesFragment) target;
                this$0.parentFragment.viewPager.setCurrentItem(0);
            }
            break;

            case 25: {
                TestTitleFragment this$0 = (TestTitleFragment) target;
                int i = TestTitleFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Same behaviour as case 17, for the test-title screen's payments dialog.
                PaymentsDialogBinding paymentsDialogBinding = this$0.paymentsBinding;
                if (paymentsDialogBinding != null) {
                    paymentsDialogBinding.optionsLayout.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
            }
            break;
            case 26: {
                OfflineTestFormFragment this$0 = (OfflineTestFormFragment) target;
                int i = OfflineTestFormFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // Opens the picker on today's date in the device's default time zone. Calendar
                // months are zero-based, which is what DatePickerDialog expects.
                Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                // Passes the fragment as the OnDateSetListener, so the picked date is delivered to
                // the fragment.
                Dialog datePickerDialog = new DatePickerDialog(this$0.requireActivity(), this$0, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Back presses and outside taps do not dismiss the picker.
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
            }
            break;
            case 27: {
                CheckoutFragment this$0 = (CheckoutFragment) target;
                // Same six-character trimmed-length check as case 14, for the checkout screen.
                if(this$0.binding.pincodeEditText.getText().toString().trim().length() == 6){
                    this$0.viewModel.verifyPincode(this$0.binding.pincodeEditText.getText().toString().trim(), this$0);
                } else {
                    Snackbar.make(this$0.binding.rootLayout, "Enter Valid Pincode", Snackbar.LENGTH_LONG).show();
                }
            }
            break;

            case 28: {
                OverviewFragment this$0 = (OverviewFragment) target;
                int i = OverviewFragment.DEFAULT_SCORE;

                // Only forwards to openHome.
                this$0.openHome();
            }
            break;

            default: {
                // Catches every kind outside 0 to 28, so any unmatched kind casts target to
                // QuizTestTitleFragment. Note that this screen's field is paymentBinding, not
                // paymentsBinding.
                QuizTestTitleFragment this$0 = (QuizTestTitleFragment) target;
                int i = QuizTestTitleFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                PaymentsDialogBinding paymentBinding = this$0.paymentBinding;
                if (paymentBinding != null) {
                    paymentBinding.optionsLayout.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentBinding");
                    throw null;
                }
            }
            break;
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at runtime, so the original
        // exception propagates as thrown. The RuntimeException return type lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
