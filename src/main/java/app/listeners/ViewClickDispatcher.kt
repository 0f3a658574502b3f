/*
 * Routes button clicks from many screens through one listener class, so each screen can reuse a
 * single click handler instead of defining its own. Each instance holds a target object and an
 * integer id, and the id picks which screen's action runs. onClick first checks for the
 * folder-course share case carried by the optional model, and otherwise branches on the id. In
 * that branch it casts the target to the activity type the id stands for, so an id paired with the
 * wrong target type throws ClassCastException at click time. Any id outside 0 to 28, including
 * negative ones, falls to the last branch and is treated as a TestActivity.
 */
package app.listeners

import android.Manifest
import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager

import com.tornevo.core.activity.AadharActivity
import com.tornevo.core.activity.AlarmSetActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.ChangePasswordActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.CourseInstallmentActivity
import com.tornevo.core.activity.EPSpecialWatchActivity
import com.tornevo.core.activity.EligibilityCalculatorActivity
import com.tornevo.core.activity.EligibilityCalculatorResultActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.ExoActivity
import com.tornevo.core.activity.FitAppSliderCourseActivity
import com.tornevo.core.activity.FolderNewCourseDetailActivity
import com.tornevo.core.activity.ForgotPasswordActivity
import com.tornevo.core.activity.GoogleDriveCourseActivity
import com.tornevo.core.activity.InstructorSearchActivity
import com.tornevo.core.activity.LiveInteractiveActivity
import com.tornevo.core.activity.MyCourseActivity
import com.tornevo.core.activity.MyPurchaseActivity
import com.tornevo.core.activity.NewPDFViewerActivity
import com.tornevo.core.activity.NewSignUpActivity
import com.tornevo.core.activity.OTPAuthenticationActivity
import com.tornevo.core.activity.OTPSignInActivity
import com.tornevo.core.activity.PDFNotesDynamicActivity
import com.tornevo.core.activity.ReferralActivity
import com.tornevo.core.activity.SettingActivity
import com.tornevo.core.activity.SignUpActivity
import com.tornevo.core.activity.SliderCourseHolder
import com.tornevo.core.activity.StudyMaterialActivity
import com.tornevo.core.activity.TeacherDetailsActivity
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.model.NewSignUpPostModel
import com.tornevo.core.model.PurchaseNotificationModel
import com.tornevo.core.model.PurchaseType
import com.examo.android.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import java.util.Calendar

import app.config.AppConfig
import util.AppUtils
import app.validation.InputValidator

/**
 * Both fields are fixed at construction. The id must match the concrete type of target, because
 * onClick casts target by id without checking its type first.
 */
class ViewClickDispatcher(@JvmField val target: Any, @JvmField val id: Int) : View.OnClickListener {
    // The row model of the three-argument form (FolderCourseAdapter's share button)
    @JvmField var model: Any? = null

    /**
     * Secondary form that also carries a row model. The model only changes behaviour when it is a
     * CourseModel and target is a FolderCourseAdapter. In every other case the instance acts like
     * the two-argument form.
     */
    constructor(target: Any, model: Any?, id: Int) : this(target, id) {
        this.model = model
    }

    /**
     * Runs at most one action per click. The share check comes first, so a matching model bypasses
     * the id completely. Every other click reaches the when and runs exactly one branch, because
     * the else arm covers every id not listed.
     */
    override fun onClick(view: View) {
        // A folder course row's share button shares that course by name.
        val course = model
        // Both type checks must pass. A CourseModel paired with any other target, or a null model,
        // falls through to the id dispatch below.
        if (course is com.tornevo.core.model.CourseModel && target is app.adapter.FolderCourseAdapter) {
            target.shareListener.shareCourse(course.courseName)
            return
        }
        when (id) {
            // Case 0 picks an image from the gallery. With storage permission, it sends an
            // ACTION_PICK intent for any image type, wrapped in a chooser, to the activity's
            // galleryLauncher, which receives the result. Without permission, it only asks through
            // the activity's readStoragePermission launcher, so the user has to tap again once
            // permission is granted.
            0 -> { val a = target as AadharActivity
                if (AppUtils.hasStoragePermission(a)) {
                    val intent = Intent()
                    intent.type = "image/*"
                    intent.action = Intent.ACTION_PICK
                    a.galleryLauncher.launch(Intent.createChooser(intent, AppUtils.getAppString(R.string.select_image)))
                } else { AppUtils.requestMediaPermission(a.readStoragePermission) } }
            1 -> { val a = target as AlarmSetActivity
                val cal = Calendar.getInstance()
                // Stores a clone, so the activity's sleepingTime is a separate object from the
                // local calendar whose fields seed the dialog.
                a.sleepingTime = cal.clone() as Calendar
                val hour = cal.get(Calendar.HOUR_OF_DAY)
                val minute = cal.get(Calendar.MINUTE)
                // The picker opens at the current time in 12-hour mode, because the last argument
                // is false. For example, at 21:05 it shows 9:05 PM. The chosen time is delivered
                // to AlarmSetActivity.TimeSetListener, not handled here.
                val timePickerDialog = TimePickerDialog(a, AlarmSetActivity.TimeSetListener(a), hour, minute, false)
                timePickerDialog.setTitle("Select Sleeping Time")
                timePickerDialog.show() }
            // Only shows the loading overlay; this branch never hides it again.
            2 -> { (target as CategorizedCourseActivity).binding.loading.visibility =
                    View.VISIBLE }
            3 -> { val a = target as ChangePasswordActivity
                a.onBackPressed() }
            4 -> { (target as CourseActivity).binding.loading.visibility =
                    View.VISIBLE }
            5 -> { val a = target as CourseInstallmentActivity
                // The purchase flow starts before the bottom sheet is dismissed, so the sheet
                // closes once the billing helper has been asked to launch.
                a.playBillingHelper.launchPurchaseFlow()
                a.bottomSheetDialog.dismiss() }
            6 -> { val a = target as EPSpecialWatchActivity
                // If either storage permission is missing, both are requested together under the
                // activity's permissionRequestCode. When both are already granted, the click does
                // nothing.
                if (ContextCompat.checkSelfPermission(a, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(a, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Where a rationale is due for either permission, the user also gets a toast.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(a, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(a, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // This call and the one in the else branch are identical; the only
                        // difference between the branches is the toast.
                        ActivityCompat.requestPermissions(a, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), a.permissionRequestCode)
                    } else {
                        Toast.makeText(a, a.resources.getString(R.string.storage_permission), Toast.LENGTH_SHORT).show()
                        ActivityCompat.requestPermissions(a, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), a.permissionRequestCode)
                    }
                } }
            7 -> { val a = target as EligibilityCalculatorActivity
                // A null attemptHistory blocks navigation and leaves the calculator screen as it
                // is.
                if (a.calculatorModel.attemptHistory == null) {
                    Toast.makeText(a, "Please select attempt history", Toast.LENGTH_SHORT).show()
                } else {
                    Log.d("EligibilityCalculatorActivity", "onCreate: ${a.calculatorModel}")
                    // Before leaving, the progress bar is forced to 100 and its label to "100%".
                    // The model then goes to the result screen under the extra key
                    // "calculator_model", and finish removes the calculator from the back stack.
                    a.progressBar.progress = 100
                    a.progressText.text = "100%"
                    val intent = Intent(a, EligibilityCalculatorResultActivity::class.java)
                    intent.putExtra("calculator_model", a.calculatorModel)
                    a.startActivity(intent)
                    a.finish()
                } }
            8 -> { val a = target as ExampurStyleCourseActivity
                // The loading dialog is only hidden, while the other dialog is dismissed.
                a.loadingDialog.hide()
                a.dialog.dismiss() }
            9 -> { val a = target as ExoActivity
                // toggle fullscreen
                if (a.isFullscreen) {
                    // Leaving fullscreen: systemUiVisibility 0 clears the immersive flags, the
                    // playback controls are hidden if present, and the orientation is locked to
                    // portrait. The player then fits its video and gets a fixed height from a
                    // dimension resource.
                    a.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(a, com.examo.android.R.drawable.exo_controls_fullscreen_enter))
                    a.window.decorView.systemUiVisibility = 0
                    if (a.getPlaybackControls() != null) a.getPlaybackControls()!!.hide()
                    a.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    (a.binding.playerView as PlayerView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                    val params = (a.binding.playerView as PlayerView).layoutParams as RelativeLayout.LayoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = a.resources.getDimensionPixelSize(com.examo.android.R.dimen.potrairtsize2)
                    (a.binding.playerView as PlayerView).layoutParams = params
                    // The flag is flipped last, so the next click takes the opposite branch.
                    a.isFullscreen = false
                } else {
                    a.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(a, com.examo.android.R.drawable.exo_icon_fullscreen_exit))
                    // Entering fullscreen: the sticky immersive flags hide the status and
                    // navigation bars, controls are shown if present, and the orientation follows
                    // the sensor between the two landscape directions. The player is then
                    // stretched to fill its parent in both directions.
                    a.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    if (a.getPlaybackControls() != null) a.getPlaybackControls()!!.show()
                    a.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    if (!AppUtils.isTabletScreen(a)) (a.binding.playerView as PlayerView).setResizeMode(
                        AppUtils.getVideoColumnCount()
                    )
                    else (a.binding.playerView as PlayerView).setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
                    // The existing RelativeLayout params are modified and then reassigned, because
                    // the player only picks up the new size when its layout params are set again.
                    val params = (a.binding.playerView as PlayerView).layoutParams as RelativeLayout.LayoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    (a.binding.playerView as PlayerView).layoutParams = params
                    a.isFullscreen = true
                } }
            10 -> { (target as FitAppSliderCourseActivity).bottomSheet.dismiss() }
            11 -> { val a = target as FolderNewCourseDetailActivity
                a.paymentsBinding.couponLayout.visibility = View.VISIBLE }
            12 -> { val a = target as ForgotPasswordActivity
                // Back acts in two steps. While the error panel is visible, a click swaps it back
                // to the form; only a click with the error panel hidden leaves the screen.
                if (a.binding.errorLayout.visibility == View.VISIBLE) {
                    a.binding.errorLayout.visibility = View.GONE
                    a.binding.formLayout.visibility = View.VISIBLE
                } else {
                    a.onBackPressed()
                } }
            13 -> { (target as GoogleDriveCourseActivity).dialog.dismiss() }
            14 -> { val a = target as InstructorSearchActivity
                a.finish() }
            15 -> { val a = target as LiveInteractiveActivity
                a.onBackPressed() }
            16 -> { val a = target as MyCourseActivity
                val courseTabs = a.courseTabs
                if (!AppUtils.isBlank("") && courseTabs.tabTitles.contains("")) {
                    (courseTabs.binding.viewPager as ViewPager).currentItem = courseTabs.tabTitles.indexOf("")
                } }
            17 -> { (target as MyPurchaseActivity).binding.loading.visibility = View.VISIBLE }
            18 -> { val a = target as NewPDFViewerActivity
                // The orientation comes from an if expression that also swaps the fab icon as a
                // side effect. Leaving fullscreen restores UNSPECIFIED, which lets the system
                // choose the orientation; entering it locks to sensor landscape.
                a.requestedOrientation =
                    if (a.isFullscreen) {
                        (a.binding.fab as ExtendedFloatingActionButton).icon = ResourcesCompat.getDrawable(
                            a.resources, com.examo.android.R.drawable.youtube_normal_icon, a.theme)
                        ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    } else {
                        (a.binding.fab as ExtendedFloatingActionButton).icon = ResourcesCompat.getDrawable(
                            a.resources,
                            com.examo.android.R.drawable.youtube_fullscreen_icon, a.theme)
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                // The flag is flipped after the orientation is set, so it records the state the
                // click just applied.
                a.isFullscreen = !a.isFullscreen }
            19 -> { val a = target as NewSignUpActivity
                // An unchecked terms box stops everything before any field is read.
                if ((a.binding.termsCheckBox as CheckBox).isChecked) {
                    // Collect and trim inputs
                    val firstName = (a.binding.firstNameField as EditText).text.toString().trim()
                    val lastName = (a.binding.lastNameField as EditText).text.toString().trim()
                    val phone = (a.binding.phoneField as EditText).text.toString().trim()
                    val email = (a.binding.emailField as EditText).text.toString().trim()
                    val password = (a.binding.passwordField as TextInputEditText).text.toString().trim()
                    val gender = (a.binding.genderSpinner as Spinner).selectedItem.toString()
                    val dob = (a.binding.dobField as EditText).text.toString().trim()
                    val weight = (a.binding.weightField as EditText).text.toString().trim()
                    val height = (a.binding.heightField as EditText).text.toString().trim()
                    // Validate each field step by step
                    if (!InputValidator.isValidName(firstName)) {
                        a.showError("First Name is required")
                    } else if (!InputValidator.isValidName(lastName)) {
                        a.showError("Last Name is required")
                    } else if (!InputValidator.isValidPhone(phone)) {
                        a.showError("Invalid Phone Number")
                    } else if (!InputValidator.isValidEmail(email)) {
                        a.showError("Invalid Email")
                    } else if (!InputValidator.isNotEmpty(password)) {
                        a.showError("Invalid Password")
                    } else if (!InputValidator.isNotEmpty(gender)) {
                        a.showError("Gender is required")
                    } else if (!InputValidator.isNotEmpty(dob)) {
                        a.showError("Date of birth is required")
                    } else if (!InputValidator.isNotEmpty(weight)) {
                        a.showError("Weight is required")
                    } else if (!InputValidator.isNotEmpty(height)) {
                        a.showError("Height is required")
                    } else {
                        // All validations passed, proceed with registration
                        a.postModel = NewSignUpPostModel(
                            email,
                            password,
                            phone,
                            "$firstName $lastName", // Combine first and last name
                            "",
                            "",
                            "",
                            gender,
                            height,
                            weight,
                            dob
                        )
                        (a.binding.progressBar as ProgressBar).visibility = View.VISIBLE
                        // The button is disabled and the progress bar shown before the request, so
                        // repeated taps cannot submit twice. This branch never re-enables them.
                        a.binding.signUpButton.isEnabled = false
                        a.binding.signUpButton.isClickable = false
                        a.viewModel.signUpWithExtraFields(a, a, a.postModel)
                    }
                } else {
                    a.showError("Agree the Terms and Conditions to proceed.")
                } }
            20 -> { val a = target as OTPAuthenticationActivity
                // Both resend buttons, text and call, are disabled before the text resend is
                // requested, so neither can be tapped again while it runs.
                a.binding.resendTextButton.isEnabled = false
                a.binding.resendCallButton.isEnabled = false
                a.authViewModel.resendOtp(a.otpValue, "text", a) }
            21 -> { val a = target as OTPSignInActivity
                a.onBackPressed() }
            22 -> { (target as PDFNotesDynamicActivity).progressView.visibility = View.VISIBLE }
            23 -> { val a = target as ReferralActivity
                // Copies the referral code currently shown in codeView to the system clipboard as
                // plain text labelled "app_referral_code", then confirms with a toast.
                val clipboard = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("app_referral_code", a.binding.codeView.text.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(a, "Referral Code Copied!", Toast.LENGTH_SHORT).show() }
            24 -> { val a = target as SettingActivity
                // Once the ACTIVATE_SCREENSHOT preference is true, taps only show a toast and the
                // counter no longer changes.
                if (!a.prefs.getBoolean("ACTIVATE_SCREENSHOT", false)) {
                    // The seventh tap fetches the remote config
                    if (a.screenshotClicks == 7) {
                        val remoteConfig = FirebaseRemoteConfig.getInstance()
                        // A minimum fetch interval of 3600 seconds means a fetch within an hour of
                        // the last successful one can be answered from the cached values.
                        val params = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build()
                        remoteConfig.setConfigSettingsAsync(params)
                        remoteConfig.fetchAndActivate()
                            .addOnSuccessListener(SignInSuccessListener(a, remoteConfig, 0))
                            .addOnFailureListener(SignInFailureListener(a, 0))
                        // The counter restarts at 1, not 0, after a fetch. A value above 7 matches
                        // neither branch, so it stays where it is.
                        a.screenshotClicks = 1
                    } else if (a.screenshotClicks < 7) a.screenshotClicks += 1
                } else Toast.makeText(a, "Screenshot Already Enabled", Toast.LENGTH_SHORT).show() }
            25 -> { val a = target as SignUpActivity
                if (a.binding.termsCheckBox.isChecked) {
                    AppUtils.hideKeyboard(a)
                    // Connectivity is checked before any field, so offline users see only the
                    // no-connection snackbar.
                    val isNetworkAvailable = AppConfig.isNetworkAvailable(a)
                    if (!isNetworkAvailable) {
                        Snackbar.make(a.binding.root, a.resources.getString(R.string.no_internet_connection), Snackbar.LENGTH_SHORT).show()
                    } else {
                        val passwordInput = a.binding.passwordField.text.toString().trim()
                        // In strict mode the trimmed password must fully match
                        // SignUpActivity.passwordPattern. Otherwise any non-blank value of at
                        // least 6 characters passes. For example, "abc12" fails and "  abcdef  "
                        // trims to six characters and passes.
                        val isPasswordValid = if (AppConfig.isStrictPasswordMode()) {
                            !AppUtils.isBlank(passwordInput) && SignUpActivity.passwordPattern.matcher(passwordInput).matches()
                        } else {
                            !AppUtils.isBlank(passwordInput) && passwordInput.length >= 6
                        }

                        if (!isPasswordValid) {
                            // The message matches the rule that was applied, so strict mode shows
                            // the extended wording.
                            val msg = if (AppConfig.isStrictPasswordMode()) a.resources.getString(R.string.password_validation_extra) else a.resources.getString(R.string.password_validation)
                            Toast.makeText(a, msg, Toast.LENGTH_SHORT).show()
                        } else if (!InputValidator.isValidName(a.binding.nameField.text.toString().trim())) {
                            Snackbar.make(a.binding.root, a.resources.getString(R.string.enter_your_name), Snackbar.LENGTH_SHORT).show()
                        } else if (!InputValidator.isValidPhone(a.binding.phoneField.text.toString().trim())) {
                            Snackbar.make(a.binding.root, a.resources.getString(R.string.please_enter_your_phone_number_validation), Snackbar.LENGTH_SHORT).show()
                        } else if (!InputValidator.isValidEmail(a.binding.emailField.text.toString().trim())) {
                            Snackbar.make(a.binding.root, a.resources.getString(R.string.please_enter_your_email_id), Snackbar.LENGTH_SHORT).show()
                        } else if (!InputValidator.isValidName(a.binding.usernameField.text.toString().trim())) {
                            Snackbar.make(a.binding.root, a.resources.getString(R.string.please_enter_your_username), Snackbar.LENGTH_SHORT).show()
                        } else if (AppConfig.isDistrictRequired() && !InputValidator.isValidName(a.binding.districtField.text.toString().trim())) {
                            Snackbar.make(a.binding.root, a.resources.getString(R.string.enter_district), Snackbar.LENGTH_SHORT).show()
                        } else if (AppConfig.isStateRequired() && a.binding.stateSpinner.selectedItemPosition == 0) {
                            Snackbar.make(a.binding.root, a.resources.getString(R.string.please_select_state), Snackbar.LENGTH_SHORT).show()
                        } else {
                            a.binding.progressBar.visibility = View.VISIBLE
                            a.binding.signUpButton.isEnabled = false
                            a.binding.signUpButton.isClickable = false
                            // Field values are read again from the views at submit time, not
                            // reused from the checks above. State and district are sent as empty
                            // strings when not required. The progress bar and button are passed
                            // along with the other values.
                            a.viewModel.makeUserToSignUp(a.host, 
                                a.binding.emailField.text.toString().trim(), 
                                a.binding.phoneField.text.toString().trim(), 
                                a.binding.nameField.text.toString().trim(), 
                                a.binding.usernameField.text.toString().trim(), 
                                if (AppConfig.isStateRequired()) a.binding.stateSpinner.selectedItem.toString() else "", 
                                a.binding.passwordField.text.toString().trim(), 
                                a.userSession, 
                                a.binding.progressBar, 
                                a.binding.signUpButton, 
                                if (AppConfig.isDistrictRequired()) a.binding.districtField.text.toString().trim() else ""
                            )
                        }
                    }
                } else {
                    Snackbar.make(a.binding.root, "Agree the Terms and Conditions to proceed.", Snackbar.LENGTH_SHORT).show()
                } }
            26 -> { val a = target as SliderCourseHolder
                // The purchase notification is saved from the course's fields before
                // buyCourseForFree is called with the same course id.
                AppUtils.savePurchaseNotification(a.activity, PurchaseNotificationModel(a.activity.course.courseName, a.activity.course.id, a.activity.course.courseThumbnail, a.activity.course.test_series_id, PurchaseType.Course))
                a.activity.buyCourseForFree(a.activity.course.id) }
            // Only shows the loading overlay; this branch never hides it again.
            27 -> { (target as StudyMaterialActivity).binding.loading.visibility = View.VISIBLE }
            28 -> { (target as TeacherDetailsActivity).detailsView.visibility = View.VISIBLE }
            else -> { val a = target as TestActivity
                // The default branch replaces the content view's layout params with full width,
                // wrapped height and a dp5-resource margin on all four sides. It then requests a
                // layout pass so the new params apply, and finally removes the loading view from
                // the layout.
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(a.resources.getDimensionPixelSize(R.dimen.dp5), a.resources.getDimensionPixelSize(R.dimen.dp5), a.resources.getDimensionPixelSize(R.dimen.dp5), a.resources.getDimensionPixelSize(R.dimen.dp5))
                a.contentView.layoutParams = params
                a.contentView.requestLayout()
                a.loadingView.visibility = View.GONE }
        }
    }

}
