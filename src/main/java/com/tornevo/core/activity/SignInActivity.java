/*
 * Builds the sign-in screen from a hand-written view binding and wires each button. Password
 * sign-in runs signIn, which checks the trimmed fields before handing them to
 * AuthenticationViewModel. The Google button launches Google's account picker, whose result
 * arrives in onGoogleSignInResult, goes to Firebase and then on to LinkCredentialListener. The
 * progress dialog and launcher are created in onCreate, so both paths depend on it having run.
 * Both paths end in onSignedIn, which clears the task and opens the home screen; DeviceInfo
 * supplies the device id and details sent with the requests.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

import app.config.AppConfig;
import app.examo.util.GoogleSignInHelper;
import app.listeners.CheckoutActivity;
import app.listeners.LinkCredentialListener;
import timber.log.Timber;
import util.AppUtils;

/**
 * Sign-in with e-mail or phone and password (post/userLogin), or with a Google account: the account
 * is signed in to Firebase, whose token then signs the user in to the app (post/social_login, see
 * LinkCredentialListener). Signed in, the home screen opens. The "otp" extra marks a user who came
 * from the OTP sign-in, so that option is not offered again.
 */
public class SignInActivity extends CheckoutActivity {
    /**
     * Created in onCreate from the inflated layout; signIn and every click handler read their
     * views through it.
     */
    public Binding binding;
    public AuthenticationViewModel authenticationViewModel;
    public DeviceInfo deviceInfo;
    public FirebaseUser firebaseUser;
    public String loginSource = "google";
    // Google sign-in from this screen carries no referral.
    public String referralCode = "";
    /**
     * Delivers the Google picker's result to onGoogleSignInResult; it is registered in onCreate
     * because a result launcher has to be registered before the activity starts.
     */
    public ActivityResultLauncher<Intent> googleSignInLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and its root becomes the content view next; if a
        // required view is missing, bind throws here rather than at the first click.
        binding = Binding.bind(getLayoutInflater().inflate(R.layout.activity_sign_in, null, false));
        setContentView(binding.root);
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        deviceInfo = new DeviceInfo(this);
        // This dialog is the one the Google path configures and shows; signIn shows progress
        // through showProgress instead.
        progressDialog = new ProgressDialog(this);
        googleSignInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onGoogleSignInResult);
        boolean fromOtp = getIntent().getBooleanExtra("otp", false);
        // The OTP option appears only when the configuration enables OTP login and the user did
        // not arrive from the OTP screen; with the extra absent it defaults to false, so the
        // configuration alone decides.
        binding.otpSignIn.setVisibility(!fromOtp && AppConfig.isOtpLogin() ? View.VISIBLE : View.GONE);
        binding.signInButton.setOnClickListener(v -> signIn());
        binding.forgotPassword.setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
        binding.googleButton.setOnClickListener(v -> {
            // The helper is created lazily and kept in a static field, so once either this screen
            // or SignUpActivity has made it, both reuse the same instance.
            if (GoogleSignInHelper.instance == null) {
                GoogleSignInHelper.instance = new GoogleSignInHelper();
            }
            googleSignInLauncher.launch(GoogleSignIn.getClient(this, GoogleSignInHelper.instance.getSignInOptions(this)).getSignInIntent());
        });
        binding.otpSignIn.setOnClickListener(v -> {
            Intent intent = new Intent(this, OTPSignInActivity.class);
            // The sign-up button below opens the same OTP screen with "SignUpActivity", so this
            // extra tells that screen which flow started it.
            intent.putExtra("activity", "SignInActivity");
            startActivity(intent);
        });
        binding.signUp.setOnClickListener(v -> {
            Intent intent;
            if (AppConfig.isOtpSignup()) {
                intent = new Intent(this, OTPSignInActivity.class);
                intent.putExtra("activity", "SignUpActivity");
            } else {
                intent = new Intent(this, SignUpActivity.class);
            }
            startActivity(intent);
        });
    }

    /**
     * Checks run in order and the first failure shows its toast and stops: blank e-mail, then
     * blank password, then no network. Both fields are trimmed first, so "  " counts as blank and
     * spaces around a password are dropped before it is sent.
     */
    public void signIn() {
        String email = binding.emailInput.getText().toString().trim();
        String password = binding.passwordInput.getText().toString().trim();
        if (AppUtils.isBlank(email)) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_email_id_or_phn), Toast.LENGTH_SHORT).show();
        } else if (AppUtils.isBlank(password)) {
            Toast.makeText(this, getResources().getString(R.string.password_validation), Toast.LENGTH_SHORT).show();
        } else if (!AppConfig.isNetworkAvailable(this)) {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.hideKeyboard(this);
            showProgress();
            // The push token from loginManager and the Android ID from DeviceInfo are sent along
            // with the credentials.
            authenticationViewModel.signIn(this, email, password, loginManager.getDeviceToken(), deviceInfo.getDeviceId());
        }
    }

    /** The Google account is signed in to Firebase; LinkCredentialListener goes on from there. */
    public void onGoogleSignInResult(ActivityResult result) {
        try {
            // getResult(ApiException.class) rethrows the task's failure, such as a cancelled or
            // failed picker, as ApiException, which the catch below turns into a toast.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(result.getData()).getResult(ApiException.class);
            // Sign-out then signs the Google account out as well.
            prefs.edit().putBoolean("GOOGLE_SIGN_IN", true).apply();
            // The dialog is not cancellable, so the user cannot dismiss it while Firebase signs
            // the account in.
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Only the Google ID token builds the credential; the access-token argument is null.
            FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                    .addOnCompleteListener(this, new LinkCredentialListener(this, account));
        } catch (ApiException e) {
            // Only the status code is logged, not the account.
            Timber.d("Google sign-in failed: %s", e.getStatusCode());
            Toast.makeText(this, getString(R.string.social_auth_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /** Signed in (by password or by Google): the home screen replaces the sign-in screens. */
    public void onSignedIn() {
        dismissProgress();
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task before the home screen
        // starts, so back from home does not return to sign-in; finish also closes this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** The device the user signs in on, as post/social_login and post/userLogin report it. */
    public static final class DeviceInfo {
        /**
         * Kept so the Android ID is read each time getDeviceId is called rather than once at
         * construction.
         */
        public final Context context;

        public DeviceInfo(Context context) {
            this.context = context;
        }

        public String getDeviceId() {
            return AppUtils.getAndroidId(context);
        }

        /**
         * The manufacturer is what gets reported as the device name.
         */
        public String getDeviceName() {
            return Build.MANUFACTURER;
        }

        public String getDeviceModel() {
            return Build.MODEL;
        }

        public String getOsVersion() {
            return Build.VERSION.RELEASE;
        }
    }

    /**
     * Holds the views of activity_sign_in, looked up once in bind; every field is non-null because
     * find throws on a missing view.
     */
    public static final class Binding {
        public final View root;
        public final EditText emailInput;
        public final EditText passwordInput;
        public final TextView forgotPassword;
        public final Button signInButton;
        public final Button googleButton;
        public final TextView otpSignIn;
        public final TextView signUp;

        public Binding(View root, EditText emailInput, EditText passwordInput, TextView forgotPassword, Button signInButton,
                       Button googleButton, TextView otpSignIn, TextView signUp) {
            this.root = root;
            this.emailInput = emailInput;
            this.passwordInput = passwordInput;
            this.forgotPassword = forgotPassword;
            this.signInButton = signInButton;
            this.googleButton = googleButton;
            this.otpSignIn = otpSignIn;
            this.signUp = signUp;
        }

        /**
         * Lookups run in argument order, so the exception names the first id the layout lacks.
         */
        public static Binding bind(View root) {
            return new Binding(root, find(root, R.id.email_input), find(root, R.id.password_input), find(root, R.id.forgot_password),
                    find(root, R.id.sign_in_button), find(root, R.id.google_button), find(root, R.id.otp_sign_in), find(root, R.id.sign_up));
        }

        private static <T extends View> T find(View root, int id) {
            // Searches the descendants of root for a view with this id.
            T view = ViewBindings.findChildViewById(root, id);
            if (view == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            return view;
        }
    }
}
