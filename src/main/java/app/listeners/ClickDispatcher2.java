/*
 * Routes a click on one of many list rows, dialogs and slider cards to the action for that screen,
 * so one listener class serves them all. Each instance stores a kind number, a target (the
 * adapter, holder, activity, listener or model that owns the action) and an item (the row's data,
 * or in one case a view binding). onClick switches on kind, casts both objects to the types that
 * branch expects, and then starts an activity, calls a listener or view model, or opens a dialog.
 * The casts hold only if the creator paired the kind with matching objects; a mismatch fails with
 * ClassCastException at click time. Kinds 0 through 28 have their own branches, and every other
 * value runs the quiz solution video branch.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import app.adapter.AudioAdapter;
import app.adapter.BlogAdapter2;
import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter2;
import app.adapter.CourseAdapter4;
import app.adapter.CourseCategoryAdapter;
import app.adapter.CourseDetailHolder;
import app.adapter.CourseLinkAdapterV2;
import app.adapter.DoubtCommentAdapter;
import app.adapter.DownloadAdapter;
import app.adapter.FeaturedVideoAdapter2;
import app.adapter.FeedAdapter;
import app.adapter.FolderAdapter2;
import app.adapter.FolderCourseAdapter;
import app.adapter.InstantDoubtsAdapter;
import app.adapter.ItemDialogHolder;
import app.adapter.NotificationAdapter;
import app.adapter.OfflineCourseAdapter;
import app.adapter.PdfNotesAdapter;
import app.adapter.PdfNotesAdapter2;
import app.adapter.PdfVideoAdapter;
import app.adapter.PurchaseHolder;
import app.adapter.QuickLinkAdapter;
import app.adapter.QuizSolutionAdapter;
import app.adapter.StudyAdapter;
import app.adapter.StudyCourseAdapter;
import app.adapter.SubjectAdapter;
import app.adapter.TopicConceptAdapter;
import app.binding.PaymentsDialogBinding;
import app.ui.CourseCategoryFragment;
import app.ui.CourseCategoryFragment2;
import app.ui.CourseFragment;
import app.ui.MyPurchaseFragment;
import app.ui.StudyCourseFragment;
import util.AppUtils;
import callbacks.CourseShareListener;
import app.listener.FeedListener;
import app.config.AppConfig;
import dialog.PaymentDialog;
import viewbinding.SliderItemBinding;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.JobNotification;
import com.tornevo.core.model.MatchedQuestion;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.NewBlogsDataModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.PurchasedCourseModel;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.examo.android.R;

import java.util.Objects;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click listener whose behaviour is chosen per instance by kind, so many screens can share
 * this class instead of each defining its own listener.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Read once per click. Values 0 to 28 select a case, and any other value, including a negative
     * one, runs the default branch.
     */
    public final int kind;
    /**
     * Typed Object so one class can hold adapters, holders, activities, listeners and models; each
     * branch casts it back to the exact type it needs.
     */
    public final Object target;
    /**
     * Usually the clicked row's data. In case 2 it is the slider card's view binding, and in case
     * 27 it is a plain String.
     */
    public final Object item;

    // kind selects which target/item pair this shared listener was created for
    @Override
    public final void onClick(View view) {
        // Stays 0 and serves as the false value of the installment test in case 23.
        int zero = 0;
        // Starts empty, so case 15 shares an empty text when the adapter type is not 1, 2 or 3.
        String shareText = "";
        switch (kind) {
            case 0: {
                LinkedCourseActivity activity = (LinkedCourseActivity) target;
                CourseModel courseModel = (CourseModel) item;
                int requestCode = LinkedCourseActivity.requestCode;
                // Kotlin Intrinsics checks throw NullPointerException naming the parameter when
                // the activity or course is null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                // If the dialog was never set, the Intrinsics call throws
                // UninitializedPropertyAccessException itself, so the throw null after it is never
                // reached.
                Dialog dialog = activity.upSellDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                // The dialog is dismissed only while it is showing, and the field is read and
                // checked again before dismiss is called.
                if (dialog.isShowing()) {
                    PaymentDialog upSellDialog = activity.upSellDialog;
                    if (upSellDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    upSellDialog.dismiss();
                }
                // Gson serialises the selected upsell items to JSON and stores them under
                // COURSE_UPSELL_ITEMS. apply updates the in-memory preferences at once and writes
                // to disk in the background, so later reads of the same preferences see the value.
                SharedPreferences.Editor editor = activity.sharedPreferences.edit();
                Gson parser = new Gson();
                ArrayMap map = activity.upSellSelectedItems;
                if (map == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
                editor.putString("COURSE_UPSELL_ITEMS", parser.toJson(map)).apply();
                // Runs only after the selections are saved, so any code reached from here can read
                // them back from preferences.
                activity.proceedWithCourse(courseModel);
                return;
            }
            case 1: {
                AudioAdapter adapter = (AudioAdapter) target;
                AudioModel audio = (AudioModel) item;
                Objects.requireNonNull(adapter);
                // Copies the id, title and decrypted download link from the audio row into a new
                // record model.
                String id = audio.getId();
                String title = audio.getTitle();
                String decryptedDownloadLink = audio.getDecryptedDownloadLink();
                AllRecordModel model = new AllRecordModel(id, title, decryptedDownloadLink);
                // The record is stored on the adapter's view model before StreamingActivity
                // starts. The intent carries no extras, so the view model is the only thing this
                // branch hands on.
                adapter.viewModel.setSelectedRecord(model);
                Timber.d("Hi : " + model.toString());
                Activity activity = adapter.activity;
                activity.startActivity(new Intent(adapter.activity, StreamingActivity.class));
                return;
            }
            case 2: {
                SliderModel model = (SliderModel) target;
                SliderItemBinding binding = (SliderItemBinding) item;
                Intrinsics.checkNotNullParameter(model, "$model");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // A blank typeflag does nothing. Otherwise the flag is parsed as an int and
                // compared in turn with 1, 2, 3, 4, 5, 6, 7, 10, 11 and 20, re-reading and
                // re-parsing it at each test. A non-numeric flag throws NumberFormatException, and
                // a number outside that list, such as 8, passes every test and the click does
                // nothing.
                if (!AppUtils.isBlank(model.getTypeflag())) {
                    String typeflag = model.getTypeflag();
                    Intrinsics.checkNotNullExpressionValue(typeflag, "model.typeflag");
                    if (Integer.parseInt(typeflag) == 1) {
                        // Every screen in this branch is started from the card view's context, so
                        // no activity reference is needed. Flag 1 opens the course screen with
                        // type, item id and url.
                        Context context = ((CardView) binding.cardView).getContext();
                        Intent intent = new Intent(context, SliderCourseActivity.class);
                        intent.putExtra("type", model.getTypeflag());
                        intent.putExtra("id", model.getItemid());
                        intent.putExtra("url", model.getUrl());
                        intent.putExtra("is_notification", false);
                        ((CardView) binding.cardView).getContext().startActivity(intent);
                    } else {
                        String typeflag1 = model.getTypeflag();
                        Intrinsics.checkNotNullExpressionValue(typeflag1, "model.typeflag");
                        // Flag 2 opens the test series screen with type and item id but no url.
                        if (Integer.parseInt(typeflag1) == 2) {
                            Context context = ((CardView) binding.cardView).getContext();
                            Intent intent = new Intent(context, SliderTestSeriesActivity.class);
                            intent.putExtra("type", model.getTypeflag());
                            intent.putExtra("id", model.getItemid());
                            intent.putExtra("is_notification", false);
                            ((CardView) binding.cardView).getContext().startActivity(intent);
                        } else {
                            String typeflag2 = model.getTypeflag();
                            Intrinsics.checkNotNullExpressionValue(typeflag2, "model.typeflag");
                            // Flag 3 plays a video by title and url and marks the launch as coming
                            // from the slider.
                            if (Integer.parseInt(typeflag2) == 3) {
                                Context context = ((CardView) binding.cardView).getContext();
                                Intent intent = new Intent(context, YoutubePlayerActivity.class);
                                intent.putExtra("title", model.getTitle());
                                intent.putExtra("url", model.getUrl());
                                intent.putExtra("is_notification", false);
                                intent.putExtra("is_slider", true);
                                ((CardView) binding.cardView).getContext().startActivity(intent);
                            } else {
                                String typeflag3 = model.getTypeflag();
                                Intrinsics.checkNotNullExpressionValue(typeflag3, "model.typeflag");
                                // Flag 4 opens the course screen with no extras at all.
                                if (Integer.parseInt(typeflag3) == 4) {
                                    Context context = ((CardView) binding.cardView).getContext();
                                    Intent intent = new Intent(context, CourseActivity.class);
                                    ((CardView) binding.cardView).getContext().startActivity(intent);
                                } else {
                                    String typeflag4 = model.getTypeflag();
                                    Intrinsics.checkNotNullExpressionValue(typeflag4, "model.typeflag");
                                    // Flag 5 loads the model's url in the web view screen.
                                    if (Integer.parseInt(typeflag4) == 5) {
                                        Context context = ((CardView) binding.cardView).getContext();
                                        Intent intent = new Intent(context, WebViewActivity.class);
                                        intent.putExtra("url", model.getUrl());
                                        intent.putExtra("is_notification", false);
                                        ((CardView) binding.cardView).getContext().startActivity(intent);
                                    } else {
                                        String typeflag5 = model.getTypeflag();
                                        Intrinsics.checkNotNullExpressionValue(typeflag5, "model.typeflag");
                                        // Flag 6 opens the live player, taking every field from
                                        // the model's special class. getSpecialClass is called
                                        // once per extra, so a null special class throws
                                        // NullPointerException on the first of them.
                                        if (Integer.parseInt(typeflag5) == 6) {
                                            Context context = ((CardView) binding.cardView).getContext();
                                            Intent intent = new Intent(context, ExoLiveActivity.class);
                                            intent.putExtra("url", model.getSpecialClass().getFileLink());
                                            intent.putExtra("isPremiere", model.getSpecialClass().getIsPremiere());
                                            intent.putExtra("chatID", model.getSpecialClass().getRecordingSchedule());
                                            intent.putExtra("title", model.getSpecialClass().getTitle());
                                            intent.putExtra("image", model.getSpecialClass().getThumbnail());
                                            intent.putExtra("courseID", model.getSpecialClass().getCourseId());
                                            intent.putExtra("liveCourseID", model.getSpecialClass().getVideoId());
                                            intent.putExtra("isVideoSeekable",
                                                    model.getSpecialClass().getLiveRewindEnable());
                                            intent.putExtra("ytFlag", model.getSpecialClass().getYtFlag());
                                            intent.putExtra("specialClass", true);
                                            intent.putExtra("qualitySelectionEnabled", false);
                                            intent.putExtra("live_quiz_id", model.getSpecialClass().getLiveQuizId());
                                            intent.putExtra("specialCourseModel",
                                                    model.getSpecialClass().getSpecialCourse());
                                            intent.putExtra("mainModel", model.getSpecialClass());
                                            ((CardView) binding.cardView).getContext().startActivity(intent);
                                        } else {
                                            String typeflag6 = model.getTypeflag();
                                            Intrinsics.checkNotNullExpressionValue(typeflag6, "model.typeflag");
                                            // Flag 7 opens the folder course detail by item id.
                                            if (Integer.parseInt(typeflag6) == 7) {
                                                Context context = ((CardView) binding.cardView).getContext();
                                                Intent intent = new Intent(context,
                                                        FolderNewCourseDetailActivity.class);
                                                intent.putExtra("id", model.getItemid());
                                                ((CardView) binding.cardView).getContext().startActivity(intent);
                                            } else {
                                                String typeflag7 = model.getTypeflag();
                                                Intrinsics.checkNotNullExpressionValue(typeflag7, "model.typeflag");
                                                // Flag 10 opens study material with no extras.
                                                if (Integer.parseInt(typeflag7) == 10) {
                                                    Context context = ((CardView) binding.cardView).getContext();
                                                    Intent intent = new Intent(context, StudyMaterialActivity.class);
                                                    ((CardView) binding.cardView).getContext().startActivity(intent);
                                                } else {
                                                    String typeflag8 = model.getTypeflag();
                                                    Intrinsics.checkNotNullExpressionValue(typeflag8, "model.typeflag");
                                                    // Flag 11 only writes a debug log; no screen opens.
                                                    if (Integer.parseInt(typeflag8) == 11) {
                                                        Timber.d("moveToSpecialClass");
                                                    } else {
                                                        String typeflag9 = model.getTypeflag();
                                                        Intrinsics.checkNotNullExpressionValue(typeflag9, "model.typeflag");
                                                        // For flag 20, an item id of exactly "0" opens study
                                                        // material in book-only mode, and any other id opens
                                                        // the store for that id. Intrinsics.areEqual is
                                                        // null-safe, so a null item id goes to the store.
                                                        if (Integer.parseInt(typeflag9) == 20) {
                                                            Intent intent;
                                                            if (Intrinsics.areEqual("0", model.getItemid())) {
                                                                Context context = ((CardView) binding.cardView).getContext();
                                                                intent = new Intent(context,
                                                                        StudyMaterialActivity.class);
                                                                intent.putExtra("isBook", false);
                                                                intent.putExtra("categorizedBook", false);
                                                                intent.putExtra("onlyBook", true);
                                                            } else {
                                                                Context context = ((CardView) binding.cardView).getContext();
                                                                intent = new Intent(context, StoreActivity.class);
                                                                intent.putExtra("id", model.getItemid());
                                                                intent.putExtra("is_notification", false);
                                                            }
                                                            ((CardView) binding.cardView).getContext().startActivity(intent);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                CourseAdapter4 adapter = (CourseAdapter4) target;
                CourseModel course = (CourseModel) item;
                Objects.requireNonNull(adapter);
                // The course is logged and stored as the view model's selection before the
                // activity is told. onCourseSelected takes no argument, so the view model must
                // already hold the course when it runs.
                Timber.d(course.toString());
                adapter.viewModel.selectCourse(course);
                adapter.activity.onCourseSelected();
                return;
            }
            case 4: {
                CourseCategoryAdapter adapter = (CourseCategoryAdapter) target;
                CourseCategoryItem categoryItem = (CourseCategoryItem) item;
                // The adapter's listener must be a CourseFragment; any other listener type throws
                // ClassCastException here.
                CourseCategoryAdapter.Listener listener = adapter.listener;
                String examCategory = categoryItem.getExamCategory();
                Fragment fragment = (CourseFragment) listener;
                Objects.requireNonNull(fragment);
                // Builds the category screen for the row's exam category and replaces whatever is
                // in R.id.layout. Adding the transaction to the back stack under the same tag lets
                // Back return to the course list.
                CourseCategoryFragment categoryFragment = new CourseCategoryFragment(examCategory);
                // requireFragmentManager throws IllegalStateException if the fragment is not
                // attached when the click arrives.
                FragmentManager fragmentManager = fragment.requireFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack("GOOGLE_DRIVE_COURSE_CATEGORY");
                transaction.replace(R.id.layout, categoryFragment, "GOOGLE_DRIVE_COURSE_CATEGORY");
                transaction.commit();
                return;
            }
            case 5: {
                DoubtCommentAdapter adapter = (DoubtCommentAdapter) target;
                DoubtCommentDataModel comment = (DoubtCommentDataModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(comment, "$item");
                // Only the comment id reaches the listener, not the whole comment model.
                adapter.listener.onCommentClick(comment.getId());
                return;
            }
            case 6: {
                FeedListener listener = (FeedListener) target;
                FeedDataModel feed = (FeedDataModel) item;
                int viewType = FeedAdapter.FeedViewHolder.viewType;
                // The listener is the target itself, so the feed model goes to it directly with no
                // adapter involved.
                listener.onFeedClick(feed);
                return;
            }
            case 7: {
                CourseAdapter adapter = (CourseAdapter) target;
                CourseModel course = (CourseModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                // Forwards the whole course to the adapter's listener once both null checks above
                // have passed.
                adapter.listener.onCourseClick(course);
                return;
            }
            case 8: {
                FolderAdapter2 adapter = (FolderAdapter2) target;
                CourseModel course = (CourseModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                // Same pattern as case 7, but the folder listener receives the course.
                adapter.listener.onFolderClick(course);
                return;
            }
            case 9: {
                PdfVideoAdapter.VideoViewHolder holder = (PdfVideoAdapter.VideoViewHolder) target;
                AllRecordYoutubeClassModel model = (AllRecordYoutubeClassModel) item;
                // Delegates to a static helper on the adapter type, passing the adapter this
                // holder belongs to along with the video model.
                PdfVideoAdapter.openVideo(holder.adapter, model);
                return;
            }
            case 10: {
                StudyCourseAdapter adapter = (StudyCourseAdapter) target;
                YoutubeClassStudyModel model = (YoutubeClassStudyModel) item;
                Objects.requireNonNull(adapter);
                Context context = adapter.context;
                // The exam id comes from the adapter and the subject id from the row, so every row
                // of one adapter opens topics for the same exam.
                Intent intent = new Intent(context, FreeCourseTopicActivity.class);
                intent.putExtra("examid", adapter.examId);
                intent.putExtra("subjectid", model.getSubjectid());
                adapter.context.startActivity(intent);
                return;
            }
            // Cases 11 to 13 pass the item to a method on the adapter and make no checks of their
            // own.
            case 11:
                ((CourseAdapter2) target).openCourse((CourseModel) item);
                return;
            case 12:
                ((FeaturedVideoAdapter2) target).playVideo((NavigationLiveClassDataModel) item);
                return;
            case 13:
                ((PdfNotesAdapter) target).openNotes((PDFNotesDynamicDataModel) item);
                return;
            case 14: {
                InstantDoubtsAdapter adapter = (InstantDoubtsAdapter) target;
                MatchedQuestion question = (MatchedQuestion) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                InstantDoubtsAdapter.Listener listener = adapter.listener;
                // The question is checked for null before the listener call, so a null item fails
                // here instead of inside the listener.
                Intrinsics.checkNotNullExpressionValue(question, "item");
                listener.onQuestionClick(question);
                return;
            }
            case 15: {
                NotificationAdapter adapter = (NotificationAdapter) target;
                JobNotification notification = (JobNotification) item;
                // A result of 0 is PackageManager.PERMISSION_GRANTED, and only then is the text
                // built and shared. Otherwise the storage permission is requested and nothing is
                // shared on this click, so the user has to tap again after granting it.
                if (ContextCompat.checkSelfPermission(adapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String title = notification.getTitle();
                    int type = adapter.type;
                    // The adapter type picks the wording: 1 is vacancy, 2 is results and 3 is
                    // admit card. Each text holds the title in quotes, then the notification link
                    // on a new line, then the download line. For type 2, for example, it is the
                    // results string, the quoted title, the more-results string, newline, link,
                    // newline, download string.
                    if (type != 1) {
                        if (type != 2) {
                            if (type == 3) {
                                shareText = adapter.activity.getResources().getString(R.string.job_admit_card) + " \"" + title + " \" "
                                        + adapter.activity.getResources().getString(R.string.job_admit_card_more, "Learnova") + "\n"
                                        + notification.getLink() + "\n" + adapter.activity.getResources().getString(R.string.download_the);
                            }
                        } else {
                            shareText = adapter.activity.getResources().getString(R.string.job_results) + " \"" + title + " \" "
                                    + adapter.activity.getResources().getString(R.string.job_results_more, "Learnova") + "\n"
                                    + notification.getLink() + "\n" + adapter.activity.getResources().getString(R.string.download_the);
                        }
                    } else {
                        shareText = adapter.activity.getResources().getString(R.string.job_vacancy, "Learnova") + " \"" + title + " \"\n"
                                + notification.getLink() + "\n" + adapter.activity.getResources().getString(R.string.download_the);
                    }
                    // Shares whatever text was built, through the adapter's activity.
                    AppUtils.shareText(adapter.activity, shareText);
                } else {
                    // The request goes to the adapter's activity, whose permission callback
                    // receives request code 9.
                    ActivityCompat.requestPermissions(adapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                }
                return;
            }
            case 16: {
                CourseDetailHolder holder = (CourseDetailHolder) target;
                CourseModel course = (CourseModel) item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                holder.listener.onCourseClick(course);
                return;
            }
            case 17: {
                PurchaseHolder holder = (PurchaseHolder) target;
                PurchasedCourseModel purchased = (PurchasedCourseModel) item;
                Objects.requireNonNull(holder);
                // The extended validity is parsed as an int, and a price of "-1" (compared
                // ignoring case) turns the offer off. For example, validity "30" with price "199"
                // opens the payment sheet at 199.0, while validity "0" or price "-1" opens the
                // course instead. A non-numeric validity throws NumberFormatException.
                if (Integer.parseInt(purchased.getExtendedValidity()) > 0
                        && !purchased.getExtendedValidityPrice().equalsIgnoreCase("-1")) {
                    // The holder's listener must be a MyPurchaseFragment hosted in a
                    // MyPurchaseActivity, and the sheet and its binding are stored on that
                    // activity.
                    MyPurchaseActivity activity = (MyPurchaseActivity) ((MyPurchaseFragment) holder.listener).getActivity();
                    int courseId = Integer.parseInt(purchased.getId());
                    String courseName = purchased.getCourseName();
                    String courseThumbnail = purchased.getCourseThumbnail();
                    // Payment details start from "0" and the course thumbnail. The extension price
                    // is parsed to a double and bound separately in the next steps.
                    PaymentDetailsModel model = new PaymentDetailsModel("0", courseThumbnail);
                    // Clearing the discount first keeps a code applied on an earlier sheet from
                    // carrying over to this one.
                    activity.paymentViewModel.resetDiscountModel();
                    // A new sheet and binding are created on every click and stored on the
                    // activity, replacing the previous ones, so the activity's later handlers act
                    // on this sheet.
                    activity.bottomSheetDialog = new BottomSheetDialog(activity);
                    PaymentsDialogBinding binding = activity.paymentsBinding = PaymentsDialogBinding.inflate(activity.getLayoutInflater());
                    activity.bottomSheetDialog.setContentView(binding.root);
                    activity.bottomSheetDialog.setCanceledOnTouchOutside(true);
                    AppUtils.bindPaymentDetails(activity.paymentsBinding, model, courseName, Double.parseDouble(purchased.getExtendedValidityPrice()));
                    // The buy button extends validity using the course id, name and purchased
                    // model captured here.
                    activity.paymentsBinding.buyButton.setOnClickListener(new ExtendValidityClickListener(activity, courseId, courseName, purchased));
                    // With discounts enabled, the code input and message are cleared, the applied
                    // layout is hidden (8 is View.GONE) and the apply button is shown (0 is
                    // View.VISIBLE). With discounts disabled, only the apply button is hidden.
                    if (activity.paymentViewModel.isDiscountEnabled()) {
                        activity.paymentsBinding.discountCodeInput.setText("");
                        activity.paymentsBinding.discountMessage.setText("");
                        activity.paymentsBinding.discountAppliedLayout.setVisibility(8);
                        activity.paymentsBinding.applyDiscountButton.setVisibility(0);
                    } else {
                        activity.paymentsBinding.applyDiscountButton.setVisibility(8);
                    }
                    activity.paymentsBinding.applyDiscountButton.setOnClickListener(new ActivityClickListener(activity, 17));
                    activity.paymentsBinding.secondaryPayButton.setOnClickListener(new ActivityIdClickListener(activity, 1, courseId, 4));
                    // show is called only if the sheet is not already visible.
                    if (!activity.bottomSheetDialog.isShowing()) {
                        activity.bottomSheetDialog.show();
                    }
                } else {
                    // Otherwise the purchase becomes a CourseModel that is set on the fragment's
                    // view model before MyCourseActivity starts. isPurchased is sent as the string
                    // "1", not as a boolean.
                    CourseModel model = new CourseModel(purchased);
                    ((MyPurchaseFragment) holder.listener).viewModel.setSelectedCourse(model);
                    Context context = holder.context;
                    Intent intent = new Intent(context, MyCourseActivity.class);
                    intent.putExtra("courseid", purchased.getId());
                    intent.putExtra("testid", purchased.getTestid());
                    intent.putExtra("isPurchased", "1");
                    holder.context.startActivity(intent);
                }
                return;
            }
            case 18: {
                BlogAdapter2 adapter = (BlogAdapter2) target;
                NewBlogsDataModel blog = (NewBlogsDataModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                BlogAdapter2.Listener listener = adapter.listener;
                // The blog is checked for null before it is handed to the adapter's listener.
                Intrinsics.checkNotNullExpressionValue(blog, "item");
                listener.onBlogClick(blog);
                return;
            }
            case 19: {
                DownloadAdapter adapter = (DownloadAdapter) target;
                DownloadAdapter.DownloadItem downloadItem = (DownloadAdapter.DownloadItem) item;
                // Only the id of the row's model reaches the listener.
                adapter.listener.onItemClick(downloadItem.model.getId());
                return;
            }
            case 20: {
                CourseLinkAdapterV2 adapter = (CourseLinkAdapterV2) target;
                CourseLinkAdapterV2.ReminderItemHolder holder = (CourseLinkAdapterV2.ReminderItemHolder) item;
                // As in case 19, only the model id from the reminder holder is passed on.
                adapter.listener.onItemClick(holder.model.getId());
                return;
            }
            case 21: {
                FolderCourseAdapter adapter = (FolderCourseAdapter) target;
                CourseModel course = (CourseModel) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                // When dynamic links are enabled in the app config, the course id, name and
                // thumbnail must be non-null, or the checks throw. They are then sent with the
                // fixed type "folder-courses". Otherwise only the course name is shared.
                if (AppConfig.isDynamicLinkEnabled()) {
                    CourseShareListener shareListener = adapter.shareListener;
                    String id = course.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "course.id");
                    String courseName = course.getCourseName();
                    Intrinsics.checkNotNullExpressionValue(courseName, "course.courseName");
                    String courseThumbnail = course.getCourseThumbnail();
                    Intrinsics.checkNotNullExpressionValue(courseThumbnail, "course.courseThumbnail");
                    shareListener.shareDynamicLink(new DynamicLinkModel(id, courseName, "folder-courses", courseThumbnail));
                } else {
                    adapter.shareListener.shareCourse(course.getCourseName());
                }
                return;
            }
            case 22: {
                OfflineCourseAdapter adapter = (OfflineCourseAdapter) target;
                OfflineCenterCourseModel course = (OfflineCenterCourseModel) item;
                Objects.requireNonNull(adapter);
                // The offline course is set on the view model first, before whichever of the three
                // actions below runs.
                Timber.d(course.toString());
                adapter.viewModel.setSelectedOfflineCourse(course);
                // The checks run in order. A paid course already bought opens; a paid course not
                // yet bought starts a purchase with its course and test series ids. A free course
                // with a positive book id and a non-null book opens the book, and any other free
                // course opens. For example, isPaid 0 with bookId "0" falls through to openCourse.
                // The null check before parseInt stops a missing book id from throwing.
                if (course.getIsPaid() == 1) {
                    if (adapter.purchasedCourseIds.contains(course.getId())) {
                        adapter.activity.openCourse(Integer.parseInt(course.getId()), course.getCourseName(), course, adapter.activity, 0);
                    } else {
                        adapter.activity.buyCourse(course.getId(), course.getTestSeriesId());
                    }
                } else if (course.getBookId() != null && Integer.parseInt(course.getBookId()) > 0 && course.getBook() != null) {
                    adapter.activity.openBook(course);
                } else {
                    adapter.activity.openCourse(Integer.parseInt(course.getId()), course.getCourseName(), course, adapter.activity, 0);
                }
                return;
            }
            case 23: {
                PdfNotesAdapter2 adapter = (PdfNotesAdapter2) target;
                PDFNotesDynamicListDataModel notes = (PDFNotesDynamicListDataModel) item;
                Objects.requireNonNull(adapter);
                // Items with free status 1 do nothing here; any other value opens a purchase
                // dialog. The dialog host is chosen by the adapter's context type, and a context
                // that is neither activity class also does nothing.
                if (Integer.parseInt(notes.getFreeStatus()) != 1) {
                    Context context = adapter.context;
                    if (context instanceof PDFDynamicCategoryActivity) {
                        PDFDynamicCategoryActivity activity = (PDFDynamicCategoryActivity) context;
                        int notesId = Integer.parseInt(notes.getId());
                        int key = PurchaseType.DynamicNotes.getKey();
                        String title = notes.getTitle();
                        String installmentAmount = notes.getInstallmentAmount();
                        // If the installment amount is non-blank and neither "-1" nor "0", an EMI
                        // text with that amount appended is passed; otherwise the plain price is
                        // passed. For example, installment "499" gives the EMI text, while "-1"
                        // gives the price.
                        activity.showPurchaseDialog(notesId, key, title,
                                (!AppUtils.isBlank(installmentAmount) && !Intrinsics.areEqual(installmentAmount, "-1")
                                && !Intrinsics.areEqual(installmentAmount, "0") ? 1 : zero) != 0
                                ? android.support.v4.media.c_2.j("EMI - ").append(notes.getInstallmentAmount())
                                .toString() : notes.getPrice());
                    } else if (context instanceof PDFNotesDynamicActivity) {
                        // Same purchase dialog call as above, made on the notes list screen
                        // instead of the category screen.
                        PDFNotesDynamicActivity activity = (PDFNotesDynamicActivity) context;
                        int notesId = Integer.parseInt(notes.getId());
                        int key = PurchaseType.DynamicNotes.getKey();
                        String title = notes.getTitle();
                        String installmentAmount = notes.getInstallmentAmount();
                        activity.showPurchaseDialog(notesId, key, title,
                                (!AppUtils.isBlank(installmentAmount) && !Intrinsics.areEqual(installmentAmount, "-1")
                                && !Intrinsics.areEqual(installmentAmount, "0") ? 1 : zero) != 0
                                ? android.support.v4.media.c_2.j("EMI - ").append(notes.getInstallmentAmount())
                                .toString() : notes.getPrice());
                    }
                }
                return;
            }
            case 24: {
                TopicConceptAdapter adapter = (TopicConceptAdapter) target;
                AllConceptModel concept = (AllConceptModel) item;
                Objects.requireNonNull(adapter);
                Context context = adapter.context;
                // Course, subject, topic and purchase flag come from the adapter and are shared by
                // all its rows; only the concept id comes from the clicked row.
                Intent intent = new Intent(context, PaidCourseRecordActivity.class);
                intent.putExtra("courseid", adapter.courseId);
                intent.putExtra("subjectid", adapter.subjectId);
                intent.putExtra("topicid", adapter.topicId);
                intent.putExtra("isPurchased", adapter.isPurchased);
                intent.putExtra("conceptid", concept.getConceptid());
                adapter.context.startActivity(intent);
                return;
            }
            case 25: {
                SubjectAdapter adapter = (SubjectAdapter) target;
                MyCourseStudyModel subject = (MyCourseStudyModel) item;
                SubjectAdapter.Listener listener = adapter.listener;
                String subjectid = subject.getSubjectid();
                // The listener must be a StudyCourseFragment. Its subject id is updated before
                // topics load, so the fragment's state matches the request, and the fragment also
                // serves as the callback for getAllTopics.
                StudyCourseFragment fragment = (StudyCourseFragment) listener;
                fragment.subjectId = subjectid;
                fragment.viewModel.getAllTopics(fragment.courseId, subjectid, fragment);
                return;
            }
            case 26: {
                StudyAdapter.StudyRowViewHolder holder = (StudyAdapter.StudyRowViewHolder) target;
                StudyModel study = (StudyModel) item;
                // Disabling the open button for 2500 ms stops a quick second tap from opening the
                // viewer twice.
                holder.binding.openButton.setEnabled(false);
                // re-enables the button after a short delay
                new Handler().postDelayed(new androidx.activity.c_2(holder, 20), 2500L);
                // The title, PDF link and save flag for the viewer all come from the row.
                Context context = holder.adapter.context;
                Intent intent = new Intent(context, PdfViewerActivity.class);
                intent.putExtra("title", study.getTitle());
                intent.putExtra("url", study.getPdfLink());
                intent.putExtra("save_flag", study.getSaveFlag());
                holder.adapter.context.startActivity(intent);
                return;
            }
            case 27: {
                ItemDialogHolder holder = (ItemDialogHolder) target;
                String value = (String) item;
                // The holder's activity must be a StreamingActivity, and the string item is passed
                // to playItem unchanged.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(value, "$item");
                ((StreamingActivity) holder.activity).playItem(value);
                return;
            }
            case 28: {
                // The adapter's activity must be a QuickLinksActivity, or the cast below throws.
                QuickLinkAdapter adapter = (QuickLinkAdapter) target;
                QuickLinkDataModel link = (QuickLinkDataModel) item;
                ((QuickLinksActivity) adapter.activity).openQuickLink(link);
                return;
            }
            // Reached by any kind not handled above, including negatives, so a wrong kind shows up
            // as a ClassCastException on these casts.
            default: {
                QuizSolutionAdapter adapter = (QuizSolutionAdapter) target;
                QuizQuestionsModel question = (QuizQuestionsModel) item;
                Objects.requireNonNull(adapter);
                Context context = adapter.context;
                Intent intent = new Intent(context, CustomExoPlayerActivity.class);
                String solutionVideo = question.getSolutionVideo();
                // The player bundle holds the solution video and an empty second value.
                intent.putExtra("model", new CustomExoPlayerBundle(solutionVideo, ""));
                adapter.context.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Arguments come in the order target, item, kind, which differs from the field order. kind is
     * stored unchecked, and its meaning is only resolved in onClick.
     */
    public ClickDispatcher2(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }
}
