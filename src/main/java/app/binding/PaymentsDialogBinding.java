/*
 * Gives typed access to the payment sheet's views: a price breakdown, a coupon entry row, a
 * referral check box, a progress bar and several rows used as payment choices. bind walks the IDs
 * one by one and either passes all twenty-three children, plus the root, to the constructor or
 * throws naming the first one missing. The constructor stores each view under its layout name and
 * again under one or more alias names, so several final fields can point at one object. The
 * installment row also supplies phoneNumberInput, found outside the required chain.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.examo.android.R;

import androidx.viewbinding.ViewBindings;

public final class PaymentsDialogBinding {
    /**
     * Same object as root; getRoot returns this one.
     */
    public final LinearLayout rootView;
    /** The root under the name util.AppUtils.bindPriceDetails reads. */
    public final LinearLayout root;

    /**
     * Also reachable as couponToggle and applyDiscountButton.
     */
    public final TextView applyCoupon;

    /**
     * Also installmentButton; the constructor searches inside it for phoneNumberInput, so this row
     * must contain the phone field for that alias to be non-null.
     */
    public final LinearLayout bharatxLayout;

    public final ImageView couponIcon;

    /**
     * Also detailsLayout and optionsLayout.
     */
    public final LinearLayout couponLayout;

    /**
     * Also discountMessage.
     */
    public final TextView couponMessage;

    /**
     * Also discountAppliedLayout.
     */
    public final LinearLayout couponMessageLayout;

    /**
     * The single EditText behind couponCode, couponEditText, couponInput and discountCodeInput;
     * text typed in it is visible through all five names.
     */
    public final EditText couponText;

    public final TextView discount;

    public final LinearLayout discountLayout;

    public final TextView gstTag;

    /**
     * One of the two ImageViews bind requires, with couponIcon.
     */
    public final ImageView image;

    public final TextView kicker;

    public final LinearLayout kickerLayout;

    public final ProgressBar loading;

    /**
     * Required by bind but given no alias name.
     */
    public final LinearLayout playBilling;

    public final TextView price;

    public final LinearLayout priceLayout;

    /**
     * Also buyButton.
     */
    public final LinearLayout razorpayLayout;

    public final CheckBox referral;

    /**
     * Also applyCouponButton and secondaryPayButton, so a listener set through either name lands
     * on the same view.
     */
    public final LinearLayout submitCoupon;

    public final TextView title;

    /**
     * total and total_layout are the last two lookups in bind, so they are reported missing only
     * if all earlier views were found.
     */
    public final TextView total;

    public final LinearLayout totalLayout;

    // The same views under the names the screens and listeners read them by.
    /** The coupon code field (coupon_text). */
    public final EditText couponCode;
    public final EditText couponEditText;
    public final EditText couponInput;
    public final EditText discountCodeInput;
    /** "Apply coupon" (apply_coupon): shows the coupon field. */
    public final TextView couponToggle;
    public final TextView applyDiscountButton;
    /** Sends the typed coupon (submit_coupon). */
    public final LinearLayout applyCouponButton;
    public final LinearLayout secondaryPayButton;
    /** The coupon field's row (coupon_layout), hidden until the toggle is tapped. */
    public final LinearLayout detailsLayout;
    /**
     * Same row as detailsLayout; showing or hiding it through either name affects both.
     */
    public final LinearLayout optionsLayout;
    public final TextView discountMessage;
    public final LinearLayout discountAppliedLayout;
    /** Pay through the gateway (razorpay_layout). */
    public final LinearLayout buyButton;
    /** Pay in installments (bharatx_layout). */
    public final LinearLayout installmentButton;
    // The phone number the installment (BharatX) payment is started with
    public final EditText phoneNumberInput;

    /**
     * Stores the twenty-three children and the root, then fills the aliases from the same
     * arguments; it does no null checks itself and relies on bind, except that bharatxLayout is
     * dereferenced and must not be null.
     */
    public PaymentsDialogBinding(LinearLayout rootView, TextView applyCoupon, LinearLayout bharatxLayout, ImageView couponIcon, LinearLayout couponLayout, TextView couponMessage, LinearLayout couponMessageLayout, EditText couponText, TextView discount, LinearLayout discountLayout, TextView gstTag, ImageView image, TextView kicker, LinearLayout kickerLayout, ProgressBar loading, LinearLayout playBilling, TextView price, LinearLayout priceLayout, LinearLayout razorpayLayout, CheckBox referral, LinearLayout submitCoupon, TextView title, TextView total, LinearLayout totalLayout) {
        this.root = rootView;
        this.rootView = rootView;
        this.applyCoupon = applyCoupon;
        this.bharatxLayout = bharatxLayout;
        this.couponIcon = couponIcon;
        this.couponLayout = couponLayout;
        this.couponMessage = couponMessage;
        this.couponMessageLayout = couponMessageLayout;
        this.couponText = couponText;
        this.discount = discount;
        this.discountLayout = discountLayout;
        this.gstTag = gstTag;
        this.image = image;
        this.kicker = kicker;
        this.kickerLayout = kickerLayout;
        this.loading = loading;
        this.playBilling = playBilling;
        this.price = price;
        this.priceLayout = priceLayout;
        this.razorpayLayout = razorpayLayout;
        this.referral = referral;
        this.submitCoupon = submitCoupon;
        this.title = title;
        this.total = total;
        this.totalLayout = totalLayout;
        // Four names for coupon_text; since the fields are final, the aliases stay bound to this
        // view for the life of the binding.
        this.couponCode = couponText;
        this.couponEditText = couponText;
        this.couponInput = couponText;
        this.discountCodeInput = couponText;
        this.couponToggle = applyCoupon;
        this.applyDiscountButton = applyCoupon;
        this.applyCouponButton = submitCoupon;
        this.secondaryPayButton = submitCoupon;
        this.detailsLayout = couponLayout;
        this.optionsLayout = couponLayout;
        this.discountMessage = couponMessage;
        this.discountAppliedLayout = couponMessageLayout;
        this.buyButton = razorpayLayout;
        this.installmentButton = bharatxLayout;
        // findViewById searches only the installment row and returns null when no descendant has
        // that ID; bind does not check this view, so a sheet without it still binds.
        this.phoneNumberInput = bharatxLayout.findViewById(R.id.phone_number_input);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates dialog_payments with no parent and without attaching, then resolves every child
     * through bind; the caller must add the returned root to its container.
     */
    public static PaymentsDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_payments, null, false));
    }

    /** The views of a sheet already inflated from dialog_payments, under its root. */
    public static PaymentsDialogBinding bind(View view) {
        // Always holds the ID of the lookup in progress, so the exception after the chain names
        // exactly the view that came back null.
        int id;

        // Lookups run in alphabetical order of the layout IDs and stop at the first null; if both
        // coupon_icon and total are absent, only coupon_icon is reported.
        id = R.id.apply_coupon;
        // ViewBindings.findChildViewById searches the descendants of view, not view itself, and
        // returns null when nothing matches; the cast then assumes the layout's type for that ID.
        TextView applyCoupon = (TextView) ViewBindings.findChildViewById(view, id);
        if (applyCoupon != null) {
            id = R.id.bharatx_layout;
            // Required here like every other child; the constructor later looks up the phone field
            // inside it.
            LinearLayout bharatxLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (bharatxLayout != null) {
                id = R.id.coupon_icon;
                ImageView couponIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (couponIcon != null) {
                    id = R.id.coupon_layout;
                    LinearLayout couponLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (couponLayout != null) {
                        id = R.id.coupon_message;
                        TextView couponMessage = (TextView) ViewBindings.findChildViewById(view, id);
                        if (couponMessage != null) {
                            id = R.id.coupon_message_layout;
                            LinearLayout couponMessageLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (couponMessageLayout != null) {
                                id = R.id.coupon_text;
                                // Must be an EditText; the four coupon aliases all come from this
                                // lookup.
                                EditText couponText = (EditText) ViewBindings.findChildViewById(view, id);
                                if (couponText != null) {
                                    id = R.id.discount;
                                    TextView discount = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (discount != null) {
                                        id = R.id.discount_layout;
                                        LinearLayout discountLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (discountLayout != null) {
                                            id = R.id.gst_tag;
                                            TextView gstTag = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (gstTag != null) {
                                                id = R.id.image;
                                                ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (image != null) {
                                                    id = R.id.kicker;
                                                    TextView kicker = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (kicker != null) {
                                                        id = R.id.kicker_layout;
                                                        LinearLayout kickerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (kickerLayout != null) {
                                                            id = R.id.loading;
                                                            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                                            if (loading != null) {
                                                                id = R.id.play_billing;
                                                                LinearLayout playBilling = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (playBilling != null) {
                                                                    id = R.id.price;
                                                                    TextView price = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (price != null) {
                                                                        id = R.id.price_layout;
                                                                        LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (priceLayout != null) {
                                                                            id = R.id.razorpay_layout;
                                                                            LinearLayout razorpayLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (razorpayLayout != null) {
                                                                                id = R.id.referral;
                                                                                // It has no alias; referral is its only field.
                                                                                CheckBox referral = (CheckBox) ViewBindings.findChildViewById(view, id);
                                                                                if (referral != null) {
                                                                                    id = R.id.submit_coupon;
                                                                                    LinearLayout submitCoupon = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (submitCoupon != null) {
                                                                                        id = R.id.title;
                                                                                        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (title != null) {
                                                                                            id = R.id.total;
                                                                                            TextView total = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (total != null) {
                                                                                                id = R.id.total_layout;
                                                                                                LinearLayout totalLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                if (totalLayout != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeeded; the root cast assumes dialog_payments
                                                                                                    // has a LinearLayout at the top, and a different
                                                                                                    // root fails with ClassCastException after all
                                                                                                    // lookups.
                                                                                                    return new PaymentsDialogBinding((LinearLayout) view, applyCoupon, bharatxLayout, couponIcon, couponLayout, couponMessage, couponMessageLayout, couponText, discount, discountLayout, gstTag, image, kicker, kickerLayout, loading, playBilling, price, priceLayout, razorpayLayout, referral, submitCoupon, title, total, totalLayout);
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
        }
        // getResourceName turns the numeric ID into its full resource name for the message;
        // getResources comes from the view, so it works for a freshly inflated or an existing
        // sheet alike.
        String missingId = view.getResources().getResourceName(id);
        // A NullPointerException with the name, rather than a null return, so callers never get a
        // binding with a missing required field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
