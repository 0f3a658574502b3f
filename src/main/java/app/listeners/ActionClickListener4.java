/*
 * Turns a click into one of eighteen screen-specific actions, picked by the kind fixed at
 * construction. The three Object slots host, extra and data carry whatever each branch needs, and
 * each branch casts them to its own types, so a listener built with the wrong objects for its kind
 * fails with ClassCastException only when clicked. Most branches dismiss a bottom sheet or payment
 * dialog and then start a payment, show an order-detail fragment or launch another screen with an
 * Intent. The rest mark a quiz option, confirm an issue report, or open study material, live
 * video, downloads or contact links, and the listener keeps no state of its own beyond these
 * slots.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.adapter.LiveVideoAdapter2;
import app.adapter.LiveVideoHolder;
import app.adapter.RecordAdapter;
import app.adapter.SocialHelpAdapter;
import app.adapter.StudyMaterialAdapter;
import app.binding.PaymentsDialogBinding;
import util.AppUtils;
import app.ui.BookOrderDetailFragment;
import app.ui.FolderCoursesFragment;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SocialHelpModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;
import androidx.appcompat.app.AppCompatDialog;

public final class ActionClickListener4 implements View.OnClickListener {
    // Selects which screen's action this shared listener performs.
    public final int kind;
    /**
     * Second payload slot: a dialog, an order model, option text, a flag array, a content model or
     * a view binding, depending on kind.
     */
    public final Object extra;
    /**
     * Usually the screen, adapter or view holder that owns the clicked view; in case 15 it holds
     * the contact model instead.
     */
    public final Object host;
    /**
     * Third payload slot: a course model for most payment branches, otherwise a flag array, a
     * dialog, a view holder, an image view or an adapter.
     */
    public final Object data;

    /**
     * Generic form; the arguments come in the order host, extra, data, kind, which differs from
     * the order the fields are declared in.
     */
    public ActionClickListener4(Object host, Object extra, Object data, int kind) {
        this.kind = kind;
        this.host = host;
        this.extra = extra;
        this.data = data;
    }

    /**
     * Bottom-sheet form: the dialog lands in extra and the course in data, the layout read by
     * kinds 0, 1, 2, 4, 7, 10, 11 and the default branch.
     */
    public ActionClickListener4(BottomSheetDialog dialog, Object host, CourseModel course, int index) {
        this.kind = index;
        this.extra = dialog;
        this.host = host;
        this.data = course;
    }

    /**
     * Order form: the course lands in data and the order model in extra, the layout read by kinds
     * 5 and 6.
     */
    public ActionClickListener4(ActionHost host, CourseModel course, CustomOrderModel orderModel, int index) {
        this.kind = index;
        this.host = host;
        this.data = course;
        this.extra = orderModel;
    }

    @Override
    public final void onClick(View view) {
        // Each case reads only its own slots; any kind outside 0 to 16, negatives included, falls
        // to the default branch.
        switch (kind) {
            case 0: {
                CategorizedCourseActivity activity = (CategorizedCourseActivity) host;
                AppCompatDialog dialog = (BottomSheetDialog) extra;
                CourseModel courseModel = (CourseModel) data;
                int initFlag = CategorizedCourseActivity.initFlag;
                // A null host fails here with NullPointerException before the sheet is touched.
                Objects.requireNonNull(activity);
                dialog.dismiss();
                // The book flag is stored on the activity and then read back as an argument, so
                // the activity's field and the value passed to startPayment agree, 1 in this case.
                activity.isBookSelected = 1;
                // The course id must parse as an int, or NumberFormatException is thrown after the
                // sheet has already closed; item type 1 and the trailing 0 are fixed, and this
                // case passes the whole course model where case 1 passes a price string.
                activity.startPayment(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(),
                        courseModel, activity, activity.isBookSelected, 0,
                        new PaymentDetailsModel(courseModel.getPriceKicker(),
                                courseModel.getCourseThumbnail()));
                break;
            }
            // Same flow as case 0 on the plain course screen, except the book flag is cleared to 0
            // and the course price string is passed as the amount.
            case 1: {
                CourseActivity activity = (CourseActivity) host;
                AppCompatDialog dialog = (BottomSheetDialog) extra;
                CourseModel courseModel = (CourseModel) data;
                int initFlag = CourseActivity.initFlag;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                activity.isBookSelected = 0;
                activity.startPayment(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(),
                        courseModel.getPrice(), activity, activity.isBookSelected, 0,
                        new PaymentDetailsModel(courseModel.getPriceKicker(),
                                courseModel.getCourseThumbnail()));
                break;
            }
            case 2: {
                ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) host;
                AppCompatDialog dialog = (BottomSheetDialog) extra;
                CourseModel courseModel = (CourseModel) data;
                int initFlag = ExampurStyleCourseActivity.initFlag;
                Objects.requireNonNull(activity);
                dialog.dismiss();
                activity.isBookSelected = 1;
                // The amount is the course price plus the study material's discount price, both
                // parsed as whole numbers and joined back into a string: "499" and "150" give
                // "649". A decimal such as "499.00", or a null study material, throws before
                // startPayment is reached.
                activity.startPayment(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(),
                        String.valueOf(Integer.parseInt(courseModel.getPrice())
                                + Integer.parseInt(courseModel.getStudyMaterial().getDiscountPrice())),
                        activity, activity.isBookSelected, 0,
                        new PaymentDetailsModel(courseModel.getPriceKicker(),
                                courseModel.getCourseThumbnail()));
                break;
            }
            // Marks the second quiz option as chosen: the first option's background becomes -1,
            // which as an ARGB int is opaque white, and the second gets the selected drawable.
            case 3: {
                ExoLiveActivity activity = (ExoLiveActivity) host;
                String option = (String) extra;
                Boolean[] checkArray = (Boolean[]) data;

                ((TextView) activity.optionsBinding.firstOption).setBackgroundColor(-1);
                ((TextView) activity.optionsBinding.secondOption).setBackgroundResource(R.drawable.option_selected_drawable);

                option.equals(((TextView) activity.optionsBinding.secondOption).getText().toString());
                // The one-element array works as a mutable holder, so code holding the same array
                // can read that an option was picked.
                checkArray[0] = true;
                break;
            }
            // Books the course with study material by opening the order-detail fragment instead of
            // calling startPayment directly.
            case 4: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) host;
                AppCompatDialog dialog = (BottomSheetDialog) extra;
                CourseModel courseModel = (CourseModel) data;
                activity.isBookSelected = 1;
                dialog.dismiss();
                // The fragment's arguments carry the numeric id, fixed item type 1, the course
                // name, the total from AppUtils.getTotalPrice on the clicked course, a caller
                // label and the book flag just set to 1.
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(courseModel.getId()));
                bundle.putInt("itemType", 1);
                bundle.putString("courseName", courseModel.getCourseName());
                bundle.putString("amount", AppUtils.getTotalPrice(courseModel));
                bundle.putString("activity", "CourseActivity");
                bundle.putInt("isBookSelected", activity.isBookSelected);
                BookOrderDetailFragment bookOrderDetailFragment = new BookOrderDetailFragment();
                bookOrderDetailFragment.setArguments(bundle);
                activity.showFragment(bookOrderDetailFragment);
                break;
            }
            // Closes the payment dialog and hands the amount, item type, item id and coupon text
            // to the activity's payment-starting view model.
            case 5: {
                FolderCourseDetailActivity activity = (FolderCourseDetailActivity) host;
                CourseModel courseModel = (CourseModel) data;
                CustomOrderModel orderModel = (CustomOrderModel) extra;
                int initFlag = FolderCourseDetailActivity.initFlag;
                // Each check throws if its argument is null, so a listener built without its
                // activity, course or order fails before any dialog closes.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                Intrinsics.checkNotNullParameter(orderModel, "$orderModel");
                AppCompatDialog paymentDialog = activity.paymentDialog;
                // The dialog and the binding are late-initialised properties; if either was never
                // assigned, an UninitializedPropertyAccessException naming it is thrown.
                if (paymentDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                paymentDialog.dismiss();
                BharatXViewModel bharatXViewModel = activity.bharatXViewModel;
                PaymentViewModel paymentViewModel = activity.paymentViewModel;
                String price = courseModel.getPrice();
                Intrinsics.checkNotNullExpressionValue(price, "courseModel.price");
                // Every case-sensitive "EMI - " is removed before the price reaches
                // getTransactionPrice, so "EMI - 1200" becomes "1200"; the result must parse as a
                // long, or NumberFormatException is thrown after the dialog has closed.
                String transactionPrice = paymentViewModel.getTransactionPrice(StringsKt.replace(price, "EMI - ", "", false));
                Intrinsics.checkNotNullExpressionValue(transactionPrice, "paymentViewModel.getTran\u2026      )\n                )");
                long amount = Long.parseLong(transactionPrice);
                int itemType = orderModel.getItemType();
                int itemId = orderModel.getItemId();
                PaymentsDialogBinding paymentsBinding = activity.paymentsBinding;
                if (paymentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                // The coupon is read from the dialog's text field at click time, so the last text
                // typed is sent, or an empty string if none was entered.
                bharatXViewModel.initiatePayment(activity, amount, itemType, itemId,
                        paymentsBinding.couponText.getText().toString());
                break;
            }
            // Same steps as case 5, run against the newer folder course detail activity.
            case 6: {
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) host;
                CourseModel courseModel = (CourseModel) data;
                CustomOrderModel orderModel = (CustomOrderModel) extra;
                int initFlag = FolderNewCourseDetailActivity.initFlag;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                Intrinsics.checkNotNullParameter(orderModel, "$orderModel");
                AppCompatDialog paymentDialog = activity.paymentDialog;
                if (paymentDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
                    throw null;
                }
                paymentDialog.dismiss();
                BharatXViewModel bharatXViewModel = activity.bharatXViewModel;
                PaymentViewModel paymentViewModel = activity.paymentViewModel;
                String price = courseModel.getPrice();
                Intrinsics.checkNotNullExpressionValue(price, "courseModel.price");
                String transactionPrice = paymentViewModel.getTransactionPrice(StringsKt.replace(price, "EMI - ", "", false));
                Intrinsics.checkNotNullExpressionValue(transactionPrice, "paymentViewModel.getTran\u2026      )\n                )");
                long amount = Long.parseLong(transactionPrice);
                int itemType = orderModel.getItemType();
                int itemId = orderModel.getItemId();
                PaymentsDialogBinding paymentsBinding = activity.paymentsBinding;
                if (paymentsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                bharatXViewModel.initiatePayment(activity, amount, itemType, itemId,
                        paymentsBinding.couponText.getText().toString());
                break;
            }
            // Closes the book selection sheet, records that study material was chosen with 1 and
            // reopens the payment dialog; the default branch does the same on the folder fragment
            // with 0.
            case 7: {
                AppCompatDialog bookSelectionDialog = (BottomSheetDialog) extra;
                FolderNewCourseDetailActivity activity = (FolderNewCourseDetailActivity) host;
                CourseModel courseModel = (CourseModel) data;
                int initFlag = FolderNewCourseDetailActivity.initFlag;
                Intrinsics.checkNotNullParameter(bookSelectionDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                bookSelectionDialog.dismiss();
                // The flag is set before showPaymentDialog runs, so the choice is already in place
                // during that call.
                activity.studyMaterialSelected = 1;
                activity.showPaymentDialog(courseModel);
                break;
            }
            // Same option marking as case 3, on the first live player screen.
            case 8: {
                LivePlayer1Activity activity = (LivePlayer1Activity) host;
                String option = (String) extra;
                Boolean[] checkArray = (Boolean[]) data;
                ((TextView) activity.optionsBinding.firstOption).setBackgroundColor(-1);
                ((TextView) activity.optionsBinding.secondOption).setBackgroundResource(R.drawable.option_selected_drawable);
                option.equals(((TextView) activity.optionsBinding.secondOption).getText().toString());
                checkArray[0] = true;
                break;
            }
            // Report button of the issue sheet; element 0 of the shared flag array says whether an
            // issue was picked.
            case 9: {
                LivePlayer2Activity activity = (LivePlayer2Activity) host;
                Boolean[] issue = (Boolean[]) extra;
                Dialog bottomSheetDialog = (Dialog) data;
                int initFlag = LivePlayer2Activity.initFlag;
                Objects.requireNonNull(activity);
                // A null element throws NullPointerException on unboxing. When it is true, the
                // confirmation toast shows and the sheet closes; otherwise a prompt to pick an
                // issue shows and the sheet stays open. Duration 1 is Toast.LENGTH_LONG.
                if (issue[0]) {
                    Toast.makeText(activity.activity, activity.activity.getResources().getString(R.string.report_content_moderator), 1).show();
                    bottomSheetDialog.dismiss();
                } else {
                    Toast.makeText(activity.activity, activity.activity.getResources().getString(R.string.select_an_issue), 1).show();
                }
                break;
            }
            // Same as case 1 on the main screen with the book flag cleared; the literal 0 comes
            // before the flag in the argument list, and with both at 0 the values passed match
            // either way.
            case 10: {
                MainActivity activity = (MainActivity) host;
                AppCompatDialog dialog = (BottomSheetDialog) extra;
                CourseModel courseModel = (CourseModel) data;
                activity.isBookSelected = 0;
                dialog.dismiss();
                activity.startPayment(Integer.parseInt(courseModel.getId()), 1, courseModel.getCourseName(),
                        courseModel.getPrice(), activity, 0, activity.isBookSelected,
                        new PaymentDetailsModel(courseModel.getPriceKicker(),
                                courseModel.getCourseThumbnail()));
                break;
            }
            // Like case 4 on the slider course screen, with the item type taken from
            // PurchaseType.Course and a label naming this screen.
            case 11: {
                SliderCourseActivity activity = (SliderCourseActivity) host;
                AppCompatDialog dialog = (BottomSheetDialog) extra;
                CourseModel courseModel = (CourseModel) data;
                activity.isBookSelected = 1;
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("id", Integer.parseInt(courseModel.getId()));
                bundle.putInt("itemType", PurchaseType.Course.getKey());
                bundle.putString("courseName", courseModel.getCourseName());
                // The total comes from the activity's selectedCourse, not from the course in data,
                // so it follows whatever course the activity holds at click time.
                bundle.putString("amount", AppUtils.getTotalPrice(activity.selectedCourse));
                bundle.putInt("isBookSelected", activity.isBookSelected);
                bundle.putString("activity", "SliderCourseActivity");
                BookOrderDetailFragment bookOrderDetailFragment = new BookOrderDetailFragment();
                bookOrderDetailFragment.setArguments(bundle);
                activity.showFragment(bookOrderDetailFragment);
                break;
            }
            // Opens a study material item, choosing the in-app viewer or an outside app from the
            // link.
            case 12: {
                StudyMaterialAdapter adapter = (StudyMaterialAdapter) host;
                StudyModel studyModel = (StudyModel) extra;
                StudyMaterialAdapter.ExamViewHolder examViewHolder = (StudyMaterialAdapter.ExamViewHolder) data;
                Objects.requireNonNull(adapter);
                // Only links ending in ".pdf", matched case-sensitively, go to the in-app viewer;
                // any other link, including one ending in ".PDF", goes to whichever app handles
                // ACTION_VIEW for it. A null link throws NullPointerException.
                if (studyModel.getPdfLink().endsWith(".pdf")) {
                    // The button is disabled briefly to avoid opening the viewer twice.
                    ((Button) examViewHolder.binding.pdfButton).setEnabled(false);
                    // new Handler() binds to the current thread's looper, the main thread for a
                    // click, so the posted task runs there after 2500 ms.
                    new Handler().postDelayed(new androidx.activity.g_2(examViewHolder, 13), 2500);
                    Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                    intent.putExtra("title", studyModel.getTitle());
                    intent.putExtra("url", studyModel.getPdfLink());
                    intent.putExtra("save_flag", studyModel.getSaveFlag());
                    adapter.context.startActivity(intent);
                } else {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the link.
                    adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(studyModel.getPdfLink())));
                }
                break;
            }
            // Opens a live class in the second live player, passing nine extras taken from the
            // video model.
            case 13: {
                LiveVideoHolder holder = (LiveVideoHolder) host;
                LiveVideoModel liveVideoModel = (LiveVideoModel) extra;
                ImageView imageView = (ImageView) data;
                Objects.requireNonNull(holder);
                Intent intent1 = new Intent(holder.context, LivePlayer2Activity.class);
                intent1.putExtra("url", liveVideoModel.getFileLink());
                intent1.putExtra("courseID", liveVideoModel.getCourseId());
                intent1.putExtra("liveCourseID", liveVideoModel.getVideoId());
                intent1.putExtra("ytFlag", liveVideoModel.getYtFlag());
                intent1.putExtra("title", liveVideoModel.getTitle());
                intent1.putExtra("image", liveVideoModel.getThumbnail());
                intent1.putExtra("classid", liveVideoModel.getId());
                intent1.putExtra("chat_status", liveVideoModel.getChatStatus());
                intent1.putExtra("live_quiz_id", liveVideoModel.getLiveQuizId());
                // callOnClick runs the image view's own click listener, if one is attached, before
                // the player starts, and does nothing otherwise.
                imageView.callOnClick();
                holder.context.startActivity(intent1);
                break;
            }
            case 14: {
                RecordAdapter adapter = (RecordAdapter) host;
                AllRecordModel recordModel = (AllRecordModel) extra;
                ImageView imageView = (ImageView) data;
                Objects.requireNonNull(adapter);
                // The whole record is logged at debug level through Timber before the download
                // starts.
                Timber.d(recordModel.toString());
                imageView.callOnClick();
                // Both download links go to startDownload together with true; the image view's
                // click has already run by this point.
                adapter.startDownload(recordModel, recordModel.getDownloadLink(), recordModel.getDownloadLink2(), true);
                break;
            }
            // Here host holds the contact model, extra holds the item's view binding and data
            // holds the adapter.
            case 15: {
                SocialHelpModel model = (SocialHelpModel) host;
                androidx.fragment.app.g0_2 binding = (androidx.fragment.app.g0_2) extra;
                SocialHelpAdapter adapter = (SocialHelpAdapter) data;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The contact type picks the intent: PHONE opens the dialer, which needs no call
                // permission, EMAIL opens a mail app, and any other type treats the text itself as
                // a URI to view.
                switch (model.getType()) {
                    case PHONE:
                        Intent intent3 = new Intent(Intent.ACTION_DIAL);
                        // The text is appended unchanged, so "12345" becomes "tel:12345".
                        intent3.setData(Uri.parse("tel:" + model.getText()));
                        ((androidx.cardview.widget.CardView) binding.x).getContext().startActivity(intent3);
                        break;
                    case EMAIL:
                        // Only the email branch guards startActivity; when no app takes the mailto
                        // link, a short toast says so, duration 0 being Toast.LENGTH_SHORT.
                        try {
                            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + model.getText()));
                            ((androidx.cardview.widget.CardView) binding.x).getContext().startActivity(intent2);
                        } catch (Exception e) {
                            Toast.makeText(((androidx.cardview.widget.CardView) binding.x).getContext(), "No App Found", 0).show();
                        }
                        break;
                    default:
                        // The raw text is parsed as a URI as it stands, with no scheme added.
                        String text = model.getText();
                        ((androidx.cardview.widget.CardView) binding.x).getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
                        break;
                }
                break;
            }
            // Opens the stream through the adapter first and then runs the image view's click, the
            // reverse of the order in cases 13 and 14.
            case 16: {
                LiveVideoAdapter2 adapter = (LiveVideoAdapter2) host;
                LiveVideoModel liveVideoModel = (LiveVideoModel) extra;
                ImageView imageView = (ImageView) data;
                adapter.openStreamingActivity(liveVideoModel);
                imageView.callOnClick();
                break;
            }
            // Catches every kind above 16 or below 0: closes the book selection sheet, clears the
            // study material flag to 0 and shows the payment dialog on the folder courses
            // fragment.
            default: {
                AppCompatDialog bookSelectionDialog = (BottomSheetDialog) extra;
                FolderCoursesFragment fragment = (FolderCoursesFragment) host;
                CourseModel courseModel = (CourseModel) data;
                int position = FolderCoursesFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(bookSelectionDialog, "$bookSelectionDialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                bookSelectionDialog.dismiss();
                fragment.studyMaterialSelected = 0;
                fragment.showPaymentDialog(courseModel);
                break;
            }
        }
    }
}
