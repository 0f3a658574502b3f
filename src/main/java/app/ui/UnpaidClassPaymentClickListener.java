/*
 * Click handler that starts a Razorpay Checkout payment for the course held by an unpaid
 * live-class fragment. It reads price, id and name from the fragment's courseModel, fills a
 * PaymentHelper and a notes object, and opens checkout with options built from them.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.fragment.FragmentLiveClassYoutubeUnpaid;
import com.tornevo.core.utils.PaymentHelper;
import com.examo.android.R;
import com.razorpay.Checkout;

import timber.log.Timber;

import org.json.JSONException;
import org.json.JSONObject;

public final class UnpaidClassPaymentClickListener implements View.OnClickListener {
    public final FragmentLiveClassYoutubeUnpaid fragment;

    public UnpaidClassPaymentClickListener(FragmentLiveClassYoutubeUnpaid fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Prices are whole numbers converted to the smallest currency unit: a price of "499"
        // becomes 49900. A price that isn't an integer string, such as "499.00", makes parseInt
        // throw before either try block, so no checkout opens.
        PaymentHelper paymentHelper = new PaymentHelper(fragment.getContext(), String.valueOf(Integer.parseInt(fragment.courseModel.getPrice()) * 100));
        int ITEM_TYPE = 1;
        int id = Integer.parseInt(fragment.courseModel.getId());
        String itemName = fragment.courseModel.getCourse_name();
        int price = Integer.parseInt(fragment.courseModel.getPrice()) * 100;
        paymentHelper.itemType = ITEM_TYPE;
        paymentHelper.itemId = id;
        Checkout checkout = new Checkout();
        checkout.setImage(R.drawable.app_logo);
        final FragmentActivity activity = fragment.getActivity();
        // Notes travel with the payment as metadata identifying the user and the purchased item.
        JSONObject notesJson = new JSONObject();
        try {
            notesJson.put("base_url", "https://backend.example/");
            notesJson.put("user_id", paymentHelper.loginManager.getUserId());
            notesJson.put("item_type", 1);
            notesJson.put("item_id", id);
            notesJson.put("amount", paymentHelper.amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        paymentHelper.description = "Buying a Course : " + itemName;
        paymentHelper.amount = price;
        // Any failure while building the options or opening checkout is only logged, so the click
        // ends silently.
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Learnly");
            options.put("description", paymentHelper.description);
            options.put("currency", "INR");
            options.put("amount", paymentHelper.amount);
            options.put("prefill.email", paymentHelper.loginManager.getEmail());
            options.put("prefill.contact", paymentHelper.loginManager.getPhone());
            options.put("payment_capture", 1);
            options.put("notes", notesJson);
            checkout.open(activity, options);
            Timber.d(options.toString());
        } catch (Exception e) {
            Timber.d("Error in starting Razorpay Checkout %s", e.getMessage());
        }
    }
}
