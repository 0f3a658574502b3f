package androidx.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.viewmodel.BharatXViewModel;
import com.tornevo.core.viewmodel.PaymentViewModel;

import app.adapter.TestSeriesClickListener;
import app.binding.PaymentsDialogBinding;
import app.callbacks.BharatXCallbacks;
import app.callbacks.TestSeriesHost;
import app.examo.util.UserSession;
import app.ui.CheckoutFragment2;
import util.AppUtils;

/**
 * R8 merged ViewBinding holder: x is the root, y and z the bound children, w the kind of layout;
 * the Context constructor holds a context, a purchase presenter and a session manager instead.
 */
public final class i_2 {
    public int w;
    public Object x;
    public Object y;
    public Object z;

    public i_2(Object x, Object y, Object z, int w) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public i_2(Context context, Object presenter, Object sessionManager) {
        this.x = context;
        this.y = presenter;
        this.z = sessionManager;
    }

    /**
     * Binds the included testimonials layout: x is its root, z the card slider.
     */
    public static i_2 a(View view) {
        int id = R.id.testimonials_slider;
        View slider = ViewBindings.findChildViewById(view, id);
        if (slider != null) {
            return new i_2(view, null, slider, 3);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates the pricing plans sheet: x is its root, z the plans list.
     */
    public static i_2 e(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.pricing_plans_layout, null, false);
        int id = R.id.pricing_plans_recycler;
        RecyclerView plans = ViewBindings.findChildViewById(root, id);
        if (plans != null) {
            return new i_2(root, null, plans, 4);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    public final View c() {
        return (View) x;
    }

    public final View d() {
        return (View) x;
    }

    /**
     * Shows the payment sheet of a test series for a list screen (x the context, y the play billing
     * flow, z the session): the coupon is checked for the series with the screen as the coupon
     * listener, so the result fills this binding, which the screen keeps; pay now closes the sheet
     * and starts the gateway order through the host activity, or through the screen when it has no
     * such host; play billing and the BharatX installment show only when they apply.
     */
    public final void g(PaymentsDialogBinding binding, TestSeriesModel series, PaymentViewModel paymentViewModel,
                        CheckoutFragment2 fragment, TestSeriesHost host, BharatXViewModel bharatXViewModel,
                        BharatXCallbacks installmentHost) {
        Context context = (Context) x;
        BottomSheetDialog sheet = new BottomSheetDialog(context);
        paymentViewModel.resetDiscountModel();
        sheet.setContentView(binding.root);
        sheet.setCanceledOnTouchOutside(true);
        double price;
        try {
            price = Double.parseDouble(series.getOfferPrice());
        } catch (NumberFormatException | NullPointerException e) {
            price = 0;
        }
        AppUtils.setPaymentDetails(binding, new PaymentDetailsModel(series.getPriceKicker(), series.getLogo()), series.getTitle(), price);
        int key = PurchaseType.TestSeries.getKey();

        AppUtils.setCouponEntry(binding, paymentViewModel.isDiscountEnabled());
        AppUtils.setCouponSubmit(context, binding, paymentViewModel, fragment, key, series.getId());

        binding.razorpayLayout.setOnClickListener(v -> {
            sheet.dismiss();
            String amount = paymentViewModel.getTransactionPrice(series.getOfferPrice());
            if (host != null) {
                host.startPayment(Integer.parseInt(series.getId()), key, series.getTitle(), amount);
            } else {
                fragment.courseViewModel.callPaymentApi(fragment, Integer.parseInt(series.getId()), key, series.getTitle(), amount,
                        fragment.requireActivity(), 0, 0, 0);
            }
        });

        binding.playBilling.setVisibility(AppUtils.isPlayBillingEnabled((UserSession) z) ? View.VISIBLE : View.GONE);
        binding.playBilling.setOnClickListener(new TestSeriesClickListener(this, sheet, 18));

        String installmentAmount = series.getInstallmentAmount();
        binding.bharatxLayout.setVisibility(!AppUtils.isBlank(installmentAmount) && !"-1".equals(installmentAmount)
                && !"0".equals(installmentAmount) ? View.VISIBLE : View.GONE);
        binding.bharatxLayout.setOnClickListener(v -> {
            sheet.dismiss();
            bharatXViewModel.initiatePayment(installmentHost, Long.parseLong(installmentAmount), key,
                    Integer.parseInt(series.getId()), binding.couponText.getText().toString());
        });

        if (!sheet.isShowing()) {
            sheet.show();
        }
    }
}
