/*
 * Turns a single click into one of many screen-specific actions, chosen by the integer fixed when
 * the listener is built. Each id from 0 to 28 has its own branch, and any other value falls
 * through to the rating-dialog branch. Every branch first casts the shared host to one concrete
 * activity type, so an id paired with the wrong host fails with a ClassCastException on the first
 * click. The listener keeps no state of its own between clicks. Toggles such as fullscreen or
 * download flags are read from and written back to fields on the host, so repeated clicks
 * alternate correctly.
 */
package app.listeners

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.tornevo.core.activity.AadharActivity
import com.tornevo.core.activity.AlarmSetActivity
import com.tornevo.core.activity.CartActivity
import com.tornevo.core.activity.CategorizedCourseActivity
import com.tornevo.core.activity.CounsellingActivity
import com.tornevo.core.activity.CourseActivity
import com.tornevo.core.activity.CourseDetailActivity
import com.tornevo.core.activity.CourseInstallmentActivity
import com.tornevo.core.activity.CustomExoPlayerActivity
import com.tornevo.core.activity.EligibilityCalculatorActivity
import com.tornevo.core.activity.ExampurStyleCourseActivity
import com.tornevo.core.activity.Exo2Activity
import com.tornevo.core.activity.FolderCourseDetailActivity
import com.tornevo.core.activity.FolderCoursesActivity
import com.tornevo.core.activity.InstructorSearchActivity
import com.tornevo.core.activity.LivePlayer1Activity
import com.tornevo.core.activity.NewOTPSignUpActivity
import com.tornevo.core.activity.NewPDFViewerActivity
import com.tornevo.core.activity.OTPSignUpActivity
import com.tornevo.core.activity.OfflineCenterCoursesActivity
import com.tornevo.core.activity.OnBoardingActivity
import com.tornevo.core.activity.OpeningActivity
import com.tornevo.core.activity.PdfViewerActivity
import com.tornevo.core.activity.PreferenceCategoryActivity
import com.tornevo.core.activity.ReferralActivity
import com.tornevo.core.activity.SearchActivity
import com.tornevo.core.activity.SignInActivity
import com.tornevo.core.activity.SignUpActivity
import com.tornevo.core.activity.StoreActivity
import com.tornevo.core.activity.StoreSearchActivity
import com.tornevo.core.activity.TestActivity
import com.tornevo.core.activity.UploadImageActivity
import com.tornevo.core.activity.VideoDoubtPlayerActivity
import com.tornevo.core.model.CourseModel
import com.tornevo.core.model.PaymentType
import com.tornevo.core.receiver.ReminderReceiver
import com.tornevo.core.service.TimerService
import com.examo.android.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import app.config.AppConfig
import util.AppUtils
import java.io.IOException
import java.util.HashMap
import timber.log.Timber

/**
 * Click listener shared by many screens; [actionId] selects the action performed on [host].
 */
class ActionClickListener2(@JvmField val host: ActionHost, @JvmField val actionId: Int) : View.OnClickListener {

    /**
     * The view argument is used only by the eligibility branch, to find a window token for hiding
     * the keyboard. Every other branch ignores it, so a null view is harmless there.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                // Casting rather than checking means a mismatched actionId and host is reported
                // immediately as an exception instead of silently doing nothing.
                val act = host as AadharActivity
                // If bitmapToBase64 yields null, the elvis return ends the click without calling
                // the upload. Any exception from getBitmap, for example an unreadable
                // selectedImageUri, is not caught here and propagates out of onClick.
                val base64 = AppUtils.bitmapToBase64(
                    MediaStore.Images.Media.getBitmap(act.contentResolver, act.selectedImageUri)
                ) ?: return
                // Only a non-null Base64 string reaches the view model, together with the
                // activity, which is passed as the second argument.
                act.userProfileViewModel.uploadAadharImage(base64, act)
            }
            1 -> {
                val act = host as AlarmSetActivity
                // The enabled flag is cleared before checking whether anything is actually
                // scheduled, so it ends up false even when the no-reminder toast is shown.
                act.prefs.edit().putBoolean("WATER_REMINDER_ENABLED", false).apply()
                // From API 26 the reminder is taken to be a running TimerService. Below that it is
                // taken to be an AlarmManager alarm targeting ReminderReceiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (act.isServiceRunning(TimerService::class.java)) {
                        // The service is stopped only when isServiceRunning reports it. Otherwise
                        // the user is told there was nothing to cancel.
                        act.stopService(Intent(act.applicationContext, TimerService::class.java))
                        Toast.makeText(act, R.string.reminder_cancelled, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(act, R.string.no_reminder, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // AlarmManager.cancel matches alarms whose PendingIntent is equal to this one:
                    // the same receiver component and the same request code 5001. The extras do
                    // not take part in that match.
                    val alarmIntent = Intent(act.baseContext, ReminderReceiver::class.java)
                    val pIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.getBroadcast(act.baseContext, 5001, alarmIntent, PendingIntent.FLAG_IMMUTABLE)
                    else
                        PendingIntent.getBroadcast(act.baseContext, 5001, alarmIntent, PendingIntent.FLAG_CANCEL_CURRENT)
                    val alarm = act.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // Cancelling an alarm that was never set does nothing, so this path always
                    // reports the reminder as cancelled.
                    alarm.cancel(pIntent)
                    act.prefs.edit().putBoolean("WATER_REMINDER_ENABLED", false).apply()
                    Toast.makeText(act, act.getString(R.string.reminder_cancelled), Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val act = host as CartActivity
                // The payment choice dialog is closed before the payment starts, so it does not
                // stay over the payment flow.
                act.paymentDialog.dismiss()
                // The amount is built in three steps. The order item's price string has any "EMI -
                // " text removed, getTransactionPrice is applied, and the result is converted with
                // toLong. For example, a price of "EMI - 499" becomes "499" before
                // getTransactionPrice runs. The cast to CourseModel throws if the order item is
                // some other model.
                act.bharatXViewModel.initiatePayment(
                    act,
                    act.paymentViewModel.getTransactionPrice(
                        (act.orderModel.item as CourseModel)
                            .price
                            .replace("EMI - ", "")
                    ).toLong(),
                    act.orderModel.itemType,
                    act.orderModel.itemId,
                    act.paymentBinding.couponText.text.toString()
                )
            }
            3 -> {
                val act = host as CategorizedCourseActivity
                // This hides the loader and closes the dialog, and it does nothing more. The same
                // two-step close is used for CourseActivity in branch 5.
                act.progressLoader.hide()
                act.dialog.dismiss()
            }
            4 -> {
                val act = host as CounsellingActivity
                // The non-null assertion throws if paymentDialog was never created before this
                // click.
                act.paymentDialog!!.dismiss()
                // The counselling id, plan id and selected model price are read from the host at
                // click time, and the payment is started with the RAZORPAY payment type.
                act.viewModel.startPaymentApi(act, act.counsellingId, act.planId, act.selectedModel.cPrice, PaymentType.RAZORPAY)
            }
            5 -> {
                val act = host as CourseActivity
                act.progressLoader.hide()
                act.dialog.dismiss()
            }
            6 -> {
                val act = host as CourseDetailActivity
                // Only the loading view is shown here. Any work that follows is not started by
                // this listener.
                act.binding.loadingView.visibility = View.VISIBLE
            }
            // All the work is delegated to the activity's static refreshInstallments, which
            // receives the cast host.
            7 -> CourseInstallmentActivity.refreshInstallments(host as CourseInstallmentActivity)
            8 -> {
                val act = host as CustomExoPlayerActivity
                // isFullscreen tells which way to switch, and each side sets it to the opposite
                // value at its end. Reordering the steps or skipping that last assignment would
                // make the next click repeat the same mode.
                if (act.isFullscreen) {
                    act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    act.fullScreenBtn.setImageDrawable(ContextCompat.getDrawable(act, R.drawable.exo_controls_fullscreen_enter))
                    // A value of 0 clears every system UI flag, which undoes the
                    // SYSTEM_UI_FLAG_FULLSCREEN set when entering fullscreen.
                    act.window.decorView.systemUiVisibility = 0
                    act.supportActionBar?.show()
                    act.binding.playerView.resizeMode = 0
                    // On leaving fullscreen the video container goes back to full width and the
                    // fixed portrait height from the potrairtsize2 dimension.
                    val p = act.binding.videoViewLayout.layoutParams
                    p.width = ViewGroup.LayoutParams.MATCH_PARENT
                    p.height = act.resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    act.binding.videoViewLayout.layoutParams = p
                    act.isFullscreen = false
                } else {
                    act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    act.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                    act.fullScreenBtn.setImageDrawable(ContextCompat.getDrawable(act, R.drawable.exo_icon_fullscreen_exit))
                    act.supportActionBar?.hide()
                    // Tablets always get resize mode 1. Other screens take whatever value
                    // getVideoColumnCount returns.
                    if (!AppUtils.isTabletScreen(act)) {
                        act.binding.playerView.resizeMode = AppUtils.getVideoColumnCount()
                    } else {
                        act.binding.playerView.resizeMode = 1
                    }
                    // In fullscreen the container fills its parent in both directions.
                    val p = act.binding.videoViewLayout.layoutParams
                    p.width = ViewGroup.LayoutParams.MATCH_PARENT
                    p.height = ViewGroup.LayoutParams.MATCH_PARENT
                    act.binding.videoViewLayout.layoutParams = p
                    act.isFullscreen = true
                }
            }
            9 -> {
                val act = host as EligibilityCalculatorActivity
                // The state must be non-empty and must also be an exact, case-sensitive entry of
                // stateList. Text typed without picking a list entry fails here and shows the
                // toast.
                if (!act.stateInput.text.toString().equals("") && act.stateList.contains(act.stateInput.text.toString())) {
                    act.eligibilityHelper.setState(act.stateInput.text.toString())
                    // The keyboard is hidden only when a view was passed, because its window token
                    // is needed for that call.
                    if (view != null) {
                        val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    // On success the form, the state picker and the submit area are hidden and
                    // only the result layout stays visible.
                    act.stateSelectLayout.visibility = View.GONE
                    act.resultLayout.visibility = View.VISIBLE
                    act.formLayout.visibility = View.GONE
                    act.submitLayout.visibility = View.GONE
                } else {
                    Toast.makeText(act, "Please select a state", Toast.LENGTH_SHORT).show()
                }
            }
            10 -> {
                val act = host as ExampurStyleCourseActivity
                act.binding.loadingView.visibility = View.VISIBLE
            }
            11 -> {
                // This mirrors the toggle in branch 8, with two differences. The layout params are
                // resized on the player view itself and must be RelativeLayout params, or the cast
                // throws. Leaving fullscreen also sets an unspecified orientation rather than
                // portrait.
                val act = host as Exo2Activity
                if (act.isFullscreen) {
                    act.fullScreenBtn.setImageDrawable(ContextCompat.getDrawable(act, R.drawable.exo_controls_fullscreen_enter))
                    act.supportActionBar?.show()
                    act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    act.binding.playerView.resizeMode = 0
                    val p = act.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    p.width = ViewGroup.LayoutParams.MATCH_PARENT
                    p.height = act.resources.getDimensionPixelSize(R.dimen.potrairtsize2)
                    act.binding.playerView.layoutParams = p
                    act.isFullscreen = false
                } else {
                    act.fullScreenBtn.setImageDrawable(ContextCompat.getDrawable(act, R.drawable.exo_icon_fullscreen_exit))
                    act.supportActionBar?.hide()
                    act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    if (!AppUtils.isTabletScreen(act)) {
                        act.binding.playerView.resizeMode = AppUtils.getVideoColumnCount()
                    } else {
                        act.binding.playerView.resizeMode = 1
                    }
                    val p = act.binding.playerView.layoutParams as RelativeLayout.LayoutParams
                    p.width = ViewGroup.LayoutParams.MATCH_PARENT
                    p.height = ViewGroup.LayoutParams.MATCH_PARENT
                    act.binding.playerView.layoutParams = p
                    act.isFullscreen = true
                }
            }
            12 -> {
                val act = host as FolderCourseDetailActivity
                // The purchase flow is launched before the payment dialog is dismissed.
                act.playBillingHelper.launchPurchaseFlow()
                act.paymentDialog.dismiss()
            }
            13 -> {
                val act = host as FolderCoursesActivity
                val intent = Intent(act, SearchActivity::class.java)
                // The search screen is opened with the showOnlyFolder flag and Dashboard as the
                // screen name.
                intent.putExtra("showOnlyFolder", true)
                intent.putExtra("ScreenName", "Dashboard")
                act.startActivity(intent)
            }
            14 -> {
                val act = host as InstructorSearchActivity
                // Clearing the query also forces the empty state and hides the results list.
                act.binding.searchInput.setText("")
                act.binding.emptyLayout.visibility = View.VISIBLE
                act.binding.recyclerView.visibility = View.GONE
            }
            15 -> {
                val act = host as LivePlayer1Activity
                // The episode list's current visibility decides the toggle. The arrow is set to
                // 180 degrees while the list is shown and back to 360 degrees when it is hidden.
                if (act.binding.content.header.episodeList.visibility == View.VISIBLE) {
                    act.binding.content.header.arrowIcon.rotation = 360f
                    act.binding.content.header.episodeList.visibility = View.GONE
                } else {
                    act.binding.content.header.arrowIcon.rotation = 180f
                    act.binding.content.header.episodeList.visibility = View.VISIBLE
                }
            }
            16 -> {
                val act = host as NewOTPSignUpActivity
                // Checks run in a fixed order, and only the first failing one is reported:
                // connectivity, then a non-blank name, then the district (only when districts are
                // enabled), then the state.
                if (AppConfig.isOnline(act)) {
                    if (act.binding.name.text.toString().trim() != "") {
                        val info1 = act.binding.info1.text.toString().trim()
                        val info2 = act.binding.info2.text.toString().trim()
                        var districtOk = true
                        if (AppConfig.isDistrictEnabled()) {
                            districtOk = !AppUtils.isBlank(act.binding.district.text.toString().trim())
                        }
                        if (districtOk) {
                            // Spinner position 0 counts as no selection, but it is rejected only
                            // when AppConfig requires a state.
                            if (act.binding.stateSpinner.selectedItemPosition == 0 && AppConfig.isStateRequired()) {
                                Snackbar.make(act.binding.root, act.resources.getString(R.string.please_select_state), Snackbar.LENGTH_LONG).show()
                            } else {
                                act.binding.progressBar.visibility = View.VISIBLE
                                // Both enabled and clickable are switched off before the request,
                                // so more taps cannot send the profile again from this branch.
                                act.binding.submitButton.isEnabled = false
                                act.binding.submitButton.isClickable = false
                                val param = HashMap<String, String>()
                                param["userid"] = act.loginManager.userId
                                param["name"] = act.binding.name.text.toString().trim()
                                param["phone"] = act.phone
                                param["email"] = act.binding.email.text.toString().trim()
                                param["password"] = act.binding.password.text.toString().trim()
                                // When no state is required, an empty string is sent rather than
                                // leaving the key out.
                                param["state"] = if (AppConfig.isStateRequired()) {
                                    act.binding.stateSpinner.selectedItem.toString()
                                } else ""
                                param["info_1"] = act.binding.info1.text.toString().trim()
                                param["info_2"] = act.binding.info2.text.toString().trim()
                                // The district key is added only when districts are enabled, so
                                // the server may receive maps with or without it.
                                if (AppConfig.isDistrictEnabled()) {
                                    param["district"] = act.binding.district.text.toString().trim()
                                }
                                act.profileViewModel.updateProfileThroughOTP(param, act)
                            }
                        } else {
                            Snackbar.make(act.binding.root, act.resources.getString(R.string.enter_district), Snackbar.LENGTH_LONG).show()
                        }
                    } else {
                        Snackbar.make(act.binding.root, act.resources.getString(R.string.enter_your_name), Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(act.binding.root, act.resources.getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG).show()
                }
            }
            17 -> {
                val act = host as NewPDFViewerActivity
                // The flag is set before the download starts and cleared again if
                // startDownload throws.
                act.downloadRequested = true
                try {
                    Toast.makeText(act, "Downloading File", Toast.LENGTH_LONG).show()
                    act.startDownload()
                } catch (e: IOException) {
                    e.printStackTrace()
                    act.downloadRequested = false
                    Toast.makeText(act, "Download failed", Toast.LENGTH_LONG).show()
                }
            }
            18 -> {
                val act = host as OTPSignUpActivity
                if (AppConfig.isOnline(act)) {
                    // The validation order matches branch 16. Here, however, the name is compared
                    // case-insensitively to the empty string, which has the same effect as an
                    // emptiness check.
                    if (!act.binding.name.text.toString().trim().equals("", ignoreCase = true)) {
                        val districtOk = if (AppConfig.isDistrictEnabled()) {
                            !AppUtils.isBlank(act.binding.district.text.toString().trim())
                        } else true
                        if (districtOk) {
                            // Unlike branch 16, position 0 is always rejected here, because this
                            // form always requires a state.
                            if (act.binding.stateSpinner.selectedItemPosition == 0) {
                                Snackbar.make(act.binding.root, act.resources.getString(R.string.please_select_state), Snackbar.LENGTH_LONG).show()
                            } else {
                                act.binding.progressBar.visibility = View.VISIBLE
                                act.binding.submitButton.isEnabled = false
                                act.binding.submitButton.isClickable = false
                                // This map differs from branch 16. It adds devicetoken and
                                // mydeviceid and leaves out email, password and the two info
                                // fields.
                                val params = HashMap<String, String>()
                                params["userid"] = act.loginManager.userId
                                params["name"] = act.binding.name.text.toString().trim()
                                params["phone"] = act.phone
                                params["state"] = act.binding.stateSpinner.selectedItem.toString()
                                params["devicetoken"] = act.loginManager.deviceToken
                                params["mydeviceid"] = AppUtils.getAndroidId(act.context)
                                if (AppConfig.isDistrictEnabled()) {
                                    params["district"] = act.binding.district.text.toString().trim()
                                }
                                act.profileViewModel.updateProfileThroughOTP(params, act)
                            }
                        } else {
                            Snackbar.make(act.binding.root, act.resources.getString(R.string.enter_district), Snackbar.LENGTH_LONG).show()
                        }
                    } else {
                        Snackbar.make(act.binding.root, act.resources.getString(R.string.enter_your_name), Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Snackbar.make(act.binding.root, act.resources.getString(R.string.no_internet_connection), Snackbar.LENGTH_LONG).show()
                }
            }
            19 -> {
                val act = host as OfflineCenterCoursesActivity
                act.loadingView.visibility = View.VISIBLE
            }
            20 -> {
                val act = host as OnBoardingActivity
                // Once currentPage() reports a value above 2, OpeningActivity is started and
                // onboarding is finished, so Back does not return to it. Otherwise the pager is
                // moved to the index currentPage() returns.
                if (act.currentPage() > 2) {
                    act.startActivity(Intent(act, OpeningActivity::class.java))
                    act.finish()
                } else {
                    act.binding.viewPager.currentItem = act.currentPage()
                }
            }
            21 -> {
                val act = host as PdfViewerActivity
                // The icon is chosen from the state before the switch. The flag is flipped only
                // after the orientation has been set.
                if (act.isFullscreen) {
                    (act.binding.fullscreenButton as ExtendedFloatingActionButton).icon =
                        ResourcesCompat.getDrawable(act.resources, R.drawable.youtube_normal_icon, act.theme)
                    act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                } else {
                    (act.binding.fullscreenButton as ExtendedFloatingActionButton).icon =
                        ResourcesCompat.getDrawable(act.resources, R.drawable.youtube_fullscreen_icon, act.theme)
                    act.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
                act.isFullscreen = !act.isFullscreen
            }
            22 -> {
                // No action for this screen.
                host as PreferenceCategoryActivity
            }
            23 -> {
                val act = host as ReferralActivity
                val message = act.shareMessage
                // The share message is placed directly into the query of the send URL, and the
                // intent is pinned to a single package.
                try {
                    val pm = act.packageManager
                    val whatsappIntent = Intent(Intent.ACTION_VIEW)
                    val url = "https://api.whatsapp.com/send?text=$message"
                    whatsappIntent.setPackage("com.whatsapp")
                    whatsappIntent.data = Uri.parse(url)
                    // When resolveActivity finds nothing, for example because the app is not
                    // installed, a toast is shown instead of starting the activity. Any other
                    // failure is caught below and gets the same toast.
                    if (whatsappIntent.resolveActivity(pm) != null) {
                        act.startActivity(whatsappIntent)
                    } else {
                        Toast.makeText(act, act.resources.getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Timber.d(e.toString())
                    Toast.makeText(act, act.resources.getString(R.string.no_whatsapp), Toast.LENGTH_SHORT).show()
                }
            }
            24 -> {
                val act = host as SignUpActivity
                val signInIntent = Intent(act, SignInActivity::class.java)
                // The sign-up screen is finished first and the sign-in screen is then started from
                // it. It is not kept in the back stack.
                act.finish()
                act.startActivity(signInIntent)
            }
            25 -> {
                val act = host as StoreActivity
                act.loadingView.visibility = View.VISIBLE
            }
            26 -> {
                val act = host as StoreSearchActivity
                // The search is always restarted with argument 0.
                act.search(0)
            }
            27 -> {
                val act = host as TestActivity
                // The existing loading dialog is closed, and a new ProgressDialog is created and
                // stored on the host on every click.
                act.loadingDialog.dismiss()
                act.progressDialog = ProgressDialog(act)
                // The message depends on isQuiz. The title is the same for quizzes and tests.
                if (act.isQuiz) {
                    act.progressDialog.setMessage("Loading Quiz...")
                } else {
                    act.progressDialog.setMessage("Loading Test...")
                }
                act.progressDialog.setTitle("Please wait")
                act.progressDialog.show()
                // The fetch starts only after the progress dialog is showing.
                act.testViewModel.fetchTestSection(act)
            }
            28 -> {
                val act = host as UploadImageActivity
                // Without storage permission, only a permission request is made. The user has to
                // click again after granting it to open the picker.
                if (AppUtils.hasStoragePermission(act)) {
                    // The implicit pick intent for any image type is wrapped in a chooser titled
                    // with the select_image string.
                    val pickIntent = Intent().apply { type = "image/*"; action = Intent.ACTION_PICK }
                    act.galleryLauncher.launch(Intent.createChooser(pickIntent, AppUtils.getAppString(R.string.select_image)))
                } else {
                    AppUtils.requestMediaPermission(act.readStoragePermission)
                }
            }
            else -> {
                // Shows the rating dialog of VideoDoubtPlayerActivity.
                val act = host as VideoDoubtPlayerActivity
                // The rating lives in a local that both listeners close over. It starts at 0,
                // which the submit handler treats as nothing chosen.
                var rating = 0f
                val rootView = act.layoutInflater.inflate(R.layout.rating_dialog_layout, null, false)
                // missingId is set just before each lookup. If a lookup returns null, the error
                // below names the first view the layout lacks.
                var missingId = R.id.rating
                val ratingBar = ViewBindings.findChildViewById<View>(rootView, R.id.rating) as RatingBar?
                if (ratingBar != null) {
                    missingId = R.id.submit
                    val submitBtn = ViewBindings.findChildViewById<View>(rootView, R.id.submit) as Button?
                    if (submitBtn != null) {
                        // This line runs only after both the rating bar and the submit button were
                        // found, so it never gets null views.
                        val binding = androidx.fragment.app.g0_2(rootView as LinearLayout, ratingBar, submitBtn, 11)
                        val dialog = Dialog(act)
                        dialog.setContentView(binding.o())
                        // The dialog cannot be closed by tapping outside it, so the submit check
                        // below decides when it closes.
                        dialog.setCanceledOnTouchOutside(false)
                        (binding.y as RatingBar).setOnRatingBarChangeListener { _, value, _ ->
                            rating = value
                        }
                        (binding.z as Button).setOnClickListener {
                            // Submit closes the dialog only after a non-zero rating was chosen.
                            // The chosen value is not sent anywhere by this branch.
                            if (rating != 0f) {
                                dialog.dismiss()
                            } else {
                                Toast.makeText(act, "Please select rating!", Toast.LENGTH_SHORT).show()
                            }
                        }
                        dialog.show()
                        // The early return skips the throw, which is reached only when a required
                        // view was missing.
                        return
                    }
                }
                // The exception message uses the resource name of the missing id, for example the
                // name of the submit view when the rating bar was found but the button was not.
                val resourceName = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }
}
