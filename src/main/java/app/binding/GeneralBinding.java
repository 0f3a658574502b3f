/*
 * Holds final references to the views of the account settings screen: profile texts, the password
 * field, the save and update buttons, info rows and the no-internet block. The constructor copies
 * each argument into the field of the same name, except that generalName is stored both as
 * generalName and as nameEditText, so those two fields are one view. rootView and swipeRefresh
 * come from separate parameters of the same type, and the binding does not check whether they are
 * the same view.
 */
package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the general (account) settings screen. The name field is also read as nameEditText
 * when the name is saved.
 */
public final class GeneralBinding {
    public final SwipeRefreshLayout rootView;
    public final LinearLayout aadharLayout;
    public final TextView developerAccess;
    public final TextView disableProfile;
    public final TextView district;
    public final RelativeLayout districtLayout;
    public final RelativeLayout emailLayout;
    public final TextView generalEmailId;
    public final LinearLayout generalLayout;
    public final TextView generalMobileNo;
    public final TextView generalName;
    /**
     * Declared TextView and filled from generalName. Reading or setting its text therefore reads
     * or sets the name view; it is not a separate editor.
     */
    public final TextView nameEditText;
    public final RelativeLayout generalNoInternet;
    /**
     * The only TextInputEditText here; the other profile entries are plain TextView or layout
     * references.
     */
    public final TextInputEditText generalPassword;
    public final SwipeRefreshLayout swipeRefresh;
    public final Button generalSave;
    public final TextView generalUserName;
    public final TextView infoOne;
    public final RelativeLayout infoOneLayout;
    public final TextView infoTwo;
    public final RelativeLayout infoTwoLayout;
    public final RelativeLayout passwordLayout;
    public final TextView referrals;
    public final Button setupAadhar;
    public final TextView status;
    public final TextView updatePassword;
    public final TextView updateProfile;

    /**
     * Twenty-six parameters for twenty-seven fields, because nameEditText is the one field filled
     * from another argument. Most neighbours are TextView or RelativeLayout, so order errors are
     * not caught by the compiler.
     */
    public GeneralBinding(SwipeRefreshLayout rootView, LinearLayout aadharLayout, TextView developerAccess, TextView disableProfile, TextView district, RelativeLayout districtLayout, RelativeLayout emailLayout, TextView generalEmailId, LinearLayout generalLayout, TextView generalMobileNo, TextView generalName, RelativeLayout generalNoInternet, TextInputEditText generalPassword, SwipeRefreshLayout swipeRefresh, Button generalSave, TextView generalUserName, TextView infoOne, RelativeLayout infoOneLayout, TextView infoTwo, RelativeLayout infoTwoLayout, RelativeLayout passwordLayout, TextView referrals, Button setupAadhar, TextView status, TextView updatePassword, TextView updateProfile) {
        this.rootView = rootView;
        this.aadharLayout = aadharLayout;
        this.developerAccess = developerAccess;
        this.disableProfile = disableProfile;
        this.district = district;
        this.districtLayout = districtLayout;
        this.emailLayout = emailLayout;
        this.generalEmailId = generalEmailId;
        this.generalLayout = generalLayout;
        this.generalMobileNo = generalMobileNo;
        this.generalName = generalName;
        // A second name for the same view, so a change made through either name shows through the
        // other.
        this.nameEditText = generalName;
        this.generalNoInternet = generalNoInternet;
        this.generalPassword = generalPassword;
        this.swipeRefresh = swipeRefresh;
        this.generalSave = generalSave;
        this.generalUserName = generalUserName;
        this.infoOne = infoOne;
        this.infoOneLayout = infoOneLayout;
        this.infoTwo = infoTwo;
        this.infoTwoLayout = infoTwoLayout;
        this.passwordLayout = passwordLayout;
        this.referrals = referrals;
        this.setupAadhar = setupAadhar;
        this.status = status;
        this.updatePassword = updatePassword;
        this.updateProfile = updateProfile;
    }
}
