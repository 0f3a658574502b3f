/*
 * Routes taps from many list rows, bottom sheets and dialogs through one View.OnClickListener,
 * with the integer action choosing a switch branch. The constructor stores a target and an
 * argument whose types depend on the action, and each branch casts them, so a mismatched pair
 * throws ClassCastException only when the view is tapped. Most branches do one of four things:
 * open PdfViewerActivity with title, url and save_flag extras; start another screen with a model
 * extra; gate the tap behind a locked or free check that shows a short toast; or pass a model to a
 * purchase, payment or selection call on the hosting activity or fragment. The listener's own
 * three fields are final, and each branch returns as soon as its work is done.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.binding.FeaturedVideoItemBinding;
import app.binding.ImageViewHolder;
import app.binding.SocialLinkItemBinding;
import app.config.AppConfig;
import app.ui.CheckoutFragment2;
import app.ui.CourseDetailFragment3;
import app.ui.DoubtCommentFragment;
import app.ui.QuizFragment;
import app.ui.StudyCourseFragment;
import app.ui.TestSeriesFragment3;
import app.ui.TestSubjectiveDownloadFragment;
import app.ui.VideoCourseDetailFragment;
import util.AppUtils;

import com.tornevo.core.activity.ApprovedTestimonialsActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.StudyPassActivity;
import com.tornevo.core.activity.StudyPassPurchasedCoursesActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.SocialLinksType;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestimonialsDataModel;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

// Click listener shared by many list items; action selects which handler runs.
public final class ItemClickListener2 implements View.OnClickListener {
    /**
     * Selects the switch branch: values 0 to 24 each have their own case, and any other value
     * falls to default.
     */
    public final int action;
    /**
     * First constructor argument. It is usually the adapter, view holder or fragment that owns the
     * row, but for actions 9, 11 and 12 it is the data model and for 20 and 24 a dialog.
     */
    public final Object target;
    /**
     * Second constructor argument. It is usually the row's model, but its type is fixed by the
     * action, for example a SocialLinkItemBinding for 9, a PdfCategoryFragment for 11 or a Dialog
     * for 21.
     */
    public final Object argument;

    @Override
    public final void onClick(View view) {
        // Declared outside the switch so the WhatsApp branch can assign it in either arm and then
        // start the activity once after the if.
        Context context;
        switch (this.action) {
            case 0:
                RecordAdapter.QuizViewHolder quizViewHolder = (RecordAdapter.QuizViewHolder) this.target;
                AllRecordModel allRecordModel = (AllRecordModel) this.argument;
                // A locked record shows a toast (0 is Toast.LENGTH_SHORT) and stops, and only
                // unlocked records reach the listener with their quiz title id.
                if (quizViewHolder.adapter.isLocked(allRecordModel)) {
                    Toast.makeText(quizViewHolder.adapter.context, "You have to purchase the course to attempt this quiz", 0).show();
                    return;
                }
                quizViewHolder.adapter.listener.openQuiz(allRecordModel.getQuizTitleId());
                return;
            case 1:
                RecordAdapter.PdfViewHolder pdfViewHolder = (RecordAdapter.PdfViewHolder) this.target;
                AllRecordModel allRecordModel2 = (AllRecordModel) this.argument;
                // The same lock check as the quiz row, but an unlocked record goes to
                // RecordAdapter.openPdf with the adapter instead of through the listener.
                if (pdfViewHolder.adapter.isLocked(allRecordModel2)) {
                    Toast.makeText(pdfViewHolder.adapter.context, "You have to purchase the course to view this PDF", 0).show();
                    return;
                } else {
                    RecordAdapter.openPdf(pdfViewHolder.adapter, allRecordModel2);
                    return;
                }
            case 2:
                RecordAdapter.TestViewHolder testViewHolder = (RecordAdapter.TestViewHolder) this.target;
                AllRecordModel allRecordModel3 = (AllRecordModel) this.argument;
                // A test opens through the listener with its quiz title id and false as the second
                // argument, once the lock check passes.
                if (testViewHolder.adapter.isLocked(allRecordModel3)) {
                    Toast.makeText(testViewHolder.adapter.context, "You have to purchase the course to attempt this test", 0).show();
                    return;
                } else {
                    testViewHolder.adapter.listener.openTest(allRecordModel3.getQuizTitleId(), false);
                    return;
                }
            case 3:
                SubjectAdapter subjectAdapter = (SubjectAdapter) this.target;
                MyCourseStudyModel get = (MyCourseStudyModel) this.argument;
                SubjectAdapter.SubjectListener subjectListener = subjectAdapter.listener;
                String subjectid = get.getSubjectid();
                // The subject listener must be a StudyCourseFragment. The subject id is stored on
                // the fragment before the topic request, which passes the fragment itself as the
                // callback, so the fragment already holds the subject the topics belong to.
                StudyCourseFragment studyCourseFragment = (StudyCourseFragment) subjectListener;
                studyCourseFragment.subjectId = subjectid;
                studyCourseFragment.recordedViewModel.getAllTopics(studyCourseFragment.courseId, subjectid, studyCourseFragment);
                return;
            case 4:
                // The rows of StudyAdapter and of StudyMaterialAdapter both buy through here.
                Context context2 = this.target instanceof StudyAdapter.StudyRowViewHolder ? ((StudyAdapter.StudyRowViewHolder) this.target).adapter.context
                        : ((StudyMaterialAdapter.StudyPdfClickHandler) this.target).adapter.context;
                StudyModel studyModel = (StudyModel) this.argument;
                // getFreeStatus must hold an integer string, or parseInt throws
                // NumberFormatException. A status of 1 ends the tap with nothing done, and any
                // other value goes on to a purchase call.
                if (Integer.parseInt(studyModel.getFreeStatus()) != 1) {
                    // The purchase call depends on the hosting activity. StudyMaterialActivity
                    // gets the parsed id, the title and the model, and MainActivity gets its
                    // payment dialog with the price, the fixed values 2, 0 and 0, and the item's
                    // image. Any other context does nothing.
                    if (context2 instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) context2).purchaseStudyMaterial(Integer.parseInt(studyModel.getId()), studyModel.getTitle(), studyModel);
                        return;
                    } else if (context2 instanceof MainActivity) {
                        ((MainActivity) context2).showPaymentDialog(Integer.parseInt(studyModel.getId()), 2, studyModel.getTitle(), studyModel.getPrice(), (MainActivity) context2, 0, 0, new PaymentDetailsModel(null, studyModel.getImage()));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                StudyMaterialAdapter.StudyFreeClickHandler studyFreeClickHandler = (StudyMaterialAdapter.StudyFreeClickHandler) this.target;
                StudyModel studyModel2 = (StudyModel) this.argument;
                Context context3 = studyFreeClickHandler.adapter.context;
                // Free study material opens straight in the PDF viewer with no purchase or lock
                // check.
                Intent intent = new Intent(context3, PdfViewerActivity.class);
                intent.putExtra("title", studyModel2.getTitle());
                intent.putExtra("url", studyModel2.getPdfLink());
                intent.putExtra("save_flag", studyModel2.getSaveFlag());
                studyFreeClickHandler.adapter.context.startActivity(intent);
                return;
            case 6:
                ItemDialogHolder itemDialogHolder = (ItemDialogHolder) this.target;
                String str = (String) this.argument;
                Objects.requireNonNull(itemDialogHolder.listener);
                return;
            case 7:
                TestPdfAdapter testPdfAdapter = (TestPdfAdapter) this.target;
                TestPdfModel testPdfModel = (TestPdfModel) this.argument;
                Context context4 = testPdfAdapter.context;
                // Test PDFs from this adapter also open without any free-flag or purchase check,
                // unlike action 13.
                Intent intent2 = new Intent(context4, PdfViewerActivity.class);
                intent2.putExtra("title", testPdfModel.getTitle());
                intent2.putExtra("save_flag", testPdfModel.getSaveFlag());
                intent2.putExtra("url", testPdfModel.getPdfUrl());
                testPdfAdapter.context.startActivity(intent2);
                return;
            case 8:
                TestSeriesAdapter3 testSeriesAdapter3 = (TestSeriesAdapter3) this.target;
                QuizTestSeriesDataModel quizTestSeriesDataModel = (QuizTestSeriesDataModel) this.argument;
                ((TestSeriesFragment3) testSeriesAdapter3.listener).showPurchaseSheet(quizTestSeriesDataModel);
                return;
            case 9:
                SocialLinksModel socialLinksModel = (SocialLinksModel) this.target;
                SocialLinkItemBinding binding = (SocialLinkItemBinding) this.argument;
                // Objects.equals avoids a NullPointerException on a null type. A type that matches
                // none of the four known strings reaches the last branch, which opens the url as a
                // plain VIEW link.
                String type = socialLinksModel.getType();
                if (Objects.equals(type, SocialLinksType.EMAIL.getType())) {
                    try {
                        // The stored url is used as the address after the mailto: scheme, so the
                        // mail app opens a draft to that address.
                        Uri parse = Uri.parse("mailto:" + socialLinksModel.getUrl());
                        Intent intent3 = new Intent("android.intent.action.VIEW", parse);
                        ((RelativeLayout) binding.root).getContext().startActivity(intent3);
                        return;
                    } catch (Exception unused) {
                        Toast.makeText(((RelativeLayout) binding.root).getContext(), "No App Found", 0).show();
                        return;
                    }
                } else if (Objects.equals(type, SocialLinksType.PHONE.getType())) {
                    try {
                        // ACTION_DIAL only fills the number into the dialer, so no call permission
                        // is needed and the user still has to place the call.
                        Intent intent4 = new Intent("android.intent.action.DIAL");
                        intent4.setData(Uri.parse("tel:" + socialLinksModel.getUrl()));
                        ((RelativeLayout) binding.root).getContext().startActivity(intent4);
                        return;
                    } catch (Exception unused) {
                        Toast.makeText(((RelativeLayout) binding.root).getContext(), "No App Found", 0).show();
                        return;
                    }
                } else if (Objects.equals(type, SocialLinksType.WHATSAPP.getType())) {
                    Uri parse;
                    // A bare ten-digit number gets the 91 country code
                    if (socialLinksModel.getUrl().length() == 10) {
                        context = ((RelativeLayout) binding.root).getContext();
                        parse = Uri.parse("https://wa.me/91" + socialLinksModel.getUrl());
                    } else {
                        context = ((RelativeLayout) binding.root).getContext();
                        parse = Uri.parse(socialLinksModel.getUrl());
                    }
                    context.startActivity(new Intent("android.intent.action.VIEW", parse));
                    return;
                } else if (Objects.equals(type, SocialLinksType.TELEGRAM.getType())) {
                    // Building and starting the Telegram link is left to AppUtils, which gets the
                    // raw url and the row's context.
                    AppUtils.openTelegram(socialLinksModel.getUrl(), ((RelativeLayout) binding.root).getContext());
                    return;
                } else {
                    Context context5 = ((RelativeLayout) binding.root).getContext();
                    Uri parse2 = Uri.parse(socialLinksModel.getUrl());
                    context5.startActivity(new Intent("android.intent.action.VIEW", parse2));
                    return;
                }
            case 10:
                LiveVideoAdapter.LiveVideoClickHandler liveVideoClickHandler = (LiveVideoAdapter.LiveVideoClickHandler) this.target;
                LiveVideoModel liveVideoModel = (LiveVideoModel) this.argument;
                Context context6 = liveVideoClickHandler.adapter.context;
                Intent intent5 = new Intent(context6, PdfViewerActivity.class);
                // This live-video row hands its second PDF link, getPdfLink2, to the viewer.
                intent5.putExtra("url", liveVideoModel.getPdfLink2());
                intent5.putExtra("title", liveVideoModel.getTitle());
                intent5.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveVideoClickHandler.adapter.context.startActivity(intent5);
                return;
            case 11:
                StudyModel studyModel3 = (StudyModel) this.target;
                PdfCategoryFragment pdfCategoryFragment = (PdfCategoryFragment) this.argument;
                String freeStatus = studyModel3.getFreeStatus();
                // As with action 4, a free status of 1 does nothing here, and the status string
                // must parse as an integer.
                if (Integer.parseInt(freeStatus) != 1) {
                    Context context7 = pdfCategoryFragment.context;
                    if (context7 instanceof PDFDynamicCategoryActivity) {
                        PDFDynamicCategoryActivity pDFDynamicCategoryActivity = (PDFDynamicCategoryActivity) context7;
                        String id = studyModel3.getId();
                        int parseInt = Integer.parseInt(id);
                        int key = PurchaseType.DynamicNotes.getKey();
                        String title = studyModel3.getTitle();
                        String installmentAmount = studyModel3.getInstallmentAmount();
                        // The last argument is the displayed price. An installment amount that is
                        // blank, "-1" or "0" falls back to getPrice, while for example "499"
                        // becomes "EMI - 499".
                        pDFDynamicCategoryActivity.purchaseCategoryNotes(parseInt, key, title, (!AppUtils.isBlank(installmentAmount) && !Objects.equals(installmentAmount, "-1") && !Objects.equals(installmentAmount, "0")) ? "EMI - " + studyModel3.getInstallmentAmount() : studyModel3.getPrice());
                        return;
                    } else if (context7 instanceof PDFNotesDynamicActivity) {
                        PDFNotesDynamicActivity pDFNotesDynamicActivity = (PDFNotesDynamicActivity) context7;
                        String id2 = studyModel3.getId();
                        int parseInt2 = Integer.parseInt(id2);
                        int key2 = PurchaseType.DynamicNotes.getKey();
                        String title2 = studyModel3.getTitle();
                        String installmentAmount2 = studyModel3.getInstallmentAmount();
                        // The same price choice as above, but here the call goes to the notes
                        // screen's purchaseNotes, again with the DynamicNotes purchase key.
                        pDFNotesDynamicActivity.purchaseNotes(parseInt2, key2, title2, (!AppUtils.isBlank(installmentAmount2) && !Objects.equals(installmentAmount2, "-1") && !Objects.equals(installmentAmount2, "0")) ? "EMI - " + studyModel3.getInstallmentAmount() : studyModel3.getPrice());
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 12:
                StudyPassDataModel studyPassDataModel = (StudyPassDataModel) this.target;
                StudyPassAdapter2 studyPassAdapter2 = (StudyPassAdapter2) this.argument;
                // A study pass without a base URL only shows a toast, and neither study pass
                // screen is opened.
                if (!AppUtils.isBlank(studyPassDataModel.getApiUrl())) {
                    MainActivity mainActivity = studyPassAdapter2.activity;
                    boolean purchased = studyPassAdapter2.purchased;
                    // This makes sure the base URL ends in a slash, so for example "api/v2"
                    // becomes "api/v2/", and a URL that already ends in one is left alone. The
                    // model is changed before it is serialized, so the saved JSON holds the
                    // slash-terminated URL.
                    if (!studyPassDataModel.getApiUrl().endsWith("/")) {
                        studyPassDataModel.setApiUrl(studyPassDataModel.getApiUrl() + "/");
                    }
                    // The whole model is stored as JSON under SELECTED_STUDYPASS before either
                    // activity starts. apply() updates the in-memory preferences at once and
                    // writes to disk in the background.
                    mainActivity.sharedPreferences.edit().putString("SELECTED_STUDYPASS", new Gson().toJson(studyPassDataModel)).apply();
                    // The adapter's purchased flag picks the screen: the purchased-courses list
                    // when set, the study pass screen otherwise.
                    if (purchased) {
                        mainActivity.startActivity(new Intent(mainActivity, StudyPassPurchasedCoursesActivity.class));
                        return;
                    } else {
                        mainActivity.startActivity(new Intent(mainActivity, StudyPassActivity.class));
                        return;
                    }
                } else {
                    Toast.makeText(studyPassAdapter2.activity, "Base Url is Empty", 0).show();
                    return;
                }
            case 13:
                TestPdfAdapter2 testPdfAdapter2 = (TestPdfAdapter2) this.target;
                TestPdfModel testPdfModel2 = (TestPdfModel) this.argument;
                // A freeFlag other than "0" always opens the PDF. With freeFlag "0", the PDF opens
                // only when purchaseStatus is non-null and not "0", for example "1"; a null or "0"
                // status shows the toast instead.
                if ((!"0".equals(testPdfModel2.getFreeFlag())) || (testPdfAdapter2.purchaseStatus != null && !"0".equals(testPdfAdapter2.purchaseStatus))) {
                    Context context8 = testPdfAdapter2.context;
                    Intent intent6 = new Intent(context8, PdfViewerActivity.class);
                    intent6.putExtra("title", testPdfModel2.getTitle());
                    intent6.putExtra("save_flag", testPdfModel2.getSaveFlag());
                    intent6.putExtra("url", testPdfModel2.getPdfUrl());
                    testPdfAdapter2.context.startActivity(intent6);
                    return;
                }
                Toast.makeText(testPdfAdapter2.context, "You have to purchase the course to view this PDF", 0).show();
                return;
            case 14:
                TestSeriesAdapter testSeriesAdapter = (TestSeriesAdapter) this.target;
                TestSeriesModel testSeriesModel = (TestSeriesModel) this.argument;
                // When dynamic links are enabled, the share listener gets the series id, title,
                // logo and the fixed kind "test-series". Otherwise only the title is shared.
                if (AppConfig.isDynamicLinkEnabled()) {
                    testSeriesAdapter.shareListener.shareDynamicLink(new DynamicLinkModel(testSeriesModel.getId(), testSeriesModel.getTitle(), "test-series", testSeriesModel.getLogo()));
                    return;
                } else {
                    testSeriesAdapter.shareListener.shareTitle(testSeriesModel.getTitle());
                    return;
                }
            case 15:
                FeaturedVideoItemBinding featuredVideoItemBinding = (FeaturedVideoItemBinding) this.target;
                TestimonialsDataModel testimonialsDataModel = (TestimonialsDataModel) this.argument;
                Context context9 = featuredVideoItemBinding.getRoot().getContext();
                Intent intent7 = new Intent(context9, ApprovedTestimonialsActivity.class);
                // The testimonial model goes in as an extra, so it must be Serializable or
                // Parcelable for this putExtra call to compile.
                intent7.putExtra("testimonial", testimonialsDataModel);
                featuredVideoItemBinding.getRoot().getContext().startActivity(intent7);
                return;
            case 16:
                ImageViewHolder imageViewHolder = (ImageViewHolder) this.target;
                VideoDoubtUserDataModel videoDoubtUserDataModel = (VideoDoubtUserDataModel) this.argument;
                Context context10 = ((CardView) imageViewHolder.card).getContext();
                Intent intent8 = new Intent(context10, VideoDoubtPlayerActivity.class);
                // The doubt model travels to the player screen as the userDoubt extra, and the
                // start uses the card's context.
                intent8.putExtra("userDoubt", videoDoubtUserDataModel);
                ((CardView) imageViewHolder.card).getContext().startActivity(intent8);
                return;
            case 17:
                FreeClassAdapter freeClassAdapter = (FreeClassAdapter) this.target;
                FreeClassModel freeClassModel = (FreeClassModel) this.argument;
                Context context11 = freeClassAdapter.context;
                // A free class opens its PDF link in the viewer, started from the adapter's stored
                // context.
                Intent intent9 = new Intent(context11, PdfViewerActivity.class);
                intent9.putExtra("url", freeClassModel.getPdf_link());
                intent9.putExtra("title", freeClassModel.getTitle());
                intent9.putExtra("save_flag", freeClassModel.getPdf_link());
                freeClassAdapter.context.startActivity(intent9);
                return;
            case 18:
                Fragment courseDetailFragment3 = (CourseDetailFragment3) this.target;
                CourseModel courseModel = (CourseModel) this.argument;
                Activity activity = courseDetailFragment3.getActivity();
                // The hosting activity decides which selection call runs. All three calls get the
                // course id, the test series id and the paid flag, and the MainActivity and
                // ExampurStyleCourseActivity calls also get the whole model. The activity finishes
                // afterwards whatever its type.
                if (activity instanceof CourseActivity) {
                    ((CourseActivity) activity).selectCourse(courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                } else if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openSelectedCourse(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                } else if (activity instanceof ExampurStyleCourseActivity) {
                    ((ExampurStyleCourseActivity) activity).showSelectedCourse(courseModel, courseModel.getId(), courseModel.getTest_series_id(), courseModel.getIsPaid());
                }
                activity.finish();
                return;
            case 19:
                CourseDetailFragment3 courseDetailFragment32 = (CourseDetailFragment3) this.target;
                AppCompatDialog bookSelectionDialog = (BottomSheetDialog) this.argument;
                // The book flag is set to 1 before openBookOrderDetail runs, so that call already
                // sees the book chosen. The sheet is dismissed first.
                courseDetailFragment32.bookSelected = 1;
                bookSelectionDialog.dismiss();
                courseDetailFragment32.openBookOrderDetail();
                return;
            case 20:
                Dialog dialog = (Dialog) this.target;
                DoubtCommentFragment doubtCommentFragment = (DoubtCommentFragment) this.argument;
                dialog.dismiss();
                // Without camera permission, the request is launched and this tap ends. A later
                // tap is needed to take the photo once permission is granted.
                if (!AppUtils.hasCameraPermission(doubtCommentFragment.requireActivity())) {
                    doubtCommentFragment.cameraPermission.launch("android.permission.CAMERA");
                    return;
                } else if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(doubtCommentFragment.context.getPackageManager()) != null) {
                    File file = null;
                    try {
                        // If the temporary file cannot be created, file stays null and the capture
                        // is skipped.
                        file = AppUtils.createTempImageFile(doubtCommentFragment.context);
                    } catch (IOException e) {
                        // without a file there is nothing to capture into
                    }
                    if (file != null) {
                        String absolutePath = file.getAbsolutePath();
                        // The file's path is kept on the fragment before the capture starts, so
                        // the fragment still has it when the photo comes back.
                        doubtCommentFragment.takePhotoPath = absolutePath;
                        // The authority is the application's package name plus ".provider", which
                        // must match the FileProvider declared in the manifest, or getUriForFile
                        // throws IllegalArgumentException.
                        Uri photoUri = FileProvider.getUriForFile(doubtCommentFragment.context, doubtCommentFragment.context.getApplicationContext().getPackageName() + ".provider", file);
                        doubtCommentFragment.takePicture.launch(photoUri);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 21:
                QuizFragment quizFragment = (QuizFragment) this.target;
                Dialog dialog2 = (Dialog) this.argument;
                // The confirmation dialog is closed before the view model submits the quiz.
                dialog2.dismiss();
                quizFragment.liveViewModel.submitQuiz();
                return;
            case 22:
                TestSubjectiveDownloadFragment testSubjectiveDownloadFragment = (TestSubjectiveDownloadFragment) this.target;
                TestSubjectiveModel testSubjectiveModel = (TestSubjectiveModel) this.argument;
                TestSubjectiveActivity context12 = testSubjectiveDownloadFragment.activity;
                Intent intent10 = new Intent(context12, PdfViewerActivity.class);
                intent10.putExtra("url", testSubjectiveModel.getPdfUrl());
                intent10.putExtra("title", testSubjectiveModel.getTitle());
                // Here save_flag is always "1" rather than copied from the model as in the other
                // viewer branches.
                intent10.putExtra("save_flag", "1");
                testSubjectiveDownloadFragment.activity.startActivity(intent10);
                return;
            case 23:
                // The target must be a VideoCourseDetailFragment, which is then used through its
                // CheckoutFragment2 type for the context and the free purchase.
                CheckoutFragment2 checkoutFragment2 = (VideoCourseDetailFragment) this.target;
                CourseModel courseModel2 = (CourseModel) this.argument;
                Context context13 = checkoutFragment2.context;
                String courseName = courseModel2.getCourseName();
                String id3 = courseModel2.getId();
                String courseThumbnail = courseModel2.getCourseThumbnail();
                String test_series_id = courseModel2.getTest_series_id();
                // A purchase notification with the course name, id, thumbnail, test series id and
                // the Course type is saved before the free purchase request.
                AppUtils.savePurchaseNotification(context13, new PurchaseNotificationModel(courseName, id3, courseThumbnail, test_series_id, PurchaseType.Course));
                checkoutFragment2.buyCourseForFree(courseModel2.getId());
                return;
            case 24:
                AppCompatDialog paymentDialog2 = (BottomSheetDialog) this.target;
                VideoCourseDetailFragment videoCourseDetailFragment = (VideoCourseDetailFragment) this.argument;
                paymentDialog2.dismiss();
                // The book flag is reset to 0 before the payment sheet opens, the opposite of
                // action 19, which sets it to 1 and opens the book order instead.
                videoCourseDetailFragment.bookSelected = 0;
                videoCourseDetailFragment.showPaymentSheet();
                return;
            default:
                MessagesListAdapter messagesListAdapter = (MessagesListAdapter) this.target;
                MessagesListAdapter.Wrapper wrapper = (MessagesListAdapter.Wrapper) this.argument;
                IMessage message = (IMessage) wrapper.item;
                return;
        }
    }

    /**
     * The parameter order is target, argument, action, which differs from the field order. For
     * example, new ItemClickListener2(holder, model, 0) creates the quiz-row listener.
     */
    public ItemClickListener2(Object obj, Object obj2, int i) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }
}
