/*
 * Runs one of many click actions, chosen by an integer kind that is fixed when the listener is
 * built. The three Object fields owner, extra and payload are cast inside onClick to the types
 * that kind expects, so the constructor arguments must match the kind or a ClassCastException is
 * thrown at click time rather than at construction. Most kinds dismiss a bottom-sheet dialog and
 * then start a payment or open a book-order screen on the owning activity or fragment. The others
 * toggle installment selection, open recorded or live videos, confirm deletions, select quizzes
 * and start course purchases. The listener keeps no state beyond its four final fields; each
 * branch reads and writes fields of the object passed as owner.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CoreYoutubePlayer2Activity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseInstallationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTitleModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Iterator;
import java.util.Objects;

import app.adapter.CourseAccessListener;
import app.adapter.CourseContentAdapter;
import app.adapter.CourseLinkAdapterV2;
import app.adapter.CourseLinkDeleteListener;
import app.adapter.DialogClickListener;
import app.adapter.DownloadAdapter;
import app.adapter.InstallmentAdapter;
import app.adapter.LiveRecordAdapter;
import app.adapter.LiveVideoAdapter2;
import app.adapter.QuizTitleAdapter;
import app.adapter.RecordAdapter;
import app.binding.InstallmentItemBinding;
import app.callback.ProgressListener;
import app.ui.BookOrderDetailFragment;
import app.ui.CourseBookFragment;
import app.ui.FolderCoursesFragment;
import util.AppUtils;
import timber.log.Timber;

public final class ActionClickListener3 implements View.OnClickListener {
    // Selects which click action this listener performs
    public final int kind;
    /**
     * The item the action works on, usually a course model, with a type set by kind: a Boolean
     * array for kind 6, a row binding for kind 9, an ImageView for kinds 10, 13, 15 and 17, a
     * Context for kinds 11 and 12, and a view holder for kind 14.
     */
    public final Object payload;

    /**
     * Second argument whose type depends on kind: the bottom-sheet dialog to dismiss for the
     * payment and book kinds, the adapter for kind 9, the record, item or model for the
     * adapter-owned kinds, and the order model for kind 18.
     */
    public final Object extra;

    /**
     * The object whose state and methods the action uses, mostly an activity, fragment or adapter;
     * kind 9 stores the clicked installment model here and kind 16 a Context.
     */
    public final Object owner;

    /**
     * For the dialog-driven kinds: the dialog goes into extra and the model into payload, which
     * matches how kinds 0 to 5, 7 and the default branch cast them.
     */
    public ActionClickListener3(BottomSheetDialog dialog, Object owner, CourseModel model, int kind) {
        this.kind = kind;
        this.extra = dialog;
        this.owner = owner;
        this.payload = model;
    }

    /**
     * General constructor; the caller must order owner, extra and payload exactly as the chosen
     * kind casts them in onClick.
     */
    public ActionClickListener3(Object owner, Object extra, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Fixes kind 16; owner must be a Context, and only a CourseActivity or MainActivity owner
     * leads to any action.
     */
    public ActionClickListener3(CourseModel payload, Context owner, CourseAccessListener extra) {
        this.kind = 16;
        this.payload = payload;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Fixes kind 18, where the fragment supplies the dialog, view models and coupon field used by
     * the payment call.
     */
    public ActionClickListener3(FolderCoursesFragment owner, CourseModel payload, CustomOrderModel extra) {
        this.kind = 18;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        // Used only by kind 9 as a flag: it becomes 1 when the clicked installment is added, and
        // only then is the row highlighted.
        int i10 = 0;
        switch (kind) {
            case 0:
                final CategorizedCourseActivity activity = (CategorizedCourseActivity) owner;
                final BottomSheetDialog paymentDialog = (BottomSheetDialog) extra;
                final CourseModel singleItem = (CourseModel) payload;
                // selectedIndex is reset to 0 before it is read back for startPayment, so any
                // payment started from this dialog uses index 0 whatever was chosen earlier.
                activity.selectedIndex = 0;
                paymentDialog.dismiss();
                // Integer.parseInt throws NumberFormatException if the id is not a plain decimal
                // integer, and the click then fails before the payment starts.
                int courseId = Integer.parseInt(singleItem.getId());
                String courseName = singleItem.getCourseName();
                int selectedIndex = activity.selectedIndex;
                String priceKicker = singleItem.getPriceKicker();
                String courseThumbnail = singleItem.getCourseThumbnail();
                // This activity's startPayment receives the whole model rather than a price
                // string, along with the activity itself and the literal values 1 and 0 as given.
                activity.startPayment(courseId, 1, courseName, singleItem, activity, 0, selectedIndex, new PaymentDetailsModel(priceKicker, courseThumbnail));
                return;
            case 1:
                final CourseActivity activity2 = (CourseActivity) owner;
                final BottomSheetDialog paymentDialog2 = (BottomSheetDialog) extra;
                final CourseModel singleItem2 = (CourseModel) payload;
                activity2.selectedIndex = 0;
                paymentDialog2.dismiss();
                int courseId2 = Integer.parseInt(singleItem2.getId());
                String courseName2 = singleItem2.getCourseName();
                String price = singleItem2.getPrice();
                int selectedIndex2 = activity2.selectedIndex;
                String priceKicker2 = singleItem2.getPriceKicker();
                String courseThumbnail2 = singleItem2.getCourseThumbnail();
                // Unlike kind 0, this activity's startPayment takes the price string from the
                // model instead of the model itself.
                activity2.startPayment(courseId2, 1, courseName2, price, activity2, 0, selectedIndex2, new PaymentDetailsModel(priceKicker2, courseThumbnail2));
                return;
            case 2:
                final ExampurStyleCourseActivity activity3 = (ExampurStyleCourseActivity) owner;
                final BottomSheetDialog paymentDialog3 = (BottomSheetDialog) extra;
                final CourseModel singleItem3 = (CourseModel) payload;
                // bookSelected is set to 1 before it is written into the bundle as isBookSelected,
                // so the order screen always opens with that flag set.
                activity3.bookSelected = 1;
                paymentDialog3.dismiss();
                final BookOrderDetailFragment fragment = new BookOrderDetailFragment();
                final Bundle arguments = new Bundle();
                arguments.putInt("id", Integer.parseInt(singleItem3.getId()));
                arguments.putInt("itemType", 1);
                arguments.putInt("isBookSelected", activity3.bookSelected);
                arguments.putString("courseName", singleItem3.getCourseName());
                // The amount comes from AppUtils.getTotalPrice applied to the whole model, not
                // from the raw price field.
                arguments.putString("amount", AppUtils.getTotalPrice(singleItem3));
                // The calling activity's name is stored under the key activity for the fragment to
                // read.
                arguments.putString("activity", "ExampurStyleCourseActivity");
                fragment.setArguments(arguments);
                activity3.openFragment(fragment);
                return;
            case 3:
                final FitAppSliderCourseActivity activity4 = (FitAppSliderCourseActivity) owner;
                final BottomSheetDialog paymentDialog4 = (BottomSheetDialog) extra;
                final CourseModel singleItem4 = (CourseModel) payload;
                paymentDialog4.dismiss();
                activity4.selectedFlag = 0;
                // Id, name and price are read from the activity's own course field; the clicked
                // model supplies only the price kicker and thumbnail.
                int courseId3 = Integer.parseInt(activity4.course.getId());
                String courseName3 = activity4.course.getCourseName();
                // The price is parsed as an integer and multiplied by 100, e.g. "499" becomes
                // 49900; a decimal string such as "499.50" throws NumberFormatException, and
                // prices above about 21.4 million overflow int.
                Integer amount = Integer.parseInt(activity4.course.getPrice()) * 100;
                int selectedFlag = activity4.selectedFlag;
                int secondFlag = activity4.secondFlag;
                String priceKicker3 = singleItem4.getPriceKicker();
                String courseThumbnail3 = singleItem4.getCourseThumbnail();
                activity4.startPayment(courseId3, 1, courseName3, amount, selectedFlag, secondFlag, new PaymentDetailsModel(priceKicker3, courseThumbnail3));
                return;
            case 4:
                FolderNewCourseDetailActivity activity5 = (FolderNewCourseDetailActivity) owner;
                final BottomSheetDialog paymentDialog5 = (BottomSheetDialog) extra;
                CourseModel singleItem5 = (CourseModel) payload;
                activity5.bookMode = 1;
                paymentDialog5.dismiss();
                final BookOrderDetailFragment fragment2 = new BookOrderDetailFragment();
                Bundle arguments2 = new Bundle();
                // The whole model is passed under courseModel instead of the separate id, name and
                // amount keys used by kinds 2 and 8; putSerializable requires CourseModel to be
                // Serializable.
                arguments2.putSerializable("courseModel", singleItem5);
                arguments2.putString("activity", "FolderCourseDetailActivity");
                fragment2.setArguments(arguments2);
                activity5.openFragment(fragment2);
                return;
            case 5:
                BottomSheetDialog paymentDialog6 = (BottomSheetDialog) extra;
                LinkedCourseActivity activity6 = (LinkedCourseActivity) owner;
                CourseModel courseModel = (CourseModel) payload;
                paymentDialog6.dismiss();
                // bookMode is set to 1 after the dialog closes and before showBookOrder is called
                // with the model.
                activity6.bookMode = 1;
                activity6.showBookOrder(courseModel);
                return;
            case 6:
                LivePlayer2Activity activity7 = (LivePlayer2Activity) owner;
                String str = (String) extra;
                Boolean[] boolArr = (Boolean[]) payload;
                ((TextView) activity7.optionHolder.firstOption).setBackgroundResource(R.drawable.option_selected_drawable);
                ((TextView) activity7.optionHolder.secondOption).setBackgroundColor(-1);
                str.equals(((TextView) activity7.optionHolder.firstOption).getText().toString());
                // The one-element array is shared with whoever built this listener, so the choice
                // written to slot 0 can be read after the click, which a local boolean would not
                // allow.
                boolArr[0] = Boolean.TRUE;
                return;
            case 7:
                final MainActivity activity8 = (MainActivity) owner;
                final BottomSheetDialog paymentDialog7 = (BottomSheetDialog) extra;
                final CourseModel singleItem6 = (CourseModel) payload;
                paymentDialog7.dismiss();
                activity8.selectedIndex = 0;
                int courseId4 = Integer.parseInt(singleItem6.getId());
                String courseName4 = singleItem6.getCourseName();
                String price2 = singleItem6.getPrice();
                int selectedIndex3 = activity8.selectedIndex;
                String priceKicker4 = singleItem6.getPriceKicker();
                String courseThumbnail4 = singleItem6.getCourseThumbnail();
                // Here selectedIndex is passed before the literal 0, the reverse of the argument
                // order used in kind 1.
                activity8.startPayment(courseId4, 1, courseName4, price2, activity8, selectedIndex3, 0, new PaymentDetailsModel(priceKicker4, courseThumbnail4));
                return;
            case 8:
                final OfflineCenterCoursesActivity activity9 = (OfflineCenterCoursesActivity) owner;
                final BottomSheetDialog paymentDialog8 = (BottomSheetDialog) extra;
                final OfflineCenterCourseModel singleItem7 = (OfflineCenterCourseModel) payload;
                paymentDialog8.dismiss();
                activity9.bookSelected = 1;
                final BookOrderDetailFragment fragment3 = new BookOrderDetailFragment();
                Bundle arguments3 = new Bundle();
                arguments3.putInt("id", Integer.parseInt(singleItem7.getId()));
                arguments3.putInt("itemType", 1);
                arguments3.putString("courseName", singleItem7.getCourseName());
                arguments3.putString("amount", singleItem7.getPrice());
                // The book part of the order is priced by the book's discount price, sent
                // separately from the course price under bookAmount.
                arguments3.putString("bookAmount", singleItem7.getBook().getDiscountPrice());
                arguments3.putInt("isBookSelected", activity9.bookSelected);
                arguments3.putString("activity", "OfflineCenterCoursesActivity");
                fragment3.setArguments(arguments3);
                // The container is prepared first, then the fragment is added (not replaced) under
                // the tag and back-stack name BOOK_ORDER_DETAIL, so pressing back pops it off
                // again.
                activity9.prepareFragmentContainer();
                activity9.transaction = activity9.fragmentManager.beginTransaction();
                activity9.transaction.add(R.id.offlineCenterFragmentLayout, fragment3, "BOOK_ORDER_DETAIL");
                activity9.transaction.addToBackStack("BOOK_ORDER_DETAIL");
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state, at the cost of the transaction being lost if that state is
                // later restored.
                activity9.transaction.commitAllowingStateLoss();
                return;
            case 9:
                final CourseInstallationModel courseInstallationModel = (CourseInstallationModel) owner;
                final InstallmentAdapter installmentAdapter = (InstallmentAdapter) extra;
                final InstallmentItemBinding installmentItemBinding = (InstallmentItemBinding) payload;
                // Only installments that can be selected (insCanselect 1) and are not yet paid
                // (insIspaid not 1) react to the click; any other shows a toast.
                if (courseInstallationModel.getInsCanselect() == 1 && courseInstallationModel.getInsIspaid() != 1) {
                    CourseInstallmentActivity activity10 = installmentAdapter.activity;
                    // Clicking an already selected installment removes it from the selection and
                    // clears its highlight.
                    if (activity10.selectedInstallments.contains(courseInstallationModel)) {
                        installmentAdapter.clearSelection(installmentItemBinding);
                        CourseInstallmentActivity activity11 = installmentAdapter.activity;
                        activity11.selectedInstallments.remove(courseInstallationModel);
                    } else {
                        CourseInstallmentActivity activity12 = installmentAdapter.activity;
                        boolean z_ = true;
                        if (AppUtils.isEmptyList(activity12.selectedInstallments)) {
                            // Nothing selected yet: the next selection must follow the last paid installment
                            Iterator<CourseInstallationModel> it = activity12.courseModel.getInstallationModels().iterator();
                            // The loop leaves paidInstallmentNo at the insNo of the last paid
                            // entry in list order; if no entry is paid, the field keeps whatever
                            // value it already held.
                            while (it.hasNext()) {
                                CourseInstallationModel next = it.next();
                                if (next.getInsIspaid() == 1) {
                                    activity12.paidInstallmentNo = next.getInsNo();
                                }
                            }
                            int i11 = activity12.paidInstallmentNo;
                            // Example: paid installments 1 and 2 give paidInstallmentNo 2, so
                            // clicking installment 3 passes (2 + 1 == 3) while clicking 4 shows
                            // the toast; a value of 0 accepts any installment.
                            if (i11 == 0 || i11 + 1 == courseInstallationModel.getInsNo()) {
                                z_ = false;
                            }
                            if (z_) {
                                Toast.makeText(activity12, "Only consecutive installments can be selected", 0).show();
                            } else {
                                activity12.selectedInstallments.add(courseInstallationModel);
                                i10 = 1;
                            }
                        } else if (((CourseInstallationModel) activity12.selectedInstallments.get(activity12.selectedInstallments.size() - 1)).getInsNo() + 1 != courseInstallationModel.getInsNo()) {
                            Toast.makeText(activity12, "Only consecutive installments can be selected", 0).show();
                        } else {
                            activity12.selectedInstallments.add(courseInstallationModel);
                            i10 = 1;
                        }
                        // The row is highlighted only when the installment was actually added, not
                        // when the consecutive-order check rejected it.
                        if (i10 != 0) {
                            installmentAdapter.highlightSelected(installmentItemBinding);
                        }
                    }
                } else {
                    // This branch takes its toast context from the row's root view.
                    Toast.makeText(installmentItemBinding.getRoot().getContext(), "This installment cannot be paid now", 0).show();
                }
                return;
            case 10:
                CourseContentAdapter courseContentAdapter = (CourseContentAdapter) this.owner;
                AllRecordModel allRecordModel = (AllRecordModel) this.extra;
                ImageView imageView = (ImageView) this.payload;
                ProgressListener progressListener2 = courseContentAdapter.progressTracker;
                // The progress tracker is optional; when it is null the open is simply not
                // reported and the record still opens.
                if (progressListener2 != null) {
                    progressListener2.onRecordOpened(allRecordModel.getId(), allRecordModel.getYtFlag());
                }
                courseContentAdapter.listener.setSelectedRecord(allRecordModel);
                // callOnClick runs the image view's own click listener, if one is set, before the
                // player starts; with no listener it does nothing.
                imageView.callOnClick();
                // The intent carries no extras; the only record handed over in this branch is the
                // one given to setSelectedRecord above.
                courseContentAdapter.activity.startActivity(new Intent(courseContentAdapter.activity, CoreYoutubePlayer2Activity.class));
                return;
            case 11:
                DownloadAdapter downloadAdapter = (DownloadAdapter) this.owner;
                DownloadAdapter.DownloadItem downloadItem = (DownloadAdapter.DownloadItem) this.extra;
                Context context = (Context) this.payload;
                String url = downloadItem.task.getUrl();
                Uri.parse(url);
                // Asks for confirmation first: the positive button hands the adapter and item to
                // CourseLinkDeleteListener, and the negative button only closes the dialog.
                new AlertDialog.Builder(context).setMessage(context.getString(R.string.delete_title)).setPositiveButton(R.string.delete, new CourseLinkDeleteListener(downloadAdapter, downloadItem)).setNegativeButton(R.string.cancel, null).show();
                return;
            case 12:
                CourseLinkAdapterV2 courseLinkAdapterV2 = (CourseLinkAdapterV2) this.owner;
                CourseLinkAdapterV2.ReminderItemHolder reminderItemHolder = (CourseLinkAdapterV2.ReminderItemHolder) this.extra;
                Context context2 = (Context) this.payload;
                Uri.parse(reminderItemHolder.model.getUrl());
                // Same confirmation flow as kind 11, but the positive button uses
                // DialogClickListener with the adapter and the row's holder.
                new AlertDialog.Builder(context2).setMessage(context2.getString(R.string.delete_title)).setPositiveButton(R.string.delete, new DialogClickListener(courseLinkAdapterV2, reminderItemHolder)).setNegativeButton(R.string.cancel, null).show();
                return;
            case 13:
                RecordAdapter recordAdapter = (RecordAdapter) this.owner;
                AllRecordModel allRecordModel2 = (AllRecordModel) this.extra;
                ImageView imageView2 = (ImageView) this.payload;
                ProgressListener progressListener3 = recordAdapter.progressTracker;
                if (progressListener3 != null) {
                    progressListener3.onRecordOpened(allRecordModel2.getId(), allRecordModel2.getYtFlag());
                }
                // Same steps as kind 10, but the record opens in VideoDownloadActivity instead of
                // the player.
                recordAdapter.listener.setSelectedRecord(allRecordModel2);
                imageView2.callOnClick();
                recordAdapter.activity.startActivity(new Intent(recordAdapter.activity, VideoDownloadActivity.class));
                return;
            case 14:
                QuizTitleAdapter quizTitleAdapter = (QuizTitleAdapter) this.owner;
                QuizTitleModel quizTitleModel = (QuizTitleModel) this.extra;
                QuizTitleAdapter.QuizViewHolder quizViewHolder = (QuizTitleAdapter.QuizViewHolder) this.payload;
                Timber.d("QuizTitleModel : %s", quizTitleModel.toString());
                // The quiz is set as selected and opened before it is saved to the repository.
                quizTitleAdapter.activity.setSelectedQuiz(quizTitleModel);
                quizTitleAdapter.activity.openQuiz(quizTitleModel);
                quizTitleAdapter.repository.saveSelectedQuiz(quizTitleModel);
                // checkattempt is parsed as an integer; when it is 1 the row title switches to the
                // reattempt text, and a non-numeric value throws NumberFormatException.
                if (Integer.parseInt(quizTitleModel.getCheckattempt()) == 1) {
                    quizViewHolder.binding.titleView.setText(AppUtils.getAppString(R.string.reattempt));
                }
                return;
            case 15:
                LiveRecordAdapter liveRecordAdapter = (LiveRecordAdapter) this.owner;
                AllRecordModel allRecordModel3 = (AllRecordModel) this.extra;
                ImageView imageView3 = (ImageView) this.payload;
                ProgressListener progressListener4 = liveRecordAdapter.progressTracker;
                if (progressListener4 != null) {
                    progressListener4.onRecordOpened(allRecordModel3.getId(), allRecordModel3.getYtFlag());
                }
                liveRecordAdapter.listener.setSelectedRecord(allRecordModel3);
                imageView3.callOnClick();
                // Same steps as kind 10, driven by the live-record adapter.
                liveRecordAdapter.activity.startActivity(new Intent(liveRecordAdapter.activity, CoreYoutubePlayer2Activity.class));
                return;
            case 16:
                CourseModel courseModel2 = (CourseModel) this.payload;
                Context context3 = (Context) this.owner;
                // isPaid "1" means the course opens directly through openPaidCourse; an owner that
                // is neither CourseActivity nor MainActivity gets no action.
                if (Objects.equals("1", courseModel2.getIsPaid())) {
                    if (context3 instanceof CourseActivity) {
                        ((CourseActivity) context3).openPaidCourse(courseModel2.getId(), courseModel2.getTest_series_id(), courseModel2.getIsPaid());
                        return;
                    } else if (context3 instanceof MainActivity) {
                        ((MainActivity) context3).openPaidCourse(courseModel2.getId(), courseModel2.getTest_series_id(), courseModel2.getIsPaid());
                        return;
                    } else {
                        return;
                    }
                } else {
                    String courseName5 = courseModel2.getCourseName();
                    String id2 = courseModel2.getId();
                    String courseThumbnail5 = courseModel2.getCourseThumbnail();
                    String test_series_id = courseModel2.getTest_series_id();
                    PurchaseType purchaseType = PurchaseType.Course;
                    // The purchase notification is saved before the price is checked, so it is
                    // stored even when the check below rejects the click.
                    AppUtils.savePurchaseNotification(context3, new PurchaseNotificationModel(courseName5, id2, courseThumbnail5, test_series_id, purchaseType));
                    String price3 = courseModel2.getPrice();
                    // isPaid is already known not to be "1" here; a price below zero with isPaid
                    // "0", e.g. "-1", shows the invalid-price toast, and a non-integer price
                    // throws NumberFormatException.
                    if (Integer.parseInt(price3) < 0 && Objects.equals("0", courseModel2.getIsPaid())) {
                        Toast.makeText(context3, context3.getResources().getString(R.string.price_invalid), 0).show();
                        return;
                    } else if (context3 instanceof CourseActivity) {
                        CourseActivity courseActivity = (CourseActivity) context3;
                        // With no pricing plans the course is bought at once with "-1" as the
                        // second argument; otherwise the plans are shown first.
                        if (AppUtils.isEmptyList(courseModel2.getPricingPlans())) {
                            courseActivity.purchaseCourse(courseModel2, "-1");
                        } else {
                            courseActivity.showPricingPlans(courseModel2);
                        }
                        return;
                    } else if (context3 instanceof MainActivity) {
                        MainActivity mainActivity = (MainActivity) context3;
                        if (AppUtils.isEmptyList(courseModel2.getPricingPlans())) {
                            mainActivity.purchaseCourse(courseModel2, "-1");
                        } else {
                            mainActivity.showPricingPlans(courseModel2);
                        }
                        return;
                    } else {
                        return;
                    }
                }
            case 17:
                LiveVideoAdapter2 liveVideoAdapter2 = (LiveVideoAdapter2) this.owner;
                LiveVideoModel liveVideoModel = (LiveVideoModel) this.extra;
                ImageView imageView4 = (ImageView) this.payload;
                // The course id is sent under both courseID and courseId, and the live item's id
                // under both liveCourseID and classid.
                Intent intent = new Intent(liveVideoAdapter2.activity, LivePlayer1Activity.class);
                intent.putExtra("url", liveVideoModel.getFileLink());
                intent.putExtra("title", liveVideoModel.getTitle());
                intent.putExtra("courseID", liveVideoModel.getCourseId());
                intent.putExtra("liveCourseID", liveVideoModel.getId());
                intent.putExtra("ytFlag", liveVideoModel.getYtFlag());
                intent.putExtra("image", liveVideoModel.getThumbnail());
                intent.putExtra("classid", liveVideoModel.getId());
                intent.putExtra("courseId", liveVideoModel.getCourseId());
                intent.putExtra("chat_status", liveVideoModel.getChatStatus());
                intent.putExtra("live_quiz_id", liveVideoModel.getLiveQuizId());
                // The image view's click listener runs before the live player activity starts.
                imageView4.callOnClick();
                liveVideoAdapter2.activity.startActivity(intent);
                return;
            case 18:
                FolderCoursesFragment folderCoursesFragment = (FolderCoursesFragment) this.owner;
                CourseModel courseModel3 = (CourseModel) this.payload;
                CustomOrderModel customOrderModel = (CustomOrderModel) this.extra;
                folderCoursesFragment.paymentDialog.dismiss();
                // The "EMI - " prefix is stripped from the price, e.g. "EMI - 1200" becomes
                // "1200", then passed through getTransactionPrice and parsed as a long, together
                // with the order's item type, item id and the coupon text typed in the dialog.
                folderCoursesFragment.bharatXViewModel.initiatePayment(folderCoursesFragment, Long.parseLong(folderCoursesFragment.paymentViewModel.getTransactionPrice(courseModel3.getPrice().replace("EMI - ", ""))), customOrderModel.getItemType(), customOrderModel.getItemId(), folderCoursesFragment.paymentsBinding.couponText.getText().toString());
                return;
            default:
                // Handles every kind not listed above, including negative values: it closes the
                // book dialog, sets bookSelected and shows the book order.
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) extra;
                CourseBookFragment courseBookFragment = (CourseBookFragment) owner;
                CourseModel courseModel4 = (CourseModel) payload;
                bookSelectionDialog.dismiss();
                courseBookFragment.bookSelected = 1;
                courseBookFragment.showBookOrder(courseModel4);
                return;
        }
    }
}
