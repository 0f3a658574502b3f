/*
 * A single View.OnClickListener that serves many unrelated screens. The constructor stores two
 * context objects and a case index. onClick casts those objects to the types that case expects and
 * performs its action, such as starting an activity or a payment, replacing a fragment, or
 * forwarding to an adapter's listener. The case is fixed at construction, so the objects passed
 * must match the types that index casts to, or the click throws ClassCastException. A listener
 * built from PdfVideoAdapter with a dialog set skips the switch and only dismisses that dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter3;
import app.adapter.CourseAdapter;
import app.adapter.CourseCategoryHolder;
import app.adapter.CourseContentAdapter;
import app.adapter.CourseDetailHolder;
import app.adapter.CourseLinkAdapterV2;
import app.adapter.CourseTestSeriesAdapter;
import app.adapter.CategorizedCourseHolder;
import app.adapter.DoubtCommentAdapter;
import app.adapter.DoubtsAdapter;
import app.adapter.DownloadAdapter;
import app.adapter.FolderAdapter2;
import app.adapter.HlsQualityAdapter;
import app.adapter.LiveClassLinkHolder;
import app.adapter.LiveVideoHolder;
import app.adapter.PdfVideoAdapter;
import app.adapter.PurchaseHolder;
import app.adapter.TestSeriesAdapter2;
import app.holder.FacultyHolder;
import app.binding.InstallmentItemBinding;
import app.callbacks.BharatXCallbacks;
import app.config.AppConfig;
import app.ui.CategorizedCourseFragment;
import app.ui.CourseCategoryFragment;
import app.ui.CourseDetailView;
import app.ui.HomeFragment5;
import app.util.CourseUtils;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingWebViewActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.FacultyActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseTestSeriesDataModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DoubtListDataModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.Objects;
import timber.log.Timber;

public final class SwitchClickListener implements View.OnClickListener {

    /**
     * Case index chosen by the caller. Values 0 to 28 have their own branches; every other value,
     * including negatives, falls to the default CourseLinkAdapterV2 branch.
     */
    public final int i;
    /**
     * Usually l holds the owner (an activity, adapter, holder or binding) and m the clicked item.
     * Some cases differ: case 2 stores a dialog in m, and case 10 stores the item in l and the
     * adapter in m.
     */
    public final Object l;
    public final Object m;

    public SwitchClickListener(Object obj, Object obj2, int i) {
        this.i = i;
        this.l = obj;
        this.m = obj2;
    }

    // The close icon of PdfVideoAdapter's player choice dialog: it closes that dialog.
    public Dialog pickerDialog;

    /**
     * Stores the adapter as l with a null m and captures the adapter's dialog at construction
     * time; if that dialog is non-null, onClick never reaches the switch.
     */
    public SwitchClickListener(PdfVideoAdapter adapter, int i) {
        this(adapter, null, i);
        this.pickerDialog = adapter.dialog;
    }

    @Override
    public final void onClick(View view) {
        // Checked before the switch, so a listener with a non-null pickerDialog only dismisses it,
        // whatever i is; the general constructor leaves pickerDialog null.
        if (pickerDialog != null) {
            pickerDialog.dismiss();
            return;
        }
        switch (this.i) {
            case 0:
                // Validates the phone number typed in GoogleDriveCourseActivity's request dialog.
                // Empty text gets its own toast. A value of exactly 10 from k_2.b shows the
                // confirmation and dismisses requestDialog. Anything else asks for a 10 digit
                // number.
                GoogleDriveCourseActivity googleDriveCourseActivity = (GoogleDriveCourseActivity) this.l;
                EditText editText = (EditText) this.m;
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(googleDriveCourseActivity.getApplicationContext(), "Please Enter your phone number to continue", 1).show();
                    return;
                } else if (androidx.activity.k_2.b(editText) == 10) {
                    Toast.makeText(googleDriveCourseActivity.getApplicationContext(), "Your Request is successfully Submitted", 1).show();
                    googleDriveCourseActivity.requestDialog.dismiss();
                    return;
                } else {
                    Toast.makeText(googleDriveCourseActivity.getApplicationContext(), "Please Enter 10 digit number", 1).show();
                    return;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) this.l;
                CourseModel courseModel2 = (CourseModel) this.m;
                // The upsell dialog is closed only if it is showing. The selected upsell items are
                // then saved as JSON under COURSE_UPSELL_ITEMS before the payment starts. The
                // amount comes from CourseUtils.computeTotalWithAddons, using the course plus
                // those items.
                if (mainActivity.upsellDialog.isShowing()) {
                    mainActivity.upsellDialog.dismiss();
                }
                mainActivity.sharedPreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(mainActivity.upsellItems)).apply();
                // Integer.parseInt throws NumberFormatException if the course id is not a decimal
                // integer.
                mainActivity.startPayment(Integer.parseInt(courseModel2.getId()), PurchaseType.Course.getKey(), courseModel2.getCourseName(), CourseUtils.computeTotalWithAddons(courseModel2, mainActivity.upsellItems), mainActivity, 0, 0, new PaymentDetailsModel(courseModel2.getPriceKicker(), courseModel2.getCourseThumbnail()));
                return;
            case 2:
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) this.l;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.m;
                // The bottom sheet is dismissed and paymentOption is set to 1 before startPayment,
                // which receives that value as its third argument.
                bottomSheetDialog.dismiss();
                sliderCourseActivity.paymentOption = 1;
                sliderCourseActivity.startPayment(Integer.parseInt(sliderCourseActivity.courseModel.getId()), PurchaseType.Course.getKey(), sliderCourseActivity.paymentOption, 0, new PaymentDetailsModel(sliderCourseActivity.courseModel.getPriceKicker(), sliderCourseActivity.courseModel.getCourseThumbnail()));
                return;
            case 3:
                // Same phone number check as case 0, for UpTeacherDetailsActivity's requestDialog.
                UpTeacherDetailsActivity upTeacherDetailsActivity = (UpTeacherDetailsActivity) this.l;
                EditText editText2 = (EditText) this.m;
                if (editText2.getText().toString().isEmpty()) {
                    Toast.makeText(upTeacherDetailsActivity.getApplicationContext(), "Please Enter your phone number to continue", 1).show();
                    return;
                } else if (androidx.activity.k_2.b(editText2) == 10) {
                    Toast.makeText(upTeacherDetailsActivity.getApplicationContext(), "Your Request is successfully Submitted", 1).show();
                    upTeacherDetailsActivity.requestDialog.dismiss();
                    return;
                } else {
                    Toast.makeText(upTeacherDetailsActivity.getApplicationContext(), "Please Enter 10 digit number", 1).show();
                    return;
                }
            case 4:
                CourseCategoryHolder courseCategoryHolder = (CourseCategoryHolder) this.l;
                CourseCategoryItem courseCategoryItem = (CourseCategoryItem) this.m;
                CourseCategoryHolder.CategoryListener categoryListener = courseCategoryHolder.listener;
                String examCategory = courseCategoryItem.getExamCategory();
                // The holder's listener must be a CategorizedCourseFragment, or this cast fails.
                // The new CourseCategoryFragment replaces the content of R.id.layout, and the
                // transaction goes on the back stack, so Back returns to the previous fragment.
                Fragment fragment = (CategorizedCourseFragment) categoryListener;
                CourseCategoryFragment courseCategoryFragment = new CourseCategoryFragment(examCategory);
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                transaction.addToBackStack("COURSE_CATEGORY2");
                transaction.replace(R.id.layout, courseCategoryFragment, "COURSE_CATEGORY2");
                transaction.commit();
                return;
            case 5:
                androidx.navigation.i_2 counsellingBinding = (androidx.navigation.i_2) this.l;
                CounsellingDataModel counsellingDataModel = (CounsellingDataModel) this.m;
                // Opens CounsellingWebViewActivity with the item's link in the url extra, using
                // the context reached through d() on the binding.
                Context context = counsellingBinding.d().getContext();
                Intent intent = new Intent(context, CounsellingWebViewActivity.class);
                intent.putExtra("url", counsellingDataModel.getCLink());
                counsellingBinding.d().getContext().startActivity(intent);
                return;
            case 6:
                CourseAdapter3 courseAdapter3 = (CourseAdapter3) this.l;
                CourseModel courseModel3 = (CourseModel) this.m;
                // getIsPaid must not return null here, unlike case 22, which compares with
                // Objects.equals. Courses whose isPaid is "0" are logged as a View Demo event
                // before opening.
                if (courseModel3.getIsPaid().equals("0")) {
                    ((BaseActivity) courseAdapter3.activity).logCourseEvent("View Demo", 1, Integer.parseInt(courseModel3.getId()), false);
                }
                Activity activity = courseAdapter3.activity;
                // Only CourseActivity and MainActivity hosts open the course, each through its own
                // openCourse signature; any other activity type makes the click do nothing beyond
                // the event log.
                if (activity instanceof CourseActivity) {
                    ((CourseActivity) activity).openCourse(courseModel3, courseModel3.getId(), courseModel3.getTest_series_id(), courseModel3.getIsPaid());
                    return;
                } else if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openCourse(courseModel3.getId(), courseModel3.getTest_series_id(), courseModel3.getIsPaid());
                    return;
                } else {
                    return;
                }
            case 7:
                LiveVideoHolder liveVideoHolder = (LiveVideoHolder) this.l;
                LiveVideoModel liveVideoModel = (LiveVideoModel) this.m;
                // Outside strict purchase mode the PDF always opens. In strict mode it opens only
                // when requiresPurchase is false; otherwise a short toast tells the user to buy
                // the course.
                if (!AppConfig.isStrictPurchaseMode()) {
                    liveVideoHolder.openPdf(liveVideoModel);
                    return;
                } else if (liveVideoHolder.requiresPurchase(liveVideoModel)) {
                    Toast.makeText(liveVideoHolder.context, "You have to purchase the course to view this PDF", 0).show();
                    return;
                } else {
                    liveVideoHolder.openPdf(liveVideoModel);
                    return;
                }
            case 8:
                CourseTestSeriesAdapter courseTestSeriesAdapter = (CourseTestSeriesAdapter) this.l;
                CourseTestSeriesDataModel courseTestSeriesDataModel = (CourseTestSeriesDataModel) this.m;
                // With test series dynamic links enabled, a DynamicLinkModel built from the id,
                // the title, the "test-series" type and the logo is passed to generateDynamicLink;
                // otherwise only the title is shared.
                if (AppConfig.isTestSeriesDynamicLinkEnabled()) {
                    courseTestSeriesAdapter.dynamicLinkListener.generateDynamicLink(new DynamicLinkModel(courseTestSeriesDataModel.getId(), courseTestSeriesDataModel.getTitle(), "test-series", courseTestSeriesDataModel.getLogo()));
                    return;
                } else {
                    courseTestSeriesAdapter.dynamicLinkListener.shareTitle(courseTestSeriesDataModel.getTitle());
                    return;
                }
            case 9:
                DoubtsAdapter doubtsAdapter = (DoubtsAdapter) this.l;
                DoubtListDataModel doubtListDataModel = (DoubtListDataModel) this.m;
                // The clicked doubt is handed to the adapter's listener unchanged.
                doubtsAdapter.listener.onDoubtClicked(doubtListDataModel);
                return;
            case 10:
                // Here l is the comment and m is the adapter, the reverse of most cases; the
                // comment's id, text and audio are wrapped in an AllRecordModel for playAudio.
                DoubtCommentDataModel doubtCommentDataModel = (DoubtCommentDataModel) this.l;
                DoubtCommentAdapter doubtCommentAdapter = (DoubtCommentAdapter) this.m;
                doubtCommentAdapter.listener.playAudio(new AllRecordModel(doubtCommentDataModel.getId(), doubtCommentDataModel.getComment(), doubtCommentDataModel.getAudio()));
                return;
            case 11:
                FacultyHolder facultyHolder = (FacultyHolder) this.l;
                FacultyDataModel facultyDataModel = (FacultyDataModel) this.m;
                // The holder's root is cast to CardView only to reach a Context; the
                // FacultyDataModel is passed whole in the faculty extra.
                Context context2 = ((CardView) facultyHolder.root).getContext();
                Intent intent2 = new Intent(context2, FacultyActivity.class);
                intent2.putExtra("faculty", facultyDataModel);
                ((CardView) facultyHolder.root).getContext().startActivity(intent2);
                return;
            case 12:
                CourseAdapter courseAdapter = (CourseAdapter) this.l;
                CourseModel courseModel4 = (CourseModel) this.m;
                courseAdapter.listener.onCourseClicked(courseModel4);
                return;
            case 13:
                CourseContentAdapter courseContentAdapter = (CourseContentAdapter) this.l;
                AllRecordModel allRecordModel = (AllRecordModel) this.m;
                // The quiz is opened by the record's quiz title id, with the flag fixed to true on
                // this click path.
                courseContentAdapter.listener.openQuiz(allRecordModel.getQuizTitleId(), true);
                return;
            case 14:
                FolderAdapter2 folderAdapter2 = (FolderAdapter2) this.l;
                CourseModel courseModel5 = (CourseModel) this.m;
                // Same sharing logic as case 8, but governed by the folder course flag and tagged
                // "folder-courses", using the course name and thumbnail.
                if (AppConfig.isFolderCourseDynamicLinkEnabled()) {
                    BharatXCallbacks bharatXCallbacks = folderAdapter2.linkListener;
                    String id = courseModel5.getId();
                    String courseName = courseModel5.getCourseName();
                    String courseThumbnail = courseModel5.getCourseThumbnail();
                    bharatXCallbacks.generateDynamicLink(new DynamicLinkModel(id, courseName, "folder-courses", courseThumbnail));
                    return;
                }
                folderAdapter2.linkListener.shareTitle(courseModel5.getCourseName());
                return;
            case 15:
                PdfVideoAdapter pdfVideoAdapter = (PdfVideoAdapter) this.l;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel = (AllRecordYoutubeClassModel) this.m;
                // Starts YoutubePlayerActivity with the item's file link as videoId,
                // is_notification set to false and the item's chat status. It then dismisses the
                // adapter's dialog so the dialog is not left open behind the player.
                Intent intent3 = new Intent(pdfVideoAdapter.activity, YoutubePlayerActivity.class);
                intent3.putExtra("videoId", allRecordYoutubeClassModel.getFile_link());
                intent3.putExtra("title", allRecordYoutubeClassModel.getTitle());
                intent3.putExtra("is_notification", false);
                intent3.putExtra("chat_status", allRecordYoutubeClassModel.getChatStatus());
                pdfVideoAdapter.activity.startActivity(intent3);
                pdfVideoAdapter.dialog.dismiss();
                return;
            case 16:
                PdfVideoAdapter.VideoViewHolder videoViewHolder = (PdfVideoAdapter.VideoViewHolder) this.l;
                // Passes the view holder's adapter and the clicked item to the static
                // openPdfLink2.
                PdfVideoAdapter.openPdfLink2(videoViewHolder.adapter, (AllRecordYoutubeClassModel) this.m);
                return;
            case 17:
                HlsQualityAdapter hlsQualityAdapter = (HlsQualityAdapter) this.l;
                HlsQualityModel hlsQualityModel = (HlsQualityModel) this.m;
                hlsQualityAdapter.listener.onQualitySelected(hlsQualityModel);
                return;
            case 18:
                ((CourseAdapter2) this.l).openCourse((CourseModel) this.m);
                return;
            case 19:
                CategorizedCourseHolder categorizedCourseHolder = (CategorizedCourseHolder) this.l;
                CourseCategoryItem courseCategoryItem2 = (CourseCategoryItem) this.m;
                // Opens CategorizedCourseActivity for the item's exam category, passed in the
                // category extra.
                Intent intent4 = new Intent(categorizedCourseHolder.activity, CategorizedCourseActivity.class);
                intent4.putExtra("category", courseCategoryItem2.getExamCategory());
                categorizedCourseHolder.activity.startActivity(intent4);
                return;
            case 20:
                InstallmentItemBinding installmentItemBinding = (InstallmentItemBinding) this.l;
                YoutubeClassExamListModel youtubeClassExamListModel = (YoutubeClassExamListModel) this.m;
                // The binding's root view supplies the Context; FreeCourseActivity receives the
                // exam id and name under examid and examName.
                Context context3 = installmentItemBinding.getRoot().getContext();
                Intent intent5 = new Intent(context3, FreeCourseActivity.class);
                intent5.putExtra("examid", youtubeClassExamListModel.getId());
                intent5.putExtra("examName", youtubeClassExamListModel.getExam_name());
                installmentItemBinding.getRoot().getContext().startActivity(intent5);
                return;
            case 21:
                ((HomeFragment5) ((TestSeriesAdapter2) this.l).callback).openTestSeries((TestSeriesModel) this.m);
                return;
            case 22:
                CourseDetailHolder courseDetailHolder = (CourseDetailHolder) this.l;
                CourseModel courseModel6 = (CourseModel) this.m;
                // In strict purchase mode every course is forwarded to onCourseSelected. Otherwise
                // only courses whose isPaid is "1" are forwarded, compared null-safely, and all
                // other clicks are ignored. For example, isPaid "0" with strict mode off does
                // nothing.
                if (AppConfig.isStrictPurchaseMode()) {
                    courseDetailHolder.listener.onCourseSelected(courseModel6);
                    return;
                }
                if (Objects.equals("1", courseModel6.getIsPaid())) {
                    courseDetailHolder.listener.onCourseSelected(courseModel6);
                    return;
                }
                return;
            case 23:
                PurchaseHolder.PurchaseDownloadListener purchaseDownloadListener = (PurchaseHolder.PurchaseDownloadListener) this.l;
                MyPurchaseModel myPurchaseModel = (MyPurchaseModel) this.m;
                // Cases 23, 24 and 26 all open the purchase's download link with ACTION_VIEW from
                // the binding root's context; they differ only in which listener type l holds.
                purchaseDownloadListener.binding.rootLayout.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(myPurchaseModel.getDownloadLink())));
                return;
            case 24:
                PurchaseHolder.PurchaseViewListener purchaseViewListener = (PurchaseHolder.PurchaseViewListener) this.l;
                MyPurchaseModel myPurchaseModel2 = (MyPurchaseModel) this.m;
                purchaseViewListener.binding.rootLayout.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(myPurchaseModel2.getDownloadLink())));
                return;
            case 25:
                PurchaseHolder purchaseHolder = (PurchaseHolder) this.l;
                MyPurchaseModel myPurchaseModel3 = (MyPurchaseModel) this.m;
                ((CourseDetailView) purchaseHolder.callback).onPurchaseClicked(myPurchaseModel3);
                return;
            case 26:
                PurchaseHolder.PurchaseShareListener purchaseShareListener = (PurchaseHolder.PurchaseShareListener) this.l;
                MyPurchaseModel myPurchaseModel4 = (MyPurchaseModel) this.m;
                purchaseShareListener.binding.rootLayout.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(myPurchaseModel4.getDownloadLink())));
                return;
            case 27:
                LiveClassLinkHolder liveClassLinkHolder = (LiveClassLinkHolder) this.l;
                NavigationLiveClassDataModel navigationLiveClassDataModel = (NavigationLiveClassDataModel) this.m;
                // The holder's intent is shared, so each click overwrites its videoId and title
                // extras before starting it; the model is logged first.
                Timber.d(navigationLiveClassDataModel.toString());
                liveClassLinkHolder.intent.putExtra("videoId", navigationLiveClassDataModel.getVideoId());
                liveClassLinkHolder.intent.putExtra("title", navigationLiveClassDataModel.getTitle());
                liveClassLinkHolder.activity.startActivity(liveClassLinkHolder.intent);
                return;
            case 28:
                DownloadAdapter downloadAdapter = (DownloadAdapter) this.l;
                DownloadAdapter.DownloadItem downloadItem = (DownloadAdapter.DownloadItem) this.m;
                // Only the id of the download task behind the clicked item is passed to the
                // download manager.
                downloadAdapter.downloadManager.onItemSelected(downloadItem.task.getId());
                return;
            default:
                // Reached for every index not listed above. m must be a ReminderItemHolder, whose
                // item id goes to the adapter listener's onItemSelected.
                CourseLinkAdapterV2 courseLinkAdapterV2 = (CourseLinkAdapterV2) this.l;
                String id2 = ((CourseLinkAdapterV2.ReminderItemHolder) this.m).item.getId();
                courseLinkAdapterV2.listener.onItemSelected(id2);
                return;
        }
    }
}
