/*
 * Builds a small failure dialog entirely in code: a vertical, horizontally centred layout padded
 * on all sides, holding a fixed message and an OK button that only dismisses the dialog.
 */
package com.tornevo.core.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells the user a payment did not go through. Its button closes the dialog and leaves the user
 * on the checkout screen.
 */
public final class PaymentFailedDialog extends Dialog {
    public final Activity activity;

    public PaymentFailedDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        // 24 dp is converted to pixels with the screen density and rounded, e.g. density 1.5 gives
        // 36 px and 2.0 gives 48 px.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(context);
        message.setText("Payment failed. Please try again.");
        layout.addView(message);
        Button close = new Button(context);
        close.setText(android.R.string.ok);
        close.setOnClickListener(v -> dismiss());
        // Explicit wrap-content params keep the button sized to its text and centred by the layout
        // gravity, since a vertical LinearLayout's default params would stretch it to full width.
        layout.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }
}
