/*
 * Routes a click to code that acts on one of many screens. c_2 holds only a target object x and a
 * selector w. onClick switches on w, casts x to that branch's screen type and works directly on
 * that screen's fields, bindings, view models and launchers. The listener keeps no state of its
 * own, so the flags it reads or flips (canPostComment, isFullScreen, isTimerRunning, canStartTest
 * and others) must already be set up on the screen before a click arrives. Many branches only
 * start work that finishes elsewhere: activity result launchers, purchase flows, view model calls
 * that take the screen as a callback, and Firebase writes.
 */
package com.amplifyframework.devmenu

import android.Manifest
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.b_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.tornevo.core.activity.AadharActivity
import com.tornevo.core.activity.AlarmSetActivity
import com.tornevo.core.activity.AllCommentsActivity
import com.tornevo.core.activity.CartActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.ChangePasswordActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CourseDetailActivity
import com.tornevo.core.activity.CourseInstallmentActivity
import com.tornevo.core.activity.CourseLiveDoubtsActivity
import com.tornevo.core.activity.DownloadsActivity
import com.tornevo.core.activity.EligibilityCalculatorActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.ForgotPasswordActivity
import com.tornevo.core.activity.GoogleDriveCourseActivity
import com.tornevo.core.activity.InstantDoubtsAnswerActivity
import com.tornevo.core.activity.LinkedCourseActivity
import com.tornevo.core.activity.NewOTPSignUpActivity
import com.tornevo.core.activity.NewSignUpActivity
import com.tornevo.core.activity.OTPAuthenticationActivity
import com.tornevo.core.activity.OTPSignInActivity
import com.tornevo.core.activity.OTPSignUpActivity
import com.tornevo.core.activity.OnBoardingActivity
import com.tornevo.core.activity.OpeningActivity
import com.tornevo.core.activity.PDFDynamicCategoryActivity
import com.tornevo.core.activity.PdfViewerActivity
import com.tornevo.core.activity.PreferenceCategoryActivity
import com.tornevo.core.activity.SearchActivity
import com.tornevo.core.activity.SliderCourseHolder
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.TestSectionActivity
import com.tornevo.core.model.AskCourseLiveDoubtModel
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.DiscountRequestModel
import com.tornevo.core.model.FirebaseLiveDoubtModel
import com.tornevo.core.model.GeneralModel
import com.tornevo.core.model.NewDownloadModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.tornevo.core.model.RecordedCommentModel
import com.examo.android.R
import com.github.clans.fab.FloatingActionButton
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.firebase.database.ServerValue
import com.google.gson.Gson
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import common.DateSetListener
import app.config.AppConfig
import config.ApiKeyHolder
import timber.log.Timber
import util.AppUtils
import java.io.File
import java.io.IOException
import java.util.Calendar

/**
 * One click listener serves many screens: w picks the branch and x must be the matching screen
 * object for that branch, or the cast throws ClassCastException. Any w outside 1 to 28 falls
 * through to the TestSectionActivity branch.
 */
class c_2(
    @JvmField val x: Any,
    @JvmField val w: Int,
) : View.OnClickListener {

    /**
     * view may be null, and only branch 10 reads it, for the window token used to hide the
     * keyboard; every other branch works purely from x and w, so one instance per screen and
     * button is enough.
     */
    override fun onClick(view: View?) {
        when (w) {
            1 -> {
                // Camera capture runs only when permission is already granted; otherwise the
                // permission launcher fires and nothing is captured until the user taps again.
                val activity = x as AadharActivity
                if (AppUtils.hasCameraPermission(activity)) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // If no installed app handles ACTION_IMAGE_CAPTURE, resolveActivity returns
                    // null and the click does nothing, with no message.
                    if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
                        // Create the File where the photo should go
                        var photoFile: File? = null
                        try {
                            // A failed file creation leaves photoFile null, so after the toast the
                            // null check below skips the launch.
                            photoFile = AppUtils.createTempImageFile(activity)
                        } catch (ignored: IOException) {
                            // Error occurred while creating the File
                            Timber.e(ignored, "Unable to create image file")
                            Toast.makeText(activity, "Unable to create image file", Toast.LENGTH_SHORT).show()
                        }

                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // The absolute path is stored before launching so that the takePicture
                            // result handler can locate the full-size image; the camera app writes
                            // into the file rather than returning the picture itself.
                            activity.selectedFileName = photoFile.absolutePath
                            // The authority is the package name plus ".provider" and has to match
                            // a FileProvider authority declared for the app, or getUriForFile
                            // throws IllegalArgumentException.
                            val photoURI: Uri = FileProvider.getUriForFile(
                                activity,
                                activity.applicationContext.packageName + ".provider", photoFile
                            )
                            activity.takePicture.launch(photoURI)
                        }
                    }
                } else {
                    activity.cameraPermission.launch(Manifest.permission.CAMERA)
                }
            }
            2 -> {
                val activity = x as AlarmSetActivity
                val now = Calendar.getInstance()
                // A clone is stored so the activity's calendar is its own object, starting from
                // the current moment, and the picker opens at the current hour and minute.
                activity.calendar = now.clone() as Calendar
                val hour = now.get(Calendar.HOUR_OF_DAY)
                val minute = now.get(Calendar.MINUTE)
                val timePicker =
                    TimePickerDialog(activity, AlarmSetActivity.TimeSetListener(activity), hour, minute, false)
                timePicker.setTitle("Select Waking Up Time")
                timePicker.show()
            }
            3 -> {

                val activity = x as AllCommentsActivity
                val comment: String = (activity.binding.commentInput as EditText).text.toString()
                // The blocked-user check comes first, so a blocked user sees comment_disabled even
                // if the input is empty.
                if (activity.videoRecordViewModel.isUserBlocked()) {
                    Toast.makeText(activity, activity.resources.getString(R.string.comment_disabled), Toast.LENGTH_SHORT)
                        .show()
                } else if (comment.isNotEmpty()) {
                    // canPostComment works as a rate limit: it is cleared here and set back by the
                    // delayed task on the main looper, so a second tap within commentWaitTime
                    // milliseconds goes to the wait message instead.
                    if (activity.canPostComment) {
                        activity.canPostComment = false
                        // Allow commenting again once the wait time has passed
                        Handler(Looper.getMainLooper()).postDelayed(
                            { activity.canPostComment = true },
                            ApiKeyHolder.commentWaitTime.toLong()
                        )
                        // ServerValue.TIMESTAMP is a Firebase placeholder that the server replaces
                        // with its own time when the write is stored.
                        val recordedCommentModel = RecordedCommentModel(
                            activity.loginManager.userId,
                            activity.loginManager.name, comment,
                            ServerValue.TIMESTAMP, ArrayList()
                        )

                        // For a reply, the new comment is appended to the screen's replies list
                        // and the whole list is sent, keyed by the first key of the replyTarget
                        // map; without a target it goes out as a top-level comment under
                        // firebaseKey.
                        if (activity.replyTarget != null) {
                            activity.replies.add(recordedCommentModel)
                            activity.firebaseViewModel.sendRecordedCommentReply(
                                activity.replies,
                                activity.firebaseKey, activity.replyTarget!!.keys.first() as String
                            )
                        } else {
                            activity.firebaseViewModel.sendRecordedComment(
                                recordedCommentModel,
                                activity.firebaseKey
                            )

                        }

                        // The local copy cannot show the server placeholder as a time, so postedAt
                        // is set to the device clock for the entry shown immediately.
                        recordedCommentModel.setPostedAt(System.currentTimeMillis())


                        // Each list entry is a one-element map from key to comment, the same shape
                        // the replies path reads keys from.
                        val map = ArrayMap<String, RecordedCommentModel>()
                        map[""] = recordedCommentModel
                        // Inserting at index 0 puts the new comment first, and the adapter is
                        // given the whole list again rather than a single change.
                        activity.commentsList.add(0, map)
                        activity.commentsAdapter.updateComments(activity.commentsList)
                        (activity.binding.commentInput as EditText).setText("")

                    } else {
                        val waitTimeString: String =
                            activity.getResources().getString(R.string.wait_30secs)
                        // commentWaitTime is in milliseconds and is divided as an integer, so
                        // 30000 shows 30 and 2500 shows 2.
                        val finalWaitTime: String =
                            String.format(waitTimeString, ApiKeyHolder.commentWaitTime / 1000)
                        Toast.makeText(activity, finalWaitTime, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        activity.getResources().getString(R.string.enter_comment_first),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
            4 -> (x as CartActivity).paymentBinding.detailsLayout.visibility = View.VISIBLE
            5 -> (x as CategorizedCourseActivity).binding.overlayLayout.visibility =
                View.VISIBLE
            6 -> {
                val activity = x as ChangePasswordActivity
                // b_2.e supplies the text compared here; the three checks run in order, so an
                // empty new password is reported before an empty or mismatched confirmation.
                val newPassword: String = b_2.e(activity.binding.newPasswordInput as EditText)
                val newConfirmPassword: String = b_2.e(activity.binding.confirmPasswordInput as EditText)
                if (newPassword.isEmpty()) {
                    Toast.makeText(activity, activity.resources.getString(R.string.enter_new_password), Toast.LENGTH_SHORT)
                        .show()
                } else if (newConfirmPassword.isEmpty()) {
                    Toast.makeText(activity, activity.resources.getString(R.string.please_confirm_password), Toast.LENGTH_SHORT)
                        .show()
                } else if (newPassword != newConfirmPassword) {
                    Toast.makeText(activity, activity.resources.getString(R.string.password_not_matching), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    val password: String = b_2.e(activity.binding.newPasswordInput as EditText)
                    // Advanced validation requires the non-blank password to match
                    // PASSWORD_PATTERN in full; otherwise six or more characters suffice, so a
                    // five-character entry fails and a six-character one passes.
                    val isValid: Boolean =
                        if (AppConfig.isAdvancePasswordValidation()) {
                            !AppUtils.isBlank(password) && ChangePasswordActivity.PASSWORD_PATTERN.matcher(
                                password
                            ).matches()
                        } else {
                            !AppUtils.isBlank(password) && password.length >= 6
                        }
                    if (isValid) {
                        // A fresh non-cancelable ProgressDialog is stored on the activity before
                        // the request, so that the activity, passed as the callback, can dismiss
                        // it when changePassword answers.
                        activity.progressDialog = ProgressDialog(activity)
                        activity.progressDialog.setTitle(activity.resources.getString(R.string.please_wait_))
                        activity.progressDialog.setMessage(activity.resources.getString(R.string.changing_password))
                        activity.progressDialog.setCancelable(false)
                        activity.progressDialog.show()
                        // The request sends the newPassword value together with the userId and
                        // resetToken the screen already holds.
                        activity.authenticationViewModel.changePassword(
                            activity.userId,
                            newPassword,
                            activity.resetToken,
                            activity
                        )
                    } else {
                        // The error text follows the same setting as the check above, so the
                        // message describes whichever rule was applied.
                        if (AppConfig.isAdvancePasswordValidation()) Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.password_validation_extra),
                            Toast.LENGTH_LONG
                        ).show() else Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.password_validation),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
            7 -> {
                val activity = x as CounsellingActivity
                // The purchase flow is launched before the payment dialog is dismissed;
                // paymentDialog must be non-null here or the !! throws.
                activity.playBillingHelper.launchPurchaseFlow()
                activity.paymentDialog!!.dismiss()
            }
            8 -> {
                val activity = x as CourseDetailActivity
                // When a_2.v returns true for the coupon input, only the coupon_alert toast is
                // shown and no request is made.
                if (androidx.appcompat.widget.a_2.v(activity.binding.couponInput)) {
                    Toast.makeText(
                        activity.currentActivity,
                        activity.resources.getString(R.string.coupon_alert),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The discount request carries the coupon text, an empty field, the fixed "1"
                    // and the course id; its result comes back through paymentViewModel.
                    activity.paymentViewModel.discount(
                        activity.currentActivity, DiscountRequestModel(
                            activity.binding.couponInput.text.toString(),
                            "",
                            "1",
                            activity.courseModel.id
                        )
                    )
                }
            }
            9 -> {
                val activity = x as CourseLiveDoubtsActivity
                // All three of courseId, title and description must be non-blank; if any is
                // missing, nothing is sent and "Incomplete Data" is shown.
                if (!AppUtils.isBlank(activity.courseId) && !AppUtils.isBlank(activity.title) && !AppUtils.isBlank(
                        activity.description
                    )
                ) {
                    val firebaseLiveDoubtModel = FirebaseLiveDoubtModel(
                        activity.courseId,
                        activity.title,
                        activity.description,
                        activity.loginManager.userId,
                        activity.loginManager.name,
                        "",
                        1L
                    )
                    // With postDirectly the doubt goes straight to postLiveDoubt; otherwise a
                    // Firebase node is created first and the API post happens only if
                    // setLiveDoubts returned a node.
                    if (activity.postDirectly) {
                        val model = AskCourseLiveDoubtModel(
                            activity.imageBase64,
                            activity.courseId,
                            activity.title,
                            activity.description,
                            activity.loginManager.userId,
                            "https://api.example/",
                            "DemoApp",
                            activity.loginManager.name
                        )
                        activity.viewModel.postLiveDoubt(activity, model)
                    } else {
                        // The returned node is kept on the activity; if it is null, the branch
                        // ends silently, with no toast and no API call.
                        activity.firebaseNode = activity.firebaseViewModel.setLiveDoubts(firebaseLiveDoubtModel)
                        if (activity.firebaseNode != null) {
                            Timber.d("Firebase Node - %s", activity.firebaseNode)
                            // Both paths build the same AskCourseLiveDoubtModel, including
                            // imageBase64 as currently held by the activity.
                            val model = AskCourseLiveDoubtModel(
                                activity.imageBase64,
                                activity.courseId,
                                activity.title,
                                activity.description,
                                activity.loginManager.userId,
                                "https://api.example/",
                                "DemoApp",
                                activity.loginManager.name
                            )
                            activity.viewModel.postLiveDoubt(activity, model)
                        }
                    }
                } else {
                    Toast.makeText(activity, "Incomplete Data", Toast.LENGTH_SHORT).show()
                }
            }
            10 -> {
                val activity = x as EligibilityCalculatorActivity
                // Only an exactly empty date text is rejected; the date itself is not validated
                // here.
                if (activity.dobText.text.toString() == "") {
                    Toast.makeText(activity, "Please select dob", Toast.LENGTH_SHORT).show()
                } else {
                    // The date is copied into eligibilityRequest before the views switch, so the
                    // result section can use it.
                    activity.eligibilityRequest.setDob(activity.dobText.text.toString())
                    if (view != null) {
                        val imm =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The keyboard can only be hidden through a window token, which is why
                        // this step needs a non-null clicked view.
                        imm.hideSoftInputFromWindow(
                            view.windowToken, 0
                        )
                    }
                    // Swapping visibility moves the screen from input mode to result mode; no
                    // calculation is done in this branch.
                    activity.inputLayout.visibility = View.GONE
                    activity.dobLayout.visibility = View.GONE
                    activity.calculateButton.visibility = View.GONE
                    activity.resultLayout.visibility = View.VISIBLE
                }
            }
            11 -> {
                val activity = x as ExampurStyleCourseActivity
                val intent = Intent(activity, SearchActivity::class.java)
                // The ScreenName extra tells SearchActivity which screen opened it.
                intent.putExtra("ScreenName", "Dashboard")
                activity.startActivity(intent)
            }
            12 -> {
                val activity = x as FolderCourseDetailActivity
                // A blank isAadharMandatory opens the course, and so does any value other than
                // "1".
                if (AppUtils.isBlank(activity.courseModel.isAadharMandatory)) {
                    activity.openCourse()
                } else {
                    if (activity.courseModel.isAadharMandatory == "1") {
                        // User details are read as JSON from the USER_DETAILS preference; Gson
                        // returns null for an empty string, so a missing entry leads to the
                        // "incomplete" toast.
                        val generalModel: GeneralModel? = Gson().fromJson(
                            activity.sharedPreferences.getString("USER_DETAILS", ""),
                            GeneralModel::class.java
                        )
                        if (generalModel != null) {
                            // Access is granted only with a non-blank image and status 1. With an
                            // image but another status, such as 2, none of these branches matches
                            // and the click does nothing.
                            if (!AppUtils.isBlank(generalModel.getAadharImage()) && generalModel.getAadharStatus() != null && generalModel.getAadharStatus().toInt() == 1) {
                                activity.openCourse()
                            } else if (AppUtils.isBlank(generalModel.getAadharImage())) {
                                Toast.makeText(
                                    activity,
                                    "Aadhaar Verification is mandatory to view the course",
                                    Toast.LENGTH_LONG
                                ).show()
                                // With no image uploaded, the user is sent to AadharActivity,
                                // which is branch 1's camera screen.
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        AadharActivity::class.java
                                    )
                                )
                            } else if (!AppUtils.isBlank(generalModel.getAadharImage()) && generalModel.getAadharStatus() != null && generalModel.getAadharStatus()
                                    .toInt() == 0
                            ) {
                                Toast.makeText(
                                    activity,
                                    "Aadhaar Verification is in progress",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(activity, "Aadhaar Verification is incomplete", Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        activity.openCourse()
                    }
                }
            }
            13 -> {
                val activity = x as FolderNewCourseDetailActivity
                // Storing null for a key in SharedPreferences removes it, so the
                // COURSE_INSTALLMENT_MODEL entry that branch 27 writes is cleared before a
                // full-course purchase starts.
                AppUtils.getPreferences(activity).edit()
                    .putString("COURSE_INSTALLMENT_MODEL", null).apply()
                // The purchase notification is saved before the purchase starts, so it exists
                // whatever the purchase outcome; PurchaseType.FolderCourse marks its source.
                AppUtils.savePurchaseNotification(
                    activity, PurchaseNotificationModel(
                        activity.courseModel.courseName,
                        activity.courseModel.id,
                        activity.courseModel.courseThumbnail,
                        activity.courseModel.test_series_id,
                        PurchaseType.FolderCourse
                    )
                )
                if (Integer.parseInt(activity.courseModel.price) >= 0 || "0" != activity.courseModel.isPaid.toString()) {
                    activity.startPurchase()
                } else {
                    Toast.makeText(
                        activity,
                        AppUtils.getStringResource(R.string.price_invalid),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            14 -> {
                val activity = x as ForgotPasswordActivity
                if (androidx.appcompat.widget.a_2.v(activity.binding.emailOrPhoneInput as EditText)) {
                    Toast.makeText(
                        activity,
                        activity.resources.getString(R.string.please_enter_email_id_or_phn),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    activity.binding.errorText.visibility = View.GONE
                    val password: String = b_2.e(activity.binding.emailOrPhoneInput as EditText)
                    activity.showProgressDialog(activity.resources.getString(R.string.sending_otp))
                    activity.authenticationViewModel.verifyEmailForOtp(
                        password, activity
                    )
                }
            }
            // Branches 4, 5, 15 and 24 only reveal an overlay or details section already laid out
            // on the screen.
            15 -> (x as GoogleDriveCourseActivity).overlayLayout.visibility =
                View.VISIBLE
            16 -> {
                val activity = x as InstantDoubtsAnswerActivity
                // isFullScreen records the current mode, so each tap switches to the other mode
                // and then flips the flag at the end of that path.
                if (activity.isFullScreen) {
                    activity.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.exo_controls_fullscreen_enter
                        )
                    )
                    val decorView: View = activity.window.decorView
                    // Leaving fullscreen restores the system bars and action bar, locks portrait
                    // and sets the player back to a fixed height from R.dimen.potrairtsize2.
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    if (activity.supportActionBar != null)
                        activity.supportActionBar!!.show()
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    (activity.binding.player as PlayerView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                    // The cast assumes the player sits directly in a LinearLayout; any other
                    // parent makes it throw ClassCastException.
                    val pram =
                        (activity.binding.player as PlayerView).getLayoutParams() as LinearLayout.LayoutParams
                    pram.width = ViewGroup.LayoutParams.MATCH_PARENT
                    pram.height = activity.resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    (activity.binding.player as PlayerView).setLayoutParams(pram)
                    activity.isFullScreen = false
                } else {
                    activity.fullScreenButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.exo_icon_fullscreen_exit
                        )
                    )
                    val decorView2: View = activity.window.decorView
                    // Immersive sticky with both bars hidden lets a swipe show the bars briefly
                    // without leaving fullscreen.
                    val uiOptions: Int = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    decorView2.systemUiVisibility = uiOptions
                    if (activity.supportActionBar != null)
                        activity.supportActionBar!!.hide()
                    // Sensor landscape lets either landscape rotation be used, and the player is
                    // stretched to fill both dimensions.
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    (activity.binding.player as PlayerView).setResizeMode(AppUtils.getFullScreenResizeMode())
                    val pram =
                        (activity.binding.player as PlayerView).getLayoutParams() as LinearLayout.LayoutParams
                    pram.width = ViewGroup.LayoutParams.MATCH_PARENT
                    pram.height = ViewGroup.LayoutParams.MATCH_PARENT
                    (activity.binding.player as PlayerView).setLayoutParams(pram)
                    activity.isFullScreen = true
                }
            }
            17 -> {
                val activity = x as LinkedCourseActivity
                // Same order as branch 7, but paymentDialog is used without a null assertion here.
                activity.playBillingHelper.launchPurchaseFlow()
                activity.paymentDialog.dismiss()
            }
            18 -> {
                val activity = x as NewOTPSignUpActivity
                // Branches 18, 20 and 22 are back buttons that defer to each activity's own back
                // handling.
                activity.onBackPressed()
            }
            19 -> {

                val activity = x as NewSignUpActivity
                val calendar = Calendar.getInstance()
                // The listener gets this calendar instance together with the activity and a mode
                // value, and it receives the chosen date.
                val listener = DateSetListener(calendar, activity, 2)
                val currYear: Int = calendar.get(Calendar.YEAR)
                val currMonth: Int = calendar.get(Calendar.MONTH)
                val currDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
                val cdp = DatePickerDialog()

                // date
                val earliest = Calendar.getInstance(cdp.timeZone)
                // The picker's calendar is built in the dialog's own time zone and set to today's
                // date from the default-zone calendar, so the dialog opens on the current day.
                earliest[Calendar.YEAR] = currYear
                earliest[Calendar.MONTH] = currMonth
                earliest[Calendar.DAY_OF_MONTH] = currDay
                // initialize trims a copy of the date to midnight and takes its time zone, which
                // also changes the date formats shared by every DatePickerDialog. The style is
                // VERSION_1 below Android M and VERSION_2 from M on.
                cdp.initialize(listener, earliest)
                // accent color
                val prim = ContextCompat.getColor(
                    activity,
                    R.color.app_color
                )
                // The alpha is forced to 255 while red, green and blue come from app_color, so a
                // half-transparent 0x80FF0000 becomes opaque 0xFFFF0000.
                cdp.accentColor = Color.argb(255, Color.red(prim), Color.green(prim), Color.blue(
                    prim
                ) )
                // The dialog is a fragment, so it is shown through the activity's support fragment
                // manager under the tag "Date of Birth".
                cdp.show(activity.supportFragmentManager, "Date of Birth")
            }
            20 -> {
                val activity = x as OTPAuthenticationActivity
                activity.onBackPressed()
            }
            21 -> {
                val activity = x as OTPSignInActivity
                // The number is stored on the activity before validation, so it holds the typed
                // text even when rejected.
                activity.phoneNumber = (activity.binding.phoneInput as EditText).text.toString()
                // Only blankness and length are checked: exactly 10 characters passes, and a
                // 9-character entry is rejected.
                if (AppUtils.isBlank(activity.phoneNumber) || activity.phoneNumber.length != 10) {
                    Toast.makeText(activity, "Invalid Phone Number", Toast.LENGTH_SHORT).show()
                } else {
                    // The OTP request is issued first and the progress dialog is shown afterwards;
                    // the activity is passed as the callback that handles the answer.
                    activity.viewModel.getOTP(activity.phoneNumber, activity)
                    activity.progressDialog.setMessage("Sending OTP...")
                    activity.progressDialog.setCanceledOnTouchOutside(false)
                    activity.progressDialog.show()
                }
            }
            22 -> {
                val activity = x as OTPSignUpActivity
                activity.onBackPressed()
            }
            23 -> {
                val activity = x as OnBoardingActivity
                // Finishing after the start removes the onboarding screen from the back stack, so
                // back from OpeningActivity does not return to it.
                activity.startActivity(Intent(activity, OpeningActivity::class.java))
                activity.finish()
            }
            24 -> (x as PDFDynamicCategoryActivity).overlayLayout.visibility =
                View.VISIBLE
            25 -> {
                val activity = x as PdfViewerActivity
                // canDownload is cleared and the button hidden first, so a second tap cannot queue
                // another download while this one is handed off.
                activity.canDownload = false
                val pdfName: String = activity.pdfName
                val title: String = activity.pdfTitle
                (activity.binding.downloadButton as FloatingActionButton).setVisibility(View.GONE)
                // From API 33 on, READ_EXTERNAL_STORAGE is not checked before creating the
                // download entry.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Reading selectedCourseModel or its fields may throw; the catch builds the
                    // same model with empty expiry date and course id, so the download goes ahead
                    // without course details.
                    val newDownloadModel: NewDownloadModel = try {
                        val courseModel: CourseModel =
                            activity.courseViewModel.selectedCourseModel
                        NewDownloadModel(
                            "0",
                            title,
                            "",
                            pdfName,
                            AppUtils.resolveDownloadUser(activity.loginManager.userKey, activity),
                            "pdf", "0", activity.pdfTag, courseModel.expiryDate, courseModel.id, "-1"
                        )
                    } catch (e: Exception) {
                        NewDownloadModel(
                            "0",
                            title,
                            "",
                            pdfName,
                            AppUtils.resolveDownloadUser(activity.loginManager.userKey, activity),
                            "pdf",
                            "0",
                            activity.pdfTag,
                            "",
                            "",
                            "-1"
                        )
                    }
                    // The model is handed over through downloadViewModel, and DownloadsActivity
                    // opens on tab 1; the viewer finishes before the new screen starts.
                    activity.downloadViewModel.setLatestPdfDownloadModel(newDownloadModel)
                    val intent2 = Intent(activity, DownloadsActivity::class.java)
                    intent2.putExtra("tab", 1)
                    activity.finish()
                    activity.startActivity(intent2)
                } else if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == 0
                ) {
                    val newDownloadModel2: NewDownloadModel = try {
                        val courseModel2: CourseModel =
                            activity.courseViewModel.selectedCourseModel
                        NewDownloadModel(
                            "0",
                            title,
                            "",
                            pdfName,
                            AppUtils.resolveDownloadUser(activity.loginManager.userKey, activity),
                            "pdf",
                            "0",
                            activity.pdfTag,
                            courseModel2.expiryDate,
                            courseModel2.id,
                            "-1"
                        )
                    } catch (e: Exception) {
                        NewDownloadModel(
                            "0",
                            title,
                            "",
                            pdfName,
                            AppUtils.resolveDownloadUser(activity.loginManager.userKey, activity),
                            "pdf",
                            "0",
                            activity.pdfTag,
                            "",
                            "",
                            "-1"
                        )
                    }
                    // Encryption fields are set only when encryptionKey is non-blank, which marks
                    // the file as encrypted and stores the key with its entry.
                    if (!AppUtils.isBlank(activity.encryptionKey)) {
                        newDownloadModel2.setEncryption("1")
                        newDownloadModel2.setKey(activity.encryptionKey)
                    }
                    activity.downloadViewModel.setLatestPdfDownloadModel(newDownloadModel2)
                    val intent3 = Intent(activity, DownloadsActivity::class.java)
                    intent3.putExtra("tab", 1)
                    activity.finish()
                    activity.startActivity(intent3)
                } else {
                    // When a rationale is due, the message is shown and the request is made again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        Toast.makeText(
                            activity,
                            activity.resources.getString(R.string.storage_permission),
                            Toast.LENGTH_LONG
                        ).show()
                        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 10011)
                    } else {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            10011
                        )
                    }
                }
            }
            26 -> {
                x as PreferenceCategoryActivity
            }
            27 -> {
                val holder = x as SliderCourseHolder
                // The installment model is saved as JSON under COURSE_INSTALLMENT_MODEL before
                // CourseInstallmentActivity starts, so that screen can read it from preferences;
                // branch 13 clears this key.
                holder.activity.sharedPreferences.edit().putString("COURSE_INSTALLMENT_MODEL", Gson().toJson(holder.activity.installmentModel)).apply()
                holder.activity.startActivity(Intent(holder.activity, CourseInstallmentActivity::class.java))
            }
            28 -> {
                val activity = x as TestActivity
                // Pausing cancels the countdown and sets isTimerRunning false here; resuming
                // relies on startTimer, and the icon always shows the action the next tap will
                // perform.
                if (activity.isTimerRunning) {
                    activity.countDownTimer.cancel()
                    activity.isTimerRunning = false
                    activity.playPauseButton.setImageResource(R.drawable.ic_play_icon)
                } else {
                    activity.startTimer()
                    activity.playPauseButton.setImageResource(R.drawable.ic_pause)
                }
            }
            else -> {
                val activity = x as TestSectionActivity
                // When canStartTest is false the tap is ignored. Otherwise the test opens and this
                // section screen finishes, and the quiz flag is added only when true, so
                // TestActivity sees it as absent otherwise.
                if (activity.canStartTest) {
                    val intent_test = Intent(activity.currentActivity, TestActivity::class.java)
                    if (activity.isQuizTestSeries) intent_test.putExtra("isQuizTestSeries", true)
                    activity.startActivity(intent_test)
                    activity.finish()
                }
            }

        }
    }
}
