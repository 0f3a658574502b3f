package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.tornevo.core.receiver.AutoReadOTPReceiver;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.listeners.CheckoutActivity;
import app.listeners.OtpTouchListener;
import app.listeners.ResultCallback;
import app.listeners.ViewClickDispatcher;
import in.aabhasjindal.otptextview.OtpTextView;
import timber.log.Timber;
import util.AppUtils;

/**
 * Verifies the OTP sent to the number given on the OTP sign-in screen (get/otpverify). The OTP is
 * typed, or read from the SMS once the SMS Retriever has started; it can be sent again as an SMS or
 * as a call. A verified number that has no profile yet completes one; any other opens the home
 * screen.
 */
public class OTPAuthenticationActivity extends CheckoutActivity {
    // Read by the OTP screen's listeners.
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;

    public Binding binding;
    public AuthenticationViewModel viewModel;
    // The same view model under the name the SMS-resend listener uses.
    public AuthenticationViewModel authViewModel;
    public String phoneNumber;
    // The number the OTP went to, as the SMS-resend listener reads it.
    public String otpValue;
    // "SignUpActivity" when the user came to sign up, else the sign-in route.
    public String activityName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = Binding.bind(getLayoutInflater().inflate(R.layout.activity_otp_authentication, null, false));
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        authViewModel = viewModel;
        phoneNumber = getIntent().getStringExtra("phone");
        otpValue = phoneNumber;
        activityName = getIntent().getStringExtra("activity");
        binding.otpMessage.setText(getResources().getString(R.string.otp_message) + " " + phoneNumber);
        binding.otpView.setOnTouchListener(OtpTouchListener.INSTANCE);
        binding.verifyButton.setOnClickListener(v -> verifyOtp(binding.otpView.getOTP()));
        binding.resendButton.setOnClickListener(new ViewClickDispatcher(this, 20));
        binding.callButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 17));
        binding.backButton.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 20));
        startSmsRetriever();
    }

    /** Once the retriever runs, an OTP read from the SMS is verified through OtpListener. */
    public void startSmsRetriever() {
        try {
            SmsRetriever.getClient(this).startSmsRetriever().addOnSuccessListener(new ResultCallback(this, 0));
        } catch (RuntimeException e) {
            Timber.d("SMS retriever not started: %s", e.getMessage());
        }
    }

    public void verifyOtp(String otp) {
        if (AppUtils.isBlank(otp)) {
            Toast.makeText(this, getResources().getString(R.string.otp_message), Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        viewModel.verifyOtp(phoneNumber, otp, this);
    }

    /** After a resend request has been answered both resend options can be used again. */
    public void enableResend() {
        binding.resendButton.setEnabled(true);
        binding.callButton.setEnabled(true);
    }

    /**
     * The OTP was right. A number without a profile fills one in: the full sign-up form when the user
     * came to sign up, the short one otherwise.
     */
    public void onOtpVerified(boolean newUser) {
        dismissProgress();
        Intent intent;
        if (newUser) {
            intent = new Intent(this, "SignUpActivity".equals(activityName) ? NewOTPSignUpActivity.class : OTPSignUpActivity.class);
            intent.putExtra("phone", phoneNumber);
        } else {
            intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (AutoReadOTPReceiver.otpListener instanceof OtpListener
                && ((OtpListener) AutoReadOTPReceiver.otpListener).activity == this) {
            AutoReadOTPReceiver.otpListener = null;
        }
    }

    /** Hands an OTP read from the SMS to the screen, which verifies it. */
    public static final class OtpListener implements AutoReadOTPReceiver.OtpListener {
        public final OTPAuthenticationActivity activity;

        public OtpListener(OTPAuthenticationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onOtpReceived(String otp) {
            activity.verifyOtp(otp);
        }
    }

    public static final class Binding {
        public final View root;
        public final ImageView backButton;
        public final TextView otpMessage;
        public final OtpTextView otpView;
        public final Button verifyButton;
        public final Button resendButton;
        public final Button callButton;
        // The same two buttons under the names the SMS-resend listener uses.
        public final Button resendTextButton;
        public final Button resendCallButton;

        public Binding(View root, ImageView backButton, TextView otpMessage, OtpTextView otpView, Button verifyButton,
                       Button resendButton, Button callButton) {
            this.root = root;
            this.backButton = backButton;
            this.otpMessage = otpMessage;
            this.otpView = otpView;
            this.verifyButton = verifyButton;
            this.resendButton = resendButton;
            this.callButton = callButton;
            this.resendTextButton = resendButton;
            this.resendCallButton = callButton;
        }

        public static Binding bind(View root) {
            return new Binding(root, find(root, R.id.back_button), find(root, R.id.otp_message), find(root, R.id.otp_view),
                    find(root, R.id.verify_button), find(root, R.id.resend_button), find(root, R.id.call_button));
        }

        private static <T extends View> T find(View root, int id) {
            T view = ViewBindings.findChildViewById(root, id);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            return view;
        }
    }
}
