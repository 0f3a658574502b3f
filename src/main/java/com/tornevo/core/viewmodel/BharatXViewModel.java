/*
 * Starts a pay-later purchase by creating a transaction with the session user's e-mail, name and
 * phone, the item, the coupon and the platform "android", then hands the returned data to the host
 * to open. Progress and messages adapt to what the host is: progress only when it also implements
 * PaymentCallbacks, and toasts through whatever Context it can give.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;

import app.callbacks.BharatXCallbacks;
import app.callbacks.PaymentCallbacks;
import app.examo.util.UserSession;
import app.network.ApiClient;

/**
 * Pay-later (EMI) purchase: post/create_transaction answers the page where the user completes it,
 * which the screen then opens.
 */
public class BharatXViewModel extends AndroidViewModel {

    public BharatXViewModel(@NonNull Application application) {
        super(application);
    }

    public void initiatePayment(final BharatXCallbacks host, long amount, int itemType, int itemId, String couponCode) {
        // A host that is not also a PaymentCallbacks gets no progress, and a null dismiss action
        // is passed on.
        final PaymentCallbacks progress = host instanceof PaymentCallbacks ? (PaymentCallbacks) host : null;
        if (progress != null) {
            progress.showProgress();
        }
        UserSession session = UserSession.getInstance();
        ApiClient.getInstance().getApi().createBharatXTransaction(amount, session.getEmail(), session.getName(),
                session.getPhone(), itemType, itemId, "", couponCode, "android").enqueue(Reply.of(host,
                progress != null ? progress::dismissProgress : null, body -> body.getData() != null, body -> host.openBharatXWebView(body.getData()),
                body -> showMessage(host, body != null ? body.getMessage() : getApplication().getString(R.string.error_payment_init)),
                () -> showMessage(host, getApplication().getString(R.string.error_payment_init))));
    }

    private void showMessage(Object host, String message) {
        // A fragment's context is null once it is detached, and the toast is then dropped; a host
        // that is neither a fragment nor a Context falls back to the application.
        Context context = host instanceof Fragment ? ((Fragment) host).getContext()
                : host instanceof Context ? (Context) host : getApplication();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
