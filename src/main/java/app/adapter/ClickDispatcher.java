/*
 * Runs the click action for one of many screens and list rows through a single
 * View.OnClickListener. Each instance holds a target object and an integer kind. On a click,
 * onClick casts the target to the type that kind expects and acts on it. Some kinds only pass the
 * click on to another view or close a dialog. Others check form input, start a payment or camera
 * capture, send a profile update, flip a saved preference, or move through test solutions. Target
 * and kind never change after construction, so a mismatched pair fails with a ClassCastException
 * on the first click.
 */
package app.adapter;

import adapter.VideoAdapter;
import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.navigation.Navigation;

import com.tornevo.core.activity.CustomExoPlayerActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.fragment.DeveloperAccessFragment;
import com.tornevo.core.model.CustomExoPlayerBundle;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.ExamSpecialModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.examo.android.R;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.ProfileFragment;
import app.ui.ProfileFragment.ProfileSaveCallback;
import app.binding.CourseUpsellDialogBinding;
import app.binding.PagerLayoutBinding;
import app.binding.FolderCourseContentVideoBinding;
import app.binding.SliderLayoutBinding;
import util.AppUtils;
import app.listeners.CouponApplyClickListener2;
import app.network.ApiClient;
import app.ui.ChangePasswordFragment;
import app.ui.CourseDetailFragment;
import app.ui.DismissDialogListener;
import app.ui.DoubtCommentFragment;
import app.ui.GoogleDriveCourseFragment;
import app.ui.HomeFragment4;
import app.ui.OfflineTestFormFragment;
import app.ui.PhotoUploadFragment;
import app.ui.PhotoUploadFragment2;
import app.ui.QuizFragment;
import app.ui.QuizTestTitleFragment;
import app.ui.SolutionLanguageFragment;
import app.ui.SolutionPageFragment;
import app.ui.SolutionPredicate;
import app.ui.TestHostFragment;
import app.ui.TestOverviewFragment;
import app.ui.TestSolutionFragment;
import app.ui.TestTitleFragment;
import app.config.AppConfig;
import app.validation.InputValidator;

import com.google.common.collect.Iterables;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.regex.Pattern;

import timber.log.Timber;

// Shared click listener; kind selects which target and action to run.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Typed as Object because each kind casts it differently: a view holder, adapter, binding,
     * fragment or plain View.
     */
    public final Object target;
    /**
     * Chooses the switch branch in onClick. Values 0 to 28 have their own cases, and any other
     * value falls to the default branch.
     */
    public final int kind;

    /**
     * No check ties target to kind here, so a wrong pairing only shows up as a cast failure when
     * the view is clicked.
     */
    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The default label is written first, but Java still tries every numbered case before it.
        // Only kinds outside 0 to 28 reach it.
        switch (kind) {
            default:
                ((TestActivity) ((TestHostFragment) target).testActivity).onSectionClick();
                break;
            case 0: {
                ExamSpecialAdapter.ExamSpecialViewHolder vh = (ExamSpecialAdapter.ExamSpecialViewHolder) target;
                // The outer adapter's paginationHelper acts as the selection callback. When it is
                // null the click is silently ignored.
                ExamSpecialCallback cb = vh.outer.paginationHelper;
                // getAdapterPosition gives the row's current position, so the item picked is the
                // one bound now, even after inserts or removals above it. The item is cast to
                // ExamSpecialModel before it is handed on.
                if (cb != null) cb.onExamSpecialSelected((ExamSpecialModel) vh.outer.items.get(vh.getAdapterPosition()));
                break;
            }
            case 1:
                ((AllCourseAdapter.CourseViewHolder) target).allCourseBinding.courseCard.callOnClick();
                break;
            case 2:
                ((Button) ((FeaturedVideoAdapter.FeaturedVideoViewHolder) target).binding.watchButton).performClick();
                break;
            case 3:
                ((FolderCourseContentVideoBinding) target).clickArea.callOnClick();
                break;
            case 4:
                ((VideoAdapter.VideoViewHolder) target).videoButtonLayout.performClick();
                break;
            case 5:
                ((CourseUpsellDialogBinding) target).asCardView().performClick();
                break;
            case 6:
                ((CardView) ((PagerLayoutBinding) target).card).performClick();
                break;
            case 7:
                ((AllRecordAdapter) target).dialog.dismiss();
                break;
            case 8:
                ((LiveRecordAdapter) target).dialog.dismiss();
                break;
            case 9: {
                RecommendedVideoAdapter.RecommendedVideoViewHolder vh = (RecommendedVideoAdapter.RecommendedVideoViewHolder) target;
                int i = RecommendedVideoAdapter.RecommendedVideoViewHolder.DEFAULT_POSITION;
                Log.e("EP ADAPTER", "INSIDE BUTTON");
                // Same flow as case 0, but the callback comes from replyCallback and the item is
                // passed on without a cast.
                ExamSpecialCallback cb = vh.outer.replyCallback;
                if (cb != null) cb.onExamSpecialSelected(vh.outer.items.get(vh.getAdapterPosition()));
                break;
            }
            case 10:
                ((LiveVideoAdapter) target).dialog.dismiss();
                break;
            case 11:
                ((LiveVideoAdapter2) target).dialog.dismiss();
                break;
            case 12: {
                LiveVideoAdapter2 adapter = ((LiveVideoAdapter2.UpcomingViewHolder) target).outer;
                // Shown for rows whose video has not started; the message comes from the adapter's
                // activity resources.
                Toast.makeText(adapter.activity, adapter.activity.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                break;
            }
            case 13: {
                PhotoUploadFragment fragment = (PhotoUploadFragment) target;
                int i = PhotoUploadFragment.DEFAULT_FLAG2;
                ((RelativeLayout) fragment.binding.uploadLayout).setVisibility(View.GONE);
                ((LinearLayout) fragment.binding.optionsLayout).setVisibility(View.VISIBLE);
                break;
            }
            case 14: {
                // Here the target is the clicked View itself, and the NavController is looked up
                // from it.
                View view1 = (View) target;
                int i = DeveloperAccessFragment.DEFAULT_FLAG;
                Navigation.findNavController(view1).navigate(R.id.action_list_fragment_to_content_fragment);
                break;
            }
            case 15: {
                DoubtCommentFragment fragment = (DoubtCommentFragment) target;
                int i = DoubtCommentFragment.DEFAULT_REQUEST;
                Timber.d("showImageDialog");
                // Builds a picker dialog each time it is clicked, so every click creates a new
                // Dialog instance.
                Dialog dialog = new Dialog(fragment.requireContext());
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                // The window background is made transparent so only the image_dialog layout's own
                // background shows.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.image_dialog);
                Button camera = (Button) dialog.findViewById(R.id.camera);
                Button gallery = (Button) dialog.findViewById(R.id.gallery);
                Button audio = (Button) dialog.findViewById(R.id.choose_audio);
                ImageView close = (ImageView) dialog.findViewById(R.id.close);
                // The camera, gallery and audio buttons each get a listener holding this dialog,
                // the fragment and a kind number. The close icon's listener gets only the dialog.
                camera.setOnClickListener(new ItemClickListener2(dialog, fragment, 20));
                gallery.setOnClickListener(new MultiClickListener(dialog, fragment, 18));
                audio.setOnClickListener(new TestSeriesClickListener(dialog, fragment, 8));
                close.setOnClickListener(new CouponApplyClickListener2(dialog, 19));
                dialog.show();
                break;
            }
            case 16: {
                HomeFragment4 home = (HomeFragment4) target;
                // Flips between "en" and "hi". Any other stored language is left as it is, but the
                // activity below is still restarted.
                if ("en".equals(home.settingViewModel.getLanguage()))
                    home.settingViewModel.setLanguage("hi");
                else if ("hi".equals(home.settingViewModel.getLanguage()))
                    home.settingViewModel.setLanguage("en");

                // The activity's current intent is reused, so the restart reopens the same screen
                // with the same extras.
                Intent intent = ((Activity) home.context).getIntent();
                // finish is called before startActivity so the old instance is torn down and the
                // new one is created with the changed language setting.
                home.getActivity().finish();
                home.getActivity().startActivity(intent);
                break;
            }
            case 17: {
                GoogleDriveCourseFragment fragment = (GoogleDriveCourseFragment) target;
                // The bottom sheet is closed before the payment API call, so it does not stay on
                // screen during the request. The payment call gets three zero arguments.
                fragment.bottomSheetDialog.dismiss();
                fragment.courseViewModel7.callPaymentApi(fragment.fragment, fragment.courseModel, 0, 0, 0);
                break;
            }
            case 18: {
                PhotoUploadFragment2 fragment = (PhotoUploadFragment2) target;
                int value = PhotoUploadFragment2.DEFAULT_VALUE;
                // The purchase check comes first. Without a purchase no permission request or
                // camera launch happens.
                if (fragment.isNotPurchased()) {
                    Toast.makeText(fragment.context, "You have to purchase the course to post doubts", Toast.LENGTH_SHORT).show();
                } else if (AppUtils.hasCameraPermission(fragment.requireActivity())) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // resolveActivity returning null means no app can handle image capture, and
                    // then the click does nothing.
                    if (takePictureIntent.resolveActivity(fragment.requireActivity().getPackageManager()) != null) {
                        File photoFile = null;
                        try {
                            // If the temp file cannot be created, the IOException is swallowed and
                            // photoFile stays null, so nothing is launched.
                            photoFile = AppUtils.createTempImageFile(fragment.requireContext());
                        } catch (IOException ignored) {
                        }
                        if (photoFile != null) {
                            // The same absolute path is stored in both imagePath and takePhotoPath
                            // before launch, so the fragment can find the file when the capture
                            // result comes back.
                            fragment.imagePath = photoFile.getAbsolutePath();
                            fragment.takePhotoPath = fragment.imagePath;
                            // FileProvider only grants the URI if the authority, the package name
                            // plus ".provider", matches a provider declared in the manifest;
                            // otherwise getUriForFile throws.
                            Uri photoURI = FileProvider.getUriForFile(
                                    fragment.requireContext(),
                                    fragment.requireActivity().getApplicationContext().getPackageName() + ".provider",
                                    photoFile
                            );
                            fragment.takePicture.launch(photoURI);
                        }
                    }
                } else {
                    // Without camera permission the request launcher is started instead, and the
                    // user has to tap again after granting it.
                    fragment.cameraPermission.launch(Manifest.permission.CAMERA);
                }
                break;
            }
            case 19: {
                TestTitleFragment fragment = (TestTitleFragment) target;
                int i = TestTitleFragment.DEFAULT_INDEX;
                // The payment sheet is dismissed before payment starts.
                fragment.paymentSheet.dismiss();
                BharatXViewModel bharatXViewModel = fragment.bharatXViewModel;
                // Long.parseLong and Integer.parseInt throw NumberFormatException if the
                // installment amount or id is not a plain number, for example "499.00".
                long parseLong = Long.parseLong(fragment.testSeriesModel.getInstallmentAmount());
                int key = PurchaseType.TestSeries.getKey();
                int parseInt = Integer.parseInt(fragment.testSeriesModel.getId());
                // The phone number is taken straight from the payment sheet's input, untrimmed,
                // together with the TestSeries purchase key.
                bharatXViewModel.initiatePayment(fragment, parseLong, key, parseInt, fragment.paymentsBinding.phoneNumberInput.getText().toString());
                break;
            }
            case 20: {
                OfflineTestFormFragment fragment = (OfflineTestFormFragment) target;
                int i = OfflineTestFormFragment.DEFAULT_STEP;
                // Validate each field in order and stop at the first failure.
                boolean ok = true;
                // do-while(false) runs once and lets each failed check break out early, so exactly
                // one toast names the first invalid field. For example, a valid name with an empty
                // mobile shows only "Invalid Mobile Number".
                do {
                    if (!InputValidator.isValidName(((EditText) fragment.binding.nameInput).getText().toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Name", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    if (!InputValidator.isValidMobile(((EditText) fragment.binding.mobileInput).getText().toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Mobile Number", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    if (!InputValidator.isValidMobile(((EditText) fragment.binding.confirmMobileInput).getText().toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Mobile number doesn't match", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    // Both numbers are trimmed before comparing, so "98765 43210 " and "98765
                    // 43210" count as equal, but any other difference fails.
                    if (!((EditText) fragment.binding.confirmMobileInput).getText().toString().trim().equals(((EditText) fragment.binding.mobileInput).getText().toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Mobile number doesn't match", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    if (!InputValidator.isValidEmail(((EditText) fragment.binding.emailInput).getText().toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Email", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    if (!InputValidator.isFilled(((EditText) fragment.binding.careOfInput).getText().toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid CareOf", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    if (!InputValidator.isFilled(((EditText) fragment.binding.dobInput).getText().toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Date of Birth", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    if (!InputValidator.isFilled(fragment.formModel.getSelectedExam())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Exam", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    if (!InputValidator.isFilled(fragment.formModel.getLanguage1())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Language 1", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    if (!InputValidator.isFilled(fragment.formModel.getLanguage2())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Language 2", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    if (!InputValidator.isFilled(fragment.formModel.getExamCenterCity())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Exam Center City", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    if (!InputValidator.isFilled(fragment.binding.addressInput.getText().toString().trim())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Address", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    if (!InputValidator.isFilled(fragment.formModel.getDistrict())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid District", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    // Tehsil is required only while its layout is visible. A hidden layout skips
                    // the check, whatever formModel holds.
                    if (fragment.binding.tehsilLayout.getVisibility() == View.VISIBLE) {
                        if (!InputValidator.isFilled(fragment.formModel.getTehsil())) {
                            Toast.makeText(fragment.requireActivity(), "Invalid Tehsil", Toast.LENGTH_SHORT).show();
                            ok = false; break;
                        }
                    }
                    // Same visibility rule for the enrolled field.
                    if (fragment.binding.enrolledLayout.getVisibility() == View.VISIBLE) {
                        if (!InputValidator.isFilled(fragment.formModel.getEnrolled())) {
                            Toast.makeText(fragment.requireActivity(), "Enrolled Data is missing", Toast.LENGTH_SHORT).show();
                            ok = false; break;
                        }
                    }
                    if (!InputValidator.isFilled(fragment.formModel.getSelectedOption())) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Option", Toast.LENGTH_SHORT).show();
                        ok = false; break;
                    }
                    // All valid: persist form fields
                    fragment.formModel.setFullName(((EditText) fragment.binding.nameInput).getText().toString().trim());
                    fragment.formModel.setMobile(((EditText) fragment.binding.mobileInput).getText().toString().trim());
                    fragment.formModel.setEmail(((EditText) fragment.binding.emailInput).getText().toString().trim());
                    fragment.formModel.setCareOf(((EditText) fragment.binding.careOfInput).getText().toString().trim());
                    fragment.formModel.setAddress(fragment.binding.addressInput.getText().toString().trim());
                } while (false);
                if (ok) {
                    // Posting happens outside the loop and only when ok is still true, so any
                    // break above prevents the request.
                    fragment.viewModel.postOfflineTestData(fragment.formModel, fragment);
                }
                break;
            }
            case 21: {
                ProfileFragment fragment = (ProfileFragment) target;
                int i = ProfileFragment.DEFAULT_CONTAINER;
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) fragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

                // A non-null active network is taken to mean the device is online. Otherwise the
                // alert in the else branch is shown and nothing is sent.
                if (connectivityManager.getActiveNetworkInfo() != null) {
                    boolean isValid = true;
                    String name = fragment.binding.nameInput.getText().toString().trim();
                    // The phone is checked only when the name is present, so at most one
                    // validation toast appears per click.
                    if (AppUtils.isBlank(name)) {
                        isValid = false;
                        Toast.makeText(fragment.getActivity(), "Your Name cannot be blank", Toast.LENGTH_SHORT).show();
                    } else {
                        String pno = fragment.binding.phoneInput.getText().toString().trim();
                        if (AppUtils.isBlank(pno)
                                || !(Pattern.compile("^(?:(?:\\+|0{0,2})91(\\s*[\\-]\\s*)?|[0]?)?[6789]\\d{9}$").matcher(pno).matches())) {
                            isValid = false;
                            Toast.makeText(fragment.getActivity(), AppUtils.getAppString(R.string.please_enter_your_phone_number_validation), Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (isValid) {
                        final ProgressDialog dialog = new ProgressDialog(fragment.getActivity());
                        dialog.setTitle("Updating Profile");
                        dialog.setMessage("Please wait...");
                        // The progress dialog is passed to ProfileSaveCallback, which receives the
                        // request's response.
                        dialog.show();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("userid", fragment.loginManager.getUserId());
                        params.put("name", fragment.binding.nameInput.getText().toString());
                        params.put("phone", fragment.binding.phoneInput.getText().toString());
                        // The photo value is read from default shared preferences under "photo",
                        // and an empty string is sent when none is saved.
                        String profilePhoto = PreferenceManager.getDefaultSharedPreferences(fragment.loginManager.context).getString("photo", "");
                        params.put("photo", profilePhoto);
                        params.put("devicetoken", fragment.loginManager.getDeviceToken());
                        params.put("mydeviceid", AppUtils.getAndroidId(fragment.activity));
                        ApiClient.getInstance().getApi().updateProfile(params).enqueue(new ProfileSaveCallback(fragment, dialog));
                    }
                } else {
                    AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());
                    alert.setMessage("No Internet Connection").setCancelable(true)
                            .setPositiveButton("Ok", DismissDialogListener.SECONDARY_DISMISS).create().show();
                }
                break;
            }
            case 22: {
                QuizFragment fragment = (QuizFragment) target;
                // Clearing a response removes the saved attempt first, then refreshes navigation
                // so its state no longer shows this question as answered, then hides the clear
                // button and redraws the same question.
                fragment.liveViewModel.removeAttempt(fragment.currentQuestion);
                fragment.updateNavigation(fragment.questions);
                fragment.binding.clearResponseButton.setVisibility(View.GONE);
                fragment.showQuestion(fragment.currentQuestion);
                break;
            }
            case 23: {
                QuizTestTitleFragment fragment = (QuizTestTitleFragment) target;
                int i = QuizTestTitleFragment.DEFAULT_INDEX;
                fragment.bottomSheetDialog.dismiss();
                BharatXViewModel bharatXViewModel = fragment.bharatXViewModel;
                long parseLong = Long.parseLong(fragment.testSeriesModel.getInstallmentAmount());
                int parseInt = Integer.parseInt(fragment.testSeriesModel.getId());
                // Mirrors case 19, but the purchase type is passed as the literal 3 and the phone
                // comes from paymentBinding.
                bharatXViewModel.initiatePayment(fragment, parseLong, 3, parseInt, fragment.paymentBinding.phoneNumberInput.getText().toString());
                break;
            }
            case 24: {
                SolutionLanguageFragment fragment = (SolutionLanguageFragment) target;
                int i = SolutionLanguageFragment.DEFAULT_TAB;
                Toast.makeText(fragment.context, fragment.context.getResources().getString(R.string.solution_language_switch), Toast.LENGTH_SHORT).show();
                // Flips the stored flag, so two clicks return it to its first value. The default
                // when unset is false, so the first click stores true.
                boolean preferenceVal = fragment.preferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false);
                fragment.editor.putBoolean("CHANGE_SOLUTION_LANGUAGE", !preferenceVal);
                // commit writes synchronously, so the pages notified below already see the new
                // value when they read it.
                fragment.editor.commit();

                // Only solution pages that exist are told about the change. The solution fragment
                // reloads only when AppConfig allows language switching.
                if (fragment.firstSolutionPage != null) ((SolutionPageFragment) fragment.firstSolutionPage).onLanguageChanged();
                if (fragment.secondSolutionPage != null) ((SolutionPageFragment) fragment.secondSolutionPage).onLanguageChanged();
                if (fragment.thirdSolutionPage != null) ((SolutionPageFragment) fragment.thirdSolutionPage).onLanguageChanged();
                if (fragment.solutionFragment != null && AppConfig.isLanguageSwitchEnabled()) fragment.solutionFragment.reloadLanguage();
                break;
            }
            case 25: {
                ChangePasswordFragment fragment = (ChangePasswordFragment) target;
                // All three values are stored on the fragment before any check, so they always
                // hold the latest input even when validation fails.
                fragment.currentPassword = ((TextInputEditText) fragment.binding.currentPasswordInput).getText().toString();
                fragment.newPassword = ((TextInputEditText) fragment.binding.newPasswordInput).getText().toString();
                fragment.confirmPassword = ((TextInputEditText) fragment.binding.confirmPasswordInput).getText().toString();
                // While updating, only the new and confirm fields are checked; otherwise all
                // three must be non-empty first.
                if (fragment.isUpdating) {
                    // In update mode the current password is not checked. New and confirm must
                    // both pass AppUtils.isBlank and be equal.
                    if (AppUtils.isBlank(fragment.newPassword) || AppUtils.isBlank(fragment.confirmPassword) || !fragment.newPassword.equals(fragment.confirmPassword)) {
                        androidx.appcompat.widget.b_2.m(fragment.activity, R.string.new_passwords_not_matched, fragment.activity, 1);
                    } else {
                        fragment.changePassword();
                    }
                } else if (fragment.currentPassword.isEmpty() || fragment.newPassword.isEmpty() || fragment.confirmPassword.isEmpty()) {
                    androidx.appcompat.widget.b_2.m(fragment.activity, R.string.field_is_empty, fragment.activity, 1);
                } else if (!fragment.confirmPassword.equals(fragment.newPassword)) {
                    androidx.appcompat.widget.b_2.m(fragment.activity, R.string.new_passwords_not_matched, fragment.activity, 1);
                } else {
                    fragment.changePassword();
                }
                break;
            }
            case 26: {
                CourseDetailFragment fragment = (CourseDetailFragment) target;
                // On this branch a coupon alert toast is shown and the case breaks early, so no
                // discount request is sent.
                if (androidx.appcompat.widget.a_2.v(fragment.couponEditText)) {
                    Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
                    break;
                }
                // The request carries the raw coupon text, an empty string, "1" and the course id.
                fragment.paymentViewModel4.discount(fragment.detailFragment, new DiscountRequestModel(
                        fragment.couponEditText.getText().toString(), "", "1", fragment.teacherPaidCourse.getId()
                ));
                break;
            }
            case 27: {
                TestSolutionFragment fragment = (TestSolutionFragment) target;
                int i = TestSolutionFragment.DEFAULT_POSITION;
                try {
                    // On the last question, get(questionIndex + 1) throws before anything is
                    // assigned. The catch then leaves the question, solution and index unchanged.
                    // With 5 questions at index 4, get(5) fails and the view stays put.
                    TestQuestionModel nextQuestion = fragment.questions.get(fragment.questionIndex + 1);
                    TestQuestionSolutionModel nextSolution = (TestQuestionSolutionModel)
                            Iterables.tryFind(fragment.solutions, new SolutionPredicate(nextQuestion, 1)).orNull();

                    fragment.question = nextQuestion;
                    fragment.solution = nextSolution;
                    // A missing solution is replaced with an empty model so bindQuestion never
                    // receives null.
                    fragment.solution = fragment.solution == null ? new TestQuestionSolutionModel() : fragment.solution;

                    // The index is advanced only after question and solution are set, keeping all
                    // three in step for bindQuestion.
                    fragment.questionIndex++;
                    fragment.bindQuestion();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 28: {
                TestOverviewFragment fragment = (TestOverviewFragment) target;
                int[] iArr = TestOverviewFragment.CHART_COLORS;
                Intent intent = new Intent(fragment.context, CustomExoPlayerActivity.class);
                // The player bundle pairs the selected test title's solution-video value with its
                // title, and the player activity receives it under the "model" extra.
                intent.putExtra("model", new CustomExoPlayerBundle(
                        fragment.viewModel.getSelectedTestTitle().getTestSolutionsVideo(),
                        fragment.viewModel.getSelectedTestTitle().getTitle()
                ));
                fragment.startActivity(intent);
                break;
            }
        }
    }
}
