/*
 * Shared click handler for many list rows, dialogs and fragment buttons. The int kind picks the
 * action, and the two Object fields carry the objects that kind expects. A click first goes to
 * recordPdfClick when the four-argument constructor built one. Otherwise the switch casts target
 * and payload for the chosen kind and either calls back into the owner, starts an activity with
 * extras, launches a picker or camera, or closes a dialog and shows a payment sheet. Any kind
 * outside 0 to 21 falls out of the switch into the book-selection handler at the end. Nothing here
 * checks that the objects match the kind, so a mismatch throws ClassCastException on the click.
 */
package app.adapter;


import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.ZoomRecordModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.config.AppConfig;
import app.ui.CheckoutFragment2;
import app.ui.CourseDetailFragment3;
import app.ui.CustomDoubtsFragment;
import app.ui.DoubtCommentFragment;
import app.ui.QuizTestTitleFragment;
import app.ui.ResultFragment;
import app.ui.VideoCourseDetailFragment;
import util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public final class PdfLinkClickListener implements View.OnClickListener {
    /**
     * Values 0 through 21 each have a case. Every other value, for example 22 or -1, runs the code
     * after the switch.
     */
    public final int kind;
    /**
     * Usually the adapter, view holder or fragment that owns the action. In kinds 18, 19, 20 and
     * the code after the switch it holds a dialog or a model instead, so the casts in each case
     * are the only record of which object goes where.
     */
    public final Object target;
    public final Object payload;

    /**
     * The values are stored unchecked; wrong types only show up as cast failures when onClick
     * runs.
     */
    public PdfLinkClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // A course content row with only the second PDF link: its PDF button opens that link, or
    // tells a user without the course to buy it (VideoClickListener's PDF kind does this).
    public VideoClickListener recordPdfClick;

    /**
     * Builds the usual three-field listener and also a VideoClickListener of kind 1. That listener
     * always exists afterwards and takes every click, so the kind passed here is never reached by
     * the switch.
     */
    public PdfLinkClickListener(boolean isLocked, CourseContentAdapter adapter, AllRecordModel record, int kind) {
        this(adapter, record, kind);
        this.recordPdfClick = new VideoClickListener(isLocked, adapter, record, 1);
    }

    @Override
    public final void onClick(View view) {
        // When set, this listener handles the click on its own and the switch below is skipped.
        if (recordPdfClick != null) {
            recordPdfClick.onClick(view);
            return;
        }
        switch (this.kind) {
            // Mirrors CourseActionListener for FolderCourseAdapter: both values are null-checked,
            // then the course goes to the adapter's listener.
            case 0: {
                CourseModel courseModel = (CourseModel)this.payload;
                FolderCourseAdapter folderCourseAdapter = (FolderCourseAdapter)this.target;
                Intrinsics.checkNotNullParameter(folderCourseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$course");
                folderCourseAdapter.listener.onCourseSelected(courseModel);
                return;
            }
            case 1: {
                SliderModel sliderModel = (SliderModel)this.payload;
                SliderAdapter sliderAdapter = (SliderAdapter)this.target;
                Objects.requireNonNull(sliderAdapter);
                Timber.d("onClick: slider clicked \n" + sliderModel.getTypeflag());
                // A blank typeflag means the banner has no action. A non-blank flag that is not an
                // integer makes the parseInt below throw NumberFormatException.
                if (AppUtils.isBlank(sliderModel.getTypeflag())) return;
                // Each branch parses the flag again and compares it with one value. For example,
                // "6" fails the tests for 1 through 5 and opens the live player. "8" fails every
                // test, reaches the check against 20 and returns without opening anything; the
                // same holds for 0, 9, 12 to 19, values above 20 and negatives.
                if (Integer.parseInt(sliderModel.getTypeflag()) == 1) {
                    Intent intent = new Intent(sliderAdapter.activity, SliderCourseActivity.class);
                    intent.putExtra("type", sliderModel.getTypeflag());
                    intent.putExtra("id", sliderModel.getItemid());
                    intent.putExtra("url", sliderModel.getUrl());
                    // Each launch from a banner sets is_notification to false. Flag 1 alone also
                    // passes the adapter's fitCenter value as isStudyPass.
                    intent.putExtra("is_notification", false);
                    intent.putExtra("isStudyPass", sliderAdapter.fitCenter);
                    sliderAdapter.activity.startActivity(intent);
                    return;
                }
                if (Integer.parseInt(sliderModel.getTypeflag()) == 2) {
                    // Flag 2 sends the flag and item id but no url, unlike flag 1.
                    Intent intent = new Intent(sliderAdapter.activity, SliderTestSeriesActivity.class);
                    intent.putExtra("type", sliderModel.getTypeflag());
                    intent.putExtra("id", sliderModel.getItemid());
                    intent.putExtra("is_notification", false);
                    sliderAdapter.activity.startActivity(intent);
                    return;
                }
                if (Integer.parseInt(sliderModel.getTypeflag()) == 3) {
                    Intent intent = new Intent(sliderAdapter.activity, YoutubePlayerActivity.class);
                    intent.putExtra("title", sliderModel.getTitle());
                    intent.putExtra("url", sliderModel.getUrl());
                    intent.putExtra("is_notification", false);
                    intent.putExtra("is_slider", true);
                    sliderAdapter.activity.startActivity(intent);
                    return;
                }
                if (Integer.parseInt(sliderModel.getTypeflag()) == 4) {
                    // Flag 4 opens the course list with no extras, so the banner's id and url are
                    // not used.
                    Intent intent = new Intent(sliderAdapter.activity, CourseActivity.class);
                    sliderAdapter.activity.startActivity(intent);
                    return;
                }
                if (Integer.parseInt(sliderModel.getTypeflag()) == 5) {
                    // Flag 5 hands only the banner url to the web view screen.
                    Intent intent = new Intent(sliderAdapter.activity, WebViewActivity.class);
                    intent.putExtra("url", sliderModel.getUrl());
                    intent.putExtra("is_notification", false);
                    sliderAdapter.activity.startActivity(intent);
                    return;
                }
                if (Integer.parseInt(sliderModel.getTypeflag()) == 6) {
                    // Every extra for flag 6 comes from getSpecialClass(), so a banner with this
                    // flag and no special class throws NullPointerException on the first getter.
                    // Quality selection is passed as false whatever the model holds.
                    Intent intent = new Intent(sliderAdapter.activity, ExoLiveActivity.class);
                    intent.putExtra("url", sliderModel.getSpecialClass().getFileLink());
                    intent.putExtra("isPremiere", sliderModel.getSpecialClass().getIsPremiere());
                    intent.putExtra("chatID", sliderModel.getSpecialClass().getRecordingSchedule());
                    intent.putExtra("title", sliderModel.getSpecialClass().getTitle());
                    intent.putExtra("image", sliderModel.getSpecialClass().getThumbnail());
                    intent.putExtra("courseID", sliderModel.getSpecialClass().getCourseId());
                    intent.putExtra("liveCourseID", sliderModel.getSpecialClass().getVideoId());
                    intent.putExtra("isVideoSeekable", sliderModel.getSpecialClass().getLiveRewindEnable());
                    intent.putExtra("ytFlag", sliderModel.getSpecialClass().getYtFlag());
                    intent.putExtra("specialClass", true);
                    intent.putExtra("qualitySelectionEnabled", false);
                    intent.putExtra("live_quiz_id", sliderModel.getSpecialClass().getLiveQuizId());
                    intent.putExtra("specialCourseModel", sliderModel.getSpecialClass().getSpecialCourse());
                    intent.putExtra("mainModel", sliderModel.getSpecialClass());
                    sliderAdapter.activity.startActivity(intent);
                    return;
                }
                if (Integer.parseInt(sliderModel.getTypeflag()) == 7) {
                    // Flag 7 opens the folder course detail by item id alone.
                    Intent intent = new Intent(sliderAdapter.activity, FolderNewCourseDetailActivity.class);
                    intent.putExtra("id", sliderModel.getItemid());
                    sliderAdapter.activity.startActivity(intent);
                    return;
                }
                if (Integer.parseInt(sliderModel.getTypeflag()) == 10) {
                    // Flag 10 opens study material with no extras, unlike the book-only launch
                    // under flag 20.
                    Intent intent = new Intent(sliderAdapter.activity, StudyMaterialActivity.class);
                    sliderAdapter.activity.startActivity(intent);
                    return;
                }
                if (Integer.parseInt(sliderModel.getTypeflag()) == 11) {
                    // Flag 11 only checks that the activity is not null and logs; no screen is
                    // started.
                    Objects.requireNonNull(sliderAdapter.activity);
                    Timber.d("moveToSpecialClass");
                    return;
                }
                // Only flag 20 gets past this check. An item id of "0" opens the study material
                // screen in book-only mode, and any other id opens that item in the store.
                if (Integer.parseInt(sliderModel.getTypeflag()) != 20) return;
                if ("0".equals(sliderModel.getItemid())) {
                    Intent intent = new Intent(sliderAdapter.activity, StudyMaterialActivity.class);
                    intent.putExtra("isBook", false);
                    intent.putExtra("categorizedBook", false);
                    intent.putExtra("onlyBook", true);
                    sliderAdapter.activity.startActivity(intent);
                    return;
                }
                Intent intent = new Intent(sliderAdapter.activity, StoreActivity.class);
                intent.putExtra("id", sliderModel.getItemid());
                intent.putExtra("is_notification", false);
                sliderAdapter.activity.startActivity(intent);
                return;
            }
            case 2: {
                OfflineCenterModel offlineCenterModel = (OfflineCenterModel)this.payload;
                OfflineCenterAdapter offlineCenterAdapter = (OfflineCenterAdapter)this.target;
                Objects.requireNonNull(offlineCenterAdapter);
                // Only the centre name is passed as an extra to the offline centre courses screen.
                Intent intent = new Intent(offlineCenterAdapter.activity, OfflineCenterCoursesActivity.class);
                intent.putExtra("centerName", offlineCenterModel.getOfflineCenter());
                offlineCenterAdapter.activity.startActivity(intent);
                return;
            }
            case 3: {
                OfflineCourseHolder offlineCourseHolder = (OfflineCourseHolder)this.target;
                OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel)this.payload;
                Objects.requireNonNull(offlineCourseHolder);
                Timber.d(offlineCenterCourseModel.toString());
                // The course is handed to the repository first, and neither navigation path below
                // passes it in an extra. The activity's progress indicator is then hidden before
                // either path runs.
                offlineCourseHolder.repository.selectCourse(offlineCenterCourseModel);
                OfflineCenterCoursesActivity activity = offlineCourseHolder.activity;
                activity.hideProgress();
                // With explore enabled a separate activity is started from the activity's context.
                // Otherwise the activity's prepared course detail fragment is added over its
                // layout.
                if (AppConfig.isExploreEnabled()) {
                    Intent intent = new Intent(activity.context, CourseExploreActivity.class);
                    activity.context.startActivity(intent);
                    return;
                }
                FragmentManager fragmentManager = activity.fragmentManager;
                // Each click creates a new transaction and stores it on the activity. Adding with
                // the COURSE_DETAIL tag and the same back stack name lets Back pop the detail view
                // off again.
                activity.transaction = fragmentManager.beginTransaction();
                activity.transaction.add(R.id.offlineCenterFragmentLayout, activity.courseDetailFragment, "COURSE_DETAIL");
                activity.transaction.addToBackStack("COURSE_DETAIL");
                activity.transaction.commit();
                return;
            }
            case 4: {
                AllRecordModel allRecordModel = (AllRecordModel)this.payload;
                AllRecordAdapter.TestViewHolder testViewHolder = (AllRecordAdapter.TestViewHolder)this.target;
                // The record's quiz title id goes to the owning adapter's listener, always with
                // the flag true.
                testViewHolder.adapter.listener.onQuizSelected(allRecordModel.getQuizTitleId(), true);
                return;
            }
            case 5: {
                AllTopicModel allTopicModel = (AllTopicModel)this.payload;
                AllTopicAdapter2 allTopicAdapter2 = (AllTopicAdapter2)this.target;
                AllTopicAdapter2.OnTopicClickListener onTopicClickListener = allTopicAdapter2.listener;
                String topicId = allTopicModel.getTopicid();
                // The topic listener is cast to PaidCourseTopicActivity, so this kind throws
                // ClassCastException with any other listener. The selected topic is stored on the
                // activity before its concepts are requested for the activity's course and
                // subject, with the activity passed as the last argument.
                PaidCourseTopicActivity activity = (PaidCourseTopicActivity)onTopicClickListener;
                activity.selectedTopicId = topicId;
                activity.viewModel.getAllConcepts(activity.courseId, activity.subjectId, topicId, activity);
                return;
            }
            case 6: {
                StudyModel studyModel = (StudyModel)this.payload;
                StudyAdapter.StudyRowViewHolder studyRowViewHolder = (StudyAdapter.StudyRowViewHolder)this.target;
                Objects.requireNonNull(studyRowViewHolder);
                // Opens the item's demo PDF in the viewer, not the full material.
                Intent intent = new Intent(studyRowViewHolder.adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", studyModel.getTitle());
                intent.putExtra("url", studyModel.getDemoPdf());
                studyRowViewHolder.adapter.context.startActivity(intent);
                return;
            }
            case 7: {
                StudyModel studyModel = (StudyModel)this.payload;
                StudyAdapter.StudyCardViewHolder studyCardViewHolder = (StudyAdapter.StudyCardViewHolder)this.target;
                Objects.requireNonNull(studyCardViewHolder);
                // A free status of 1 does nothing here. Any other integer opens the paid material,
                // but only when the adapter's context is a StudyMaterialActivity. Both freeStatus
                // and id must parse as integers, or the click throws NumberFormatException.
                if (Integer.parseInt(studyModel.getFreeStatus()) != 1) {
                    Context context = studyCardViewHolder.adapter.context;
                    if (!(context instanceof StudyMaterialActivity)) return;
                    StudyMaterialActivity studyMaterialActivity = (StudyMaterialActivity)context;
                    studyMaterialActivity.openPaidStudyMaterial(Integer.parseInt(studyModel.getId()), studyModel.getTitle(), studyModel);
                }
                return;
            }
            case 8: {
                LiveVideoModel liveVideoModel = (LiveVideoModel)this.payload;
                LiveVideoAdapter.LiveVideoHolder liveVideoHolder = (LiveVideoAdapter.LiveVideoHolder)this.target;
                Objects.requireNonNull(liveVideoHolder);
                Intent intent = new Intent(liveVideoHolder.adapter.context, PdfViewerActivity.class);
                // Uses the video's second PDF link; kind 14 below uses the first. The model's save
                // flag goes through to the viewer unchanged.
                intent.putExtra("url", liveVideoModel.getPdfLink2());
                intent.putExtra("title", liveVideoModel.getTitle());
                intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveVideoHolder.adapter.context.startActivity(intent);
                return;
            }
            case 9: {
                StudyMaterialUniqueCategoryData studyMaterialUniqueCategoryData = (StudyMaterialUniqueCategoryData)this.payload;
                StudyMaterialCategoryAdapter studyMaterialCategoryAdapter = (StudyMaterialCategoryAdapter)this.target;
                Intrinsics.checkNotNullParameter(studyMaterialCategoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(studyMaterialUniqueCategoryData, "$single");
                // After both null checks the adapter opens the chosen category itself.
                studyMaterialCategoryAdapter.openCategory(studyMaterialUniqueCategoryData);
                return;
            }
            case 10: {
                TestSectionServerModel testSectionServerModel = (TestSectionServerModel)this.payload;
                TestSectionAdapter testSectionAdapter = (TestSectionAdapter)this.target;
                Objects.requireNonNull(testSectionAdapter);
                // Only a section whose isOptional is "1" reaches the listener. Any other value,
                // including null, shows the mandatory-section message and leaves the listener
                // untouched.
                if ("1".equals(testSectionServerModel.getIsOptional())) {
                    testSectionAdapter.listener.onSectionSelected(testSectionServerModel);
                    return;
                }
                Context context = testSectionAdapter.activity;
                Toast.makeText(context, context.getResources().getString(R.string.mandatory_section_cannot_be_deselected), Toast.LENGTH_SHORT).show();
                return;
            }
            case 11: {
                TestSeriesModel testSeriesModel = (TestSeriesModel)this.payload;
                TestSeriesAdapter testSeriesAdapter = (TestSeriesAdapter)this.target;
                // The chosen series is handed straight to the adapter's listener with no checks.
                testSeriesAdapter.listener.onSeriesSelected(testSeriesModel);
                return;
            }
            case 12: {
                TestSeriesSubjectDataModel testSeriesSubjectDataModel = (TestSeriesSubjectDataModel)this.payload;
                TestSeriesSubjectAdapter testSeriesSubjectAdapter = (TestSeriesSubjectAdapter)this.target;
                Intrinsics.checkNotNullParameter(testSeriesSubjectAdapter, "this$0");
                TestSeriesSubjectAdapter.CategorizedCourseSubjectHost categorizedCourseSubjectHost = testSeriesSubjectAdapter.listener;
                // Throws if the item is null, before the host's onSubjectSelected runs.
                Intrinsics.checkNotNullExpressionValue(testSeriesSubjectDataModel, "item");
                categorizedCourseSubjectHost.onSubjectSelected(testSeriesSubjectDataModel);
                return;
            }
            case 13: {
                TestTitleModel testTitleModel = (TestTitleModel)this.payload;
                TestTitleFragment testTitleFragment = (TestTitleFragment)this.target;
                // Passes the test model to the fragment's listener to fetch its attempt count,
                // with the flag true.
                testTitleFragment.listener.fetchAttemptsCount(testTitleModel, true);
                return;
            }
            case 14: {
                LiveVideoModel liveVideoModel = (LiveVideoModel)this.payload;
                LiveClassAdapter.LiveViewHolder liveViewHolder = (LiveClassAdapter.LiveViewHolder)this.target;
                Objects.requireNonNull(liveViewHolder);
                // Counterpart of kind 8 for LiveClassAdapter. It opens the first PDF link and uses
                // the adapter's activity as the context.
                Intent intent = new Intent(liveViewHolder.adapter.activity, PdfViewerActivity.class);
                intent.putExtra("url", liveVideoModel.getPdfLink());
                intent.putExtra("title", liveVideoModel.getTitle());
                intent.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveViewHolder.adapter.activity.startActivity(intent);
                return;
            }
            case 15: {
                ZoomRecordModel zoomRecordModel = (ZoomRecordModel)this.payload;
                ZoomRecordAdapter zoomRecordAdapter = (ZoomRecordAdapter)this.target;
                Objects.requireNonNull(zoomRecordAdapter);
                // The recording link is opened with ACTION_VIEW, so the system picks the app.
                // startActivity throws ActivityNotFoundException if no app handles the URI.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(zoomRecordModel.getZoomlink()));
                zoomRecordAdapter.activity.startActivity(intent);
                return;
            }
            case 16: {
                CourseModel courseModel = (CourseModel)this.payload;
                CheckoutFragment2 checkoutFragment2 = (CourseDetailFragment3)this.target;
                // Same free-purchase sequence as mode 0 of CourseClickListener3, run through the
                // fragment: the purchase notification is saved, then buyCourseForFree is called
                // with the course id.
                AppUtils.savePurchaseNotification(checkoutFragment2.context, new PurchaseNotificationModel(courseModel.getCourseName(), courseModel.getId(), courseModel.getCourseThumbnail(), courseModel.getTest_series_id(), PurchaseType.Course));
                checkoutFragment2.buyCourseForFree(courseModel.getId());
                return;
            }
            case 17: {
                BottomSheetDialog paymentDialog = (BottomSheetDialog)this.payload;
                CourseDetailFragment3 courseDetailFragment3 = (CourseDetailFragment3)this.target;
                Objects.requireNonNull(courseDetailFragment3);
                // The payment choice dialog is closed and studyMaterialSelected is set to 0 before
                // showPaymentSheet runs.
                paymentDialog.dismiss();
                courseDetailFragment3.studyMaterialSelected = 0;
                courseDetailFragment3.showPaymentSheet();
                return;
            }
            case 18: {
                DoubtCommentFragment doubtCommentFragment = (DoubtCommentFragment)this.payload;
                Dialog dialog = (Dialog)this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(doubtCommentFragment, "this$0");
                // The source dialog is closed first on either path. Without storage permission the
                // click only requests it, so picking an image needs another tap once permission is
                // granted.
                dialog.dismiss();
                if (!AppUtils.hasStoragePermission(doubtCommentFragment.requireActivity())) {
                    ActivityResultLauncher<String> storagePermission = doubtCommentFragment.storagePermission;
                    // A null launcher raises the uninitialized-property error; the throw null
                    // after it is never reached.
                    if (storagePermission == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                        throw null;
                    }
                    AppUtils.requestMediaPermission(storagePermission);
                    return;
                }
                Intent intent = new Intent();
                intent.setType("image/*");
                // A PICK intent for any image type, wrapped in a chooser titled with the
                // select_image string.
                intent.setAction("android.intent.action.PICK");
                ActivityResultLauncher<Intent> galleryLauncher = doubtCommentFragment.galleryLauncher;
                if (galleryLauncher != null) {
                    galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getAppString(R.string.select_image)));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                throw null;
            }
            case 19: {
                CustomDoubtsFragment customDoubtsFragment = (CustomDoubtsFragment)this.payload;
                Dialog dialog = (Dialog)this.target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(customDoubtsFragment, "this$0");
                dialog.dismiss();
                // Without camera permission the click only requests it, and capture needs a later
                // tap.
                if (!AppUtils.hasCameraPermission(customDoubtsFragment.requireActivity())) {
                    ActivityResultLauncher<String> cameraPermission = customDoubtsFragment.cameraPermission;
                    if (cameraPermission == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
                        throw null;
                    }
                    cameraPermission.launch("android.permission.CAMERA");
                    return;
                }
                // Ends silently when no installed app can handle IMAGE_CAPTURE.
                if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(customDoubtsFragment.context.getPackageManager()) == null) return;
                File imageFile = null;
                try {
                    imageFile = AppUtils.createTempImageFile(customDoubtsFragment.context);
                }
                catch (IOException iOException) {
                    // Without a file there is nothing to capture into.
                }
                // A failed temp file creation leaves imageFile null, and the click ends with
                // nothing launched.
                if (imageFile == null) return;
                String absolutePath = imageFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
                // The file path is stored on the fragment before the capture starts, because the
                // launcher receives only the content URI.
                customDoubtsFragment.pendingSelection = absolutePath;
                // The FileProvider authority is the package name plus ".provider". getUriForFile
                // throws IllegalArgumentException if no provider with that authority covers the
                // file.
                Uri uri = FileProvider.getUriForFile(customDoubtsFragment.context, customDoubtsFragment.context.getApplicationContext().getPackageName() + ".provider", imageFile);
                Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026                        )");
                ActivityResultLauncher<Uri> takePicture = customDoubtsFragment.takePicture;
                if (takePicture != null) {
                    takePicture.launch(uri);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("takePicture");
                throw null;
            }
            case 20: {
                // Here target is the test model and payload is the fragment, the reverse of most
                // kinds.
                TestTitleModel testTitleModel = (TestTitleModel)this.target;
                QuizTestTitleFragment quizTestTitleFragment = (QuizTestTitleFragment)this.payload;
                Intrinsics.checkNotNullParameter(testTitleModel, "$testTitleModel");
                Intrinsics.checkNotNullParameter(quizTestTitleFragment, "this$0");
                // Attempts are fetched only when showResult is "1". Otherwise a toast shows with
                // duration 0, which is Toast.LENGTH_SHORT.
                if (Intrinsics.areEqual("1", testTitleModel.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel = quizTestTitleFragment.testSeriesViewModel;
                    if (testSeriesViewModel != null) {
                        testSeriesViewModel.getTestAttempt(quizTestTitleFragment, testTitleModel);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                Toast.makeText(quizTestTitleFragment.context, quizTestTitleFragment.requireActivity().getResources().getString(R.string.show_result_error), 0).show();
                return;
            }
            case 21: {
                TestSubjectiveResultModel testSubjectiveResultModel = (TestSubjectiveResultModel)this.payload;
                ResultFragment resultFragment = (ResultFragment)this.target;
                Objects.requireNonNull(resultFragment);
                // Opens the subjective result PDF, titled with the view model's selected
                // subjective test, with save_flag fixed to "1".
                Intent intent = new Intent(resultFragment.testActivity, PdfViewerActivity.class);
                intent.putExtra("url", testSubjectiveResultModel.getResultPdfLink());
                intent.putExtra("title", resultFragment.viewModel.getSelectedTestSubjective().getTitle());
                intent.putExtra("save_flag", "1");
                resultFragment.testActivity.startActivity(intent);
                return;
            }
        }
        // Reached by any kind without a case. The book selection dialog is closed, bookSelected is
        // set to 1, and the payment sheet is shown.
        BottomSheetDialog bookSelectionDialog = (BottomSheetDialog)this.target;
        VideoCourseDetailFragment videoCourseDetailFragment = (VideoCourseDetailFragment)this.payload;
        Intrinsics.checkNotNullParameter(bookSelectionDialog, "$bookSelectionDialog");
        Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
        bookSelectionDialog.dismiss();
        videoCourseDetailFragment.bookSelected = 1;
        videoCourseDetailFragment.showPaymentSheet();
    }
}
