/*
 * Shows a change-password form, loads the user's details when the view appears, and sends a
 * password change to the server. onCreateView must run first: it builds binding by looking up each
 * required view and throws if one is absent, and onViewCreated and changePassword read their views
 * through that binding. onViewCreated also stores the host activity in activity, which
 * changePassword and its network callbacks use for dialogs, strings and toasts. changePassword
 * checks connectivity, then validates the new password by the rule AppConfig selects, then sends
 * the request and reports the outcome through toasts or the session-timeout path.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tornevo.core.model.UpdateNameResponse;
import com.examo.android.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.regex.Pattern;

import app.adapter.ClickDispatcher;
import app.binding.FormLayoutBinding;
import app.config.AppConfig;
import app.network.ApiClient;
import util.AppUtils;
import app.examo.util.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.viewbinding.ViewBindings;

public class ChangePasswordFragment extends CheckoutFragment2 {

    /**
     * Assigned in onViewCreated and null before that, so changePassword and its callbacks depend
     * on that call having run first.
     */
    public FragmentActivity activity;
    /**
     * Matched against the whole trimmed new password when strict validation is on: two lookaheads
     * demand an upper-case letter and one character from the listed special set, and the last part
     * demands at least six characters of any kind. For example Abc@12 passes, abc@12 fails for
     * lack of an upper-case letter, and Abcdef fails for lack of a special character.
     */
    public static final Pattern PASSWORD_PATTERN =
            Pattern.compile("^" +
                    "(?=.*[A-Z])" +         //at least 1 upper case letter
                    "(?=.*[@#$%^&+!-])" +    //at least 1 special character
                    ".{6,}" +               //at least 6 characters
                    "$");
    /**
     * Built by onCreateView from the looked-up views; onViewCreated and changePassword reach their
     * views only through this object.
     */
    public FormLayoutBinding binding;
    public String newPassword, currentPassword, confirmPassword;
    public boolean isUpdating;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the framework attaches the returned root to the container
        // after this method returns.
        View view = inflater.inflate(R.layout.fragment_security, null, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.current_password_layout;
        // Each lookup runs only if the one before it found its view, so the first null leaves id
        // on that view's id and control falls through to the exception at the end.
        RelativeLayout currentPasswordLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.current_password_layout);
        if (currentPasswordLayout != null) {
            id = R.id.formPassword;
            TextView formPassword = (TextView) ViewBindings.findChildViewById(view, R.id.formPassword);
            if (formPassword != null) {
                id = R.id.formPassword2;
                TextView formPassword2 = (TextView) ViewBindings.findChildViewById(view, R.id.formPassword2);
                if (formPassword2 != null) {
                    id = R.id.formPassword3;
                    TextView formPassword3 = (TextView) ViewBindings.findChildViewById(view, R.id.formPassword3);
                    if (formPassword3 != null) {
                        id = R.id.passIcon;
                        ImageView passIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.passIcon);
                        if (passIcon != null) {
                            id = R.id.passIcon2;
                            ImageView passIcon2 = (ImageView) ViewBindings.findChildViewById(view, R.id.passIcon2);
                            if (passIcon2 != null) {
                                id = R.id.passIcon3;
                                ImageView passIcon3 = (ImageView) ViewBindings.findChildViewById(view, R.id.passIcon3);
                                if (passIcon3 != null) {
                                    id = R.id.pf;
                                    TextView pf = (TextView) ViewBindings.findChildViewById(view, R.id.pf);
                                    if (pf != null) {
                                        id = R.id.security_change_btn;
                                        Button securityChangeBtn = (Button) ViewBindings.findChildViewById(view, R.id.security_change_btn);
                                        if (securityChangeBtn != null) {
                                            id = R.id.security_confirm_password;
                                            TextInputEditText securityConfirmPassword = (TextInputEditText) ViewBindings.findChildViewById(view,
                                                    R.id.security_confirm_password);
                                            if (securityConfirmPassword != null) {
                                                id = R.id.security_current_password;
                                                TextInputEditText securityCurrentPassword = (TextInputEditText) ViewBindings.findChildViewById(view,
                                                        R.id.security_current_password);
                                                if (securityCurrentPassword != null) {
                                                    id = R.id.security_new_password;
                                                    TextInputEditText securityNewPassword = (TextInputEditText) ViewBindings.findChildViewById(view,
                                                            R.id.security_new_password);
                                                    if (securityNewPassword != null) {
                                                        // Reached only when all twelve child views exist;
                                                        // the root is cast to LinearLayout, so the layout's
                                                        // root element has to be one.
                                                        binding = new FormLayoutBinding((LinearLayout) view,
                                                                currentPasswordLayout, formPassword, formPassword2,
                                                                formPassword3, passIcon, passIcon2, passIcon3, pf,
                                                                securityChangeBtn, securityConfirmPassword,
                                                                securityCurrentPassword, securityNewPassword);
                                                        return binding.getRoot();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id of the first missing view into its full resource name for
        // the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stored here so changePassword and the callbacks it creates have the activity for
        // dialogs, strings and toasts.
        activity = getActivity();
        showProgress();
        // The stored user id must parse as an int, or Integer.parseInt throws
        // NumberFormatException before any request is sent; the reply goes to a
        // UserDetailsCallback that is handed this fragment.
        ApiClient.getInstance().getService().getUserDetails(Integer.parseInt(sessionManager.getUserId()))
                .enqueue(new UserDetailsCallback(this));
        // Clicks on the change button go through a ClickDispatcher that holds this fragment.
        binding.securityChangeBtn.setOnClickListener(new ClickDispatcher(this, 25));
    }

    public final void changePassword() {
        ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Any non-null active network counts as online; its connected state is not checked, so a
        // network that is still connecting also takes the request path.
        boolean isConnected = activeNetwork != null;

        if (isConnected) {
            // Trimmed first, so surrounding spaces count toward neither the length nor the blank
            // test: with spaces around Ab@1 the value becomes Ab@1, four characters, and fails
            // under both rules.
            String password = binding.securityNewPassword.getText().toString().trim();

            boolean isValidPassword;
            // Strict mode uses PASSWORD_PATTERN; otherwise any non-blank value of six or more
            // characters passes, so abcdef is accepted here but rejected in strict mode.
            if (AppConfig.isStrictPasswordValidation()) {
                isValidPassword = !AppUtils.isBlank(password) && PASSWORD_PATTERN.matcher(password).matches();
            } else
                isValidPassword = !AppUtils.isBlank(password) && password.length() >= 6;
            if (isValidPassword) {
                // The dialog is a local variable captured by the anonymous callback below, which
                // is the only place that can close it.
                ProgressDialog dialog = new ProgressDialog(activity);
                dialog.setTitle(activity.getResources().getString(R.string.updating_password));
                dialog.setMessage(activity.getResources().getString(R.string.please_wait_));
                dialog.show();

                // Sends the session token with newPassword, currentPassword and confirmPassword,
                // in that order, and handles the reply in the callback below.
                ApiClient.getInstance().getService()
                        .changePassword(UserSession.getInstance().getToken(),
                                newPassword, currentPassword,
                                confirmPassword).enqueue(new Callback<UpdateNameResponse>() {
                    @Override
                    public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                        // Only a successful response with non-null data clears
                        // SHOW_CHANGE_PASSWORD; any successful response closes the dialog and
                        // shows the server's message.
                        if (response.isSuccessful()) {
                            if (response.body().getData() != null) {
                                preferences.edit().putBoolean("SHOW_CHANGE_PASSWORD", false).apply();
                            }
                            dialog.dismiss();
                            Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        } else if (401 == response.code()) {
                            androidx.appcompat.widget.b_2.m(activity, R.string.session_timeout, activity, 0);
                            refreshHost();
                        } else {
                            dialog.dismiss();
                            String message = activity.getResources().getString(R.string.error);
                            try {
                                // The error body is parsed as the same response type to pull out a
                                // server message; any RuntimeException from reading or parsing it,
                                // including one from a null error body, is caught below.
                                UpdateNameResponse errorResponse = new com.google.gson.Gson().fromJson(response.errorBody().charStream(), UpdateNameResponse.class);
                                if (errorResponse != null) {
                                    // The server message is appended after a single space to the
                                    // generic error string.
                                    message = message + " " + errorResponse.getMessage();
                                }
                            } catch (RuntimeException e) {
                                // the generic error text is shown on its own
                            }
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateNameResponse> call, Throwable error) {
                        // A transport failure closes the dialog and shows the throwable's own
                        // message.
                        dialog.dismiss();
                        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // The rejection message resource is picked by the same AppConfig switch that chose
                // the validation rule above.
                if (AppConfig.isStrictPasswordValidation())
                    androidx.appcompat.widget.b_2.m(activity, R.string.password_validation_extra, activity, 1);
                else
                    androidx.appcompat.widget.b_2.m(activity, R.string.password_validation, activity, 1);
            }

        } else {
            // Offline: a cancelable notice with an OK button is shown and no request is made.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getResources().getString(R.string.no_internet_connection));
            builder.setCancelable(true);
            builder.setPositiveButton(activity.getResources().getString(R.string.OK), DismissDialogListener.DEFAULT_DISMISS);
            builder.create().show();
        }
    }

}
