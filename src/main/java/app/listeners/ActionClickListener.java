/*
 * One click listener class serves many screens. Each instance stores up to three context objects
 * and an action code. onClick switches on that code, casts the objects to the types that branch
 * expects, and runs one step: starting a purchase or order form, marking a quiz option, opening a
 * player, PDF or web page, or requesting course access. What target, secondary and model hold
 * differs per action, so a caller must put each object in the slot its branch reads from. The two
 * typed constructors fix actions 3 and 14 and place their arguments in the slots those branches
 * read.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.adapter.LiveVideoHolder;
import app.adapter.CourseContentAdapter;
import app.adapter.NotificationAdapter;
import app.adapter.RecordAdapter;
import app.adapter.LiveRecordAdapter;
import app.adapter.LiveVideoAdapter2;
import app.ui.BookOrderDetailFragment;
import app.ui.FolderCourseDetailFragment;
import app.ui.TestTitleFragment;
import app.ui.VideoCourseDetailFragment;
import app.ui.WebViewFragment;
import util.AppUtils;
import app.binding.FragmentVideoCourseDetailBinding;
import app.binding.ListItemBinding;
import app.binding.PaymentsDialogBinding;
import app.callback.ProgressListener;
import v4.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;
import androidx.appcompat.app.AppCompatDialog;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. Values 0 to 15 each have a case, and any other value, negative
     * ones included, runs the default access-request branch.
     */
    public final int action;
    /**
     * What the three object slots hold depends on action. For example, action 0 expects a
     * CourseActivity here, a BottomSheetDialog in secondary and a CourseModel in model, while
     * action 9 expects an AllRecordModel here.
     */
    public final Object target;
    public final Object secondary;
    public final Object model;

    /**
     * General constructor used for any action. Its argument order is target, secondary, model,
     * action, so each object must go in the slot its case casts from.
     */
    public ActionClickListener(Object target, Object secondary, Object model, int action) {
        this.target = target;
        this.secondary = secondary;
        this.model = model;
        this.action = action;
    }

    /**
     * Shortcut for action 3. The dialog goes to secondary and the activity to target, matching the
     * casts in that case.
     */
    public ActionClickListener(BottomSheetDialog dialog, FolderNewCourseDetailActivity activity, CourseModel course) {
        this.secondary = dialog;
        this.target = activity;
        this.model = course;
        this.action = 3;
    }

    /**
     * Shortcut for action 14. The course goes to model and the order to secondary, which is where
     * that case reads them.
     */
    public ActionClickListener(FolderCourseDetailFragment owner, CourseModel courseModel, CustomOrderModel orderModel) {
        this.target = owner;
        this.model = courseModel;
        this.secondary = orderModel;
        this.action = 14;
    }

    /**
     * All input comes from the stored slots. Each branch casts them first, so a slot holding the
     * wrong type throws ClassCastException when clicked rather than at construction.
     */
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CourseActivity courseActivity = (CourseActivity) this.target;
                BottomSheetDialog dialog = (BottomSheetDialog) this.secondary;
                CourseModel courseModel = (CourseModel) this.model;
                // The flag is set to 1 before it is copied into the arguments, so the order form
                // from this path always receives 1.
                courseActivity.isBookSelected = 1;
                dialog.dismiss();
                Bundle arguments = new Bundle();
                // parseInt throws NumberFormatException if the course id is not a plain decimal
                // integer.
                arguments.putInt("id", Integer.parseInt(courseModel.getId()));
                arguments.putInt("itemType", 1);
                arguments.putInt("isBookSelected", courseActivity.isBookSelected);
                arguments.putString("courseName", courseModel.getCourseName());
                arguments.putString("amount", AppUtils.getTotalPrice(courseModel));
                arguments.putString("activity", "CourseActivity");
                BookOrderDetailFragment fragment = new BookOrderDetailFragment();
                fragment.setArguments(arguments);
                // The order form is loaded through the activity's loadFragment after the sheet has
                // already been dismissed.
                courseActivity.loadFragment(fragment);
                break;
            case 1:
                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) this.target;
                BottomSheetDialog dialog3 = (BottomSheetDialog) this.secondary;
                CourseModel courseModel3 = (CourseModel) this.model;
                int i3 = ExampurStyleCourseActivity.DEFAULT_INDEX;
                exampurStyleCourseActivity.getClass();
                dialog3.dismiss();
                // The flag is cleared before initiatePurchase reads it, so the call receives 0.
                // The price string is passed unchanged and the item type is the literal 1.
                exampurStyleCourseActivity.isBookSelected = 0;
                exampurStyleCourseActivity.initiatePurchase(Integer.parseInt(courseModel3.getId()), 1, courseModel3.getCourseName(), courseModel3.getPrice(), exampurStyleCourseActivity, exampurStyleCourseActivity.isBookSelected, 0, new PaymentDetailsModel(courseModel3.getPriceKicker(), courseModel3.getCourseThumbnail()));
                break;
            case 2:
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.target;
                String str = (String) this.secondary;
                // When option one is tapped, it gets the selected drawable and option two's
                // background is reset. Element 0 of the caller's Boolean array then becomes TRUE,
                // so the code that built this listener can read the flag afterwards; the array
                // needs at least one element.
                Boolean[] boolArr = (Boolean[]) this.model;
                ((TextView) exoLiveActivity.quizBinding.optionOne).setBackgroundResource(R.drawable.option_selected_drawable);
                ((TextView) exoLiveActivity.quizBinding.optionTwo).setBackgroundColor(-1);
                str.equals(((TextView) exoLiveActivity.quizBinding.optionOne).getText().toString());
                boolArr[0] = Boolean.TRUE;
                break;
            case 3:
                final BottomSheetDialog dialog4 = (BottomSheetDialog) this.secondary;
                final FolderNewCourseDetailActivity folderNewCourseDetailActivity = (FolderNewCourseDetailActivity) this.target;
                final CourseModel courseModel4 = (CourseModel) this.model;
                int i4 = FolderNewCourseDetailActivity.DEFAULT_INDEX;
                // Each check throws an exception naming the slot if that slot is null, before the
                // dialog is touched.
                Intrinsics.checkNotNullParameter(dialog4, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(folderNewCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel4, "$courseModel");
                dialog4.dismiss();
                folderNewCourseDetailActivity.isBookSelected = 0;
                // purchaseCourse runs after isBookSelected is reset to 0, so it sees that value.
                folderNewCourseDetailActivity.purchaseCourse(courseModel4);
                break;
            case 4:
                LivePlayer1Activity livePlayer1Activity = (LivePlayer1Activity) this.target;
                String str2 = (String) this.secondary;
                // Same steps as action 2, applied to this player's quiz binding.
                Boolean[] boolArr2 = (Boolean[]) this.model;
                ((TextView) livePlayer1Activity.quizBinding.optionOne).setBackgroundResource(R.drawable.option_selected_drawable);
                ((TextView) livePlayer1Activity.quizBinding.optionTwo).setBackgroundColor(-1);
                str2.equals(((TextView) livePlayer1Activity.quizBinding.optionOne).getText().toString());
                boolArr2[0] = Boolean.TRUE;
                break;
            case 5:
                LivePlayer2Activity livePlayer2Activity = (LivePlayer2Activity) this.target;
                String str3 = (String) this.secondary;
                // Mirror of action 4 for option two: option one's background is reset and option
                // two gets the selected drawable before the flag is set.
                Boolean[] boolArr3 = (Boolean[]) this.model;
                ((TextView) livePlayer2Activity.quizBinding.optionOne).setBackgroundColor(-1);
                ((TextView) livePlayer2Activity.quizBinding.optionTwo).setBackgroundResource(R.drawable.option_selected_drawable);
                str3.equals(((TextView) livePlayer2Activity.quizBinding.optionTwo).getText().toString());
                boolArr3[0] = Boolean.TRUE;
                break;
            case 6:
                MainActivity mainActivity = (MainActivity) this.target;
                BottomSheetDialog dialog8 = (BottomSheetDialog) this.secondary;
                CourseModel courseModel9 = (CourseModel) this.model;
                int i5 = MainActivity.DEFAULT_INDEX;
                mainActivity.getClass();
                dialog8.dismiss();
                mainActivity.isBookSelected = 1;
                // The amount is the course price plus the study material's discount price, added
                // as ints; for example, "499" and "100" give "599". Non-numeric text or a null
                // study material throws before the purchase starts, and isBookSelected was set to
                // 1 just above, so the purchase receives 1.
                mainActivity.initiatePurchase(Integer.parseInt(courseModel9.getId()), 1, courseModel9.getCourseName(), String.valueOf(Integer.parseInt(courseModel9.getPrice()) + Integer.parseInt(courseModel9.getStudyMaterial().getDiscountPrice())), mainActivity, mainActivity.isBookSelected, 0, new PaymentDetailsModel(courseModel9.getPriceKicker(), courseModel9.getCourseThumbnail()));
                break;
            case 7:
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) this.target;
                BottomSheetDialog dialog11 = (BottomSheetDialog) this.secondary;
                CourseModel courseModel11 = (CourseModel) this.model;
                sliderCourseActivity.isBookSelected = 0;
                dialog11.dismiss();
                // isBookSelected is reset to 0 before this call reads it. The item type is
                // PurchaseType.Course's key and the id comes from the listener's own course model.
                sliderCourseActivity.initiatePurchase(Integer.parseInt(courseModel11.getId()), PurchaseType.Course.getKey(), 0, sliderCourseActivity.isBookSelected, new PaymentDetailsModel(sliderCourseActivity.courseModel.getPriceKicker(), sliderCourseActivity.courseModel.getCourseThumbnail()));
                break;
            case 8:
                final LiveVideoHolder liveVideoHolder = (LiveVideoHolder) this.target;
                final ImageView imageView = (ImageView) this.model;
                final LiveVideoModel liveVideoModel = (LiveVideoModel) this.secondary;
                liveVideoHolder.getClass();
                // Extras copy the video's link, course and video ids, flags, title, thumbnail,
                // class id, chat status and live quiz id.
                Intent intent = new Intent(liveVideoHolder.context, LivePlayer1Activity.class);
                intent.putExtra("url", liveVideoModel.getFileLink());
                intent.putExtra("courseID", liveVideoModel.getCourseId());
                intent.putExtra("liveCourseID", liveVideoModel.getVideoId());
                intent.putExtra("ytFlag", liveVideoModel.getYtFlag());
                intent.putExtra("title", liveVideoModel.getTitle());
                intent.putExtra("image", liveVideoModel.getThumbnail());
                intent.putExtra("classid", liveVideoModel.getId());
                intent.putExtra("chat_status", liveVideoModel.getChatStatus());
                intent.putExtra("live_quiz_id", liveVideoModel.getLiveQuizId());
                // The stored image view's click handler runs before the player starts. callOnClick
                // does nothing if that view has no handler.
                imageView.callOnClick();
                liveVideoHolder.context.startActivity(intent);
                break;
            case 9:
                final AllRecordModel allRecordModel3 = (AllRecordModel) this.target;
                final ImageView imageView3 = (ImageView) this.secondary;
                final CourseContentAdapter courseContentAdapter = (CourseContentAdapter) this.model;
                Intrinsics.checkNotNullParameter(allRecordModel3, "$model");
                Intrinsics.checkNotNullParameter(imageView3, "$close");
                Intrinsics.checkNotNullParameter(courseContentAdapter, "this$0");
                // The record is logged and the close view's handler runs before streaming.
                // startStreaming receives both the first and second download link plus true.
                Timber.d(allRecordModel3.toString());
                imageView3.callOnClick();
                courseContentAdapter.startStreaming(allRecordModel3, allRecordModel3.getDownloadLink(), allRecordModel3.getDownloadLink2(), true);
                break;
            case 10:
                final NotificationAdapter notificationAdapter = (NotificationAdapter) this.target;
                final JobNotification jobNotification = (JobNotification) this.secondary;
                final NotificationAdapter.NotificationViewHolder notificationViewHolder = (NotificationAdapter.NotificationViewHolder) this.model;
                notificationAdapter.getClass();
                // A blank link only shows a toast. Otherwise, a link containing ".pdf" anywhere
                // (even followed by a query string) opens the PDF viewer, and any other link loads
                // in a WebViewFragment inside cf_fragment_container.
                if (!AppUtils.isBlank(jobNotification.getLink())) {
                    if (!jobNotification.getLink().contains(".pdf")) {
                        FragmentUtils.showFragment(notificationAdapter.context, R.id.cf_fragment_container, WebViewFragment.newInstance(jobNotification.getLink()), "WebViewFragment");
                        break;
                    } else {
                        Intent intent2 = new Intent(notificationAdapter.context, PdfViewerActivity.class);
                        intent2.putExtra("url", jobNotification.getLink());
                        intent2.putExtra("title", jobNotification.getTitle());
                        // save_flag is sent as the string "0", not as an int.
                        intent2.putExtra("save_flag", "0");
                        notificationAdapter.context.startActivity(intent2);
                        break;
                    }
                } else {
                    ListItemBinding itemBinding = notificationViewHolder.binding;
                    View root;
                    switch (itemBinding.layoutType) {
                        case 0:
                            root = itemBinding.root;
                            break;
                        default:
                            root = itemBinding.root;
                            break;
                    }
                    // The toast takes its context from the item binding's root view.
                    Toast.makeText(root.getContext(), "Url is empty", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 11:
                final RecordAdapter recordAdapter = (RecordAdapter) this.target;
                final ImageView imageView4 = (ImageView) this.model;
                final AllRecordModel allRecordModel4 = (AllRecordModel) this.secondary;
                final ProgressListener progressListener = recordAdapter.progressListener;
                if (progressListener != null) {
                    // The progress listener is optional; without it the record still opens.
                    progressListener.onRecordOpened(allRecordModel4.getId(), allRecordModel4.getYtFlag());
                }
                // The player intent carries no extras. This listener hands the record over only by
                // setting it on recordViewModel, which happens before startActivity.
                recordAdapter.recordViewModel.setSelectedRecord(allRecordModel4);
                imageView4.callOnClick();
                recordAdapter.context.startActivity(new Intent(recordAdapter.context, CoreYoutubePlayer2Activity.class));
                break;
            case 12:
                final AllRecordModel allRecordModel = (AllRecordModel) this.target;
                final ImageView imageView2 = (ImageView) this.secondary;
                final LiveRecordAdapter liveRecordAdapter = (LiveRecordAdapter) this.model;
                Intrinsics.checkNotNullParameter(allRecordModel, "$model");
                Intrinsics.checkNotNullParameter(imageView2, "$close");
                Intrinsics.checkNotNullParameter(liveRecordAdapter, "this$0");
                // Same steps as action 9, run on the live record adapter.
                Timber.d(allRecordModel.toString());
                imageView2.callOnClick();
                liveRecordAdapter.startStreaming(allRecordModel, allRecordModel.getDownloadLink(), allRecordModel.getDownloadLink2(), true);
                break;
            case 13:
                final LiveVideoAdapter2 liveVideoAdapter2 = (LiveVideoAdapter2) this.target;
                final ImageView imageView5 = (ImageView) this.model;
                final LiveVideoModel liveVideoModel2 = (LiveVideoModel) this.secondary;
                liveVideoAdapter2.getClass();
                // Like action 8, but opens LivePlayer2Activity. The course id is sent under both
                // courseID and courseId, and getId fills both liveCourseID and classid.
                Intent intent3 = new Intent(liveVideoAdapter2.context, LivePlayer2Activity.class);
                intent3.putExtra("url", liveVideoModel2.getFileLink());
                intent3.putExtra("title", liveVideoModel2.getTitle());
                intent3.putExtra("image", liveVideoModel2.getThumbnail());
                intent3.putExtra("courseID", liveVideoModel2.getCourseId());
                intent3.putExtra("liveCourseID", liveVideoModel2.getId());
                intent3.putExtra("ytFlag", liveVideoModel2.getYtFlag());
                intent3.putExtra("classid", liveVideoModel2.getId());
                intent3.putExtra("courseId", liveVideoModel2.getCourseId());
                intent3.putExtra("chat_status", liveVideoModel2.getChatStatus());
                intent3.putExtra("live_quiz_id", liveVideoModel2.getLiveQuizId());
                imageView5.callOnClick();
                liveVideoAdapter2.context.startActivity(intent3);
                break;
            case 14:
                FolderCourseDetailFragment folderCourseDetailFragment = (FolderCourseDetailFragment) this.target;
                CourseModel courseModel17 = (CourseModel) this.model;
                CustomOrderModel customOrderModel = (CustomOrderModel) this.secondary;
                int i9 = FolderCourseDetailFragment.initialIndex;
                Intrinsics.checkNotNullParameter(folderCourseDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel17, "$courseModel");
                Intrinsics.checkNotNullParameter(customOrderModel, "$orderModel");
                // checkNotNull throws if the payments dialog was never created. The dialog is
                // dismissed before payment starts.
                AppCompatDialog paymentsDialog = folderCourseDetailFragment.paymentsDialog;
                Intrinsics.checkNotNull(paymentsDialog);
                paymentsDialog.dismiss();
                BharatXViewModel bharatXViewModel = folderCourseDetailFragment.bharatXViewModel;
                PaymentViewModel paymentViewModel = folderCourseDetailFragment.paymentViewModel;
                String price = courseModel17.getPrice();
                Intrinsics.checkNotNullExpressionValue(price, "courseModel.price");
                // Every literal, case-sensitive "EMI - " is removed from the price before
                // conversion, so "EMI - 1200" becomes "1200". The converted string must be a whole
                // number, or Long.parseLong throws NumberFormatException.
                String rupeePrice = paymentViewModel.getTransactionPrice(StringsKt.replace(price, "EMI - ", "", false));
                Intrinsics.checkNotNullExpressionValue(rupeePrice, "paymentViewModel.getTran\u2026      )\n                )");
                long amount = Long.parseLong(rupeePrice);
                int itemType = customOrderModel.getItemType();
                int itemId = customOrderModel.getItemId();
                PaymentsDialogBinding paymentsBinding = folderCourseDetailFragment.paymentsBinding;
                // An unset binding throws UninitializedPropertyAccessException after the dialog is
                // already dismissed, so no payment is started.
                if (paymentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }

                // Coupon text is passed as typed, possibly empty.
                bharatXViewModel.initiatePayment(folderCourseDetailFragment, amount, itemType, itemId,
                        paymentsBinding.couponText.getText().toString());
                break;
            case 15:
                final TestTitleModel testTitleModel = (TestTitleModel) this.target;
                final TestTitleFragment testTitleFragment = (TestTitleFragment) this.secondary;
                final Dialog dialog12 = (Dialog) this.model;
                int i10 = TestTitleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(testTitleModel, "$testTitleModel");
                Intrinsics.checkNotNullParameter(testTitleFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialog12, "$dialog");
                // Only a show-result value of exactly "1" fetches the attempt. Anything else, null
                // included, shows the error toast.
                if ("1".equals(testTitleModel.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel = testTitleFragment.testSeriesViewModel;
                    if (testSeriesViewModel != null) {
                        TestTitleFragment testTitleFragmentListener = testTitleFragment.testTitleFragmentListener;
                        if (testTitleFragmentListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("testTitleFragmentListener");
                            throw null;
                        }
                        // Both testSeriesViewModel and the listener field must be initialised.
                        // Otherwise UninitializedPropertyAccessException is thrown before the
                        // dismiss below, leaving the dialog open.
                        testSeriesViewModel.getTestAttempt(testTitleFragmentListener, testTitleModel);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                } else {
                    Toast.makeText(testTitleFragment.context, testTitleFragment.getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                // Dismissed after either the fetch or the toast.
                dialog12.dismiss();
                break;
            default:
                final FragmentVideoCourseDetailBinding fragmentVideoCourseDetailBinding = (FragmentVideoCourseDetailBinding) this.target;
                final VideoCourseDetailFragment videoCourseDetailFragment = (VideoCourseDetailFragment) this.secondary;
                final CourseModel courseModel18 = (CourseModel) this.model;
                int i11 = VideoCourseDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragmentVideoCourseDetailBinding, "$this_apply");
                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel18, "$courseModel");
                // The button is switched to its requested, grey, disabled state before the request
                // is sent, so it takes no further taps. If courseViewModel is unset, the exception
                // comes after the button is already disabled.
                fragmentVideoCourseDetailBinding.accessButton.setText(AppUtils.getAppString(R.string.access_requested));
                fragmentVideoCourseDetailBinding.accessButton.setBackground(videoCourseDetailFragment.requireActivity().getResources().getDrawable(R.drawable.round_button_grey));
                fragmentVideoCourseDetailBinding.accessButton.setEnabled(false);
                CourseViewModel courseViewModel = videoCourseDetailFragment.courseViewModel;
                if (courseViewModel != null) {
                    VideoCourseDetailFragment detailListener = videoCourseDetailFragment.videoCourseDetailFragment;
                    if (detailListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("videoCourseDetailFragment");
                        throw null;
                    }
                    courseViewModel.itemAccessRequests(detailListener, courseModel18);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                    throw null;
                }
        }
    }
}
