package com.tornevo.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the OTP out of the verification SMS the SMS Retriever delivers and hands it to the
 * registered listener (the OTP screen sets it once retrieval has started).
 */
public class AutoReadOTPReceiver extends BroadcastReceiver {
    public static final Companion Companion = new Companion();
    public static OtpListener otpListener;

    private static final Pattern OTP = Pattern.compile("\\d{4,6}");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        Matcher matcher = OTP.matcher(message == null ? "" : message);
        if (matcher.find() && otpListener != null) {
            otpListener.onOtpReceived(matcher.group());
        }
    }

    /** Receives the OTP read from the SMS. */
    public interface OtpListener {
        void onOtpReceived(String otp);
    }

    /** The Kotlin companion object; the static members above belong to it. */
    public static final class Companion {
        private Companion() {
        }
    }
}
