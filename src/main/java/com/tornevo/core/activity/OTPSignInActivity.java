/*
 * Shows the phone-number screen from its inflated layout through the nested Binding, gets an
 * AuthenticationViewModel scoped to this activity, and keeps the incoming "activity" extra in
 * activityName. The three buttons hand their clicks to listener objects built with this activity.
 * onOtpSent passes phoneNumber and activityName on to OTPAuthenticationActivity, so phoneNumber
 * has to be set before it runs or the "phone" extra goes out as null.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.listeners.CheckoutActivity;
import app.listeners.ViewClickDispatcher;

/**
 * Asks for the phone number an OTP is sent to (get/sendotp). The "activity" extra says whether the
 * user came to sign in ("SignInActivity") or to sign up ("SignUpActivity"); it is passed on to the
 * OTP screen. "Sign in with password" opens the password sign-in.
 */
public class OTPSignInActivity extends CheckoutActivity {
    public Binding binding;
    public AuthenticationViewModel viewModel;
    public String phoneNumber;
    public String activityName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and not attached. Binding.bind throws
        // NullPointerException if any of the four required ids is missing, so a layout without one
        // of them fails here, at creation.
        binding = Binding.bind(getLayoutInflater().inflate(R.layout.activity_otp_sign_in, null, false));
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        progressDialog = new ProgressDialog(this);
        // This is null when the starter gave no "activity" extra, and that null is passed on
        // unchanged by onOtpSent.
        activityName = getIntent().getStringExtra("activity");
        binding.getOtpButton.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 21));
        binding.passwordButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 18));
        binding.backButton.setOnClickListener(new ViewClickDispatcher(this, 21));
    }

    /** The OTP went out: the user enters it on the OTP screen. */
    public void onOtpSent() {
        // The progress is dismissed before the next screen starts, so it does not stay up over
        // this activity when the user comes back.
        dismissProgress();
        Intent intent = new Intent(this, OTPAuthenticationActivity.class);
        intent.putExtra("phone", phoneNumber);
        intent.putExtra("activity", activityName);
        startActivity(intent);
    }

    public static final class Binding {
        public final View root;
        public final ImageView backButton;
        public final EditText phoneInput;
        public final Button getOtpButton;
        public final TextView passwordButton;

        public Binding(View root, ImageView backButton, EditText phoneInput, Button getOtpButton, TextView passwordButton) {
            this.root = root;
            this.backButton = backButton;
            this.phoneInput = phoneInput;
            this.getOtpButton = getOtpButton;
            this.passwordButton = passwordButton;
        }

        public static Binding bind(View root) {
            return new Binding(root, find(root, R.id.back_button), find(root, R.id.phone_input),
                    find(root, R.id.get_otp_button), find(root, R.id.password_button));
        }

        /**
         * The cast to T is unchecked. T is inferred from the Binding constructor parameter that
         * each result is passed to, so an id bound to a view of another class fails with
         * ClassCastException inside bind.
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
