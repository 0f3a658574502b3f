/*
 * Drives a password-reset screen with three panels: the entry form, the OTP panel and the error
 * panel. Each result handler changes which of them is visible. onCreate inflates and binds the
 * layout, gets one AuthenticationViewModel and stores it under both field names, then attaches
 * listener objects to the send, verify and back buttons. The handlers onOtpSent, onOtpVerified and
 * showError each call dismissProgress before changing the screen. onOtpVerified then leaves for
 * ChangePasswordActivity.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.listeners.CheckoutActivity;
import app.listeners.ViewClickDispatcher;

/**
 * Password reset: the e-mail or phone of the account gets an OTP (get/checkemailforresetpassword);
 * the OTP entered is checked, and a right one opens the new-password screen for that account. A
 * failure replaces the form by its message until Back brings the form again.
 */
public class ForgotPasswordActivity extends CheckoutActivity {
    public Binding binding;
    public AuthenticationViewModel viewModel;
    // The same view model under the name the send-OTP listener uses.
    public AuthenticationViewModel authenticationViewModel;
    public String phone;
    public String otp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding.bind throws a NullPointerException naming the missing id if the inflated layout
        // lacks any of its eleven views, so a broken layout fails here rather than on first use.
        binding = Binding.bind(getLayoutInflater().inflate(R.layout.activity_forgot_password, null, false));
        setContentView(binding.root);
        // A ViewModelProvider scoped to this activity returns the same instance across
        // configuration changes. The next line aliases it, so both fields point at one object.
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        authenticationViewModel = viewModel;
        binding.sendOtpButton.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 14));
        binding.verifyButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 12));
        binding.backButton.setOnClickListener(new ViewClickDispatcher(this, 12));
    }

    public void showProgressDialog(String message) {
        // Each call replaces the reference with a new dialog. setCancelable(false) keeps Back or
        // an outside tap from closing it while a request runs.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /** The OTP went to the e-mail or phone given; the user enters it next. */
    public void onOtpSent(String emailOrPhone) {
        dismissProgress();
        // Swaps the entry form for the OTP panel and shows the address the code went to. The same
        // text is copied into phoneInput, so the OTP panel holds the e-mail or phone next to the
        // code field.
        binding.formLayout.setVisibility(View.GONE);
        binding.otpLayout.setVisibility(View.VISIBLE);
        binding.emailPhoneText.setVisibility(View.VISIBLE);
        binding.emailPhoneText.setText(emailOrPhone);
        binding.phoneInput.setText(emailOrPhone);
    }

    /** The OTP was right: the new password is set for this account. */
    public void onOtpVerified(String userId, String resetToken) {
        dismissProgress();
        // The user id and reset token travel as the extras "userid" and "token". finish() removes
        // this screen, so Back from the new-password screen does not return to the OTP step.
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("token", resetToken);
        startActivity(intent);
        finish();
    }

    public void showError(String message) {
        dismissProgress();
        // Both the form and the OTP panel are hidden, whichever was showing, so only the error
        // panel with its message remains.
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.formLayout.setVisibility(View.GONE);
        binding.otpLayout.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the screen's views, looked up once from the inflated root; every field is non-null
     * once bind returns.
     */
    public static final class Binding {
        public final View root;
        public final ImageView backButton;
        public final LinearLayout formLayout;
        public final EditText emailOrPhoneInput;
        public final Button sendOtpButton;
        public final LinearLayout otpLayout;
        public final TextView emailPhoneText;
        public final EditText phoneInput;
        public final EditText otpInput;
        public final Button verifyButton;
        public final LinearLayout errorLayout;
        public final TextView errorText;

        public Binding(View root, ImageView backButton, LinearLayout formLayout, EditText emailOrPhoneInput, Button sendOtpButton,
                       LinearLayout otpLayout, TextView emailPhoneText, EditText phoneInput, EditText otpInput, Button verifyButton,
                       LinearLayout errorLayout, TextView errorText) {
            this.root = root;
            this.backButton = backButton;
            this.formLayout = formLayout;
            this.emailOrPhoneInput = emailOrPhoneInput;
            this.sendOtpButton = sendOtpButton;
            this.otpLayout = otpLayout;
            this.emailPhoneText = emailPhoneText;
            this.phoneInput = phoneInput;
            this.otpInput = otpInput;
            this.verifyButton = verifyButton;
            this.errorLayout = errorLayout;
            this.errorText = errorText;
        }

        public static Binding bind(View root) {
            return new Binding(root, find(root, R.id.back_button), find(root, R.id.form_layout), find(root, R.id.email_or_phone_input),
                    find(root, R.id.send_otp_button), find(root, R.id.otp_layout), find(root, R.id.email_phone_text),
                    find(root, R.id.phone_input), find(root, R.id.otp_input), find(root, R.id.verify_button),
                    find(root, R.id.error_layout), find(root, R.id.error_text));
        }

        /**
         * Searches root's descendants for the id. A missing view throws with the resource name in
         * the form package:type/entry, so a layout edit that drops or renames an id fails at bind
         * time.
         */
        private static <T extends View> T find(View root, int id) {
            T view = ViewBindings.findChildViewById(root, id);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            return view;
        }
    }
}
