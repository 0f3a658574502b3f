package dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The bottom sheet offering the ways to pay for an item; its content is set by the screen. */
public class PaymentDialog extends BottomSheetDialog {

    public PaymentDialog(Context context) {
        super(context);
    }
}
