/*
 * Holds the views of the checkout's delivery address form, passed in already found. All fields are
 * final and are set once in the constructor. The pincode input is stored under two names,
 * userPinCode and pincodeEditText, that point to the same EditText. Code that verifies the pincode
 * and code that reads the whole address therefore see the same text.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Views of the delivery address form of the checkout. The pincode input is also read as
 * pincodeEditText when it is verified.
 */
public final class CheckoutBinding {
    public final RelativeLayout rootLayout;
    public final Button checkOutBtn;
    public final EditText landMarkEt;
    public final TextView pincodeStatus;
    public final EditText userAddress;
    public final EditText userCareOf;
    public final EditText userCity;
    public final EditText userNameEt;
    public final EditText userPhone;
    public final EditText userPhone2;
    public final EditText userPinCode;
    /**
     * Not a constructor parameter; it is always the same object as userPinCode.
     */
    public final EditText pincodeEditText;
    public final EditText userPost;
    public final Spinner userState;
    public final TextView verifyPincode;

    /**
     * Takes fourteen views by position, and several share the type EditText. A swapped argument
     * still compiles but binds the wrong field.
     */
    public CheckoutBinding(RelativeLayout rootLayout, Button checkOutBtn, EditText landMarkEt, TextView pincodeStatus, EditText userAddress, EditText userCareOf, EditText userCity, EditText userNameEt, EditText userPhone, EditText userPhone2, EditText userPinCode, EditText userPost, Spinner userState, TextView verifyPincode) {
        this.rootLayout = rootLayout;
        this.checkOutBtn = checkOutBtn;
        this.landMarkEt = landMarkEt;
        this.pincodeStatus = pincodeStatus;
        this.userAddress = userAddress;
        this.userCareOf = userCareOf;
        this.userCity = userCity;
        this.userNameEt = userNameEt;
        this.userPhone = userPhone;
        this.userPhone2 = userPhone2;
        this.userPinCode = userPinCode;
        // Aliasing here means a later change to how the pincode view is supplied must update both
        // names.
        this.pincodeEditText = userPinCode;
        this.userPost = userPost;
        this.userState = userState;
        this.verifyPincode = verifyPincode;
    }
}
