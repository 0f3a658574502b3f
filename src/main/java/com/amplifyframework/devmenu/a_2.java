/*
 * Routes clicks from many screens through one listener class. Each instance pairs a target object
 * with an integer kind. onClick switches on the kind, casts the target to the matching activity or
 * view holder, and runs that screen's action. Most actions read fields of the target that must
 * already be set: when one is still null, the action throws UninitializedPropertyAccessException,
 * so a listener must only be clicked after its target has filled them. Actions include toggling
 * view visibility, starting activities with extras, sending payment, coupon and OTP requests
 * through the target's view models, asking for runtime permissions and building share text. The
 * listener keeps no state beyond its two final fields; all state it reads or changes lives on the
 * target.
 */
package com.amplifyframework.devmenu;

import android.app.AlertDialog;
import util.AppUtils;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.k_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.AlarmSetActivity;
import com.tornevo.core.activity.CartActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CounsellingWebViewActivity;
import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.activity.DownloadsActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FolderCourseChatRoomsActivity;
import com.tornevo.core.activity.FolderCourseDetailActivity;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MyHelpActivity;
import com.tornevo.core.activity.NewPDFViewerActivity;
import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.ReferralActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.VideoDoubtPlayerActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.OrderModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.MainPaymentViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.examo.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.FullSolutionFragment;
import app.ui.HelpFragment;
import dialog.PaymentDialog;

import java.io.File;
import java.io.IOException;

import app.listeners.DialogClickListener;
import app.adapter.BlogAdapter;
import app.adapter.MaterialListFragment;
import app.adapter.QuizAttemptAdapter;
import app.binding.ActivityAadharBinding;
import app.binding.NewPdfViewerBinding;
import app.binding.PaymentsDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/** Dispatches a click to the action selected by {@code w} on the object it was created with. */
public final class a_2 implements View.OnClickListener {
  /**
   * Picks the case that onClick runs. It is final, so one listener always runs the same action.
   */
  public final int w;

  /**
   * The object each case casts and acts on. Its required class depends on w.
   */
  public final Object x;

  /**
   * Reads w once per click and runs exactly one action against x. Every case ends in break or
   * return, so no case falls through into the next.
   */
  @Override
  public final void onClick(View p0) {
    switch (w) {
      case 1: {
        AadharActivity target = (AadharActivity) this.x;
        // Throws NullPointerException when the target is null, before any field is read. The same
        // check opens most cases below.
        Intrinsics.checkNotNullParameter(target, "this$0");
        ActivityAadharBinding binding = target.binding;
        if (binding == null) {
          // Throws UninitializedPropertyAccessException naming the field, so the throw null after
          // it is never reached. Every such pair below follows this pattern.
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ((RelativeLayout) binding.relativeLayout).setVisibility(8);
        ActivityAadharBinding binding2 = target.binding;
        if (binding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ((LinearLayout) binding2.linearLayout).setVisibility(0);
        break;
      }
      case 2: AlarmSetActivity.onSetAlarmClicked((AlarmSetActivity) this.x); break;
      case 3: {
        CartActivity target = (CartActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        PaymentDialog paymentDialog = target.paymentDialog;
        if (paymentDialog == null) {
          Intrinsics.throwUninitializedPropertyAccessException("paymentDialog");
          throw null;
        }
        // The payment dialog is dismissed first. It is dismissed even when viewModel or orderModel
        // is still unset and the next check throws.
        paymentDialog.dismiss();
        MainPaymentViewModel viewModel = target.viewModel;
        if (viewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          throw null;
        }
        OrderModel orderModel = target.orderModel;
        if (orderModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("orderModel");
          throw null;
        }
        // Passes the activity itself, with the order held on the target, to start payment.
        viewModel.initiatePayment(target, orderModel);
        break;
      }
      case 4: {
        CategorizedCourseActivity target = (CategorizedCourseActivity) this.x;
        target.onBackPressed();
        break;
      }
      case 5: {
        CounsellingActivity target = (CounsellingActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        PaymentsDialogBinding paymentsBinding = target.paymentsBinding;
        if (paymentsBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
          throw null;
        }
        // When k_2.b on the coupon field returns 0, only a toast is shown and no discount request
        // is made.
        if (k_2.b(paymentsBinding.couponCode) == 0) {
          Toast.makeText(target, target.getResources().getString(R.string.coupon_alert), Toast.LENGTH_SHORT).show();
        } else {
          PaymentsDialogBinding paymentsBinding2 = target.paymentsBinding;
          if (paymentsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
            throw null;
          }
          String couponCode = paymentsBinding2.couponCode.getText().toString();
          // The purchase type sent is the key of PurchaseType.Counselling as text, and the
          // selected counselling item's id ties the discount to it. The second argument is sent as
          // an empty string.
          String purchaseType = String.valueOf(PurchaseType.Counselling.getKey());
          CounsellingDataModel selectedModel = target.selectedModel;
          if (selectedModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
            throw null;
          }
          // The coupon text is sent exactly as typed, with no trimming.
          target.paymentViewModel.discount(target, new DiscountRequestModel(couponCode, "", purchaseType, selectedModel.getCId()));
        }
        break;
      }
      case 6: {
        CounsellingWebViewActivity target = (CounsellingWebViewActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        // Only OK gets a listener, a DialogClickListener built with the activity and 0. Cancel has
        // a null listener, so it only closes the dialog.
        new AlertDialog.Builder(target).setTitle(target.getResources().getString(R.string.exit_confirmation)).setMessage(target.getResources().getString(R.string.exit_confirmation_message)).setPositiveButton(android.R.string.ok, new DialogClickListener(target, 0)).setNegativeButton(android.R.string.cancel, null).setIcon(android.R.drawable.ic_dialog_alert).show();
        break;
      }
      case 7: {
        CourseInstallmentActivity target = (CourseInstallmentActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        PaymentsDialogBinding paymentDialogBinding = target.paymentDialogBinding;
        if (paymentDialogBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("paymentDialogBinding");
          throw null;
        }
        // Shows the coupon entry area of the payment dialog. Nothing is hidden or reset, so
        // repeated clicks leave it visible.
        paymentDialogBinding.couponLayout.setVisibility(View.VISIBLE);
        break;
      }
      // Closes the dialog held by the activity and changes nothing else.
      case 8: ((ExampurStyleCourseActivity) this.x).dialog.dismiss(); break;
      case 9: {
        FolderCourseDetailActivity target = (FolderCourseDetailActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        // Opens the tab contents screen with no extras, so no course data is passed from this
        // screen.
        target.startActivity(new Intent(target, FolderCourseTabContentsActivity.class));
        break;
      }
      case 10: {
        FolderCourseTabContentsActivity target = (FolderCourseTabContentsActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        Intent intent = new Intent(target, FolderCourseChatRoomsActivity.class);
        // isFolder set to true is the only extra given to the chat rooms screen.
        intent.putExtra("isFolder", true);
        target.startActivity(intent);
        break;
      }
      case 11: {
        FolderLevelCoursesActivity target = (FolderLevelCoursesActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        Intent intent = new Intent(target, SearchActivity.class);
        // Opens search with two extras: showOnlyFolder set to true and ScreenName set to
        // Dashboard.
        intent.putExtra("showOnlyFolder", true);
        intent.putExtra("ScreenName", "Dashboard");
        target.startActivity(intent);
        break;
      }
      case 12: {
        ForgotPasswordActivity target = (ForgotPasswordActivity) this.x;
        // Continues only when emailPhoneText has text. An empty field shows a toast and sends
        // nothing.
        if (!target.binding.emailPhoneText.getText().toString().isEmpty()) {
          target.binding.emailPhoneText.setVisibility(View.GONE);
          // phone and otp are stored on the activity from b_2.e before the request, so they keep
          // the values sent even if the fields change later.
          target.phone = androidx.appcompat.widget.b_2.e((EditText) target.binding.phoneInput);
          target.otp = androidx.appcompat.widget.b_2.e((EditText) target.binding.otpInput);
          // The progress dialog with the verifying_otp text appears before the request is sent.
          target.showProgressDialog(target.getResources().getString(R.string.verifying_otp));
          target.viewModel.resetPasswordVerifyOTP(target.phone, target.otp, target);
        } else {
          Toast.makeText(target, target.getResources().getString(R.string.otp_message_email_phone), Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case 13: {
        InstructorSearchActivity target = (InstructorSearchActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        // Runs the activity's own instructor search; nothing is read here.
        target.searchInstructors();
        break;
      }
      case 14: {
        LinkedCourseActivity target = (LinkedCourseActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        PaymentsDialogBinding paymentsBinding = target.paymentsBinding;
        if (paymentsBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
          throw null;
        }
        // Same as the installment case, for the linked course screen's payment dialog.
        paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
        break;
      }
      case 15: {
        MyHelpActivity target = (MyHelpActivity) this.x;
        ((FloatingActionButton) target.binding.fab).setVisibility(View.GONE);
        // The FAB, header and list are all hidden and the fragment container is shown before
        // HelpFragment is added into it under the tag HelpFragment.
        target.binding.headerLayout.setVisibility(View.GONE);
        ((RecyclerView) target.binding.recyclerView).setVisibility(View.GONE);
        ((FrameLayout) target.binding.fragmentContainer).setVisibility(View.VISIBLE);
        v4.FragmentUtils.addFragment(target, R.id.fragmentContainer, new HelpFragment(), "HelpFragment");
        break;
      }
      case 16: {
        NewPDFViewerActivity target = (NewPDFViewerActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        // The download button is hidden and the flag cleared before any check runs. This also
        // happens when the permission is later refused.
        target.showDownloadButton = false;
        // url and title are checked after the flag is cleared. If either is missing, the flag
        // stays false and an exception follows.
        String url = target.url;
        if (url == null) {
          Intrinsics.throwUninitializedPropertyAccessException("url");
          throw null;
        }
        String title = target.title;
        if (title == null) {
          Intrinsics.throwUninitializedPropertyAccessException("title");
          throw null;
        }
        NewPdfViewerBinding binding = target.binding;
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        ((ExtendedFloatingActionButton) binding.downloadButton).setVisibility(View.GONE);
        // On API level 33 and above the storage permission check is skipped and the download is
        // prepared at once. Below that level, the same steps run only when READ_EXTERNAL_STORAGE
        // is granted.
        if (Build.VERSION.SDK_INT >= 33) {
          NewDownloadModel newDownloadModel;
          // The catch takes any exception from this block, including an unset courseViewModel or
          // saveFlag and errors from the course getters. The record is then rebuilt without the
          // course's expiry and id. An unset saveFlag throws again inside the catch.
          try {
            CourseViewModel courseViewModel = target.courseViewModel;
            if (courseViewModel == null) {
              Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
              throw null;
            }
            CourseModel selectedCourseModel = courseViewModel.getSelectedCourseModel();
            String createPdfFilePath = AppUtils.createPdfFilePath(target.appPreferences.getDirectoryName(), target);
            String str = target.saveFlag;
            if (str != null) {
              // Builds the download record with the selected course's expiry date and id. The
              // other literal arguments are the same in both branches.
              newDownloadModel = new NewDownloadModel("0", title, "", url, createPdfFilePath, "pdf", "0", str, selectedCourseModel.getExpiryDate(), selectedCourseModel.getId(), "-1");
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("saveFlag");
              throw null;
            }
          } catch (Exception e) {
            // The fallback calls createPdfFilePath a second time, so its path comes from a fresh
            // call. Expiry and course id are passed as empty strings.
            String createPdfFilePath2 = AppUtils.createPdfFilePath(target.appPreferences.getDirectoryName(), target);
            String str2 = target.saveFlag;
            if (str2 != null) {
              newDownloadModel = new NewDownloadModel("0", title, "", url, createPdfFilePath2, "pdf", "0", str2, "", "", "-1");
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("saveFlag");
              throw null;
            }
          }
          NewDownloadViewModel newDownloadViewModel = target.newDownloadViewModel;
          if (newDownloadViewModel != null) {
            // The record goes to the download view model before the downloads screen opens with
            // the extra tab set to 1.
            newDownloadViewModel.setLatestPdfDownloadModel(newDownloadModel);
            Intent intent2 = new Intent(target, DownloadsActivity.class);
            intent2.putExtra("tab", 1);
            // finish is called before startActivity, so one click closes the viewer and opens the
            // downloads screen.
            target.finish();
            target.startActivity(intent2);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("newDownloadViewModel");
            throw null;
          }
        } else if (ContextCompat.checkSelfPermission(target, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
          NewDownloadModel newDownloadModel;
          try {
            CourseViewModel courseViewModel = target.courseViewModel;
            if (courseViewModel == null) {
              Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
              throw null;
            }
            CourseModel selectedCourseModel = courseViewModel.getSelectedCourseModel();
            String createPdfFilePath = AppUtils.createPdfFilePath(target.appPreferences.getDirectoryName(), target);
            String str = target.saveFlag;
            if (str != null) {
              newDownloadModel = new NewDownloadModel("0", title, "", url, createPdfFilePath, "pdf", "0", str, selectedCourseModel.getExpiryDate(), selectedCourseModel.getId(), "-1");
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("saveFlag");
              throw null;
            }
          } catch (Exception e) {
            String createPdfFilePath2 = AppUtils.createPdfFilePath(target.appPreferences.getDirectoryName(), target);
            String str2 = target.saveFlag;
            if (str2 != null) {
              newDownloadModel = new NewDownloadModel("0", title, "", url, createPdfFilePath2, "pdf", "0", str2, "", "", "-1");
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("saveFlag");
              throw null;
            }
          }
          NewDownloadViewModel newDownloadViewModel = target.newDownloadViewModel;
          if (newDownloadViewModel != null) {
            newDownloadViewModel.setLatestPdfDownloadModel(newDownloadModel);
            Intent intent2 = new Intent(target, DownloadsActivity.class);
            intent2.putExtra("tab", 1);
            target.finish();
            target.startActivity(intent2);
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("newDownloadViewModel");
            throw null;
          }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(target, "android.permission.READ_EXTERNAL_STORAGE")) {
          Toast.makeText(target, target.getResources().getString(R.string.storage_permission), Toast.LENGTH_LONG).show();
          ActivityCompat.requestPermissions(target, new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, target.storagePermissionCode);
        } else {
          ActivityCompat.requestPermissions(target, new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, target.storagePermissionCode);
        }
        break;
      }
      case 17: {
        OTPAuthenticationActivity target = (OTPAuthenticationActivity) this.x;
        // Resend and call are both disabled before the voice OTP request, so more taps cannot
        // start another request through these buttons.
        target.binding.resendButton.setEnabled(false);
        target.binding.callButton.setEnabled(false);
        target.viewModel.resendOtp(target.phoneNumber, "voice", target);
        break;
      }
      case 18: {
        OTPSignInActivity target = (OTPSignInActivity) this.x;
        // The result is discarded. The call only fails with NullPointerException when the target
        // is null.
        target.getClass();
        Intent intent3 = new Intent(target, SignInActivity.class);
        // Opens sign-in with the extra otp set to true.
        intent3.putExtra("otp", true);
        target.startActivity(intent3);
        break;
      }
      case 19: {
        ReferralActivity target = (ReferralActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        Intent intent4 = new Intent();
        // Builds a plain-text ACTION_SEND intent that carries shareMessage and starts it directly,
        // without a chooser.
        intent4.setAction(Intent.ACTION_SEND);
        String str3 = target.shareMessage;
        if (str3 != null) {
          intent4.putExtra(Intent.EXTRA_TEXT, str3);
          intent4.setType("text/plain");
          target.startActivity(intent4);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("shareMessage");
          throw null;
        }
        break;
      }
      case 20: {
        ((SignUpActivity) this.x).getClass();
        // ACTION_DIAL only opens the dialer with a fixed number filled in. No call is placed and
        // no call permission is needed.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:5550100000"));
        ((SignUpActivity) this.x).startActivity(dialIntent);
        break;
      }
      case 21: {
        StoreSearchActivity target = (StoreSearchActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        // Goes back through the activity's own onBackPressed.
        target.onBackPressed();
        break;
      }
      // Closes the teacher details dialog and changes nothing else.
      case 22: ((TeacherDetailsActivity) this.x).dialog.dismiss(); break;
      case 23: {
        TestActivity target = (TestActivity) this.x;
        // With no current question the click does nothing.
        if (target.currentQuestion == null) {
          break;
        }
        // Unmark path. A question in state 3, the state the last branch sets when marking, gets
        // the outline star. It goes to state 2 if any option is selected, otherwise to 1. For
        // example, options unselected, selected, unselected give 2.
        if (target.currentQuestion.getState() == 3) {
          target.markButton.setImageDrawable(target.getResources().getDrawable(R.drawable.ic_star_outline));
          boolean isSelected = false;
          java.util.Iterator<TestOptionModel> it = target.currentQuestion.getTestOptionModelArrayList().iterator();
          while (it.hasNext()) if (it.next().isSelected()) isSelected = true;
          target.setQuestionState(isSelected ? 2 : 1);
          return;
        }
        // When the state is not 3 but the button still shows the filled star, the same unmark
        // steps run. The star is matched by comparing drawable constant states.
        if (target.markButton.getDrawable().getConstantState() == ContextCompat.getDrawable(target, R.drawable.ic_star_filled).getConstantState()) {
          target.markButton.setImageDrawable(target.getResources().getDrawable(R.drawable.ic_star_outline));
          boolean isSelected = false;
          java.util.Iterator<TestOptionModel> it = target.currentQuestion.getTestOptionModelArrayList().iterator();
          while (it.hasNext()) if (it.next().isSelected()) isSelected = true;
          target.setQuestionState(isSelected ? 2 : 1);
          return;
        }
        // Otherwise the question is marked: the star is filled and the state becomes 3.
        target.markButton.setImageDrawable(target.getResources().getDrawable(R.drawable.ic_star_filled));
        target.setQuestionState(3);
        break;
      }
      case 24: {
        UploadImageActivity target = (UploadImageActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        // Without camera permission only the permission launcher runs. This click does not start a
        // capture.
        if (!AppUtils.hasCameraPermission(target)) {
          ActivityResultLauncher<String> permissionLauncher = target.cameraPermission;
          if (permissionLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraPermission");
            throw null;
          }
          permissionLauncher.launch("android.permission.CAMERA");
        } else if (new Intent("android.media.action.IMAGE_CAPTURE").resolveActivity(target.getPackageManager()) != null) {
          File file = null;
          try {
            // An IOException leaves file null. It is logged and the capture is then skipped.
            file = AppUtils.createTempImageFile(target);
          } catch (IOException ignored) {
            Timber.e(ignored, "Could not create temporary image file");
          }
          if (file != null) {
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "it.absolutePath");
            // The absolute path is stored before the camera launches, so it names the file the
            // photo is written to.
            target.currentPhotoPath = absolutePath;
            // The authority is the package name plus .provider. It must match a FileProvider
            // declared for the app, or getUriForFile throws IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(target, target.getApplicationContext().getPackageName() + ".provider", file);
            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(\n         \u2026                        )");
            ActivityResultLauncher<Uri> cVar = target.takePicture;
            if (cVar != null) {
              cVar.launch(uri);
            } else {
              Intrinsics.throwUninitializedPropertyAccessException("takePicture");
              throw null;
            }
          }
        }
        break;
      }
      case 25: {
        VideoDoubtPlayerActivity target = (VideoDoubtPlayerActivity) this.x;
        Intrinsics.checkNotNullParameter(target, "this$0");
        // Toggles the orientation. Starting with isLandscape false, one click asks for sensor
        // landscape and sets the flag true. A second click goes back to unspecified and sets it
        // false.
        target.setRequestedOrientation(target.isLandscape ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        target.isLandscape = !target.isLandscape;
        break;
      }
      case 26: {
        WebViewActivity target = (WebViewActivity) this.x;
        // Goes back through the web view activity's own onBackPressed.
        target.onBackPressed();
        break;
      }
      case 27: {
        QuizAttemptAdapter.ViewHolder target = (QuizAttemptAdapter.ViewHolder) this.x;
        // The clicked item is found by getAdapterPosition at click time. FullSolutionFragment for
        // that question is added into the adapter's container id under its tag, using the
        // adapter's context.
        v4.FragmentUtils.addFragment(target.adapter.context, target.adapter.containerId, new FullSolutionFragment((QuizQuestionsModel) target.adapter.items.get(target.getAdapterPosition())), "FullSolutionFragment");
        break;
      }
      case 28: {
        BlogAdapter.CourseViewHolder target = (BlogAdapter.CourseViewHolder) this.x;
        // Shares only when WRITE_EXTERNAL_STORAGE is granted. Otherwise it asks for that
        // permission with request code 9 through the adapter's activity, because permission
        // requests need an Activity, and this click shares nothing.
        if (ContextCompat.checkSelfPermission(target.adapter.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
          StringBuilder sb2 = new StringBuilder();
          // The label is daily_article_l filled with SampleApp when type equals Daily ignoring
          // case, so daily also matches. Any other type uses monthly_article_l.
          sb2.append(target.adapter.type.equalsIgnoreCase("Daily") ? target.adapter.context.getResources().getString(R.string.daily_article_l, "SampleApp") : target.adapter.context.getResources().getString(R.string.monthly_article_l));
          // The text becomes the label, a space, the title in quotes, a space and newline, the PDF
          // link, a newline, then download_the. With title T and link L it reads: label "T", then
          // L, then the download line.
          sb2.append(" \"");
          sb2.append(target.adapter.items.get(target.getAdapterPosition()).getTitle());
          sb2.append("\" \n");
          sb2.append(target.adapter.items.get(target.getAdapterPosition()).getPdfLink());
          sb2.append("\n");
          sb2.append(target.adapter.context.getResources().getString(R.string.download_the));
          String sb = sb2.toString();
          // Both debug logs run before the share.
          Timber.d("Link - %s", target.adapter.items.get(target.getAdapterPosition()).getPdfLink());
          Timber.d("text - %s", sb);
          // Shares the composed text through AppUtils.shareImage with the adapter's context.
          AppUtils.shareImage(target.adapter.context, sb);
        } else {
          ActivityCompat.requestPermissions(target.adapter.activity, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 9);
        }
        break;
      }
      default: {
        // Any kind without its own case reaches here, for example 0 or 29. The steps match the
        // blog case above but use the material list holder and its adapter.
        MaterialListFragment.MaterialViewHolder target = (MaterialListFragment.MaterialViewHolder) this.x;
        // Same permission rule as the blog case. When the permission is not granted, the request
        // goes through the adapter's activity with code 9.
        if (ContextCompat.checkSelfPermission(target.adapter.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
          StringBuilder sb2 = new StringBuilder();
          sb2.append(target.adapter.type.equalsIgnoreCase("Daily") ? target.adapter.context.getResources().getString(R.string.daily_article_l, "SampleApp") : target.adapter.context.getResources().getString(R.string.monthly_article_l));
          sb2.append(" \"");
          sb2.append(target.adapter.items.get(target.getAdapterPosition()).getTitle());
          sb2.append("\" \n");
          sb2.append(target.adapter.items.get(target.getAdapterPosition()).getPdfLink());
          sb2.append("\n");
          sb2.append(target.adapter.context.getResources().getString(R.string.download_the));
          String sb = sb2.toString();
          Timber.d("Link - %s", target.adapter.items.get(target.getAdapterPosition()).getPdfLink());
          Timber.d("text - %s", sb);
          AppUtils.shareImage(target.adapter.context, sb);
        } else {
          ActivityCompat.requestPermissions(target.adapter.activity, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, 9);
        }
        break;
      }
    }
  }

  /**
   * The kind must match the target's type. Every case casts the target to its own class, so a
   * mismatched pair throws ClassCastException on the first click, not here. Any kind outside 1 to
   * 28 falls to the default case and is cast to MaterialListFragment.MaterialViewHolder.
   */
  public a_2(final Object target, int kind) {
    this.w = kind;
    this.x = target;
  }
}
