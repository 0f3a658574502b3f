package com.tornevo.core.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.examo.android.R;

import app.examo.util.UserSession;

/**
 * What a checkout for one item needs: the amount in paise, the item, the text shown at checkout,
 * the signed-in user (for the prefill and notes) and a progress dialog to show while the
 * checkout opens.
 */
public final class PaymentHelper {
    public long amount;
    public int itemId;
    public int itemType;
    public String description;
    public final UserSession loginManager;
    public final ProgressDialog dialog;

    public PaymentHelper(Context context, String amount) {
        this.amount = Long.parseLong(amount);
        this.loginManager = new UserSession(context);
        this.dialog = new ProgressDialog(context);
        this.dialog.setMessage(context.getString(R.string.please_wait));
        this.dialog.setCancelable(false);
    }
}
