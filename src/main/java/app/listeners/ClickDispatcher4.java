/*
 * Routes one View click to one of twenty handlers, picked by an integer fixed at construction, so
 * a single listener class can serve payment sheets, report dialogs, rating dialogs, record menus,
 * drawer rows and test lists across many screens. Every handler reads the same three untyped slots
 * (host, extra and payload) and casts them to the types its case expects, so the constructor call
 * and caseId must agree or the click fails with a ClassCastException. Most branches close the
 * dialog or sheet that held the button, then hand off to a method on the owning activity, fragment
 * or adapter. The fields are final, and the only state changed lives on those hosts.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.VideoDownloadActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.NavDrawerModel;
import com.tornevo.core.model.NavDrawerType;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestTitleModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.analytics.TestAnalytics;
import app.callbacks.DownloadRequestListener;
import app.layout.CardSliderLayoutBinding;
import v4.FragmentUtils;
import app.rating.RatingDialogBuilder;
import util.AppUtils;
import app.ui.BookOrderDetailFragment;
import app.ui.FolderCourseDetailFragment;
import app.ui.FolderCoursesFragment;
import app.ui.TestPdfFragment;
import app.ui.TestSeriesSubjectiveFragment;
import app.ui.WebViewFragment;
import app.adapter.CourseContentAdapter;
import app.adapter.LiveRecordAdapter;
import app.adapter.LiveVideoHolder;
import app.adapter.NavDrawerAdapter;
import app.adapter.QuizTitleAdapter;
import app.adapter.TestTitleFragment;

import java.util.Objects;
import timber.log.Timber;

// Shared click listener; caseId selects which screen's handler runs.
public final class ClickDispatcher4 implements View.OnClickListener {
    /**
     * Read by the switch in onClick. Values 0 to 18 have their own branches, and any other value,
     * negatives included, falls to the default branch for subjective test results.
     */
    public final int caseId;
    /**
     * These slots are untyped, and each case casts them differently. For example, host is an
     * activity in case 0 but a TestTitleModel in case 18, so each slot's meaning is defined only
     * per caseId.
     */
    public final Object extra;
    public final Object host;
    public final Object payload;

    /**
     * Puts the sheet in extra and the course in payload, which is the layout that purchase cases
     * 0, 1, 3, 4, 7, 16 and 17 read. The host is kept as Object so one signature serves both
     * activities and fragments.
     */
    public ClickDispatcher4(BottomSheetDialog dialog, Object host, CourseModel courseModel, int caseId) {
        this.caseId = caseId;
        this.extra = dialog;
        this.host = host;
        this.payload = courseModel;
    }

    /**
     * General form for cases whose slot types vary. The caller must place each object where the
     * chosen case expects it, because nothing is checked until the click.
     */
    public ClickDispatcher4(Object host, Object extra, Object payload, int caseId) {
        this.caseId = caseId;
        this.host = host;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // Each case returns on its own, so no branch falls through into the next.
        switch (caseId) {
            case 0: {
                CourseActivity courseActivity = (CourseActivity) host;
                BottomSheetDialog dialog = (BottomSheetDialog) extra;
                CourseModel courseModel = (CourseModel) payload;
                int defaultType = CourseActivity.DEFAULT_TYPE;
                Objects.requireNonNull(courseActivity);
                // The sheet is closed before payment starts. paymentType is stored on the activity
                // as 1 and then read back as an argument, so the field and the call agree.
                dialog.dismiss();
                courseActivity.paymentType = 1;
                // The amount is the course price plus the study-material discount price, both
                // parsed as ints and summed, then turned back into a string: "499" and "100" give
                // "599". A non-numeric id, price or discount throws NumberFormatException and no
                // payment starts. The arguments after the activity are paymentType and then 0, the
                // reverse of case 1.
                courseActivity.startPayment(
                        Integer.parseInt(courseModel.getId()),
                        1,
                        courseModel.getCourseName(),
                        String.valueOf(
                                Integer.parseInt(courseModel.getPrice()) + Integer.parseInt(courseModel.getStudyMaterial().getDiscountPrice())),
                        courseActivity,
                        courseActivity.paymentType,
                        0,
                        new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
                return;
            }
            case 1: {
                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) host;
                BottomSheetDialog dialog = (BottomSheetDialog) extra;
                CourseModel courseModel = (CourseModel) payload;
                // Same flow as case 0, but paymentType is 0 and the plain course price is passed
                // on unchanged as a string. The arguments after the activity are 0 and then
                // paymentType.
                exampurStyleCourseActivity.paymentType = 0;
                dialog.dismiss();
                exampurStyleCourseActivity.startPayment(
                        Integer.parseInt(courseModel.getId()),
                        1,
                        courseModel.getCourseName(),
                        courseModel.getPrice(),
                        exampurStyleCourseActivity,
                        0,
                        exampurStyleCourseActivity.paymentType,
                        new PaymentDetailsModel(courseModel.getPriceKicker(), courseModel.getCourseThumbnail()));
                return;
            }
            case 2: {
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) host;
                // A one-element Boolean array serves as a mutable holder that the dialog's issue
                // choices can set before this click. Index 0 is read at click time, and a null
                // element throws on unboxing.
                Boolean[] issueSelected = (Boolean[]) extra;
                Dialog reportDialog = (Dialog) payload;
                int reportId = ExoLiveActivity.REPORT_ID;
                Objects.requireNonNull(exoLiveActivity);
                // With an issue chosen, a long toast (duration 1 is LENGTH_LONG) confirms the
                // report and the dialog closes. Otherwise a prompt toast shows and the dialog
                // stays open.
                if (issueSelected[0].booleanValue()) {
                    Toast.makeText(exoLiveActivity.context, exoLiveActivity.context.getResources().getString(R.string.report_content_moderator), 1).show();
                    reportDialog.dismiss();
                    return;
                }
                Toast.makeText(exoLiveActivity.context, exoLiveActivity.context.getResources().getString(R.string.select_an_issue), 1).show();
                return;
            }
            case 3: {
                FolderNewCourseDetailActivity folderNewCourseDetailActivity = (FolderNewCourseDetailActivity) host;
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) extra;
                CourseModel singleItem = (CourseModel) payload;
                int requestCode = FolderNewCourseDetailActivity.REQUEST_CODE;
                // selectedType is set to 0 before startPurchase runs, so anything that reads the
                // field during the purchase sees 0.
                folderNewCourseDetailActivity.selectedType = 0;
                bookSelectionDialog.dismiss();
                folderNewCourseDetailActivity.startPurchase(singleItem);
                return;
            }
            case 4: {
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) extra;
                LinkedCourseActivity linkedCourseActivity = (LinkedCourseActivity) host;
                CourseModel courseModel = (CourseModel) payload;
                int requestCode = LinkedCourseActivity.REQUEST_CODE;
                // Mirrors case 3 for the linked-course screen: it closes the book sheet, sets
                // selectedType to 0 and starts the purchase.
                bookSelectionDialog.dismiss();
                linkedCourseActivity.selectedType = 0;
                linkedCourseActivity.startPurchase(courseModel);
                return;
            }
            case 5: {
                LinkedCourseActivity linkedCourseActivity = (LinkedCourseActivity) host;
                CourseModel courseModel = (CourseModel) payload;
                CustomOrderModel customOrderModel = (CustomOrderModel) extra;
                int requestCode = LinkedCourseActivity.REQUEST_CODE;
                // The payment dialog comes from the activity's field rather than from a slot, so
                // it must be set there before this click.
                Dialog paymentDialog = linkedCourseActivity.paymentDialog;
                paymentDialog.dismiss();
                // The "EMI - " prefix is removed from the course price before getTransactionPrice,
                // and that result is parsed as a long, so "EMI - 1200" is passed on as "1200". The
                // coupon field's text is read at click time, and an empty field sends an empty
                // string.
                linkedCourseActivity.bharatXViewModel.initiatePayment(linkedCourseActivity,
                        Long.parseLong(linkedCourseActivity.paymentViewModel.getTransactionPrice(
                                courseModel.getPrice().replace("EMI - ", ""))),
                        customOrderModel.getItemType(),
                        customOrderModel.getItemId(),
                        linkedCourseActivity.paymentsBinding.couponText.getText().toString());
                return;
            }
            case 6: {
                // Same report flow as case 2, for the other live player screen.
                LivePlayer1Activity livePlayer1Activity = (LivePlayer1Activity) host;
                Boolean[] issueSelected = (Boolean[]) extra;
                Dialog reportDialog = (Dialog) payload;
                int requestCode = LivePlayer1Activity.REQUEST_CODE;
                Objects.requireNonNull(livePlayer1Activity);
                if (issueSelected[0].booleanValue()) {
                    Toast.makeText(livePlayer1Activity.context, livePlayer1Activity.context.getResources().getString(R.string.report_content_moderator), 1).show();
                    reportDialog.dismiss();
                    return;
                }
                Toast.makeText(livePlayer1Activity.context, livePlayer1Activity.context.getResources().getString(R.string.select_an_issue), 1).show();
                return;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity) host;
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) extra;
                CourseModel courseModel = (CourseModel) payload;
                // bookSelected is set to 1 before the bundle is built, so "isBookSelected" always
                // carries 1 from this branch.
                mainActivity.bookSelected = 1;
                bookSelectionDialog.dismiss();
                Bundle bundle = new Bundle();
                // The id is parsed as an int, so a non-numeric course id throws before the
                // fragment opens. "amount" takes the total from AppUtils.getTotalPrice, not the
                // raw price.
                bundle.putInt("id", Integer.parseInt(courseModel.getId()));
                bundle.putInt("itemType", 1);
                bundle.putInt("isBookSelected", mainActivity.bookSelected);
                bundle.putString("courseName", courseModel.getCourseName());
                bundle.putString("amount", AppUtils.getTotalPrice(courseModel));
                // Stores the opening screen's name as a plain string under "activity".
                bundle.putString("activity", "MainActivity");
                BookOrderDetailFragment bookOrderDetailFragment = new BookOrderDetailFragment();
                bookOrderDetailFragment.setArguments(bundle);
                mainActivity.openFragment(bookOrderDetailFragment);
                return;
            }
            case 8: {
                OfflineCenterCoursesActivity offlineCenterCoursesActivity = (OfflineCenterCoursesActivity) host;
                BottomSheetDialog dialog = (BottomSheetDialog) extra;
                OfflineCenterCourseModel offlineCenterCourseModel = (OfflineCenterCourseModel) payload;
                int requestCode = OfflineCenterCoursesActivity.REQUEST_CODE;
                Objects.requireNonNull(offlineCenterCoursesActivity);
                dialog.dismiss();
                offlineCenterCoursesActivity.selectedType = 0;
                offlineCenterCoursesActivity.startPurchase(
                        Integer.parseInt(offlineCenterCourseModel.getId()), offlineCenterCourseModel.getCourseName(), offlineCenterCourseModel, offlineCenterCoursesActivity, offlineCenterCoursesActivity.selectedType);
                return;
            }
            case 9: {
                VideoDoubtPlayerActivity videoDoubtPlayerActivity = (VideoDoubtPlayerActivity) host;
                RatingDialogBuilder ratingDialogBuilder = (RatingDialogBuilder) extra;
                Dialog ratingDialog = (Dialog) payload;
                int requestCode = VideoDoubtPlayerActivity.REQUEST_CODE;
                videoDoubtPlayerActivity.courseLiveDoubtsViewModel.postTeacherRating(
                        videoDoubtPlayerActivity, String.valueOf(ratingDialogBuilder.rating), String.valueOf(videoDoubtPlayerActivity.userData.getAcceptedByTeacherId()), videoDoubtPlayerActivity.userData.getDoubtKey());
                ratingDialog.dismiss();
                return;
            }
            case 10: {
                LiveVideoHolder liveVideoHolder = (LiveVideoHolder) host;
                LiveVideoModel liveVideoModel = (LiveVideoModel) extra;
                ImageView closeButton = (ImageView) payload;
                // The live video is selected first. callOnClick then runs the close button's own
                // click listener, reusing whatever closing logic that view already has.
                liveVideoHolder.selectLiveVideo(liveVideoModel);
                closeButton.callOnClick();
                return;
            }
            case 11: {
                CourseContentAdapter courseContentAdapter = (CourseContentAdapter) host;
                AllRecordModel allRecordModel = (AllRecordModel) extra;
                ImageView closeButton = (ImageView) payload;
                // progressTracker is optional and is notified only when set, with the record id
                // and its yt flag. The listener is called without a null check, so it must be
                // present.
                DownloadRequestListener progressTracker = courseContentAdapter.progressTracker;
                if (progressTracker != null) {
                    progressTracker.onDownloadRequested(allRecordModel.getId(), allRecordModel.getYtFlag());
                }
                courseContentAdapter.listener.onRecordAction(allRecordModel);
                closeButton.callOnClick();
                // The download screen opens last, after the close button's handler has run.
                courseContentAdapter.activity.startActivity(new Intent(courseContentAdapter.activity, VideoDownloadActivity.class));
                return;
            }
            case 12: {
                NavDrawerAdapter navDrawerAdapter = (NavDrawerAdapter) host;
                CardSliderLayoutBinding cardSliderLayoutBinding = (CardSliderLayoutBinding) extra;
                NavDrawerModel navDrawerModel = (NavDrawerModel) payload;
                // The adapter's listener is cast to MainActivity, so this branch works only when
                // the listener is that activity.
                NavDrawerAdapter.NavDrawerListener navDrawerListener = navDrawerAdapter.listener;
                LinearLayout root = cardSliderLayoutBinding.getRoot();
                MainActivity mainActivity = (MainActivity) navDrawerListener;
                Objects.requireNonNull(mainActivity);
                // The row type is compared with equals against each NavDrawerType string in turn.
                // The first match wins, an unknown type does nothing, and a null type throws on
                // the first comparison.
                if (navDrawerModel.getType().equals(NavDrawerType.HOME.getType())) {
                    mainActivity.openHome(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.APP_TUTORIAL.getType())) {
                    mainActivity.openAppTutorial(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.APP_CATEGORY.getType())) {
                    mainActivity.openPreference(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.DOWNLOADS.getType())) {
                    mainActivity.openDownloads(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.MY_PURCHASES.getType())) {
                    mainActivity.openMyPurchase(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.MY_DOUBTS.getType())) {
                    mainActivity.openMyDoubts(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.TIMETABLE.getType())) {
                    mainActivity.openMytimetable(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.TESTIMONIAL.getType())) {
                    mainActivity.openTestimonials(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.ELIGIBILITY_CALCULATOR.getType())) {
                    mainActivity.openEligibilityCalculator(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.HELP.getType())) {
                    mainActivity.openHelp(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.SETTINGS.getType())) {
                    mainActivity.openSettings(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.MY_BOOKS.getType())) {
                    mainActivity.openMyBooks(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.RATE.getType())) {
                    mainActivity.rateApp(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.SHARE.getType())) {
                    mainActivity.shareApp(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.TERMS_CONDITIONS.getType())) {
                    // The three policy rows share one path. A non-blank URL disables the drawer
                    // and replaces the R.id.content container with a WebViewFragment tagged
                    // "WebViewFragment". A blank URL only shows a short toast (duration 0 is
                    // LENGTH_SHORT).
                    if (!AppUtils.isBlank(navDrawerModel.getUrl())) {
                        mainActivity.drawer.setDrawerEnabled(false);
                        FragmentUtils.replaceFragment(mainActivity, R.id.content, WebViewFragment.newInstance(navDrawerModel.getUrl()), "WebViewFragment");
                    } else {
                        Toast.makeText(mainActivity, "Url is empty", 0).show();
                    }
                } else if (navDrawerModel.getType().equals(NavDrawerType.PRIVACY_POLICY.getType())) {
                    if (!AppUtils.isBlank(navDrawerModel.getUrl())) {
                        mainActivity.drawer.setDrawerEnabled(false);
                        FragmentUtils.replaceFragment(mainActivity, R.id.content, WebViewFragment.newInstance(navDrawerModel.getUrl()), "WebViewFragment");
                    } else {
                        Toast.makeText(mainActivity, "Url is empty", 0).show();
                    }
                } else if (navDrawerModel.getType().equals(NavDrawerType.REFUND_POLICY.getType())) {
                    if (!AppUtils.isBlank(navDrawerModel.getUrl())) {
                        mainActivity.drawer.setDrawerEnabled(false);
                        FragmentUtils.replaceFragment(mainActivity, R.id.content, WebViewFragment.newInstance(navDrawerModel.getUrl()), "WebViewFragment");
                    } else {
                        Toast.makeText(mainActivity, "Url is empty", 0).show();
                    }
                } else if (navDrawerModel.getType().equals(NavDrawerType.REFER_AND_EARN.getType())) {
                    mainActivity.openReferAndEarn(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.FEED.getType())) {
                    mainActivity.openFeed(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.SYLLABUS.getType())) {
                    mainActivity.openSyllabus(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.HELP_CHAT.getType())) {
                    mainActivity.openHelpChat(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.STUDY_PASS.getType())) {
                    mainActivity.openStudyPass(root);
                } else if (navDrawerModel.getType().equals(NavDrawerType.LOGOUT.getType())) {
                    // Logout is the last type checked.
                    mainActivity.LogOut(root);
                }
                return;
            }
            case 13: {
                QuizTitleAdapter quizTitleAdapter = (QuizTitleAdapter) host;
                QuizTitleModel quizTitleModel = (QuizTitleModel) extra;
                QuizTitleAdapter.QuizViewHolder quizViewHolder = (QuizTitleAdapter.QuizViewHolder) payload;
                // The listener hears of the selection before the button label is touched.
                quizTitleAdapter.listener.onQuizSelected(quizTitleModel);
                // checkattempt is parsed as an int, and only the value 1 relabels the attempt
                // button as reattempt. A non-numeric value throws after the listener has already
                // run.
                if (Integer.parseInt(quizTitleModel.getCheckattempt()) == 1) {
                    quizViewHolder.binding.attemptButton.setText(AppUtils.getAppString(R.string.reattempt));
                    return;
                }
                return;
            }
            case 14: {
                LiveRecordAdapter liveRecordAdapter = (LiveRecordAdapter) host;
                AllRecordModel allRecordModel = (AllRecordModel) extra;
                ImageView closeButton = (ImageView) payload;
                // Same sequence as case 11, for the live record list: tracker if set, then
                // listener, then close, then the download screen.
                DownloadRequestListener progressTracker = liveRecordAdapter.progressTracker;
                if (progressTracker != null) {
                    progressTracker.onDownloadRequested(allRecordModel.getId(), allRecordModel.getYtFlag());
                }
                liveRecordAdapter.listener.onRecordAction(allRecordModel);
                closeButton.callOnClick();
                liveRecordAdapter.activity.startActivity(new Intent(liveRecordAdapter.activity, VideoDownloadActivity.class));
                return;
            }
            case 15: {
                TestTitleFragment testTitleFragment = (TestTitleFragment) host;
                TestTitleModel testTitleModel = (TestTitleModel) extra;
                TestTitleFragment.TestViewHolder testViewHolder = (TestTitleFragment.TestViewHolder) payload;
                TestTitleFragment.TestItemListener testItemListener = testTitleFragment.listener;
                // The optional listener is told of every tap, before any check on the test itself.
                if (testItemListener != null) {
                    testItemListener.onTestTapped();
                }
                // A blank question URL shows the short not-published toast. This check runs before
                // the start button's state is looked at.
                if (AppUtils.isBlank(testTitleModel.getTestQuestionUrl())) {
                    Context context = testTitleFragment.context;
                    Toast.makeText(context, context.getResources().getString(R.string.test_not_published), 0).show();
                } else if (testViewHolder.binding.startButton.isActivated()) {
                    // The open is recorded before the access check, so a tap that ends in the
                    // purchase toast is still counted.
                    TestAnalytics.recordTestOpen();
                    // Access needs a free flag other than "0", or a courseId that is set and not
                    // "0". Free flag "0" with courseId "0" or null shows the purchase toast, while
                    // free flag "1" passes whatever the courseId.
                    if (!"0".equals(testTitleModel.getFreeFlag()) || (testTitleFragment.courseId != null && !"0".equals(testTitleFragment.courseId))) {
                        Timber.d("testSeriesViewModel.isTestAttemptPresent(testTitleModel) :%s", testTitleFragment.testFragment.isTestAttempted(testTitleModel));
                        Timber.d(testTitleModel.toString());
                        // Both bounds are parsed with the fragment's dateFormat and compared below
                        // with the current clock.
                        long startTimeMillis = AppUtils.parseTimeMillis(testTitleModel.getDateTime(), testTitleFragment.dateFormat);
                        long endTimeMillis = AppUtils.parseTimeMillis(testTitleModel.getEndDateTime(), testTitleFragment.dateFormat);
                        long currentTimeMillis = System.currentTimeMillis();
                        // The test's time window is over, or the attempt is already completed
                        if ((!(currentTimeMillis >= startTimeMillis && currentTimeMillis <= endTimeMillis)
                                && startTimeMillis != endTimeMillis
                                && (currentTimeMillis < startTimeMillis || startTimeMillis <= endTimeMillis)
                                && ((!AppUtils.isDateInFuture(testTitleModel.getDateTime())) && AppUtils.isDatePassed(testTitleModel.getEndDateTime()))
                                && startTimeMillis <= endTimeMillis)
                                || (testTitleFragment.testFragment.isTestAttempted(testTitleModel) && testTitleFragment.testFragment.getTestAttempt(testTitleModel).isCompleted())) {
                            // Mode 3 is chosen when the window has ended. For example, with start
                            // 10:00, end 11:00 and now 11:30: now is outside the window, start
                            // differs from end, start is before end, start is not in the future
                            // and end has passed. If start equals end, the time clause is false
                            // and only a completed attempt reaches this branch.
                            testTitleFragment.testFragment.setTestMode(3);
                            testTitleFragment.testFragment.openTest(testTitleModel);
                            return;
                        } else if (testTitleFragment.testFragment.isTestAttempted(testTitleModel)) {
                            // A test that has an attempt which is not completed opens in mode 2.
                            testTitleFragment.testFragment.setTestMode(2);
                            testTitleFragment.testFragment.openTest(testTitleModel);
                            return;
                        } else {
                            // With no attempt yet, the attempt count is fetched instead of opening
                            // the test here.
                            testTitleFragment.testFragment.fetchTestAttemptsCount(testTitleModel, false);
                        }
                    } else {
                        Toast.makeText(testTitleFragment.context, "You have to purchase the course to view this TestSeries", 0).show();
                    }
                } else if (testTitleFragment.testFragment.isTestAttempted(testTitleModel) && testTitleFragment.testFragment.getTestAttempt(testTitleModel).isCompleted()) {
                    Context context = testTitleFragment.context;
                    Toast.makeText(context, context.getResources().getString(R.string.show_result_error), 0).show();
                } else if (testTitleFragment.testFragment.isTestAttempted(testTitleModel)) {
                    Context context = testTitleFragment.context;
                    Toast.makeText(context, context.getResources().getString(R.string.resume_disabled_error), 0).show();
                } else {
                    Context context = testTitleFragment.context;
                    Toast.makeText(context, context.getResources().getString(R.string.attempt_disabled_error), 0).show();
                }
                return;
            }
            case 16: {
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) extra;
                FolderCoursesFragment folderCoursesFragment = (FolderCoursesFragment) host;
                CourseModel courseModel = (CourseModel) payload;
                int defaultPosition = FolderCoursesFragment.defaultPosition;
                bookSelectionDialog.dismiss();
                // studyMaterialSelected becomes 1 before the payment dialog shows, while case 17
                // sets its own flag to 0 before its sheet.
                folderCoursesFragment.studyMaterialSelected = 1;
                folderCoursesFragment.showPaymentDialog(courseModel);
                return;
            }
            case 17: {
                BottomSheetDialog bookSelectionDialog = (BottomSheetDialog) extra;
                FolderCourseDetailFragment folderCourseDetailFragment = (FolderCourseDetailFragment) host;
                CourseModel courseModel = (CourseModel) payload;
                int initialIndex = FolderCourseDetailFragment.initialIndex;
                bookSelectionDialog.dismiss();
                folderCourseDetailFragment.selectedFlag = 0;
                folderCourseDetailFragment.showPaymentSheet(courseModel);
                return;
            }
            case 18: {
                // Here host carries the test model and extra the fragment, unlike the adapter
                // cases, where host is the owner.
                TestTitleModel testTitleModel = (TestTitleModel) host;
                TestPdfFragment testPdfFragment = (TestPdfFragment) extra;
                Dialog dialog = (Dialog) payload;
                int defaultCount = TestPdfFragment.DEFAULT_COUNT;
                // Results are fetched only when showResult is exactly "1". Any other value, null
                // included, shows the result error, and the dialog closes either way.
                if ("1".equals(testTitleModel.getShowResult())) {
                    testPdfFragment.testSeriesViewModel.getTestAttempt(testPdfFragment.testTitleListener, testTitleModel);
                } else {
                    Toast.makeText(testPdfFragment.context, testPdfFragment.getResources().getString(R.string.show_result_error), 0).show();
                }
                dialog.dismiss();
                return;
            }
            // Catches every caseId not listed above. It handles the subjective test screen the way
            // case 18 handles the PDF test screen, passing the fragment's own reference as the
            // listener.
            default: {
                TestTitleModel testTitleModel = (TestTitleModel) host;
                TestSeriesSubjectiveFragment testSeriesSubjectiveFragment = (TestSeriesSubjectiveFragment) extra;
                Dialog dialog = (Dialog) payload;
                int initialState = TestSeriesSubjectiveFragment.INITIAL_STATE;
                if ("1".equals(testTitleModel.getShowResult())) {
                    testSeriesSubjectiveFragment.testSeriesViewModel.getTestAttempt(testSeriesSubjectiveFragment.fragmentSelf, testTitleModel);
                } else {
                    Toast.makeText(testSeriesSubjectiveFragment.context, testSeriesSubjectiveFragment.requireActivity().getResources().getString(R.string.show_result_error), 0).show();
                }
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Fixes caseId at 5 and puts the order model in extra and the course in payload, the slots
     * case 5 reads, so callers of this form cannot mismatch them.
     */
    public ClickDispatcher4(LinkedCourseActivity linkedCourseActivity, CourseModel courseModel, CustomOrderModel orderModel) {
        this.caseId = 5;
        this.host = linkedCourseActivity;
        this.payload = courseModel;
        this.extra = orderModel;
    }
}
