/*
 * Serves as the base fragment for checkout screens; ProductInfoFragment extends it. onViewCreated
 * builds fragment-scoped view models, the preference stores and a UserSession, and points each
 * alias field at the same instance. It also registers the permission launcher used by
 * requestDynamicLink. The payment, coupon and BharatX callbacks run through one progress dialog,
 * which pause, stop and destroy close. applyCoupon prices a coupon from the text already in a
 * PaymentsDialogBinding: it applies a capped flat or percent discount, rounds up, and rescales any
 * kicker through applyKicker. It then fits referral credits to a 10-rupee floor and passes the
 * result to a ReferralCreditListener. The context fields are set in onAttach and cleared in
 * onDetach, so late callbacks must check them for null.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.binding.PaymentsDialogBinding;
import app.callbacks.BharatXCallbacks;
import app.callbacks.CouponListener;
import app.callbacks.PaymentCallbacks;
import app.dispatch.ActivityCallbackDispatcher;
import app.listeners.CheckoutActivity;
import timber.log.Timber;
import util.AppUtils;
import app.examo.util.UserSession;
import com.tornevo.core.activity.BharatXWebViewActivity;
import com.tornevo.core.activity.CheckActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.BharatXDataModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.DynamicLinkModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;
import com.tornevo.core.viewmodel.DashboardViewModel;
import com.tornevo.core.viewmodel.DynamicLinksViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;
import com.examo.android.R;
import com.google.gson.Gson;

import java.util.Objects;

public class CheckoutFragment2 extends Fragment implements PaymentCallbacks, CouponListener, BharatXCallbacks {

    public static final int DEFAULT_FLAG = 0;

    public PaymentViewModel paymentViewModel;
    public BharatXViewModel bharatXViewModel;
    public CourseViewModel courseViewModel;
    public CustomPaymentViewModel customPaymentViewModel;
    public DynamicLinksViewModel dynamicLinksViewModel;
    public DashboardViewModel dashboardViewModel;
    /**
     * The app preference store: it holds the available referral credits, the configuration model
     * JSON and the cached BharatX transaction.
     */
    public SharedPreferences preferences;
    public SharedPreferences userPreferences;
    // The tile-config preferences (userPreferences) as the home screens name them.
    public SharedPreferences tilePreferences;
    public SharedPreferences tilesSharedPreferences;
    public UserSession sessionManager;
    /**
     * This is the host activity cast to CheckoutActivity in onViewCreated; it stays null before
     * that, so refreshHost and onTransactionSuccess check it.
     */
    public CheckoutActivity hostCallback;
    /**
     * Only one dialog is tracked; showProgress replaces it only when it is not showing, so
     * repeated calls do not stack dialogs.
     */
    public ProgressDialog progressDialog;

    /**
     * The permission request that requestDynamicLink starts when storage access is missing.
     */
    public ActivityResultLauncher<String> activityResultLauncher;

    /**
     * Holds the model requestDynamicLink could not generate yet because the storage permission was
     * missing.
     */
    public DynamicLinkModel pendingDynamicLink;

    // Other names the screens use for the session, the preferences and the dashboard view model;
    // onViewCreated points them at the same instances.
    public UserSession loginManager;
    public UserSession userSession;
    public UserSession userPrefs;
    public SharedPreferences sharedPreferences;
    public DashboardViewModel homeRepository;
    public DashboardViewModel discountViewModel;
    public UserSession appConfig;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each provider is scoped to this fragment, so these view models are not shared with the
        // activity or sibling fragments.
        paymentViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        bharatXViewModel = new ViewModelProvider(this).get(BharatXViewModel.class);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        customPaymentViewModel = new ViewModelProvider(this).get(CustomPaymentViewModel.class);
        dynamicLinksViewModel = new ViewModelProvider(this).get(DynamicLinksViewModel.class);
        homeRepository = discountViewModel = dashboardViewModel;
        // This reads the context set in onAttach, which runs before onViewCreated, so the context
        // is not null here.
        preferences = AppUtils.getAppPreferences(context);
        userPreferences = AppUtils.getTilesPreferences(context);
        tilePreferences = tilesSharedPreferences = userPreferences;
        sessionManager = new UserSession(context);
        loginManager = userSession = userPrefs = sessionManager;
        appConfig = sessionManager;
        sharedPreferences = preferences;
        // The cast throws ClassCastException if the host activity does not implement
        // CheckoutActivity.
        hostCallback = (CheckoutActivity) getActivity();

        // The permission result goes to an ActivityCallbackDispatcher built with this fragment and
        // 15.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityCallbackDispatcher(this, 15));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the dialog on destroy, stop and pause keeps it from outliving the window.
        // Whichever of these runs first closes it, and the later calls find nothing showing.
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
        dismissProgress();
    }

    @Override
    public void showProgress() {
        // requireActivity throws IllegalStateException once the fragment is detached. A finishing
        // activity gets no new dialog, nor does one that shows its dialog already.
        if (!requireActivity().isFinishing() && (progressDialog == null || !progressDialog.isShowing())) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.show();
            // The message is set after show, and the dialog is made non-cancelable, so Back and
            // outside taps cannot close it; only dismissProgress does.
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
        }
    }

    @Override
    public void dismissProgress() {
        // Dismissing can throw when the dialog's window is already gone. The exception is printed
        // and swallowed so that lifecycle callbacks never crash here.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A 401 from a screen's own request ends the session (the host signs out).
    public void logout() {
        // logout has no logic of its own: it goes through refreshHost, so signing out depends on
        // hostCallback being set.
        refreshHost();
    }

    @Override
    public void refreshHost() {
        if (hostCallback != null) {
            hostCallback.signOut();
        }
    }

    @Override
    public void onTransactionSuccess() {
        // A transaction result can arrive after onDetach has cleared the context; it is then
        // dropped without a toast or notification.
        if (context == null) {
            return;
        }
        Toast.makeText(context, context.getResources().getString(R.string.transaction_successful), Toast.LENGTH_LONG).show();
        if (hostCallback != null) {
            hostCallback.showPurchaseNotification(AppUtils.loadPurchaseNotification(context));
        }
    }

    /**
     * Failure, info and warning callbacks show nothing at this level unless a subclass overrides
     * them.
     */
    @Override
    public void onFailed(int code, String message, int firstValue, int secondValue, int thirdValue) {

    }

    @Override
    public void onInfoMessage(String string) {

    }

    @Override
    public void onWarning(String message) {

    }

    public Context context;

    // Other names the screens use for the attached context; onAttach and onDetach keep them equal
    // to context.
    public Context ctx;
    public Context fragmentContext;
    public Context activityContext;
    public android.app.Activity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        ctx = fragmentContext = activityContext = context;
        // This is the same activity as context while attached, kept typed as Activity; onDetach
        // clears it with the other aliases.
        baseActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
        ctx = fragmentContext = activityContext = null;
        baseActivity = null;
    }

    @Override
    public void buyCourseForFree(final String courseId) {
        // This fragment is passed along with the course id, so the view model reports back through
        // its callbacks.
        courseViewModel.buyCourseForFree(this, courseId);
    }

    public void saveLead(String type, int id, int courseId) {
        dashboardViewModel.insertLeads(type, id, courseId);
    }

    @Override
    public void openCheckActivity(String title, String message, int status) {
        Intent intent = new Intent(getActivity(), CheckActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("type", status);
        // NEW_TASK together with CLEAR_TASK removes the current task's activities. CheckActivity
        // becomes the only screen, and Back does not return to checkout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getActivity().startActivity(intent);
    }

    @Override
    public void openUrl(String url) {
        // The URL is not opened: it is wrapped into course share text and handed to
        // AppUtils.shareImage with the host activity.
        AppUtils.shareImage(hostCallback, AppUtils.buildCourseShareText(url));
    }

    public void applyCoupon(PaymentsDialogBinding binding, DiscountModel data) {
        double priceAfterDiscount, discount, flat, percentOff, price, referralCredits;
        ConfigurationModel model;

        // The loading indicator is hidden on both outcomes, valid or invalid coupon.
        binding.loading.setVisibility(View.GONE);

        if (data == null) {
            binding.couponLayout.setVisibility(View.GONE);
            binding.couponMessageLayout.setVisibility(View.VISIBLE);
            binding.couponIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_clear_red, getResources().newTheme()));
            binding.couponMessage.setTextColor(getResources().getColor(R.color.red_900));
            binding.couponMessage.setText(getResources().getString(R.string.invalid_coupon));
            binding.discountLayout.setVisibility(View.GONE);
            // With a kicker row showing, the total row stays, because the total already differs
            // from the base price. Without one, the total row is hidden along with the discount
            // row.
            binding.totalLayout.setVisibility(binding.kickerLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        } else {
            // reset referral credits
            binding.referral.setChecked(false);
            // The apply button is hidden once a coupon is accepted.
            binding.applyCoupon.setVisibility(View.GONE);

            // init referral credits
            referralCredits = Double.parseDouble(preferences.getString("AVAILABLE_REFERRAL_CREDITS", "0"));

            // get configuration model
            model = new Gson().fromJson(preferences.getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);

            // set UI initial value
            binding.couponLayout.setVisibility(View.GONE);
            binding.couponMessageLayout.setVisibility(View.VISIBLE);
            binding.couponIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_check_green, getResources().newTheme()));
            binding.couponMessage.setTextColor(getResources().getColor(R.color.success));
            binding.couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), data.getCouponMessage()));

            // A flat price wins over a percentage; each applies only when it is not blank and not
            // "0".
            if (!AppUtils.isBlank(data.getFlatPrice()) && !data.getFlatPrice().equals("0")) {
                binding.discountLayout.setVisibility(View.VISIBLE);
                binding.totalLayout.setVisibility(View.VISIBLE);
                // The base price is the total text when a kicker row is visible, since that total
                // includes the kicker, and the price text otherwise. The "₹" sign is stripped
                // before parsing.
                price = Double.parseDouble((binding.kickerLayout.getVisibility() == View.VISIBLE ? binding.total.getText().toString().replace("₹", "").trim() : binding.price.getText().toString().replace("₹", "").trim()));
                flat = Double.parseDouble(data.getFlatPrice());

                // A max discount of blank, "0" or "-1" means no cap. For example, flat 500 with
                // max 300 gives a discount of 300, and the message is rewritten as "Flat 300/-
                // Off".
                if (!AppUtils.isBlank(data.getMaxDiscount()) && !"0".equals(data.getMaxDiscount()) && !"-1".equals(data.getMaxDiscount()) && flat > Double.parseDouble(data.getMaxDiscount())) {
                    flat = Double.parseDouble(data.getMaxDiscount());
                    binding.couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), "Flat " + data.getMaxDiscount() + "/- Off"));
                }

                discount = flat;

                binding.discount.setText("- " + AppUtils.formatRupees(discount));

                priceAfterDiscount = price - discount;

                // The payable amount is rounded up: price 999 minus 150.5 gives 848.5, which
                // becomes 849.
                priceAfterDiscount = Math.ceil(priceAfterDiscount);

                binding.total.setText(AppUtils.formatRupees(priceAfterDiscount));

                applyKicker(binding, data, priceAfterDiscount, price);

                Timber.d("Total Price - %s", priceAfterDiscount);
            } else if (!AppUtils.isBlank(data.getPercentOff()) && !data.getPercentOff().equals("0")) {
                binding.discountLayout.setVisibility(View.VISIBLE);
                binding.totalLayout.setVisibility(View.VISIBLE);
                price = Double.parseDouble((binding.kickerLayout.getVisibility() == View.VISIBLE ? binding.total.getText().toString().replace("₹", "").trim() : binding.price.getText().toString().replace("₹", "").trim()));
                percentOff = Double.parseDouble(data.getPercentOff());
                // For example, 15 percent of 1000 is a discount of 150; with a max discount of 100
                // it is capped to 100, and the total becomes 900.
                discount = (percentOff / 100) * price;

                if (!AppUtils.isBlank(data.getMaxDiscount()) && !"0".equals(data.getMaxDiscount()) && !"-1".equals(data.getMaxDiscount()) && discount > Double.parseDouble(data.getMaxDiscount())) {
                    discount = Double.parseDouble(data.getMaxDiscount());
                    binding.couponMessage.setText(String.format("%s - %s", getResources().getString(R.string.coupon_applied_successfully), "Flat " + data.getMaxDiscount() + "/- Off"));
                }

                binding.discount.setText("- " + AppUtils.formatRupees(discount));

                priceAfterDiscount = price - discount;

                priceAfterDiscount = Math.ceil(priceAfterDiscount);

                binding.total.setText(AppUtils.formatRupees(priceAfterDiscount));

                applyKicker(binding, data, priceAfterDiscount, price);

                Timber.d("Total Price - %s", priceAfterDiscount);
            } else {
                // With neither discount kind set, the discount and total rows keep their earlier
                // text. The payable amount is taken as 0, which makes the referral step below hide
                // the credits.
                priceAfterDiscount = 0.0;
            }

            // apply referral credits
            if (Objects.equals(referralCredits, Integer.valueOf(0)) || model == null || AppUtils.isBlank(model.getEnableReferEarn())) {
                referralCredits = 0.0;
                // clear the current referral credits
                android.support.v4.media.c_2.k(preferences, "CURRENT_REFERRAL_CREDITS");
                binding.referral.setVisibility(View.GONE);
            } else {
                // Only the exact value "1" turns referral credits on; any other non-blank value
                // behaves like disabled.
                if (model.getEnableReferEarn().equals("1")) {
                    // set minimum amount 10/-
                    if (priceAfterDiscount - referralCredits < 10.0) {
                        referralCredits = (priceAfterDiscount - 10.0);
                    }

                    // check if we have remaining credits...
                    if (referralCredits <= 0.0) {
                        // clear the current referral credits
                        android.support.v4.media.c_2.k(preferences, "CURRENT_REFERRAL_CREDITS");
                        binding.referral.setVisibility(View.GONE);
                    } else {
                        binding.referral.setVisibility(View.VISIBLE);
                        binding.referral.setText("Use Credits : ₹ " + referralCredits);
                    }
                } else {
                    referralCredits = 0.0;
                    // clear the current referral credits
                    android.support.v4.media.c_2.k(preferences, "CURRENT_REFERRAL_CREDITS");
                    binding.referral.setVisibility(View.GONE);
                }
            }

            // The listener gets the final credit amount and the discounted price, so checking the
            // box works from the values computed above rather than rereading the views.
            binding.referral.setOnCheckedChangeListener(new ReferralCreditListener(this, referralCredits, binding, priceAfterDiscount));
        }
    }

    /**
     * Rescales the kicker to the same share of the discounted price that it had of the original
     * price. Example: a kicker of 100 on 1000 is 10 percent, and on a discounted 900 that gives
     * ceil(90) = 90.
     */
    private void applyKicker(final PaymentsDialogBinding binding, final DiscountModel data, final double discountedPrice, final double originalPrice) {
        // Nothing changes when no kicker row is visible.
        if (binding.kickerLayout.getVisibility() == View.VISIBLE) {
            double kickerOnDiscount, kickerPercentage, priceAfter, kicker, discount;
            // Parsing depends on the kicker text starting with "+ ₹", as formatted by this method
            // and its caller.
            kicker = Double.parseDouble(binding.kicker.getText().toString().replace("+ ₹", "").trim());
            kickerPercentage = (100.0 / originalPrice) * kicker;
            // calculate kicker on discount price
            kickerOnDiscount = (kickerPercentage / 100.0) * discountedPrice;
            kickerOnDiscount = Math.ceil(kickerOnDiscount);
            // price without the original kicker
            priceAfter = discountedPrice - kicker;

            Timber.d("Calculated Kicker - %s | Kicker Percentage - %s | Kicker on discount - %s", kicker, kickerPercentage, kickerOnDiscount);
            Timber.d("Price after discount - %s", priceAfter);

            binding.kickerLayout.setVisibility(View.VISIBLE);
            binding.totalLayout.setVisibility(View.VISIBLE);
            binding.kicker.setText("+ " + AppUtils.formatRupees(kickerOnDiscount));

            // This reads back the discount text applyCoupon just wrote, with its "- ₹" prefix
            // stripped.
            discount = Double.parseDouble(binding.discount.getText().toString().replace("- ₹", "").trim());

            // For a flat coupon, the total is rewritten: 800 + 90 = 890. For a percent coupon,
            // only the discount line changes: a discount of 100 becomes 100 - 100 + 90 = 90, and
            // the total keeps what applyCoupon set.
            if (!AppUtils.isBlank(data.getFlatPrice()) && !data.getFlatPrice().equals("0")) {
                binding.total.setText(AppUtils.formatRupees(priceAfter + kickerOnDiscount));
            } else {
                binding.discount.setText("- " + AppUtils.formatRupees(discount - kicker + kickerOnDiscount));
            }
        }
    }

    @Override
    public void requestDynamicLink(DynamicLinkModel model) {
        // With storage permission granted, the link is generated at once; otherwise the model is
        // kept and the permission is requested through the launcher.
        if (AppUtils.hasStoragePermission(requireActivity())) {
            dynamicLinksViewModel.generateDynamicLink(context, model);
        } else {
            pendingDynamicLink = model;
            AppUtils.requestMediaPermission(activityResultLauncher);
        }
    }

    @Override
    public void openBharatXWebView(BharatXDataModel dataModel) {
        // cache the transaction model...
        preferences.edit().putString("BHARATX_TRANSACTION_MODEL", new Gson().toJson(dataModel)).apply();

        // open webview
        Intent intent = new Intent(getActivity(), BharatXWebViewActivity.class);
        intent.putExtra("url", dataModel.getRedirectUrl());
        startActivity(intent);
    }

    /**
     * showLoading, dismissLoader and onSectionOpened all drive the single progress dialog through
     * showProgress and dismissProgress.
     */
    public void showLoading() {
        showProgress();
    }

    public void dismissLoader() {
        dismissProgress();
    }

    // A section starts loading.
    public void onSectionOpened() {
        showProgress();
    }

    /**
     * This is an alias: it is identical to applyCoupon.
     */
    public void showDiscount(PaymentsDialogBinding binding, DiscountModel data) {
        applyCoupon(binding, data);
    }

    // Plays a YouTube link in the app's own player.
    public void playVideoInAppYouTube(String url, Context context) {
        // The caller's context starts the player, not this fragment's, so it can be used from
        // views or adapters.
        Intent intent = new Intent(context, YoutubePlayerActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("is_notification", false);
        context.startActivity(intent);
    }

    // Opens any other link in the app that handles it (a browser).
    public void openProfile(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Shows the fragment in the main screen's content area, over this one; Back returns here.
    public void navigateTo(Fragment fragment) {
        // The simple class name serves as both the fragment tag and the back-stack name, so two
        // fragments of the same class share a tag.
        String tag = fragment.getClass().getSimpleName();
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
