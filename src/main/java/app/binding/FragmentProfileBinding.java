/*
 * Holds the profile form's views as final fields, each set once from the constructor, with no
 * lookup or check. The mobile and name inputs are each kept under two names. generalMobileNo and
 * phoneInput refer to one EditText, as do generalName and nameInput. Text set through one name is
 * what the other reads when the form is saved.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of the profile form. The name and mobile inputs are also read as nameInput and
 * phoneInput when the form is saved.
 */
public final class FragmentProfileBinding {
    public final SwipeRefreshLayout rootView;
    public final EditText district;
    public final RelativeLayout districtLayout;
    public final EditText email;
    public final RelativeLayout emailLayout;
    public final EditText generalMobileNo;
    public final EditText phoneInput;
    public final EditText generalName;
    public final EditText nameInput;
    public final EditText infoOne;
    public final RelativeLayout infoOneLayout;
    public final EditText infoTwo;
    public final RelativeLayout infoTwoLayout;
    public final RelativeLayout nameLayout;
    public final Button submit;

    /**
     * Arguments are positional and alternate EditText/RelativeLayout pairs. Swapping two inputs,
     * or two layouts, compiles but hides or reads the wrong field.
     */
    public FragmentProfileBinding(SwipeRefreshLayout rootView, EditText district, RelativeLayout districtLayout, EditText email, RelativeLayout emailLayout, EditText generalMobileNo, EditText generalName, EditText infoOne, RelativeLayout infoOneLayout, EditText infoTwo, RelativeLayout infoTwoLayout, RelativeLayout nameLayout, Button submit) {
        this.rootView = rootView;
        this.district = district;
        this.districtLayout = districtLayout;
        this.email = email;
        this.emailLayout = emailLayout;
        this.generalMobileNo = generalMobileNo;
        // Same object as generalMobileNo.
        this.phoneInput = generalMobileNo;
        this.generalName = generalName;
        // Same object as generalName.
        this.nameInput = generalName;
        this.infoOne = infoOne;
        this.infoOneLayout = infoOneLayout;
        this.infoTwo = infoTwo;
        this.infoTwoLayout = infoTwoLayout;
        this.nameLayout = nameLayout;
        this.submit = submit;
    }
}
