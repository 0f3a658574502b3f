/*
 * Routes one View click to one of 28 numbered handlers or a default, picked by an integer fixed at
 * construction. Each branch casts the two stored objects to the types it expects and then
 * validates input, starts an Activity, saves JSON to SharedPreferences, builds a payment dialog,
 * or forwards to an adapter's listener. All three fields are final and set only in the
 * constructor, so a listener keeps one behaviour for its whole life. The caller must pair each
 * action id with objects of matching types, because a mismatch shows up only as a
 * ClassCastException when the view is clicked.
 */
package com.amplifyframework.devmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.k_2;

import app.adapter.ChatRoomAdapter;
import app.adapter.ComboAdapter;
import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.CourseDetailHolder;
import app.adapter.CourseLinkAdapterV2;
import app.adapter.CourseListAdapter;
import app.adapter.CoursePricingAdapter;
import app.adapter.DoubtsAdapter;
import app.adapter.DownloadAdapter;
import app.adapter.FolderCourseAdapter;
import app.adapter.LiveClassAdapter;
import app.adapter.LiveVideoHolder;
import adapter.NoteCategoryAdapter;
import app.adapter.OfferAdapter;
import app.adapter.PdfNotesAdapter2;
import app.adapter.PdfVideoAdapter;
import app.adapter.PurchaseHolder;
import app.adapter.QuickLinkAdapter;
import app.adapter.RecordAdapter;
import app.adapter.StudyMaterialAdapter;
import app.adapter.TestSeriesAdapter2;

import app.binding.NoDataBinding;
import app.binding.PaymentsDialogBinding;

import app.config.AppConfig;

import dispatch.CourseHorizontalAdapter;

import util.AppUtils;

import app.listeners.MainActivityClickListener;
import app.listeners.MainActivityDiscountClickListener;
import app.listeners.MainPaymentClickListener;

import app.ui.FreeClassFragment;
import app.ui.HomeFragment5;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.FolderCourseChatRoomModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.NoteCategoryModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSeriesModel;
import com.examo.android.R;

import com.google.gson.Gson;

/**
 * Click listener shared by many screens: {@code w} selects the action, {@code x} and {@code y} carry its arguments.
 */
public final class b_2 implements View.OnClickListener {
    /**
     * Typed as Object because its class depends on w. In cases 7 and 23 it holds the model and y
     * holds the adapter, the reverse of most other branches.
     */
    public final Object x;
    public final Object y;
    /**
     * Read only by the switch in onClick and never changed after construction.
     */
    public final int    w;

    /**
     * Parameter order differs from field order: target becomes x, payload becomes y, actionId
     * becomes w. Nothing is checked here, so a wrong pairing is found only by the casts at click
     * time.
     */
    public b_2(Object target, Object payload, int actionId) {
        this.w = actionId;
        this.x = target;
        this.y = payload;
    }

    /**
     * The clicked view is ignored; every branch works only from the stored fields.
     */
    @Override
    public final void onClick(View view) {
        // Arrow cases never fall through. Any actionId outside 1 to 28, negative ones included,
        // reaches the quick-link default.
        switch (this.w) {
            // An empty field shows the phone prompt and keeps the dialog open. Otherwise the
            // dialog closes only when k_2.b on the input returns 10; any other result shows the
            // 10-digit message and leaves the dialog open.
            case 1 -> {
                ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) this.x;
                EditText phoneInput = (EditText) this.y;
                if (phoneInput.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getResources().getString(R.string.enter_phone_number), Toast.LENGTH_LONG).show();
                } else if (k_2.b(phoneInput) == 10) {
                    Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getResources().getString(R.string.request_success), 1).show();
                    // Dismissing only on this branch lets the user correct a rejected number
                    // without reopening the request dialog.
                    activity.requestDialog.dismiss();
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getResources().getString(R.string.enter_10_digits), 1).show();
                }
            }
            // Closes the upsell dialog only if it is showing, then stores the selected upsell
            // items as Gson JSON under COURSE_UPSELL_ITEMS before proceedToPurchase runs. apply
            // updates the in-memory preferences at once, so the saved list can already be read
            // when the purchase starts.
            case 2 -> {
                FolderNewCourseDetailActivity folderNewCourseDetailActivity = (FolderNewCourseDetailActivity) this.x;
                CourseModel                   courseModel                   = (CourseModel) this.y;
                if (folderNewCourseDetailActivity.upSellDialog.isShowing()) folderNewCourseDetailActivity.upSellDialog.dismiss();
                folderNewCourseDetailActivity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(folderNewCourseDetailActivity.upSellSelectedItems)).apply();
                folderNewCourseDetailActivity.proceedToPurchase(courseModel);
            }
            // Same three-way check as case 1 for the teacher screen, but the messages are
            // hard-coded English strings, not string resources.
            case 3 -> {
                TeacherDetailsActivity activity = (TeacherDetailsActivity) this.x;
                EditText phoneInput = (EditText) this.y;
                if (phoneInput.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter your phone number to continue", 1).show();
                } else if (k_2.b(phoneInput) == 10) {
                    Toast.makeText(activity.getApplicationContext(), "Your Request is successfully Submitted", 1).show();
                    activity.requestDialog.dismiss();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter 10 digit number", 1).show();
                }
            }
            // What happens depends on the adapter's host activity. If the host is neither
            // CourseActivity nor MainActivity, the click does nothing.
            case 4 -> {
                ComboAdapter       adapter = (ComboAdapter) this.x;
                ComboModel combo = (ComboModel) this.y;
                if (adapter.activity instanceof CourseActivity) {
                    CourseActivity courseActivity = (CourseActivity) adapter.activity;
                    // Integer.parseInt needs the combo id to be a decimal integer string;
                    // otherwise NumberFormatException propagates out of onClick. The price passes
                    // through getTransactionPrice before the payment API call.
                    courseActivity.paymentViewModel.callPaymentApi(courseActivity.paymentListener, Integer.parseInt(combo.getId()), courseActivity.discountViewModel.getTransactionPrice(combo.getPrice()), adapter.activity, 0, 0, 0);
                } else if (adapter.activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) adapter.activity;
                    // The id is parsed before any dialog state changes, so a malformed id throws
                    // while the activity's payment fields are still untouched.
                    int          id           = Integer.parseInt(combo.getId());
                    String       price        = combo.getPrice();
                    Activity     context      = adapter.activity;
                    // Resets the discount and records purchase item type 4 on the activity before
                    // the dialog is built, so the payment and coupon listeners below start from
                    // that state.
                    mainActivity.discountViewModel.resetDiscountModel();
                    mainActivity.purchaseItemType      = 4;
                    // A new bottom sheet and binding are created on every click, replacing the
                    // paymentsDialog and paymentsDialogBinding references stored on the activity.
                    mainActivity.paymentsDialog        = new com.google.android.material.bottomsheet.BottomSheetDialog(mainActivity);
                    mainActivity.paymentsDialogBinding = PaymentsDialogBinding.inflate(mainActivity.getLayoutInflater());
                    mainActivity.paymentsDialog.setContentView(mainActivity.paymentsDialogBinding.getRoot());
                    mainActivity.paymentsDialog.setCanceledOnTouchOutside(true);
                    ((LinearLayout) mainActivity.paymentsDialog.findViewById(R.id.razorpay_layout)).setOnClickListener(new MainPaymentClickListener(mainActivity, id, price, context));
                    // 0 and 8 are View.VISIBLE and View.GONE, so the coupon button takes no space
                    // at all when discounts are disabled.
                    if (mainActivity.discountViewModel.isDiscountEnabled()) mainActivity.paymentsDialogBinding.applyCoupon.setVisibility(0);
                    else mainActivity.paymentsDialogBinding.applyCoupon.setVisibility(8);
                    mainActivity.paymentsDialogBinding.applyCoupon.setOnClickListener(new MainActivityClickListener(mainActivity, 5));
                    mainActivity.paymentsDialogBinding.submitCoupon.setOnClickListener(new MainActivityDiscountClickListener(mainActivity, 2));
                    if (!mainActivity.paymentsDialog.isShowing()) mainActivity.paymentsDialog.show();
                }
            }
            // When AppConfig.viewCourseIfNotPurchased() is false, the video opens without any lock
            // check. Only when it is true can isLocked block it and show a Toast.
            case 5 -> {
                LiveVideoHolder holder = (LiveVideoHolder) this.x;
                LiveVideoModel item = (LiveVideoModel) this.y;
                if (!AppConfig.viewCourseIfNotPurchased()) {
                    holder.openVideo(item);
                } else if (holder.isLocked(item)) {
                    Toast.makeText(holder.context, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    holder.openVideo(item);
                }
            }
            // Sends the adapter's own courseModel together with the chosen plan, so the listener
            // learns which course the plan belongs to.
            case 6 -> {
                CoursePricingAdapter adapter = (CoursePricingAdapter) this.x;
                CoursePricingPlansModel item = (CoursePricingPlansModel) this.y;
                adapter.listener.onPricingPlanSelected(adapter.courseModel, item);
            }
            // Here x is the doubt and y the adapter. The doubt's id, text and audio are wrapped in
            // a new AllRecordModel so that playAudio receives its usual argument type.
            case 7 -> {
                DoubtListDataModel doubt = (DoubtListDataModel) this.x;
                DoubtsAdapter adapter = (DoubtsAdapter) this.y;
                adapter.listener.playAudio(new AllRecordModel(doubt.getId(), doubt.getDoubt(), doubt.getAudio()));
            }
            // Only the selected discount item is forwarded; the adapter's state is not read.
            case 8 -> {
                OfferAdapter adapter = (OfferAdapter) this.x;
                FeaturedDiscountDataModel item = (FeaturedDiscountDataModel) this.y;
                adapter.listener.onOfferSelected(item);
            }
            // Opens the course with no check of isPaid, unlike cases 17 and 23.
            case 9 -> {
                CourseAdapter adapter = (CourseAdapter) this.x;
                CourseModel course = (CourseModel) this.y;
                adapter.listener.openCourse(course);
            }
            case 10 -> {
                ChatRoomAdapter adapter = (ChatRoomAdapter) this.x;
                FolderCourseChatRoomModel roomModel = (FolderCourseChatRoomModel) this.y;
                adapter.listener.onChatRoomClicked(roomModel);
            }
            // Uses the binding root's context both to build and to start the intent, and passes
            // the record's thumbnail value under the image extra.
            case 11 -> {
                NoDataBinding binding = (NoDataBinding) this.x;
                AllRecordModel model = (AllRecordModel) this.y;
                Intent intent = new Intent(binding.root.getContext(), FullImageViewActivity.class);
                intent.putExtra("image", model.getThumbnail());
                binding.root.getContext().startActivity(intent);
            }
            // Saves a purchase notification carrying the course name, id, thumbnail and test
            // series id with PurchaseType.Course, before purchaseCourse is called with the same
            // id.
            case 12 -> {
                CourseListAdapter adapter = (CourseListAdapter) this.x;
                CourseModel course = (CourseModel) this.y;
                AppUtils.savePurchaseNotification(adapter.activity, new PurchaseNotificationModel(
                        course.getCourseName(), course.getId(), course.getCourseThumbnail(),
                        course.getTest_series_id(), PurchaseType.Course
                ));
                adapter.listener.purchaseCourse(course.getId());
            }
            // Chooses by link text. A link containing both vimeo.com and event opens in
            // WebViewActivity with rotation enabled; other vimeo.com links go to the fragment's
            // view model; anything else starts the YouTube player. A null link throws
            // NullPointerException at contains.
            case 13 -> {
                LiveClassAdapter adapter = (LiveClassAdapter) this.x;
                FreeClassModel f = (FreeClassModel) this.y;
                if (f.getFile_link().contains("vimeo.com")) {
                    if (f.getFile_link().contains("event")) {
                        Intent intent = new Intent(adapter.activity, WebViewActivity.class);
                        intent.putExtra("url", f.getFile_link());
                        intent.putExtra("is_notification", false);
                        intent.putExtra("rotate", true);
                        adapter.activity.startActivity(intent);
                    } else {
                        // Assumes the adapter's listener is a FreeClassFragment; any other
                        // listener type throws ClassCastException.
                        FreeClassFragment fragment = (FreeClassFragment) adapter.listener;
                        fragment.viewModel.fetchVideoLinks(fragment, f);
                    }
                } else {
                    // The whole link string is passed unchanged as videoId, so non-vimeo links
                    // must already be in the form the player expects.
                    Intent intent = new Intent(adapter.activity, YoutubePlayerActivity.class);
                    intent.putExtra("videoId", f.getFile_link());
                    intent.putExtra("title", f.getTitle());
                    adapter.activity.startActivity(intent);
                }
            }
            // The player is started from the adapter's activity, and the adapter's dialog is
            // dismissed only after startActivity has been called.
            case 14 -> {
                PdfVideoAdapter adapter = (PdfVideoAdapter) this.x;
                AllRecordYoutubeClassModel model = (AllRecordYoutubeClassModel) this.y;
                Intent intent = new Intent(adapter.activity, YoutubePlayer2Activity.class);
                intent.putExtra("videoId", model.getFile_link());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("is_notification", false);
                intent.putExtra("chat_status", model.getChatStatus());
                adapter.activity.startActivity(intent);
                adapter.dialog.dismiss();
            }
            // Delegates to the static openPdfLink, passing the holder's adapter so the helper can
            // reach its activity.
            case 15 -> {
                PdfVideoAdapter.VideoViewHolder holder = (PdfVideoAdapter.VideoViewHolder) this.x;
                AllRecordYoutubeClassModel item = (AllRecordYoutubeClassModel) this.y;
                PdfVideoAdapter.openPdfLink(holder.adapter, item);
            }
            // Launches the viewer from the adapter's activity, not from the holder's view, and
            // passes save_flag through unchanged.
            case 16 -> {
                PdfVideoAdapter.PdfViewHolder pdfViewHolder = (PdfVideoAdapter.PdfViewHolder) this.x;
                AllRecordYoutubeClassModel        model             = (AllRecordYoutubeClassModel) this.y;
                Intent intent = new Intent(pdfViewHolder.adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", model.getFile_link());
                intent.putExtra("title", model.getTitle());
                intent.putExtra("save_flag", model.getSave_flag());
                pdfViewHolder.adapter.activity.startActivity(intent);
            }
            // If isPaid equals "1", the purchased course opens. Otherwise, an empty pricing-plan
            // list buys directly with plan "-1", and a non-empty list shows the plans. Calling
            // "1".equals lets a null isPaid fall through to the purchase side without throwing.
            case 17 -> {
                CourseAdapter2 adapter = (CourseAdapter2) this.x;
                CourseModel    course  = (CourseModel) this.y;
                if ("1".equals(course.getIsPaid())) {
                    adapter.activity.openPurchasedCourse(course.getId(), course.getTest_series_id(), course.getIsPaid());
                } else if (AppUtils.isEmptyList(course.getPricingPlans())) {
                    adapter.activity.buyCourse(course, "-1");
                } else {
                    adapter.activity.showPricingPlans(course);
                }
            }
            // Casts the adapter's callback to HomeFragment5; any other callback type throws
            // ClassCastException.
            case 18 -> {
                TestSeriesAdapter2 adapter = (TestSeriesAdapter2) this.x;
                TestSeriesModel    t       = (TestSeriesModel) this.y;
                ((HomeFragment5) adapter.callback).openTestSeries(t);
            }
            // Forwards the course to the holder's listener unchanged.
            case 19 -> {
                CourseDetailHolder holder = (CourseDetailHolder) this.x;
                CourseModel course = (CourseModel) this.y;
                holder.listener.onCourseSelected(course);
            }
            // The purchase travels to CourseInstallmentActivity as JSON under
            // COURSE_INSTALLMENT_MODEL in app preferences, not as an Intent extra. apply updates
            // the in-memory value before startActivity, so the new screen can read it.
            case 20 -> {
                PurchaseHolder holder = (PurchaseHolder) this.x;
                PurchasedCourseModel purchase = (PurchasedCourseModel) this.y;
                AppUtils.getAppPreferences(holder.context).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(purchase)).apply();
                holder.context.startActivity(new Intent(holder.context, CourseInstallmentActivity.class));
            }
            // Only the download task's id reaches the download manager; the rest of the item is
            // not used.
            case 21 -> {
                DownloadAdapter adapter = (DownloadAdapter) this.x;
                final DownloadAdapter.DownloadItem item = (DownloadAdapter.DownloadItem) this.y;
                adapter.downloadManager.onItemClicked(item.task.getId());
            }
            // y is a view holder here, not a model. The reminder id is read from it at click time,
            // so it reflects whichever reminder the holder is bound to when tapped.
            case 22 -> {
                CourseLinkAdapterV2 adapter = (CourseLinkAdapterV2) this.x;
                CourseLinkAdapterV2.ReminderItemHolder holder = (CourseLinkAdapterV2.ReminderItemHolder) this.y;
                adapter.listener.onItemClicked(holder.reminder.getId());
            }
            // Here x is the course and y the adapter. Only an isPaid of exactly "0" opens the
            // details screen; any other value, null included, opens the course.
            case 23 -> {
                CourseModel course = (CourseModel) this.x;
                FolderCourseAdapter adapter  = (FolderCourseAdapter) this.y;
                if ("0".equals(course.getIsPaid())) adapter.listener.openCourseDetails(course);
                else adapter.listener.openCourse(course);
            }
            // Forwards the tapped note category to the adapter's listener.
            case 24 -> {
                NoteCategoryAdapter adapter = (NoteCategoryAdapter) this.x;
                NoteCategoryModel c = (NoteCategoryModel) this.y;
                adapter.listener.onNoteCategoryClick(c);
            }
            // Opens the item's demo PDF through the adapter's context and, unlike cases 16, 27 and
            // 28, sends no save_flag extra.
            case 25 -> {
                PdfNotesAdapter2 adapter = (PdfNotesAdapter2) this.x;
                PDFNotesDynamicListDataModel pdfNotesDynamicListDataModel = (PDFNotesDynamicListDataModel) this.y;
                Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", pdfNotesDynamicListDataModel.getTitle());
                intent.putExtra("url", pdfNotesDynamicListDataModel.getDemoPdf());
                adapter.context.startActivity(intent);
            }
            // Unlike case 5, the lock check always runs here, with no AppConfig switch in front of
            // it.
            case 26 -> {
                RecordAdapter.RecordViewHolder holder = (RecordAdapter.RecordViewHolder) this.x;
                AllRecordModel r = (AllRecordModel) this.y;
                if (holder.adapter.isLocked(r)) {
                    Toast.makeText(holder.adapter.context, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    RecordAdapter.openRecord(holder.adapter, r);
                }
            }
            // new Handler() binds to the current thread's looper, which is the main thread during
            // a click. The runnable built from the handler and 14 runs 2500 ms later, while the
            // viewer below is started at once.
            case 27 -> {
                StudyMaterialAdapter.StudyPdfClickHandler handler = (StudyMaterialAdapter.StudyPdfClickHandler) this.x;
                StudyModel s = (StudyModel) this.y;
                StudyMaterialAdapter                     studyMaterialAdapter = handler.adapter;
                // Disable the button briefly so repeated taps don't open the PDF twice
                handler.binding.viewPdfButton.setEnabled(false);
                new Handler().postDelayed(new CourseHorizontalAdapter(handler, 14), 2500L);
                Intent intent = new Intent(studyMaterialAdapter.context, PdfViewerActivity.class);
                intent.putExtra("title", s.getTitle());
                intent.putExtra("url", s.getPdfLink());
                intent.putExtra("save_flag", s.getSaveFlag());
                studyMaterialAdapter.context.startActivity(intent);
            }
            // Same launch as case 27 but with the demo PDF and without disabling the button or
            // posting a delayed task, so repeated taps can start the viewer more than once.
            case 28 -> {
                StudyMaterialAdapter.StudyFreeClickHandler handler = (StudyMaterialAdapter.StudyFreeClickHandler) this.x;
                StudyModel                                 s  = (StudyModel) this.y;
                StudyMaterialAdapter                       sa = handler.adapter;
                Intent                                     i  = new Intent(sa.context, PdfViewerActivity.class);
                i.putExtra("title", s.getTitle());
                i.putExtra("url", s.getDemoPdf());
                i.putExtra("save_flag", s.getSaveFlag());
                sa.context.startActivity(i);
            }
            // Casts x to QuickLinkAdapter and its context to QuickLinksActivity, so an unlisted id
            // paired with other types fails with ClassCastException.
            default -> {
                QuickLinkAdapter adapter = (QuickLinkAdapter) this.x;
                QuickLinkDataModel item = (QuickLinkDataModel) this.y;
                ((QuickLinksActivity) adapter.context).openQuickLink(item);
            }
        }
    }
}
