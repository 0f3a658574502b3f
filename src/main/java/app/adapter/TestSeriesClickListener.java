/*
 * Dispatches a click among nineteen behaviours picked by an integer set at construction, covering
 * test series, live video, study material, teachers, subjective tests, pop-ups, doubt uploads,
 * upsell and billing. Each branch casts the stored host and item to the types it expects. It then
 * starts an activity with string extras, calls a method on the screen or adapter, or closes a
 * dialog before going on. Several branches gate access: a free flag of "0" with an unpurchased
 * course shows a toast, a show-result flag of "1" is needed before a test attempt is fetched, and
 * storage permission must be held before a picker opens. The upsell branches save the chosen items
 * as JSON in preferences before the payment UI is shown.
 */
package app.adapter;


import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.i_2;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.CourseDetailFragment3;
import app.ui.CustomDoubtsFragment;
import app.ui.DoubtCommentFragment;
import app.ui.FolderCourseDetailFragment;
import app.ui.FolderCoursesFragment;
import app.ui.MockTestResultFragment;
import app.ui.OverviewFragment;
import app.ui.QuizTestPdfFragment;
import app.ui.TestOverviewFragment;
import app.ui.TestSubjectiveUploadFragment;
import app.ui.VideoCourseDetailFragment;
import util.AppUtils;
import billing.BillingFlow;
import app.config.AppConfig;
import com.google.gson.Gson;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class TestSeriesClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; 0 to 17 pick a case, and every other value selects the billing
     * branch.
     */
    public final int branch;
    /**
     * The object whose members the branch uses; in branches 8, 9, 13 and 14 it is a dialog or
     * model rather than a screen.
     */
    public final Object host;
    /**
     * The click's payload; in branches 8, 9, 13 and 14 this holds the fragment instead.
     */
    public final Object item;

    @Override
    public final void onClick(View view) {
        // branch selects which screen's click handler runs; host and item are the captured values
        switch (this.branch) {
            case 0: {
                TestSeriesAdapter3 testSeriesAdapter3 =
                        (TestSeriesAdapter3) this.host;
                QuizTestSeriesDataModel quizTestSeriesDataModel =
                        (QuizTestSeriesDataModel) this.item;

                // The previous selection is cleared before this series is selected, so the reset
                // cannot undo the new choice; the series' isPaid value then goes to the image
                // helper.
                testSeriesAdapter3.networkHelper.resetSelection();
                testSeriesAdapter3.networkHelper.selectQuizTestSeries(quizTestSeriesDataModel);
                testSeriesAdapter3.imageHelper.updatePaidStatus(quizTestSeriesDataModel.getIsPaid());

                return;
            }
            case 1: {
                LiveVideoAdapter.LiveVideoHolder liveVideoHolder =
                        (LiveVideoAdapter.LiveVideoHolder) this.host;
                LiveVideoModel liveVideoModel =
                        (LiveVideoModel) this.item;
                Objects.requireNonNull(liveVideoHolder);
                // The context comes from the holder's adapter, and this branch reads getPdfLink,
                // where the other listener's live-video branch reads the second link.
                Intent intent = new Intent(liveVideoHolder.adapter.context, PdfViewerActivity.class);
                intent.putExtra("url", liveVideoModel.getPdfLink());
                intent.putExtra("title", liveVideoModel.getTitle());
                intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveVideoHolder.adapter.context.startActivity(intent);
                return;
            }
            case 2: {
                StudyMaterialCategoryAdapter studyMaterialCategoryAdapter =
                        (StudyMaterialCategoryAdapter) this.host;
                StudyMaterialUniqueCategoryData studyMaterialUniqueCategoryData =
                        (StudyMaterialUniqueCategoryData) this.item;
                Intrinsics.checkNotNullParameter(studyMaterialCategoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter((Object) studyMaterialUniqueCategoryData, "$single");
                studyMaterialCategoryAdapter.openCategory(studyMaterialUniqueCategoryData);

                return;
            }
            case 3: {
                TeacherAdapter teacherAdapter =
                        (TeacherAdapter) this.host;
                InstructorDataItem instructorDataItem =
                        (InstructorDataItem) this.item;
                // The adapter's context is cast to TeachersActivity, so this branch only works
                // when the adapter lives in that activity; any other context throws
                // ClassCastException.
                TeachersActivity teachersActivity = (TeachersActivity) teacherAdapter.context;
                String id = instructorDataItem.getId();
                Objects.requireNonNull(teachersActivity);
                Intent intent = new Intent(teachersActivity, TeacherDetailsActivity.class);
                intent.putExtra("teacher_id", id);
                teachersActivity.startActivity(intent);
                return;
            }
            case 4: {
                TestSeriesAdapter testSeriesAdapter =
                        (TestSeriesAdapter) this.host;
                TestSeriesModel testSeriesModel =
                        (TestSeriesModel) this.item;
                // All handling of a test series click is left to the adapter.
                testSeriesAdapter.handleClick(testSeriesModel);

                return;
            }
            case 5: {
                SubjectiveRecyclerAdapter subjectiveRecyclerAdapter =
                        (SubjectiveRecyclerAdapter) this.host;
                TestSubjectiveModel testSubjectiveModel = (TestSubjectiveModel) this.item;

                Objects.requireNonNull(subjectiveRecyclerAdapter);
                // Blocks only when the test is not free ("0") and purchasedFlag is non-null and
                // "0"; for example freeFlag "0" with purchasedFlag null opens the test, whereas
                // branch 6 blocks that case.
                if ("0".equals(testSubjectiveModel.getFreeFlag()) && subjectiveRecyclerAdapter.purchasedFlag != null && subjectiveRecyclerAdapter.purchasedFlag.equals("0")) {
                    Toast.makeText(subjectiveRecyclerAdapter.context, "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
                    return;

                } else {
                    // The whole model goes to the adapter's listener, which opens the test.
                    subjectiveRecyclerAdapter.listener.openSubjectiveTest(testSubjectiveModel);
                    return;
                }
            }
            case 6: {
                TestTitleFragment testTitleFragment =
                        (TestTitleFragment) this.host;
                TestTitleModel testTitleModel = (TestTitleModel) this.item;

                Objects.requireNonNull(testTitleFragment);
                AppConfig.initialize();
                // Here a null purchasedFlag counts as not purchased: freeFlag "0" with
                // purchasedFlag null or "0" shows the toast, while freeFlag "1" opens the PDF
                // whatever the flag.
                if ("0".equals(testTitleModel.getFreeFlag()) && (testTitleFragment.purchasedFlag == null || "0".equals(testTitleFragment.purchasedFlag))) {
                    Toast.makeText(testTitleFragment.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The model is logged at debug level through Timber before the viewer opens.
                    Timber.d(testTitleModel.toString());
                    // Extras use the same title, save_flag and url keys as the other PDF launches.
                    Intent intent = new Intent(testTitleFragment.context, PdfViewerActivity.class);
                    intent.putExtra("title", testTitleModel.getTitle());
                    intent.putExtra("save_flag", testTitleModel.getSaveFlag());
                    intent.putExtra("url", testTitleModel.getPdfUrl());
                    testTitleFragment.context.startActivity(intent);
                    return;
                }
            }
            case 7: {
                CourseDetailFragment3 courseDetailFragment3 =
                        (CourseDetailFragment3) this.host;
                BottomSheetDialog bottomSheetDialog =
                        (BottomSheetDialog) this.item;
                Objects.requireNonNull(courseDetailFragment3);

                // studyMaterialSelected is set to 1 after the sheet closes but before
                // showPaymentSheet, so the payment sheet is shown with it set.
                bottomSheetDialog.dismiss();
                courseDetailFragment3.studyMaterialSelected = 1;
                courseDetailFragment3.showPaymentSheet();

                return;
            }
            case 8: {
                // Same permission-then-audio-picker flow as the doubt branch of the other
                // listener, using DoubtCommentFragment's launchers.
                Dialog dialog =
                        (Dialog) this.host;
                DoubtCommentFragment doubtCommentFragment =
                        (DoubtCommentFragment) this.item;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(doubtCommentFragment, "this$0");

                dialog.dismiss();
                // Without storage permission this click only requests it; the audio picker is not
                // opened on the same click.
                if (!AppUtils.hasStoragePermission(doubtCommentFragment.requireActivity())) {
                    ActivityResultLauncher<String> permissionLauncher = doubtCommentFragment.storagePermission;
                    if (permissionLauncher != null) {
                        AppUtils.requestMediaPermission(permissionLauncher);
                    } else {
                        // That call always throws UninitializedPropertyAccessException, so throw
                        // null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                        throw null;
                    }
                } else {
                    Intent intent2 = new Intent();
                    intent2.setType("audio/*");
                    intent2.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> audioLauncher = doubtCommentFragment.audioLauncher;
                    if (audioLauncher != null) {
                        audioLauncher.launch(Intent.createChooser(intent2, AppUtils.getAppString(R.string.select_audio)));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("audioLauncher");
                        throw null;
                    }
                }
                return;
            }
            case 9: {
                Dialog dialog =
                        (Dialog) this.host;
                CustomDoubtsFragment customDoubtsFragment =
                        (CustomDoubtsFragment) this.item;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(customDoubtsFragment, "this$0");

                dialog.dismiss();
                if (!AppUtils.hasStoragePermission(customDoubtsFragment.requireActivity())) {
                    ActivityResultLauncher<String> permissionLauncher = customDoubtsFragment.storagePermission;
                    if (permissionLauncher != null) {
                        AppUtils.requestMediaPermission(permissionLauncher);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                        throw null;
                    }
                } else {
                    Intent intent = new Intent();
                    // Same permission gate as branch 8, but the picker is limited to images and
                    // launched through galleryLauncher with the select_image chooser title.
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher<Intent> galleryLauncher = customDoubtsFragment.galleryLauncher;
                    if (galleryLauncher != null) {
                        galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getAppString(R.string.select_image)));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                }

                return;
            }
            case 10: {
                FolderCoursesFragment folderCoursesFragment =
                        (FolderCoursesFragment) this.host;
                CourseModel courseModel = (CourseModel) this.item;

                Intrinsics.checkNotNullParameter(folderCoursesFragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                // upSellDialog must already be set; if it is null the branch throws before
                // anything is saved or shown.
                Dialog dialog = folderCoursesFragment.upSellDialog;
                if (dialog != null) {
                    // The dialog is dismissed only if it is showing; the second read of the field
                    // repeats the same null check.
                    if (dialog.isShowing()) {
                        Dialog paymentDialog = folderCoursesFragment.upSellDialog;
                        if (paymentDialog != null) {
                            paymentDialog.dismiss();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                            throw null;
                        }
                    }
                    // The selected upsell items are saved as JSON under COURSE_UPSELL_ITEMS before
                    // the payment dialog opens; a null map throws instead, so no payment dialog
                    // appears.
                    SharedPreferences.Editor editor = folderCoursesFragment.sharedPreferences.edit();
                    Gson jsonParser = new Gson();
                    ArrayMap arrayMap = folderCoursesFragment.upSellSelectedItems;
                    if (arrayMap != null) {
                        editor.putString("COURSE_UPSELL_ITEMS", jsonParser.toJson(arrayMap)).apply();
                        // This screen gets showPaymentDialog with the course; branch 11 uses
                        // showPaymentSheet instead.
                        folderCoursesFragment.showPaymentDialog(courseModel);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                throw null;
            }
            case 11: {
                FolderCourseDetailFragment folderCourseDetailFragment =
                        (FolderCourseDetailFragment) this.host;
                CourseModel courseModel = (CourseModel) this.item;

                Intrinsics.checkNotNullParameter(folderCourseDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                // Same upsell sequence as branch 10 for FolderCourseDetailFragment: dismiss the
                // dialog if shown, save the items, then open the payment sheet with the course.
                Dialog dialog = folderCourseDetailFragment.upSellDialog;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        Dialog paymentDialog = folderCourseDetailFragment.upSellDialog;
                        if (paymentDialog != null) {
                            paymentDialog.dismiss();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                            throw null;
                        }
                    }
                    // The same COURSE_UPSELL_ITEMS key as branch 10, so the last upsell click from
                    // either screen overwrites the stored value.
                    SharedPreferences.Editor editor = folderCourseDetailFragment.sharedPreferences.edit();
                    Gson jsonParser = new Gson();
                    ArrayMap arrayMap = folderCourseDetailFragment.upSellSelectedItems;
                    if (arrayMap != null) {
                        editor.putString("COURSE_UPSELL_ITEMS", jsonParser.toJson(arrayMap)).apply();
                        folderCourseDetailFragment.showPaymentSheet(courseModel);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                throw null;
            }
            case 12: {
                OverviewFragment overviewFragment =
                        (OverviewFragment) this.host;
                PopUpModel popUpModel = (PopUpModel) this.item;

                // The pop-up dialog closes before the type is parsed, so it closes even when the
                // type matches no case.
                overviewFragment.resultDialog.dismiss();
                // getTypeFlag must be a decimal integer string or parseInt throws
                // NumberFormatException after the dialog is already dismissed; 1 opens a slider
                // course, 2 a slider test series, 3 the video player, 4 the course list, and any
                // other number does nothing.
                int parseInt = Integer.parseInt(popUpModel.getTypeFlag());
                if (parseInt != 1) {
                    if (parseInt != 2) {
                        if (parseInt != 3) {
                            if (parseInt == 4) {
                                overviewFragment.startActivity(new Intent(overviewFragment.activity, CourseActivity.class));
                                return;
                            }
                            return;
                        }
                        Intent intent = new Intent(overviewFragment.activity, YoutubePlayerActivity.class);
                        intent.putExtra("title", popUpModel.getTitle());
                        intent.putExtra("url", popUpModel.getUrl());
                        intent.putExtra("is_notification", false);
                        // is_slider is set to true only in this pop-up launch of the player.
                        intent.putExtra("is_slider", true);
                        overviewFragment.startActivity(intent);
                        return;
                    }

                    Intent intent2 = new Intent(overviewFragment.activity, SliderTestSeriesActivity.class);
                    // The raw type string is forwarded with the id, so the activity receives "2"
                    // here.
                    intent2.putExtra("type", popUpModel.getTypeFlag());
                    intent2.putExtra("id", popUpModel.getId());
                    intent2.putExtra("is_notification", false);
                    overviewFragment.startActivity(intent2);
                    return;
                }

                // Type 1: besides type, id and is_notification, only this case also forwards the
                // pop-up URL to the slider activity.
                Intent intent3 = new Intent(overviewFragment.activity, SliderCourseActivity.class);
                intent3.putExtra("type", popUpModel.getTypeFlag());
                intent3.putExtra("id", popUpModel.getId());
                intent3.putExtra("url", popUpModel.getUrl());
                intent3.putExtra("is_notification", false);
                overviewFragment.startActivity(intent3);
                return;
            }
            case 13: {
                // In this branch host is the test model and item the fragment.
                TestTitleModel testTitleModel =
                        (TestTitleModel) this.host;
                QuizTestPdfFragment quizTestPdfFragment =
                        (QuizTestPdfFragment) this.item;

                Intrinsics.checkNotNullParameter(testTitleModel, "$testTitleModel");
                Intrinsics.checkNotNullParameter(quizTestPdfFragment, "this$0");

                // Results are fetched only when showResult equals "1"; areEqual treats null as
                // unequal, so a null flag shows the error toast.
                if (Intrinsics.areEqual("1", testTitleModel.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel = quizTestPdfFragment.testSeriesViewModel;
                    if (testSeriesViewModel != null) {
                        // The fragment and model both go to getTestAttempt, which takes over from
                        // here.
                        testSeriesViewModel.getTestAttempt(quizTestPdfFragment, testTitleModel);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                }
                Toast.makeText(quizTestPdfFragment.context, quizTestPdfFragment.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                return;
            }
            case 14: {
                TestTitleModel testTitleModel =
                        (TestTitleModel) this.host;
                MockTestResultFragment mockTestResultFragment =
                        (MockTestResultFragment) this.item;

                // Same result gate as branch 13, applied to MockTestResultFragment with its own
                // view model.
                Intrinsics.checkNotNullParameter(testTitleModel, "$testTitleModel");
                Intrinsics.checkNotNullParameter(mockTestResultFragment, "this$0");
                if (Intrinsics.areEqual("1", testTitleModel.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel2 = mockTestResultFragment.testSeriesViewModel;
                    if (testSeriesViewModel2 != null) {
                        testSeriesViewModel2.getTestAttempt(mockTestResultFragment, testTitleModel);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                }
                Toast.makeText(mockTestResultFragment.context, mockTestResultFragment.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                return;
            }
            case 15: {
                TestOverviewFragment testOverviewFragment =
                        (TestOverviewFragment) this.host;
                TestTitleModel testTitleModel =
                        (TestTitleModel) this.item;

                Objects.requireNonNull(testOverviewFragment);
                // The Telegram link and context go to AppUtils.openTelegram with no check on the
                // link here.
                AppUtils.openTelegram(testTitleModel.getTelegramLink(), testOverviewFragment.context);
                return;
            }
            case 16: {
                TestSubjectiveUploadFragment testSubjectiveUploadFragment =
                        (TestSubjectiveUploadFragment) this.host;
                TestSubjectiveResultModel testSubjectiveResultModel =
                        (TestSubjectiveResultModel) this.item;

                Objects.requireNonNull(testSubjectiveUploadFragment);
                Intent intent4 = new Intent(testSubjectiveUploadFragment.activity, PdfViewerActivity.class);
                // The title comes from the view model's selected subjective test, not from the
                // result model, and save_flag is fixed at "1".
                intent4.putExtra("url", testSubjectiveResultModel.getResponsePdfLink());
                intent4.putExtra("title", testSubjectiveUploadFragment.viewModel.getSelectedTestSubjective().getTitle());
                intent4.putExtra("save_flag", "1");
                testSubjectiveUploadFragment.activity.startActivity(intent4);
                return;
            }
            case 17: {
                VideoCourseDetailFragment videoCourseDetailFragment = (VideoCourseDetailFragment) this.host;
                CourseModel courseModel = (CourseModel) this.item;

                Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                // Same upsell sequence as branches 10 and 11, ending in showPaymentSheet with no
                // course argument.
                Dialog dialog = videoCourseDetailFragment.upSellDialog;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        Dialog paymentDialog = videoCourseDetailFragment.upSellDialog;
                        if (paymentDialog != null) {
                            paymentDialog.dismiss();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                            throw null;
                        }
                    }
                    // Again the shared COURSE_UPSELL_ITEMS key, written before the payment sheet
                    // is shown.
                    SharedPreferences.Editor editor = videoCourseDetailFragment.sharedPreferences.edit();
                    Gson jsonParser = new Gson();
                    ArrayMap arrayMap = videoCourseDetailFragment.upSellSelectedItems;
                    if (arrayMap != null) {
                        editor.putString("COURSE_UPSELL_ITEMS", jsonParser.toJson(arrayMap)).apply();
                        videoCourseDetailFragment.showPaymentSheet();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                throw null;
            }
            default: {
                // Handles every branch value outside 0 to 17.
                i_2 parent =
                        (i_2) this.host;
                BottomSheetDialog bottomSheetDialog =
                        (BottomSheetDialog) this.item;

                Intrinsics.checkNotNullParameter(parent, "this$0");
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");

                ((BillingFlow) parent.y).launchPurchaseFlow();
                // The bottom sheet is dismissed only after the purchase flow is launched, so an
                // exception from the launch leaves it open.
                bottomSheetDialog.dismiss();
                return;
            }
        }
    }

    /**
     * Arguments are host, item, then branch; no check ties the branch to the types of host and
     * item, so a mismatch only shows as a ClassCastException on click.
     */
    public TestSeriesClickListener(Object object, Object object2, int n2) {
        this.branch = n2;
        this.host = object;
        this.item = object2;
    }

}
