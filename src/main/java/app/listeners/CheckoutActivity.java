/*
 * Runs the checkout step of a course screen: it prices coupons and referral credits on the
 * payments dialog, opens the Razorpay checkout with the order and its notes, and handles the
 * gateway's answer. startCoursePayment or startPayment records the item being paid, so that
 * onPaymentSuccess and onPaymentError can pass it to finishPaymentLeads. finishPaymentLeads logs
 * the lead and then either drops the used credits or shows the failure dialog. Steps pass state to
 * each other through the app SharedPreferences (plan, up-sells, credits, configuration) and
 * through the view models built in onCreate. A successful transaction posts a notification that
 * opens the bought item and invalidates its cached lists, and signOut wipes the session, files and
 * downloads and then restarts at MainActivity.
 */
package app.listeners;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.binding.PaymentsDialogBinding;
import app.callbacks.BharatXCallbacks;
import app.callbacks.CouponListener;
import app.callbacks.PaymentCallbacks;
import app.config.AppConfig;
import billing.CourseCacheCleaner;
import billing.MarketingNotifier;
import util.AppUtils;
import app.examo.util.GoogleSignInHelper;
import app.examo.util.UserSession;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.utils.PaymentFailedDialog;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.NewDownloadViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.razorpay.Checkout;
import com.tonyodev.fetch2.Fetch;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

/**
 * Implements the callback interfaces itself, so view models and dialogs that are handed this
 * activity report back to it, and the Razorpay listener interface makes the gateway deliver
 * onPaymentSuccess and onPaymentError here.
 */
public class CheckoutActivity extends AppCompatActivity implements BharatXCallbacks, PaymentCallbacks, CouponListener,
        com.razorpay.PaymentResultWithDataListener {
    public BharatXViewModel bharatXViewModel;
    public CourseViewModel courseViewModel;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Latest dialog created by showProgress; null until the first call.
     */
    public ProgressDialog progressDialog;
    /**
     * App preferences; attachBaseContext sets this from the base context first, and onCreate sets
     * it again from the activity.
     */
    public SharedPreferences prefs;
    public SharedPreferences userPrefs;
    public PaymentViewModel paymentViewModel;
    public DashboardViewModel dashboardViewModel;
    public UserSession userSession;
    public PaymentFailedDialog paymentFailedDialog;
    /**
     * Requests one runtime permission; its result callback, set in onCreate, generates
     * pendingDynamicLink once the permission is granted.
     */
    public ActivityResultLauncher<String> activityResultLauncher;
    public DynamicLinksViewModel dynamicLinksViewModel;
    /**
     * Link held by handleDynamicLink while the permission request is open; a denied request leaves
     * it set, and nothing uses it then.
     */
    public DynamicLinkModel pendingDynamicLink;
    public CustomPaymentViewModel customPaymentViewModel;
    // Other names the screens use for the session and the app preferences; onCreate points them at
    // the same instances.
    public UserSession loginManager;
    public SharedPreferences sharedPreferences;

    @Override
    public final void attachBaseContext(Context base) {
        // Runs before onCreate, so prefs is read here from the base context; the saved LANGUAGE
        // code, or 'en' when unset, picks the locale.
        prefs = AppUtils.getAppPreferences(base);
        String languageMode = prefs.getString("LANGUAGE", "en");
        Locale locale = new Locale(languageMode);
        Locale.setDefault(locale);
        // The locale is written into the base context's resource configuration before
        // super.attachBaseContext, so strings this screen loads resolve in that language; on N and
        // later a copy of the configuration is updated.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            Timber.d("Language : " + languageMode);
            locale = new Locale(languageMode);
            Locale.setDefault(locale);
            Configuration config = base.getResources().getConfiguration();
            Configuration conf = new Configuration(config);
            conf.locale = locale;
            base.getResources().updateConfiguration(conf, base.getResources().getDisplayMetrics());
        } else {
            // Below N the gateway's checkout is also preloaded here, and the live configuration
            // object is changed in place.
            Checkout.preload(base);
            Resources resources = base.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        super.attachBaseContext(base);
    }

    @Override
    public final void showProgress() {
        // Skipped while finishing, because a dialog can't be shown on a finishing activity's
        // window; each call builds a new non-cancelable dialog and keeps only the latest one in
        // progressDialog.
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.show();
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public final void dismissProgress() {
        // Also dismisses while the activity is finishing, so the dialog window is not leaked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings when the build
        // config turns it on.
        if (AppConfig.SECURE_SCREEN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // View models come from ViewModelProvider(this), so they are scoped to this activity and
        // survive a configuration change.
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        userSession = new UserSession(this);
        loginManager = userSession;
        prefs = AppUtils.getAppPreferences(this);
        sharedPreferences = prefs;
        // A new screen starts the purchase of its own item: the plan, up-sells and price without GST
        // that an earlier screen's purchase kept don't price it.
        prefs.edit().remove("COURSE_SELECTED_PRICE_PLAN_ID").remove("COURSE_SELECTED_PRICE_PLAN_MODEL")
                .remove("COURSE_UPSELL_ITEMS").remove("PRICE_WITHOUT_GST").apply();
        userPrefs = AppUtils.getTilesPreferences(this);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
        paymentFailedDialog = new PaymentFailedDialog(this, this);
        // Registered in onCreate because the Activity Result API requires registration before the
        // activity is started; a grant acts only while a link is still pending.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> {
                    if (isGranted && pendingDynamicLink != null) {
                        dynamicLinksViewModel.generateDynamicLink(this, pendingDynamicLink);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing in onPause, onStop and onDestroy means no progress dialog stays attached once
        // the screen goes to the background or away.
        dismissProgress();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the item is still passed to super, which
        // supplies the return value.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onTransactionSuccess() {
        // Confirms with a long toast, then passes the purchase record to showPurchaseNotification,
        // which also invalidates the bought item's cached lists.
        Toast.makeText(CheckoutActivity.this, getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
        PurchaseNotificationModel model = AppUtils.loadPurchaseNotification(this);
        showPurchaseNotification(model);
    }

    @Override
    public void onCouponError(String message) {

    }

    /**
     * Renders the result of a coupon check on the payments dialog. A null discount shows the
     * invalid-coupon message. Otherwise the coupon is applied as a flat amount or, when no
     * non-zero flat amount is set, as a percentage of the current total, and the referral-credit
     * box is rebuilt for the new price.
     */
    public final void showCouponResult(PaymentsDialogBinding binding1, DiscountModel discountModel) {

        binding1.loading.setVisibility(View.GONE);
        if (discountModel == null) {
            binding1.couponLayout.setVisibility(View.GONE);
            binding1.couponMessageLayout.setVisibility(View.VISIBLE);
            binding1.couponIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_clear_red, getTheme()));
            binding1.couponMessage.setTextColor(getResources().getColor(R.color.red_900));
            binding1.couponMessage.setText(getResources().getString(R.string.invalid_coupon));
            binding1.discountLayout.setVisibility(View.GONE);
            if (binding1.kickerLayout.getVisibility() == View.VISIBLE) {
                binding1.totalLayout.setVisibility(View.VISIBLE);
            } else {
                binding1.totalLayout.setVisibility(View.GONE);
            }
        } else {
            // Applying a coupon unchecks the referral box first; its listener is replaced at the
            // end of this branch with one built on the new price.
            binding1.referral.setChecked(false);
            binding1.applyCoupon.setVisibility(View.GONE);
            // Credits and the configuration come from prefs; a missing configuration JSON parses
            // to null, and that hides the referral option below.
            double creditsAvailable = Double.parseDouble(prefs.getString("AVAILABLE_REFERRAL_CREDITS", "0"));
            Gson gson = new Gson();
            ConfigurationModel configuration = gson.fromJson(prefs.getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
            // price stays 0 when the model has neither a non-zero flat amount nor a non-zero
            // percentage; in that case no total is written and the credit offer is computed
            // against 0.
            double price = 0d;
            binding1.couponLayout.setVisibility(View.GONE);
            binding1.couponMessageLayout.setVisibility(View.VISIBLE);
            binding1.couponIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_green, getTheme()));
            binding1.couponMessage.setTextColor(getResources().getColor(R.color.success));
            binding1.couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), discountModel.getCouponMessage()));
            if (!AppUtils.isBlank(discountModel.getFlatPrice()) && !discountModel.getFlatPrice().equals("0")) {
                binding1.discountLayout.setVisibility(View.VISIBLE);
                binding1.totalLayout.setVisibility(View.VISIBLE);
                String totalPrice;
                // The base is the total row when a kicker row is shown, otherwise the price row;
                // the rupee sign is stripped so the text parses as a number.
                if (binding1.kickerLayout.getVisibility() == View.VISIBLE) {
                    totalPrice = binding1.total.getText().toString().replace("₹", "").trim();
                } else {
                    totalPrice = binding1.price.getText().toString().replace("₹", "").trim();
                }
                double discount = Double.parseDouble(discountModel.getFlatPrice());
                // A maximum discount that is blank, '0' or '-1' means no cap. Example: base 500,
                // flat 100, cap 50 gives a discount of 50, the message 'Flat 50/- Off' and a total
                // of ceil(450) = 450.
                if (!AppUtils.isBlank(discountModel.getMaxDiscount()) && !"0".equals(discountModel.getMaxDiscount()) && !"-1".equals(discountModel.getMaxDiscount())) {
                    if (discount > Double.parseDouble(discountModel.getMaxDiscount())) {
                        discount = Double.parseDouble(discountModel.getMaxDiscount());
                        binding1.couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), ("Flat " + discountModel.getMaxDiscount() + "/- Off")));
                    }
                }
                binding1.discount.setText("- " + AppUtils.formatRupees(discount));
                // Math.ceil rounds the payable amount up to a whole rupee, so 499.4 becomes 500.
                price = Math.ceil(Double.parseDouble(totalPrice) - discount);
                binding1.total.setText(AppUtils.formatRupees(price));
                // Receives the rounded total and the undiscounted base, so the kicker can be
                // rescaled to the same share of the new price.
                applyKickerDiscount(binding1, discountModel, price, Double.parseDouble(totalPrice));
                Timber.d("Total Price - %s", price);
            } else if (!AppUtils.isBlank(discountModel.getPercentOff()) && !discountModel.getPercentOff().equals("0")) {
                binding1.discountLayout.setVisibility(View.VISIBLE);
                binding1.totalLayout.setVisibility(View.VISIBLE);
                String totalPrice;
                if (binding1.kickerLayout.getVisibility() == View.VISIBLE) {
                    totalPrice = binding1.total.getText().toString().replace("₹", "").trim();
                } else {
                    totalPrice = binding1.price.getText().toString().replace("₹", "").trim();
                }
                // Example: 20 percent of a 500 base is 100; with a cap of 80 the discount becomes
                // 80 and the total is ceil(420) = 420.
                double discount = (Double.parseDouble(discountModel.getPercentOff()) / 100) * Double.parseDouble(totalPrice);
                if (!AppUtils.isBlank(discountModel.getMaxDiscount()) && !"0".equals(discountModel.getMaxDiscount()) && !"-1".equals(discountModel.getMaxDiscount())) {
                    if (discount > Double.parseDouble(discountModel.getMaxDiscount())) {
                        discount = Double.parseDouble(discountModel.getMaxDiscount());
                        binding1.couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), ("Flat " + discountModel.getMaxDiscount() + "/- Off")));
                    }
                }
                binding1.discount.setText("- " + AppUtils.formatRupees(discount));
                price = Math.ceil(Double.parseDouble(totalPrice) - discount);
                binding1.total.setText(AppUtils.formatRupees(price));
                applyKickerDiscount(binding1, discountModel, price, Double.parseDouble(totalPrice));
                Timber.d("Total Price - %s", price);

            }
            if (!Objects.equals(creditsAvailable, 0) && configuration != null && !AppUtils.isBlank(configuration.getEnableReferEarn())) {
                // With refer-and-earn on ('1'), credits are limited so that at least 10 stays
                // payable. Price 420 with 415 credits gives 420 - 415 = 5, which is below 10, so
                // credits become 410. Price 8 gives -2, and the option is hidden.
                if (configuration.getEnableReferEarn().equals("1")) {
                    if ((price - creditsAvailable) < 10) {
                        creditsAvailable = price - 10;
                    }
                    if (creditsAvailable <= 0) {
                        prefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                        binding1.referral.setVisibility(View.GONE);
                    } else {
                        binding1.referral.setVisibility(View.VISIBLE);
                        binding1.referral.setText("Use Credits : ₹ " + creditsAvailable);
                    }
                } else {
                    creditsAvailable = 0;
                    prefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                    binding1.referral.setVisibility(View.GONE);
                }
            } else {
                // Whenever credits can't be offered, the stored CURRENT_REFERRAL_CREDITS are
                // removed too, so no earlier selection stays stored.
                creditsAvailable = 0;
                prefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
                binding1.referral.setVisibility(View.GONE);
            }
            // The listener receives the limited credits and the discounted price, so toggling the
            // box works from the values computed here.
            binding1.referral.setOnCheckedChangeListener(new ReferralCheckedListener(this, creditsAvailable, binding1, price));
        }
    }

    /**
     * Rescales the kicker row after a coupon. totalPrice is the discounted total and orgPrice is
     * the base it was taken from; nothing changes when no kicker row is shown.
     */
    public final void applyKickerDiscount(PaymentsDialogBinding binding1, DiscountModel discountModel, double totalPrice, double orgPrice) {
        if (binding1.kickerLayout.getVisibility() == View.VISIBLE) {
            // Scale the kicker to the discounted price by its share of the original price
            double kicker = Double.parseDouble(binding1.kicker.getText().toString().replace("+ ₹", "").trim());
            double kickerPercent = (100 / orgPrice) * kicker;
            // Example: base 1000, kicker 100 and discounted total 800 give kickerPercent 10 and
            // kickerAfterDiscount ceil(80) = 80.
            double kickerAfterDiscount = Math.ceil((kickerPercent / 100) * totalPrice);
            double priceAfterDiscount = totalPrice - kicker;
            Timber.d("Calculated Kicker - %s | Kicker Percentage - %s | Kicker on discount - %s", kicker, kickerPercent, kickerAfterDiscount);
            Timber.d("Price after discount - %s", priceAfterDiscount);
            binding1.kickerLayout.setVisibility(View.VISIBLE);
            binding1.totalLayout.setVisibility(View.VISIBLE);
            binding1.kicker.setText("+ " + AppUtils.formatRupees(kickerAfterDiscount));
            // The discount is read back from its row's text, so the row must hold the '- ₹' form
            // that showCouponResult writes.
            double discount = Double.parseDouble(binding1.discount.getText().toString().replace("- ₹", "").trim());
            // For a percentage coupon the discount row is shifted by the kicker's change, so 200 -
            // 100 + 80 = 180. For a flat coupon the total row is rewritten instead: 800 - 100 + 80
            // = 780.
            if (AppUtils.isBlank(discountModel.getFlatPrice()) || discountModel.getFlatPrice().equals("0")) {
                discount = discount - kicker + kickerAfterDiscount;
                binding1.discount.setText("- " + AppUtils.formatRupees(discount));
            } else {
                double total = priceAfterDiscount + kickerAfterDiscount;
                binding1.total.setText(AppUtils.formatRupees(total));
            }
        }
    }

    /**
     * Both outcomes record the lead with the amount and item. Success also drops the credits
     * chosen for this payment and clears marketing notifications; failure shows the payment-failed
     * dialog.
     */
    public final void finishPaymentLeads(String amount, int itemId, int itemType, boolean isSuccess) {
        if (isSuccess) {
            prefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
            new MarketingNotifier(this).clearNotifications();
        } else {
            showPaymentFailedDialog();
        }

        dashboardViewModel.insertLeads(amount, itemId, itemType);
    }

    /** The item of the payment the gateway was last opened for (startCoursePayment). */
    private String paymentAmount;
    private int paymentItemId;
    private int paymentItemType;

    /** The gateway's answer for the payment opened in startCoursePayment. */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId, com.razorpay.PaymentData paymentData) {
        // paymentAmount and the item fields hold what the last startCoursePayment or startPayment
        // call set; before any such call they are null and 0.
        finishPaymentLeads(paymentAmount, paymentItemId, paymentItemType, true);
    }

    @Override
    public void onPaymentError(int code, String description, com.razorpay.PaymentData paymentData) {
        // Every gateway error code takes the failure path.
        Timber.d("Payment error %s: %s", code, description);
        finishPaymentLeads(paymentAmount, paymentItemId, paymentItemType, false);
    }

    /**
     * Made non-cancelable so the user must act to close it. It is posted 200 ms later on the main
     * looper and skipped when the screen is finishing or the dialog is already up, so repeated
     * failures don't stack it.
     */
    public void showPaymentFailedDialog() {
        paymentFailedDialog.setCancelable(false);
        paymentFailedDialog.setCanceledOnTouchOutside(false);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!isFinishing() && !paymentFailedDialog.isShowing()) {
                paymentFailedDialog.show();
            }
        }, 200);
    }

    @Override
    public void onPaymentStatus(String message) {

    }

    @Override
    public void openCheckScreen(String title, String msg, int type) {
        // NEW_TASK with CLEAR_TASK makes the result screen the only activity of a fresh task, so
        // back can't return to checkout.
        Intent i = new Intent(this, CheckActivity.class);
        i.putExtra("title", title);
        i.putExtra("message", msg);
        i.putExtra("type", type);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /** The result screen under the name the fragments use. */
    @Override
    public void openCheckActivity(String title, String message, int type) {
        openCheckScreen(title, message, type);
    }

    @Override
    public void openBharatXWebView(BharatXDataModel model) {
        // apply updates the in-memory prefs at once, so the saved model is readable by the time
        // the web-view screen starts.
        prefs.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(model)).apply();
        Intent intent = new Intent(this, BharatXWebViewActivity.class);
        intent.putExtra("url", model.getRedirectUrl());
        startActivity(intent);
    }

    @Override
    public final void openPaymentUrl(String url) {
        // The URL is wrapped in course share text and passed to AppUtils.shareText rather than
        // opened in this screen.
        AppUtils.shareText(this, AppUtils.buildCourseShareText(url));
    }

    @Override
    public final void buyFreeCourse(String courseId) {
        courseViewModel.buyCourseForFree(this, courseId);
    }

    @Override
    public void onPaymentFailure(int code, String message, int paymentId, int itemId, int itemType) {

    }

    /**
     * Signs out of Google, only when the GOOGLE_SIGN_IN flag is set, and of Firebase. It then
     * wipes local user data and downloads, and restarts the app at MainActivity after 500 ms.
     */
    @Override
    public final void signOut() {
        if (prefs.getBoolean("GOOGLE_SIGN_IN", false)) {
            try {
                Context applicationContext = getApplicationContext();
                GoogleSignInHelper signInHelper;
                // The helper singleton is created lazily under the class lock, so concurrent
                // callers share one instance.
                synchronized (GoogleSignInHelper.class) {
                    if (GoogleSignInHelper.instance == null) {
                        GoogleSignInHelper.instance = new GoogleSignInHelper();
                    }
                    signInHelper = GoogleSignInHelper.instance;
                }
                GoogleSignInOptions signInOptions = signInHelper.getSignInOptions(getApplicationContext());
                GoogleSignInClient signInClient = GoogleSignIn.getClient(applicationContext, signInOptions);
                // The completion listener is empty, so this method carries on without waiting for
                // the Google sign-out to finish.
                signInClient.signOut().addOnCompleteListener(this, task -> {

                });
            } catch (Exception e) {
                Timber.d("Google SignOut error: %s", e.getMessage());
            }
        }

        // Sign-out errors are only logged, so local data is still wiped when a provider call
        // fails.
        try {
            FirebaseAuth.getInstance().signOut();
        } catch (Exception e) {
            Timber.d("FirebaseAuth SignOut error: %s", e.getMessage());
        }


        userSession.clear();
        dashboardViewModel.clearData();
        // Only the direct entries of the app directory are deleted; File.delete fails on a
        // non-empty subdirectory, which then stays in place.
        String path = AppUtils.getAppDirectory(this);
        File dirs = new File(path);
        if (dirs.isDirectory()) {
            String[] children = dirs.list();
            if (children != null) {
                for (String child : children) {
                    new File(dirs, child).delete();
                }
            }
        }
        Handler handler = new Handler();
        // Both calls post their work to the downloader's own handler thread.
        Fetch downloader = Appx.downloader;
        downloader.deleteAll();
        Fetch downloader1 = Appx.downloader;
        // In Fetch, deleteAll removes the downloads together with their files, and removeAll
        // removes any download records that remain.
        downloader1.removeAll();
        // The restart waits 500 ms; CLEAR_TASK with NEW_TASK then leaves MainActivity alone in a
        // new task.
        handler.postDelayed(() -> {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }, 500);
        // Runs right away, before the delayed restart.
        dashboardViewModel.removeUserListeners();
    }

    /**
     * Subtracts the credits used in this payment from the available balance. A total of '50' and a
     * current value of '20.5' give 50 - 20 = 30, because the int cast truncates the fraction. The
     * available value must be an integer string for Integer.parseInt.
     */
    public final void updateReferralCredits() {
        String totalCreditsStr = prefs.getString("AVAILABLE_REFERRAL_CREDITS", "0");
        String currentCreditsStr = prefs.getString("CURRENT_REFERRAL_CREDITS", "0");
        int total = Integer.parseInt(totalCreditsStr);
        double current = Double.parseDouble(currentCreditsStr);
        int remainingCredits = total - (int) current;
        Timber.d("Total Credits - %s | Used Credits - %s | Remaining Credits - %s", totalCreditsStr, currentCreditsStr, remainingCredits);
        // CURRENT_REFERRAL_CREDITS is removed so that a later call doesn't subtract the same
        // credits again.
        prefs.edit().remove("CURRENT_REFERRAL_CREDITS").apply();
        prefs.edit().putString("AVAILABLE_REFERRAL_CREDITS", String.valueOf(remainingCredits)).apply();
    }

    /**
     * Builds the notes the gateway keeps with the order and opens checkout for the order id held
     * by paymentViewModel. The notes carry the user, item, amount, study-material and book
     * choices, up-sells, installments, pricing plan, coupon and credits.
     */
    public final void startCoursePayment(Activity activity, int itemId, int itemType, String title, double totalAmount,
                                         int isStudyMaterialSelected, int isBookSelected) {
        final Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        JSONObject options = new JSONObject();
        // Remembered for onPaymentSuccess and onPaymentError, which get no item details from the
        // gateway.
        paymentAmount = String.valueOf(totalAmount);
        paymentItemId = itemId;
        paymentItemType = itemType;
        Gson gson = new Gson();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        // Missing prefs parse to null. A null or empty up-sell map sends empty strings; otherwise
        // the joined keys and the whole map as JSON are sent.
        Map<String, String> upsellItems = gson.fromJson(prefs.getString("COURSE_UPSELL_ITEMS", null), type);
        CourseModel model = gson.fromJson(prefs.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
        String referCredits = AppUtils.getReferralCreditsText(prefs);
        try {
            options.put("user_id", userSession.getUserId());
            options.put("item_type", itemType);
            options.put("item_id", itemId);
            options.put("amount", totalAmount);
            AppUtils.hasSelectedStudyPass();
            options.put("base_url", "https://api.studyhub.example/");
            options.put("is_studymaterial_selected", isStudyMaterialSelected);
            options.put("is_book_selected", isBookSelected);
            options.put("upsell_items", AppUtils.isEmptyMap(upsellItems) ? "" : AppUtils.joinKeys(upsellItems));
            options.put("upsell_prices", AppUtils.isEmptyMap(upsellItems) ? "" : gson.toJson(upsellItems));
            // installment_no is empty unless an installment course model is stored.
            options.put("installment_no", model == null ? "" : AppUtils.getSelectedInstallments());
            // '-1' is sent when no pricing plan was chosen; onCreate removes any stored plan, so
            // only a choice made on this screen counts.
            options.put("pricing_plan_id", prefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1"));
            // coupon_code is sent only when paymentViewModel holds a discount, and refer_credits
            // only when the credits text is not blank.
            if (paymentViewModel.getDiscount() != null) {
                options.put("coupon_code", paymentViewModel.getDiscount().getCouponCode());
            }
            if (!AppUtils.isBlank(referCredits)) {
                options.put("refer_credits", referCredits);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", paymentViewModel.getRazorPayOrderId());
            params.put("name", "Studyhub");
            // The state value from the session context's default prefs is carried inside the
            // description after '&&state=', as in a title followed by '&&state=' and the state.
            String LoggedState = PreferenceManager.getDefaultSharedPreferences(userSession.context).getString("state", "");
            String desc = title + "&&state=" + LoggedState;
            params.put("description", desc);
            params.put("currency", "INR");
            params.put("amount", totalAmount);
            params.put("prefill.email", userSession.getEmail());
            params.put("prefill.contact", userSession.getPhone());
            // payment_capture 1 asks the gateway to capture the payment automatically.
            params.put("payment_capture", 1);
            params.put("notes", options);
            checkout.open(activity, params);
            Timber.d(params.toString());
        } catch (Exception e) {
            Timber.d(getResources().getString(R.string.error_razorpay), e);
        }
    }

    /**
     * Same gateway launch as startCoursePayment, but the caller supplies the notes; the item id
     * and type for the lead are read from them with optInt, so a missing key gives 0.
     */
    public final void startPayment(Activity activity, String title, double totalAmount, JSONObject options) {
        final Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        paymentAmount = String.valueOf(totalAmount);
        paymentItemId = options.optInt("item_id");
        paymentItemType = options.optInt("item_type");
        try {
            JSONObject params = new JSONObject();
            params.put("order_id", paymentViewModel.getRazorPayOrderId());
            params.put("name", "Studyhub");
            String LoggedState = PreferenceManager.getDefaultSharedPreferences(userSession.context).getString("state", "");
            String desc = title + "&&state=" + LoggedState;
            params.put("description", desc);
            params.put("currency", "INR");
            params.put("amount", totalAmount);
            params.put("prefill.email", userSession.getEmail());
            params.put("prefill.contact", userSession.getPhone());
            params.put("payment_capture", 1);
            params.put("notes", options);
            checkout.open(activity, params);
            Timber.d(params.toString());
        } catch (Exception e) {
            Timber.d(getResources().getString(R.string.error_razorpay), e);
        }
    }

    /**
     * Records the purchase with MarketingNotifier first, and a type of None stops there. Otherwise
     * it clears cached lists for the type, resets expiry on the course's downloaded videos and
     * posts a high-importance notification that opens the bought item.
     */
    public final void showPurchaseNotification(PurchaseNotificationModel model) {
        new MarketingNotifier(this).trackPurchase(model.getId());
        PurchaseType purchaseType = model.getType();
        if (purchaseType != PurchaseType.None) {
            CourseCacheCleaner cleaner = new CourseCacheCleaner(this);
            switch (purchaseType) {
                case Course:
                    // Each case clears the cached list version keys for its purchase type; a type
                    // without a case clears none.
                    cleaner.clearCache("NORMAL_COURSE_LIST_API_VERSION");
                    cleaner.clearCache("NORMAL_COURSE_CATEGORY_API_VERSION");
                    break;
                case TestSeries:
                    cleaner.clearCache("PAID_TEST_SERIES_API_VERSION");
                    break;
                case FolderCourse:
                    cleaner.clearCache("FOLDER_LEVEL_COURSE_LIST_API_VERSION");
                    break;
            }
            String id = "";
            if (purchaseType == PurchaseType.Course || purchaseType == PurchaseType.FolderCourse) {
                id = model.getId();
                // For courses, each saved download entry with this course id gets expiration '0',
                // and the list is written back to VIDEO_DOWNLOAD_LIST; an empty or missing list is
                // left untouched.
                List<NewDownloadModel> modelList = ViewModelProviders.of(this)
                        .get(NewDownloadViewModel.class).getNewDownloadModelList("VIDEO_DOWNLOAD_LIST");
                if (!AppUtils.isEmptyList(modelList)) {
                    for (NewDownloadModel downloadModel : modelList) {
                        if (!AppUtils.isBlank(downloadModel.getCourseId()) && downloadModel.getCourseId().equals(id)) {
                            downloadModel.setExpiration("0");
                        }
                    }
                    prefs.edit().putString("VIDEO_DOWNLOAD_LIST", new Gson().toJson(modelList)).apply();
                }
            }
            // The builder and the channel created on O and later share one id; calling
            // createNotificationChannel again with an existing id doesn't add a second channel.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "examo");
            builder.setSmallIcon(R.drawable.ic_notification_icon).setContentTitle(model.getTitle() + " Purchased Successfully!");
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(getResources().getString(R.string.purchased_notification_message, model.getTitle()));
            builder.setStyle(style).setAutoCancel(true).setContentText(getResources().getString(R.string.purchased_notification_message, model.getTitle()));
            android.app.NotificationManager notificationManager = (android.app.NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("examo", "Studyhub",
                        android.app.NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
                builder.setChannelId("examo");
            }
            Intent intent = new Intent();
            // These flags stay only on the bare intent used by a type without a case below; the
            // Course and TestSeries cases replace it with a new intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            switch (purchaseType) {
                case Course:
                    intent = new Intent(this, MyCourseActivity.class);
                    intent.putExtra("courseid", model.getId());
                    intent.putExtra("testid", model.getTestId());
                    intent.putExtra("isPurchased", "1");
                    intent.putExtra("is_notification", true);
                    break;
                case TestSeries:
                    intent = new Intent(this, SliderTestSeriesActivity.class);
                    intent.putExtra("is_notification", true);
                    intent.putExtra("id", model.getId());
                    break;
            }
            PendingIntent pendingIntent;
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The model id, parsed as an int, is both the request code and the notification
                // id, so it must be numeric; a later purchase of the same item replaces the
                // earlier notification.
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(model.getId()),
                        intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, Integer.parseInt(model.getId()),
                        intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            }
            builder.setContentIntent(pendingIntent);
            // With an image, posting waits for Glide to load the bitmap, and
            // NotificationBitmapTarget posts on either success or failure.
            if (!AppUtils.isBlank(model.getImage())) {
                Glide.with(this).asBitmap().load(model.getImage()).into(new NotificationBitmapTarget(builder, notificationManager, model));
            } else {
                notificationManager.notify(Integer.parseInt(model.getId()), builder.build());
            }
        }
    }

    @Override
    public final void handleDynamicLink(DynamicLinkModel model) {
        // Without storage permission the link waits in pendingDynamicLink until the launcher's
        // callback sees a grant.
        if (AppUtils.hasStoragePermission(this)) {
            dynamicLinksViewModel.generateDynamicLink(this, model);
        } else {
            pendingDynamicLink = model;
            AppUtils.requestMediaPermission(activityResultLauncher);
        }
    }

    /** Creates the gateway order of a course screen's item at the given price and opens the gateway. */
    public void initiatePayment(int itemId, int itemType, String title, String price, int isStudyMaterialSelected, int isBookSelected) {
        courseViewModel.callPaymentApi(this, itemId, itemType, title, price, this, 0, isStudyMaterialSelected, isBookSelected);
    }

    /**
     * The checksum (Paytm) gateway is not part of this app, so a signed order cannot be paid here
     * and the purchase ends as failed.
     */
    public void onChecksumGenerated(Checksum checksum, String orderId, String amount) {
        Timber.d("Checksum order %s for %s", orderId, amount);
        dismissProgress();
        showPaymentFailedDialog();
    }

    public void onChecksumFailed(String message) {
        dismissProgress();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Closes those of the screen's dialogs that are still showing. */
    public final void dismissShowing(android.app.Dialog... dialogs) {
        for (android.app.Dialog open : dialogs) {
            if (open != null && open.isShowing()) {
                open.dismiss();
            }
        }
    }

    /** Back closes a screen opened over the list first: true when there was one. */
    public final boolean popOpenScreen() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    // The toolbar set as the action bar, or null when the screen has none.
    public ActionBar getTopBar() {
        return getSupportActionBar();
    }

}
