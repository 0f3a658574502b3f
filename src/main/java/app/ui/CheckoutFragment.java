/*
 * Collects a delivery address for one product, checks a pin code, and opens a payment sheet on the
 * host activity. onCreateView builds a CheckoutBinding and fails fast if any layout view is
 * absent. onViewCreated reads the product from the arguments, fills the state spinner, and wires
 * the pin-code and checkout buttons to listeners. setButtonState is the callback that reflects the
 * pin-code result on the UI. showPaymentSheet copies the address fields into a StoreOrderModel and
 * stores the order, purchase type, dialog and coupon views on the StoreActivity, where the
 * dialog's listeners can reach them.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.binding.CheckoutBinding;
import app.callback.CheckoutView;
import app.listeners.ActionClickListener2;
import app.listeners.ClickDispatcher;
import app.listeners.CouponApplyClickListener;
import app.listeners.CouponApplyClickListener2;
import app.listeners.RazorpayClickListener;
import util.AppUtils;

import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public class CheckoutFragment extends CheckoutFragment2 implements CheckoutView {

    /**
     * Created in onCreateView; every method that touches views depends on it, so none of them may
     * run before onCreateView has returned.
     */
    public CheckoutBinding binding;
    /**
     * Set in onAttach and cleared in onDetach, so it is only usable while the fragment is
     * attached; the spinner adapter and setButtonState read it.
     */
    public Context context;
    public StoreViewModel viewModel;
    public ProductDataItem product = new ProductDataItem();
    /**
     * Index 0 always holds the "State" placeholder and the real states follow it. The list is
     * final and is cleared and refilled in onViewCreated.
     */
    public final ArrayList<String> states = new ArrayList<>();
    /**
     * Replaced with a new instance in each onViewCreated and filled by showPaymentSheet, which
     * also hands it to the activity.
     */
    public StoreOrderModel order;
    /**
     * Nothing in this class assigns these; showPaymentSheet copies them into the order exactly as
     * they are when it runs, nulls included.
     */
    public String address,landmark,phone,phone2,userName,careOf,post,city,pinCode;
    /**
     * Set by the spinner listener to the selected text. Because a Spinner also reports its initial
     * selection, this may hold the placeholder "State" until the user picks a real entry.
     */
    public String state;
    /**
     * Mirrors the last value passed to setButtonState.
     */
    public boolean buttonEnabled = false;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context= context;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_checkout, null, false);
        // every view of the layout has to be present; the first missing one is reported by its id
        int id;
        // Each check sets id before the lookup, so a break leaves id naming the view that was not
        // found. For example, if R.id.city is absent, the break at the city check skips to the
        // throw and the message ends with that id's resource name (package:id/city). Views that
        // are only checked for existence are not kept; the binding receives just the fourteen it
        // needs.
        missingView:
        {
            id = R.id.address;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.addressIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.checkOutBtn;
            Button checkOutBtn = (Button) ViewBindings.findChildViewById(view, id);
            if (checkOutBtn == null) break missingView;
            id = R.id.city;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.cityIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.coIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.formCo;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.formPh;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.formPh2;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.formState;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.formUser;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.landMark;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.landMarkEt;
            EditText landMarkEt = (EditText) ViewBindings.findChildViewById(view, id);
            if (landMarkEt == null) break missingView;
            id = R.id.landMarkIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.phIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.phIcon2;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.pinCode;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.pinCodeIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.pincode_status;
            TextView pincodeStatus = (TextView) ViewBindings.findChildViewById(view, id);
            if (pincodeStatus == null) break missingView;
            id = R.id.post;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.postIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.stateIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.userAddress;
            EditText userAddress = (EditText) ViewBindings.findChildViewById(view, id);
            if (userAddress == null) break missingView;
            id = R.id.userCareOf;
            EditText userCareOf = (EditText) ViewBindings.findChildViewById(view, id);
            if (userCareOf == null) break missingView;
            id = R.id.userCity;
            EditText userCity = (EditText) ViewBindings.findChildViewById(view, id);
            if (userCity == null) break missingView;
            id = R.id.userIcon;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingView;
            id = R.id.userName;
            EditText userNameEt = (EditText) ViewBindings.findChildViewById(view, id);
            if (userNameEt == null) break missingView;
            id = R.id.userPhone;
            EditText userPhone = (EditText) ViewBindings.findChildViewById(view, id);
            if (userPhone == null) break missingView;
            id = R.id.userPhone2;
            EditText userPhone2 = (EditText) ViewBindings.findChildViewById(view, id);
            if (userPhone2 == null) break missingView;
            id = R.id.userPinCode;
            EditText userPinCode = (EditText) ViewBindings.findChildViewById(view, id);
            if (userPinCode == null) break missingView;
            id = R.id.userPost;
            EditText userPost = (EditText) ViewBindings.findChildViewById(view, id);
            if (userPost == null) break missingView;
            id = R.id.userState;
            Spinner userState = (Spinner) ViewBindings.findChildViewById(view, id);
            if (userState == null) break missingView;
            id = R.id.verify_pincode;
            TextView verifyPincode = (TextView) ViewBindings.findChildViewById(view, id);
            if (verifyPincode == null) break missingView;

            RelativeLayout rootView = (RelativeLayout) view;
            binding = new CheckoutBinding(rootView, checkOutBtn, landMarkEt, pincodeStatus,
                    userAddress, userCareOf, userCity, userNameEt, userPhone,
                    userPhone2, userPinCode, userPost, userState, verifyPincode);
            return rootView;
        }
        // Reached only through a break; a complete layout always returns inside the block.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Dropping the reference means setButtonState and the adapter's colour lookup would fail
        // if they ran after detach.
        context=null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must exist and carry a ProductDataItem under "order". showPaymentSheet
        // later reads its id, status and price.
        product = (ProductDataItem) getArguments().get("order");
        viewModel =new ViewModelProvider(this).get(StoreViewModel.class);
        order= new StoreOrderModel();

        // The list is final and the same fragment can get a fresh view, so it is cleared first.
        // Without that, the placeholder and every state would be appended again each time. After
        // the refill its size is one more than the india_states array.
        states.clear();
        states.add("State");
        states.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));
        ArrayAdapter<String> ad = new ArrayAdapter<String>(context, R.layout.spinner_item, states) {
            @Override
            public final boolean isEnabled(int position) {
                // Disabling position 0 keeps the placeholder from being chosen in the drop-down,
                // although the spinner still starts on it.
                if (position == 0) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public final View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Drop-down rows are recycled through convertView, so both branches set a colour;
                // otherwise a reused row could keep the placeholder's hint colour. The cast
                // requires spinner_item's root to be a TextView.
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                if (position == 0) {
                    textView.setTextColor(context.getResources().getColor(R.color.hint_color));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.dark_blue));
                }
                return view;
            }
        };
        ad.setDropDownViewResource(R.layout.spinner_item);

        binding.userState.setAdapter(ad);
        binding.userState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                state= String.valueOf(parent.getSelectedItem());
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The button starts with the disabled look. Its click listener is attached regardless;
        // only setButtonState changes the background, according to the pin-code result.
        binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.disabled_button_background));
        binding.verifyPincode.setOnClickListener(new ClickDispatcher(this, 27));
        binding.checkOutBtn.setOnClickListener(new CouponApplyClickListener2(this, 26));

    }

    @Override
    public final void setButtonState(Boolean state,String message) {
        // A null state is unboxed here and throws a NullPointerException.
        buttonEnabled = state;
        if(state) {
            // On success the pin code field is locked. A later false call leaves the field as it
            // is.
            binding.userPinCode.setEnabled(false);
            binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.secondary_button_background));
            if(!AppUtils.isBlank(message)){
                binding.pincodeStatus.setVisibility(View.VISIBLE);
                binding.pincodeStatus.setText(message);
                binding.pincodeStatus.setTextColor(ContextCompat.getColor(context,R.color.green_600));
            }else{
                binding.pincodeStatus.setVisibility(View.GONE);
            }
        }else{
            binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.disabled_button_background));
            if(!AppUtils.isBlank(message)){
                binding.pincodeStatus.setVisibility(View.VISIBLE);
                binding.pincodeStatus.setText(message);
                binding.pincodeStatus.setTextColor(ContextCompat.getColor(context,R.color.red));
            }else{
                binding.pincodeStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCouponResult(int mode, String couponMessage, int discount) {

    }

    /**
     * Needs the host activity to be a StoreActivity and the arguments to hold both "order" and
     * "originalProduct" products.
     */
    public final void showPaymentSheet(){

        order.setAddress(address);
        order.setLandmark(landmark);
        order.setPhone(phone);
        order.setPhone2(phone2);
        order.setCareOf(careOf);
        order.setPost(post);
        order.setCity(city);
        // Colour and size are always sent empty. The quantity is taken from the product's status
        // value.
        order.setColor("");
        order.setProductId(product.getId());
        order.setQuantity(product.getStatus());
        order.setState(state);
        order.setSize("");
        // The user id and email come from the inherited loginManager at the moment of the call.
        order.setUserId(loginManager.getUserId());
        order.setPinCode(pinCode);
        order.setEmail(loginManager.getEmail());
        order.setPrice(product.getPrice());

        StoreActivity ac= (StoreActivity) getActivity();
        // Throws NumberFormatException unless the product id is a plain integer string, for
        // example "42" but not "p42".
        int productId = Integer.parseInt(order.getProductId());
        int purchaseType = PurchaseType.Store.getKey();
        String price = order.getPrice();
        FragmentActivity paymentActivity = getActivity();

        // The discount state is reset before the new dialog is built, so a coupon from an earlier
        // sheet does not carry over to this order.
        ac.discountViewModel.resetDiscountModel();
        // The order, purchase type and dialog are stored on the activity rather than here, because
        // the coupon and payment listeners below receive only the activity.
        ac.storeOrderModel = order;
        ac.purchaseType = purchaseType;
        ac.paymentsDialog = new BottomSheetDialog(ac);
        // setContentView must come before the findViewById calls that follow, or they return null.
        ac.paymentsDialog.setContentView(R.layout.dialog_payments);
        // The sheet shows the image and title of "originalProduct", while the amount comes from
        // the order's price. parseDouble throws if that price is not numeric.
        ProductDataItem shown = (ProductDataItem) getArguments().get("originalProduct");
        AppUtils.setPaymentDetails(ac.paymentsDialog, new PaymentDetailsModel(null, shown.getImage()), shown.getTitle(), Double.parseDouble(price));
        ac.paymentsDialog.setCanceledOnTouchOutside(true);
        ((LinearLayout) ac.paymentsDialog.findViewById(R.id.razorpay_layout))
                .setOnClickListener(new RazorpayClickListener(ac, productId, purchaseType, price, paymentActivity));
        // These coupon views are kept on the activity so the coupon listeners and discount
        // handling there can update them.
        ac.applyCoupon = (TextView) ac.paymentsDialog.findViewById(R.id.apply_coupon);
        ac.couponLayout = (LinearLayout) ac.paymentsDialog.findViewById(R.id.coupon_layout);
        ac.couponText = (EditText) ac.paymentsDialog.findViewById(R.id.coupon_text);
        ac.submitCoupon = (LinearLayout) ac.paymentsDialog.findViewById(R.id.submit_coupon);
        ac.couponMessageLayout = (LinearLayout) ac.paymentsDialog.findViewById(R.id.coupon_message_layout);
        ac.couponIcon = (ImageView) ac.paymentsDialog.findViewById(R.id.coupon_icon);
        ac.couponMessage = (TextView) ac.paymentsDialog.findViewById(R.id.coupon_message);
        // When discounts are on, leftover coupon text and message are cleared and the apply link
        // is shown. When they are off, the link is hidden and the coupon entry cannot be opened
        // from it.
        if (ac.discountViewModel.isDiscountEnabled()) {
            ac.couponMessage.setText("");
            ac.couponText.setText("");
            ac.couponMessageLayout.setVisibility(View.GONE);
            ac.applyCoupon.setVisibility(View.VISIBLE);
        } else {
            ac.applyCoupon.setVisibility(View.GONE);
        }
        ac.applyCoupon.setOnClickListener(new ActionClickListener2(ac, 25));
        ac.submitCoupon.setOnClickListener(new CouponApplyClickListener(ac, purchaseType, productId, 2));
        if (!ac.paymentsDialog.isShowing()) {
            ac.paymentsDialog.show();
        }
    }

    @Override
    public final void setLoading(boolean loading) {

    }

    @Override
    public final void onProductsLoaded(List<ProductDataItem> product) {

    }

    @Override
    public final void onPaymentResult(int success, int purchaseId, String paymentId, String type, Activity paymentActivity) {

    }

    @Override
    public final void closeCheckout() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

}
