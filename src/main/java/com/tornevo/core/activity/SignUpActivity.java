/*
 * Builds the sign-up screen the way SignInActivity does, reusing its DeviceInfo and the shared
 * GoogleSignInHelper. Form submit, sign-in link and support are handed to listener objects built
 * with this activity and a kind number. The Google path chains two Firebase tasks: signing in with
 * the Google ID token, then fetching a fresh Firebase ID token that ActivityResultHandler kind 2
 * receives with the account. Any failure along that chain dismisses progress and shows the same
 * toast. Both paths end in onSignedIn, which clears the task and opens home.
 */
package com.tornevo.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import app.config.AppConfig;
import app.examo.util.GoogleSignInHelper;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.ActivityResultHandler;
import app.listeners.CheckoutActivity;
import app.listeners.SignUpSpinnerAdapter;
import app.listeners.ViewClickDispatcher;
import app.ui.ChangePasswordFragment;
import timber.log.Timber;

/**
 * Sign-up with name, username, e-mail, phone and password, plus state and district where the
 * configuration asks for them and an optional referral code (post/userSignup); or with a Google
 * account, whose Firebase token signs the user up (post/social_login, ActivityResultHandler kind 2).
 * Signed up, the home screen opens.
 */
public class SignUpActivity extends CheckoutActivity implements ActionHost {
    // The strict-mode password rule, the one the change-password form uses.
    public static final Pattern passwordPattern = ChangePasswordFragment.PASSWORD_PATTERN;

    /**
     * Built in onCreate from the inflated layout; the spinner setup and every click handler read
     * their views through it.
     */
    public Binding binding;
    public AuthenticationViewModel authenticationViewModel;
    // The same view model under the name the sign-up button's listener uses.
    public AuthenticationViewModel viewModel;
    public SignUpActivity host;
    public Context context;
    public SignInActivity.DeviceInfo deviceInfo;
    public String loginSource = "google";
    public ActivityResultLauncher<Intent> googleSignInLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // host and context both refer to this activity and are set first, before the binding and
        // listeners are created.
        host = this;
        context = this;
        // Inflated without a parent; bind throws at once if the layout lacks any required view.
        binding = Binding.bind(getLayoutInflater().inflate(R.layout.activity_sign_up, null, false));
        setContentView(binding.root);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        // Both fields hold the same view model instance, so state set through one is visible
        // through the other.
        viewModel = authenticationViewModel;
        deviceInfo = new SignInActivity.DeviceInfo(this);
        // Registered during onCreate because a result launcher must be registered before the
        // activity starts.
        googleSignInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGoogleSignInResult);
        // The hint goes first: position 0 stands for no state chosen.
        List<String> states = new ArrayList<>();
        states.add("State");
        // Each state sits one position above its index in india_states, so the array's first entry
        // is spinner position 1.
        states.addAll(Arrays.asList(getResources().getStringArray(R.array.india_states)));
        binding.stateSpinner.setAdapter(new SignUpSpinnerAdapter(this, this, states));
        // GONE hides the field without leaving space; each field is shown only when the
        // configuration marks it required.
        binding.stateSpinner.setVisibility(AppConfig.isStateRequired() ? View.VISIBLE : View.GONE);
        binding.districtField.setVisibility(AppConfig.isDistrictRequired() ? View.VISIBLE : View.GONE);
        binding.signUpButton.setOnClickListener(new ViewClickDispatcher(this, 25));
        binding.signIn.setOnClickListener(new ActionClickListener2(this, 24));
        binding.callSupport.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 20));
        binding.googleButton.setOnClickListener(v -> {
            // Shares the static helper with SignInActivity; whichever screen runs first creates
            // it.
            if (GoogleSignInHelper.instance == null) {
                GoogleSignInHelper.instance = new GoogleSignInHelper();
            }
            googleSignInLauncher.launch(GoogleSignIn.getClient(this, GoogleSignInHelper.instance.getSignInOptions(this)).getSignInIntent());
        });
    }

    /** The Google account is signed in to Firebase; its ID token then signs the user up. */
    public void onGoogleSignInResult(ActivityResult result) {
        try {
            // A failed or cancelled picker surfaces here as ApiException and goes to the catch
            // below.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class);
            // Sign-out then signs the Google account out as well.
            prefs.edit().putBoolean("GOOGLE_SIGN_IN", true).apply();
            // Unlike SignInActivity's own dialog, this path uses the inherited showProgress, and
            // each failure branch below dismisses it.
            showProgress();
            // getIdToken(true) forces Firebase to refresh the ID token instead of returning a
            // cached one; the fresh token and the Google account then go to ActivityResultHandler
            // kind 2. A failure in the token fetch and a failure in the sign-in itself are handled
            // the same way.
            FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                    .addOnSuccessListener(this, authResult -> authResult.getUser().getIdToken(true)
                            .addOnSuccessListener(new ActivityResultHandler(this, account, 2))
                            .addOnFailureListener(this, e -> {
                                // Without this the progress would stay up after the token fetch
                                // failed.
                                dismissProgress();
                                Toast.makeText(this, getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
                            }))
                    .addOnFailureListener(this, e -> {
                        dismissProgress();
                        Toast.makeText(this, getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
                    });
        } catch (ApiException e) {
            // Only the status code is logged, not the account.
            Timber.d("Google sign-up failed: %s", e.getStatusCode());
            Toast.makeText(this, getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /** Signed up (by form or by Google): the home screen replaces the sign-in screens. */
    public void onSignedIn() {
        dismissProgress();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task before home opens, so back leads to neither
        // sign-up nor sign-in.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Holds the views of activity_sign_up, found once in bind; every field is non-null since find
     * throws on a missing view, state and district included even when hidden.
     */
    public static final class Binding {
        public final View root;
        public final EditText nameField;
        public final EditText usernameField;
        public final EditText emailField;
        public final EditText phoneField;
        public final EditText passwordField;
        public final EditText districtField;
        public final Spinner stateSpinner;
        public final EditText referralCodeInput;
        public final CheckBox termsCheckBox;
        public final Button signUpButton;
        public final ProgressBar progressBar;
        public final Button googleButton;
        public final TextView signIn;
        public final TextView callSupport;

        public Binding(View root, EditText nameField, EditText usernameField, EditText emailField, EditText phoneField,
                       EditText passwordField, EditText districtField, Spinner stateSpinner, EditText referralCodeInput,
                       CheckBox termsCheckBox, Button signUpButton, ProgressBar progressBar, Button googleButton,
                       TextView signIn, TextView callSupport) {
            this.root = root;
            this.nameField = nameField;
            this.usernameField = usernameField;
            this.emailField = emailField;
            this.phoneField = phoneField;
            this.passwordField = passwordField;
            this.districtField = districtField;
            this.stateSpinner = stateSpinner;
            this.referralCodeInput = referralCodeInput;
            this.termsCheckBox = termsCheckBox;
            this.signUpButton = signUpButton;
            this.progressBar = progressBar;
            this.googleButton = googleButton;
            this.signIn = signIn;
            this.callSupport = callSupport;
        }

        public static Binding bind(View root) {
            // Ids are looked up in argument order, so the exception names the first one the layout
            // lacks.
            return new Binding(root, find(root, R.id.name_field), find(root, R.id.username_field), find(root, R.id.email_field),
                    find(root, R.id.phone_field), find(root, R.id.password_field), find(root, R.id.district_field),
                    find(root, R.id.state_spinner), find(root, R.id.referral_code_input), find(root, R.id.terms_check_box),
                    find(root, R.id.sign_up_button), find(root, R.id.progress_bar), find(root, R.id.google_button),
                    find(root, R.id.sign_in), find(root, R.id.call_support));
        }

        private static <T extends View> T find(View root, int id) {
            // Searches the descendants of root for the id, with the same missing-view check as
            // SignInActivity.Binding.find.
            T view = ViewBindings.findChildViewById(root, id);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            return view;
        }
    }
}
