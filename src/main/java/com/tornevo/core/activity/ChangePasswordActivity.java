/*
 * Inflates the change-password layout through a hand-made binding that fails fast on a missing
 * view, and keeps the user id and reset token from the starting intent in fields for the submit
 * handler. It hands the two buttons to shared click dispatchers. The submit path ends in
 * onPasswordChanged, which drops the progress dialog, shows the server's message and replaces this
 * screen with sign-in.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import java.util.regex.Pattern;

import app.listeners.CheckoutActivity;
import app.listeners.ViewClickDispatcher;
import app.ui.ChangePasswordFragment;

/**
 * Sets a new password for the account a password-reset OTP was verified for (extras "userid" and
 * "token", post/changepasswordwithotpv3). Changed, the user signs in with it.
 */
public class ChangePasswordActivity extends CheckoutActivity {
    // The advanced password rule, the one the change-password form uses.
    public static final Pattern PASSWORD_PATTERN = ChangePasswordFragment.PASSWORD_PATTERN;

    /**
     * Holds the views that the submit and back handlers read; it is set in onCreate before either
     * listener is attached.
     */
    public Binding binding;
    public AuthenticationViewModel authenticationViewModel;
    /**
     * Both are read once from the intent; either is null when the starting intent lacks that
     * extra.
     */
    public String userId;
    public String resetToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, so the binding's root becomes the whole
        // content view in the next step.
        binding = Binding.bind(getLayoutInflater().inflate(R.layout.activity_change_password, null, false));
        setContentView(binding.root);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        userId = getIntent().getStringExtra("userid");
        resetToken = getIntent().getStringExtra("token");
        binding.submitButton.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 6));
        binding.backButton.setOnClickListener(new ViewClickDispatcher(this, 3));
    }

    /**
     * Called once the change succeeds; the progress dialog is dismissed first so it does not
     * outlive the finished activity.
     */
    public void onPasswordChanged(String message) {
        dismissProgress();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, SignInActivity.class);
        // CLEAR_TOP drops any activities above an existing sign-in screen in the task, so back
        // from sign-in does not return to the reset flow; finish then removes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public static final class Binding {
        public final View root;
        public final ImageView backButton;
        public final EditText newPasswordInput;
        public final EditText confirmPasswordInput;
        public final Button submitButton;

        public Binding(View root, ImageView backButton, EditText newPasswordInput, EditText confirmPasswordInput, Button submitButton) {
            this.root = root;
            this.backButton = backButton;
            this.newPasswordInput = newPasswordInput;
            this.confirmPasswordInput = confirmPasswordInput;
            this.submitButton = submitButton;
        }

        /**
         * Looks each view up under the root; the first missing one aborts binding with its
         * resource name in the message.
         */
        public static Binding bind(View root) {
            return new Binding(root, find(root, R.id.back_button), find(root, R.id.new_password_input),
                    find(root, R.id.confirm_password_input), find(root, R.id.submit_button));
        }

        /**
         * Generic over the view type, so the result takes whatever view type the constructor
         * argument expects.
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
