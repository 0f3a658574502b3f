/*
 * Kind 0 builds and shows a request-demo dialog on each click. It stores the dialog, its number
 * field and its two buttons in the fragment's fields before wiring the buttons. Every other kind
 * only reveals the coupon input layout.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.examo.android.R;

public final class DemoRequestClickListener implements View.OnClickListener {

    public final int kind;
    public final CourseDetailFragment2 owner;

    public DemoRequestClickListener(CourseDetailFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CourseDetailFragment2 fragment = this.owner;
                int defaultTag = CourseDetailFragment2.DEFAULT_INDEX;
                // Each click creates a new dialog and puts it in secondaryDialog; the dialog held
                // before is not dismissed here.
                Dialog dialog = new Dialog(fragment.mainActivity);
                fragment.secondaryDialog = dialog;
                // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                // setContentView, since requesting it afterwards throws.
                dialog.requestWindowFeature(1);
                // A colour of 0 is fully transparent, so only the inflated layout is drawn,
                // without the dialog's default background.
                fragment.secondaryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                fragment.secondaryDialog.setContentView(R.layout.dialog_request_demo);
                fragment.otpInput = (EditText) fragment.secondaryDialog.findViewById(R.id.number);
                fragment.confirmButton = (Button) fragment.secondaryDialog.findViewById(R.id.submit_request);
                fragment.cancelButton = (Button) fragment.secondaryDialog.findViewById(R.id.cancel_request);
                fragment.secondaryDialog.show();
                // Both listeners get the fragment, whose fields now point at this dialog's views.
                // Setting them after show() still works because no click can be delivered until
                // this handler returns.
                fragment.cancelButton.setOnClickListener(new PaymentDialogClickListener(fragment, 0));
                fragment.confirmButton.setOnClickListener(new ClickDispatcher2(fragment, 4));
                break;
            }
            default:
                this.owner.couponInputLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
