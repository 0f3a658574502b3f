/*
 * Bundles the views of four different form layouts into one class, with one constructor per layout
 * that records which layout it was in variant. The shared slots are typed broadly (View,
 * ViewGroup) because the same slot holds different widget types across layouts. The non-final
 * fields give screens their own names for some slots, and only the constructors fill them. Every
 * constructor fills leftLayout from its root argument, and getRoot hands that LinearLayout back
 * whatever the variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FormLayoutBinding {
    /**
     * Fixed by the constructor used: 0 for the layout with a RecyclerView and TextView in the
     * input slots, 3 for the one with ImageButtons, 2 for the one with three TextInputEditTexts,
     * and 1 for the one with a ScrollView.
     */
    public final int variant;
    public final LinearLayout leftLayout;
    public final TextView titleText;
    /**
     * Typed View rather than TextView because variant 3 stores a RelativeLayout here.
     */
    public final View subtitleText;
    public final View primaryButton;
    public final ImageView avatarImage;
    public final View dividerView;
    /**
     * A LinearLayout in variants 0, 1 and 3 and a RelativeLayout in variant 2.
     */
    public final ViewGroup containerLayout;
    public final View secondaryButton;
    public final View rightLayout;
    public final View captionText;
    /**
     * The three input slots hold RecyclerView, TextView and Button in variant 0, Button,
     * ImageButton and Button in variant 3, three TextInputEditTexts in variant 2, and FrameLayout,
     * RecyclerView and FrameLayout in variant 1; callers must cast to the types of the variant
     * they built.
     */
    public final View inputFieldB;
    public final View inputFieldA;
    public final View inputFieldC;

    // The names the screens use for the views above; each constructor sets those of its layout.
    public Object formLayout;
    public View securityChangeBtn;
    public TextInputEditText securityNewPassword;
    public Object newPasswordInput;
    public Object currentPasswordInput;
    public Object confirmPasswordInput;
    /**
     * searchInput, coursesLayout and noDataLayout are set only by the variant 1 constructor, and
     * the fields above them only by the variant 2 constructor; in variants 0 and 3 every one of
     * these fields stays null.
     */
    public Object searchInput;
    public Object coursesLayout;
    public Object noDataLayout;

    /**
     * Variant 0 stores each argument in its like-named field and sets none of the screen-name
     * fields.
     */
    public FormLayoutBinding(LinearLayout root, TextView titleText, TextView subtitleText, Button primaryButton, ImageView avatarImage,
            TextView dividerView, LinearLayout containerLayout, ImageView secondaryButton, LinearLayout rightLayout, TextView captionText,
            RecyclerView inputFieldB, TextView inputFieldA, Button inputFieldC) {
        this.variant = 0;
        this.leftLayout = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryButton = primaryButton;
        this.avatarImage = avatarImage;
        this.dividerView = dividerView;
        this.containerLayout = containerLayout;
        this.secondaryButton = secondaryButton;
        this.rightLayout = rightLayout;
        this.captionText = captionText;
        this.inputFieldB = inputFieldB;
        this.inputFieldA = inputFieldA;
        this.inputFieldC = inputFieldC;
    }

    /**
     * Parameter order here differs from the field order: the first argument, a RelativeLayout,
     * goes to subtitleText, and root comes second.
     */
    public FormLayoutBinding(RelativeLayout subtitleText, LinearLayout root, TextView titleText, LinearLayout containerLayout,
            ImageView avatarImage, Button primaryButton, LinearLayout rightLayout, ImageButton dividerView, RelativeLayout captionText,
            ImageView secondaryButton, Button inputFieldB, ImageButton inputFieldA, Button inputFieldC) {
        this.variant = 3;
        this.subtitleText = subtitleText;
        this.leftLayout = root;
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.avatarImage = avatarImage;
        this.primaryButton = primaryButton;
        this.rightLayout = rightLayout;
        this.dividerView = dividerView;
        this.captionText = captionText;
        this.secondaryButton = secondaryButton;
        this.inputFieldC = inputFieldC;
        this.inputFieldA = inputFieldA;
        this.inputFieldB = inputFieldB;
    }

    public FormLayoutBinding(LinearLayout root, RelativeLayout containerLayout, TextView titleText, TextView subtitleText,
            TextView dividerView, ImageView avatarImage, ImageView secondaryButton, ImageView rightLayout, TextView captionText,
            Button primaryButton, TextInputEditText inputFieldA, TextInputEditText inputFieldC, TextInputEditText inputFieldB) {
        this.variant = 2;
        this.leftLayout = root;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.avatarImage = avatarImage;
        this.secondaryButton = secondaryButton;
        this.rightLayout = rightLayout;
        this.captionText = captionText;
        this.primaryButton = primaryButton;
        this.inputFieldA = inputFieldA;
        this.inputFieldC = inputFieldC;
        this.inputFieldB = inputFieldB;
        // securityNewPassword and newPasswordInput both point at inputFieldB, while inputFieldC
        // feeds currentPasswordInput and inputFieldA feeds confirmPasswordInput, so the slot
        // letters do not follow the order of the form's boxes.
        this.formLayout = containerLayout;
        this.securityChangeBtn = primaryButton;
        this.securityNewPassword = inputFieldB;
        this.currentPasswordInput = inputFieldC;
        this.newPasswordInput = inputFieldB;
        this.confirmPasswordInput = inputFieldA;
    }

    public FormLayoutBinding(ScrollView rightLayout, FrameLayout inputFieldA, RecyclerView inputFieldB, LinearLayout root,
            TextView titleText, ImageView avatarImage, TextView subtitleText, TextView dividerView, LinearLayout containerLayout,
            CircleImageView primaryButton, TextView captionText, FrameLayout inputFieldC, EditText secondaryButton) {
        this.variant = 1;
        this.rightLayout = rightLayout;
        this.inputFieldA = inputFieldA;
        this.inputFieldB = inputFieldB;
        this.leftLayout = root;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.containerLayout = containerLayout;
        this.primaryButton = primaryButton;
        this.captionText = captionText;
        this.inputFieldC = inputFieldC;
        this.secondaryButton = secondaryButton;
        // The EditText stored as secondaryButton doubles as searchInput, and the two FrameLayouts
        // in inputFieldC and inputFieldA serve as coursesLayout and noDataLayout.
        this.searchInput = secondaryButton;
        this.coursesLayout = inputFieldC;
        this.noDataLayout = inputFieldA;
    }

    /**
     * Every branch returns leftLayout, which each constructor fills from its root argument, so the
     * result is the same LinearLayout for all four variants.
     */
    public final LinearLayout getLeftLayout() {
        switch (variant) {
            case 0: return leftLayout;
            default: return leftLayout;
        }
    }


    /**
     * Delegates to getLeftLayout, so the root is the LinearLayout passed as root to whichever
     * constructor was used.
     */
    public final LinearLayout getRoot() {
        return getLeftLayout();
    }
}
