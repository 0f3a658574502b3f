package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.binding.PaymentsDialogBinding;

import com.tornevo.core.model.PaymentDetailsModel;

import util.AppUtils;

/** The same helpers as util.AppUtils, under the name some screens use. */
public final class Common {

    private Common() {
    }

    public static boolean isBlank(String value) {
        return AppUtils.isBlank(value);
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return AppUtils.getAppPreferences(context);
    }

    /** Fills the payment sheet with the item's title and price, as AppUtils.bindPriceDetails. */
    public static void setPaymentDetails(PaymentsDialogBinding binding, PaymentDetailsModel details, String title, double amount) {
        AppUtils.bindPriceDetails(binding, details, title, amount);
    }
}
