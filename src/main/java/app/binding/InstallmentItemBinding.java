package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Shared by four layouts: the OTP dialog (kind 2), the user help row (kind 5), the installment
 * row (kind 0) and the PDF row of the course content list (kind 1). Views a layout lacks stay
 * null.
 */
public final class InstallmentItemBinding {
    public final int kind;
    public View rootView;

    // installment row
    public CardView cardView;
    public ImageView leadingImage;
    public TextView numberText;
    public TextView priceText;
    public FrameLayout statusLayout;
    public TextView titleText;

    // PDF row
    public ImageView iconView;
    public TextView titleView;
    public TextView lockView;
    public TextView actionButton;

    // user help row
    public TextView issueText;
    public TextView nameText;
    public ImageView photoImage;
    public TextView postedOnText;
    public TextView reasonText;
    public TextView responseText;

    // OTP dialog
    public TextView cancel;
    public TextView submit;
    public TextView otpMessage;

    public InstallmentItemBinding(CardView root, CardView cardView, ImageView leading, TextView number, TextView price, FrameLayout status, TextView title) {
        this.kind = 0;
        this.rootView = root;
        this.cardView = cardView;
        this.leadingImage = leading;
        this.numberText = number;
        this.priceText = price;
        this.statusLayout = status;
        this.titleText = title;
    }

    /**
     * The lock image shows on locked rows; the "view" text carries the open handler, and a click
     * on the row is forwarded to it.
     */
    public InstallmentItemBinding(RelativeLayout root, ImageView icon, ImageView lock, LinearLayout mainLayout, TextView time, TextView title, TextView view) {
        this.kind = 1;
        this.rootView = root;
        this.iconView = lock;
        this.titleView = title;
        this.lockView = view;
        this.actionButton = view;
    }

    public InstallmentItemBinding(CardView root, TextView issue, TextView name, ImageView photo, TextView postedOn, TextView reason, TextView response, int kind) {
        this.kind = kind;
        this.rootView = root;
        this.issueText = issue;
        this.nameText = name;
        this.photoImage = photo;
        this.postedOnText = postedOn;
        this.reasonText = reason;
        this.responseText = response;
    }

    public InstallmentItemBinding(LinearLayout root, TextView cancel, LinearLayout blockDate, TextView submit, OtpTextView otpView, TextView timer, TextView otpNumber, int kind) {
        this.kind = kind;
        this.rootView = root;
        this.cancel = cancel;
        this.submit = submit;
        this.otpMessage = otpNumber;
    }

    public View getRoot() {
        return rootView;
    }
}
