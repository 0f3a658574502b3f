/*
 * Collects a delivery address for a book order and passes the order to the hosting activity's
 * payment step. onCreateView inflates the layout, checks that each required child view exists and
 * builds the binding. onViewCreated then fills the state spinner and attaches the verify and
 * checkout listeners. updateButtonState is the callback through which a pincode check reports its
 * outcome: it records buttonEnabled, locks the pincode field on success and shows the message.
 * placeOrder copies the fragment arguments and the address strings into orderModel, then calls
 * initiatePayment on whichever of four activity types hosts the fragment, so those strings must be
 * set before it runs.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.binding.FragmentBookOrderDetailBinding;
import app.callback.CheckoutView;
import app.listeners.ClickDispatcher;
import app.listeners.CouponApplyClickListener2;
import util.AppUtils;
import app.examo.util.UserSession;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseDetailActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.MainActivity;

import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.viewmodel.StoreViewModel;
import com.examo.android.R;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

public class BookOrderDetailFragment extends CheckoutFragment2 implements CheckoutView {

    /**
     * Built in onCreateView, so any use before the view exists finds it null.
     */
    public FragmentBookOrderDetailBinding binding;
    public StoreOrderModel orderModel;
    public StoreViewModel viewModel;
    /**
     * Address parts copied as they stand into orderModel by placeOrder; nothing in this class
     * validates them.
     */
    public String userName, userAddress, careOf;
    public String city, landmark, pinCode, postOffice;
    public String phone, phone2;
    public String selectedState;
    /**
     * Captured in onCreateView, but placeOrder reads getArguments() again rather than using this
     * field.
     */
    public Bundle arguments;
    
    
    /**
     * Final and kept across view recreation, so onViewCreated clears it before refilling; index 0
     * always holds the placeholder "State".
     */
    public final java.util.ArrayList<String> states = new java.util.ArrayList<>();
    
    /**
     * Mirrors the last success flag passed to updateButtonState; false until a check succeeds.
     */
    public boolean buttonEnabled = false;

    /**
     * Callback for a pincode check. Success locks userPinCode so the checked value cannot be
     * edited afterwards, and this method never unlocks it again. Either branch styles the status
     * text the same way and differs only in button drawable and text colour.
     */
    @Override
    public void updateButtonState(Boolean success, String message) {
        buttonEnabled = success;
        if (success) {
            binding.userPinCode.setEnabled(false);
            
            // Only the background drawable changes here; the button's enabled flag is left as it
            // is.
            binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.secondary_button_background));
            // A blank message hides the status line instead of showing an empty label.
            if (!AppUtils.isBlank(message)) {
                binding.pincodeStatus.setVisibility(View.VISIBLE);
                binding.pincodeStatus.setText(message);
                binding.pincodeStatus.setTextColor(ContextCompat.getColor(context, R.color.green_600));
            } else {
                binding.pincodeStatus.setVisibility(View.GONE);
            }
        } else {
            // On failure the pincode field keeps its current enabled state, so a field locked by
            // an earlier success stays locked.
            binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.disabled_button_background));
            if (!AppUtils.isBlank(message)) {
                binding.pincodeStatus.setVisibility(View.VISIBLE);
                binding.pincodeStatus.setText(message);
                binding.pincodeStatus.setTextColor(ContextCompat.getColor(context, R.color.red));
            } else {
                binding.pincodeStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onProductsLoaded(java.util.List<ProductDataItem> productList) {
        
    }

    @Override
    public void onCloseRequested() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onPaymentResult(int status, int type, String msg, String res, Activity activity) {
        
    }

    @Override
    public void onFailure(int retryCount, String msg, int httpCode) {
        
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        
    }

    /**
     * Inflates with no parent and attachToRoot false, so layout parameters from container are not
     * applied. The root must be a RelativeLayout, or the cast below throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        arguments = this.getArguments();
        View view = inflater.inflate(R.layout.fragment_book_order_detail, null, false);
        // id always holds the last ID looked up, so on a break it names the first missing view in
        // the exception.
        int id = R.id.address;
        // Each required child view is looked up in turn; the first missing one is reported below.
        findViews:
        {
            // Views that are only checked and not passed to the binding must still exist in the
            // layout, or inflation fails.
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.addressIcon;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.checkOutBtn;
            Button checkOutBtn = ViewBindings.findChildViewById(view, id);
            if (checkOutBtn == null) break findViews;
            id = R.id.city;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.cityIcon;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.coIcon;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.formCo;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.formPh;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.formPh2;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.formState;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.formUser;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.landMark;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.landMarkEt;
            EditText landMarkEt = ViewBindings.findChildViewById(view, id);
            if (landMarkEt == null) break findViews;
            id = R.id.landMarkIcon;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.phIcon;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.phIcon2;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.pinCode;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.pinCodeIcon;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.pincode_status;
            TextView pincodeStatus = ViewBindings.findChildViewById(view, id);
            if (pincodeStatus == null) break findViews;
            id = R.id.post;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.postIcon;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.stateIcon;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.userAddress;
            EditText userAddressEt = ViewBindings.findChildViewById(view, id);
            if (userAddressEt == null) break findViews;
            id = R.id.userCareOf;
            EditText userCareOfEt = ViewBindings.findChildViewById(view, id);
            if (userCareOfEt == null) break findViews;
            id = R.id.userCity;
            EditText userCityEt = ViewBindings.findChildViewById(view, id);
            if (userCityEt == null) break findViews;
            id = R.id.userIcon;
            if (ViewBindings.findChildViewById(view, id) == null) break findViews;
            id = R.id.userName;
            EditText userNameEt = ViewBindings.findChildViewById(view, id);
            if (userNameEt == null) break findViews;
            id = R.id.userPhone;
            EditText userPhoneEt = ViewBindings.findChildViewById(view, id);
            if (userPhoneEt == null) break findViews;
            id = R.id.userPhone2;
            EditText userPhone2Et = ViewBindings.findChildViewById(view, id);
            if (userPhone2Et == null) break findViews;
            id = R.id.userPinCode;
            EditText userPinCodeEt = ViewBindings.findChildViewById(view, id);
            if (userPinCodeEt == null) break findViews;
            id = R.id.userPost;
            EditText userPostEt = ViewBindings.findChildViewById(view, id);
            if (userPostEt == null) break findViews;
            id = R.id.userState;
            Spinner userStateSpinner = ViewBindings.findChildViewById(view, id);
            if (userStateSpinner == null) break findViews;
            id = R.id.verify_pincode;
            TextView verifyPincode = ViewBindings.findChildViewById(view, id);
            if (verifyPincode == null) break findViews;
            // Reached only when every lookup above returned a view.
            RelativeLayout root = (RelativeLayout) view;
            binding = new FragmentBookOrderDetailBinding(root, checkOutBtn, landMarkEt, pincodeStatus,
                    userAddressEt, userCareOfEt, userCityEt, userNameEt, userPhoneEt,
                    userPhone2Et, userPinCodeEt, userPostEt, userStateSpinner, verifyPincode);
            return root;
        }
        // getResourceName gives the full "package:type/name" form, so the message identifies the
        // view even though id is a number.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model survives configuration changes but not
        // removal of the fragment.
        viewModel = new ViewModelProvider(this).get(StoreViewModel.class);
        // A fresh order each time the view is created; fields set on an earlier view are
        // discarded.
        orderModel = new StoreOrderModel();

        // Without this, a recreated view would append the state list again after the old entries.
        states.clear();
        // Placeholder row at index 0; the real names follow from the string array, so the first
        // state sits at index 1.
        states.add("State");
        states.addAll(java.util.Arrays.asList(getResources().getStringArray(R.array.india_states)));
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, R.layout.spinner_item, states) {
             // The placeholder row cannot be picked from the dropdown.
             @Override
            public boolean isEnabled(int position) {
                return position != 0;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Position 0 is drawn in the hint colour so it reads as a prompt rather than a
                // value.
                if (position == 0) {
                    tv.setTextColor(context.getResources().getColor(R.color.hint_color));
                } else {
                    tv.setTextColor(context.getResources().getColor(R.color.dark_blue));
                }
                return view;
            }
        };
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.userState.setAdapter(arrayAdapter);

        binding.userState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the text of the selected row; if the placeholder is the selection,
                // selectedState becomes "State".
                selectedState = String.valueOf(parent.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The button starts in the disabled style until updateButtonState reports success.
        binding.checkOutBtn.setBackground(ContextCompat.getDrawable(context, R.drawable.disabled_button_background));

        // Each listener receives this fragment and a number; the listener classes decide what that
        // number selects.
        binding.verifyPincode.setOnClickListener(new ClickDispatcher(this, 14));
        binding.checkOutBtn.setOnClickListener(new CouponApplyClickListener2(this, 15));
    }

    /**
     * The address form passed its checks: the delivery address goes into the order and the course
     * is paid for through the screen that opened this form, with the book selected.
     */
    public void placeOrder() {
        // With no arguments an empty Bundle is used, so getInt yields 0 and getString yields null;
        // for example itemId 0, itemType 0, isBookSelected 1, courseName and amount null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        int itemId = args.getInt("id");
        int itemType = args.getInt("itemType");
        // Defaults to 1 when the key is absent, unlike the other integers, which default to 0.
        int isBookSelected = args.getInt("isBookSelected", 1);
        String courseName = args.getString("courseName");
        String amount = args.getString("amount");
        // Stored as text, for example itemId 42 becomes "42".
        orderModel.setProductId(String.valueOf(itemId));
        orderModel.setPrice(amount);
        // User id and email come from the session singleton, not from the form.
        orderModel.setUserId(UserSession.getInstance().getUserId());
        orderModel.setEmail(UserSession.getInstance().getEmail());
        orderModel.setPhone(phone);
        orderModel.setPhone2(phone2);
        orderModel.setCareOf(careOf);
        orderModel.setAddress(userAddress);
        orderModel.setLandmark(landmark);
        orderModel.setPost(postOffice);
        orderModel.setCity(city);
        // May be null if no row was ever selected, or "State" if the placeholder is selected.
        orderModel.setState(selectedState);
        orderModel.setPinCode(pinCode);
        // The first matching type wins. If the host is none of the four, the order is filled but
        // no payment starts.
        FragmentActivity activity = getActivity();
        if (activity instanceof CourseActivity) {
            ((CourseActivity) activity).initiatePayment(itemId, itemType, courseName, amount, 0, isBookSelected);
        } else if (activity instanceof ExampurStyleCourseActivity) {
            ((ExampurStyleCourseActivity) activity).initiatePayment(itemId, itemType, courseName, amount, 0, isBookSelected);
        } else if (activity instanceof CourseDetailActivity) {
            ((CourseDetailActivity) activity).initiatePayment(itemId, itemType, courseName, amount, 0, isBookSelected);
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).initiatePayment(itemId, itemType, courseName, amount, 0, isBookSelected);
        }
    }
}
