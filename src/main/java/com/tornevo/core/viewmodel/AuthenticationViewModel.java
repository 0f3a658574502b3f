/*
 * Each public method sends one asynchronous Retrofit request and answers the calling screen
 * through that screen's own callbacks. A reply counts as success only when the HTTP call
 * succeeded, the body is non-null and its status is 200. The sign-in and sign-up calls also need
 * saveUser to find a user record with a userid, so a 200 without one is still a failure. Failures
 * reach the user by one of three routes: failed (progress dismissed, toast), the screen's
 * showError, or signUpFailed (progress hidden, button restored, snackbar). The view model keeps no
 * state between calls; what it stores goes to preferences.
 */
package com.tornevo.core.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.ForgotPasswordActivity;
import com.tornevo.core.activity.NewSignUpActivity;
import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.activity.OTPSignInActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.model.NewSignUpPostModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SocialSignInResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.UpdateNameResponse;

import java.util.HashMap;
import java.util.Map;

import app.examo.util.UserSession;
import app.listeners.CheckoutActivity;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * Sign-in, sign-up and password reset. Every sign-in path (password, OTP, Google, sign-up) ends
 * with the user record the server sends back stored in the session (the default preferences the
 * screens read "userid", "token", "name", ... from). The device goes with every sign-in as its
 * Android ID and push token.
 */
public class AuthenticationViewModel extends ViewModel {
    // The fields of the user record the session keeps.
    private static final String[] USER_FIELDS = {"userid", "token", "name", "username", "email", "phone",
            "state", "district", "photo", "info_1", "info_2"};

    /** Password sign-in (post/userLogin) with e-mail or phone. */
    public void signIn(final SignInActivity activity, String email, String password, String deviceToken, String deviceId) {
        // The same argument carries either an e-mail or a phone; nothing here tells them apart.
        ApiClient.getInstance().getApi().postUserLogin(email, password, deviceToken, deviceId).enqueue(new Callback<SignInResponse>() {
            @Override
            public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
                SignInResponse body = response.body();
                // The checks short-circuit left to right, so saveUser runs only for a 200 reply,
                // and the session is written before the screen is told it is signed in.
                if (response.isSuccessful() && body != null && body.getStatus() == 200 && saveUser(body.getData()) != null) {
                    activity.onSignedIn();
                } else {
                    // A null body, e.g. on an HTTP error status, passes null, and failed then
                    // falls back to the generic no-response text.
                    failed(activity, body != null ? body.getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<SignInResponse> call, Throwable t) {
                Timber.d("signIn: %s", t.getMessage());
                // The request produced no usable response, e.g. a network or parsing error, so the
                // fixed server-not-responding text is shown.
                failed(activity, activity.getString(R.string.server_not_responding));
            }
        });
    }

    /** Sends an OTP to the phone number (get/sendotp). */
    public void getOTP(String phone, final OTPSignInActivity activity) {
        ApiClient.getInstance().getApi().sendOtp(phone, AppUtils.getAndroidId(activity)).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                StatusResponseModel body = response.body();
                // Only a 200 status moves the screen on to OTP entry; any other reply, with or
                // without a body, is reported through failed.
                if (response.isSuccessful() && body != null && body.getStatus() == 200) {
                    activity.onOtpSent();
                } else {
                    failed(activity, body != null ? body.getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d("getOTP: %s", t.getMessage());
                failed(activity, activity.getString(R.string.server_not_responding));
            }
        });
    }

    /**
     * Checks the OTP sent to the phone (get/otpverify). Right, the user it signs in is stored; one
     * without a name yet has still to fill in the profile.
     */
    public void verifyOtp(String phone, String otp, final OTPAuthenticationActivity activity) {
        ApiClient.getInstance().getApi().verifyOtp(phone, otp, AppUtils.getAndroidId(activity),
                UserSession.getInstance().getDeviceToken()).enqueue(new Callback<OTPSignInResponse>() {
            @Override
            public void onResponse(Call<OTPSignInResponse> call, Response<OTPSignInResponse> response) {
                OTPSignInResponse body = response.body();
                // user stays null unless all three checks pass and saveUser finds a userid, so the
                // one null test below covers an HTTP error, a non-200 status and a reply without a
                // user.
                JsonObject user = response.isSuccessful() && body != null && body.getStatus() == 200 ? saveUser(body.getData()) : null;
                if (user != null) {
                    // The flag is AppUtils.isBlank applied to the reply's name, which text returns
                    // as null when the field is absent or not a primitive; saveUser has already
                    // stored the user either way.
                    activity.onOtpVerified(AppUtils.isBlank(text(user, "name")));
                } else {
                    failed(activity, body != null ? body.getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<OTPSignInResponse> call, Throwable t) {
                Timber.d("verifyOtp: %s", t.getMessage());
                failed(activity, activity.getString(R.string.server_not_responding));
            }
        });
    }

    /** Sends the OTP again, as an SMS ("text") or a call ("voice") (post/resend_otp_with_call). */
    public void resendOtp(String phone, String type, final OTPAuthenticationActivity activity) {
        ApiClient.getInstance().getApi().resendOtpWithCall(phone, type).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                // Re-enabled first in both callbacks, so the resend control comes back whatever
                // the outcome.
                activity.enableResend();
                StatusResponseModel body = response.body();
                // Neither the HTTP code nor the status is checked here: any non-blank message in
                // the body is toasted, and only a missing body or blank message gets the generic
                // text.
                if (body != null && !AppUtils.isBlank(body.getMessage())) {
                    Toast.makeText(activity, body.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, R.string.no_response_from_server, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d("resendOtp: %s", t.getMessage());
                activity.enableResend();
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Sign-up with the extra fields (post/userSignup); the form's fields go under their own names. */
    public void signUpWithExtraFields(Context context, final NewSignUpActivity activity, NewSignUpPostModel postModel) {
        Map<String, String> params = new HashMap<>();
        // Gson turns the model into a JSON tree, and each top-level property becomes a parameter
        // under its serialized name; a default Gson leaves out null fields, so an unset field is
        // not sent at all.
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(postModel).getAsJsonObject().entrySet()) {
            params.put(field.getKey(), field.getValue().getAsString());
        }
        // Put after the loop, so these two values override any same-named property from the model.
        params.put("devicetoken", UserSession.getInstance().getDeviceToken());
        params.put("mydeviceid", AppUtils.getAndroidId(context));
        ApiClient.getInstance().getApi().postUserSignup(params).enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                SignUpResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getStatus() == 200 && saveUser(body.getData()) != null) {
                    activity.onSignedIn();
                } else {
                    activity.showError(body != null && !AppUtils.isBlank(body.getMessage()) ? body.getMessage()
                            : activity.getString(R.string.no_response_from_server));
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                Timber.d("signUpWithExtraFields: %s", t.getMessage());
                activity.showError(activity.getString(R.string.server_not_responding));
            }
        });
    }

    /**
     * Sign-up from the form (post/userSignup). A refused sign-up hides the progress and lets the
     * button be used again.
     */
    public void makeUserToSignUp(final SignUpActivity activity, String email, String phone, String name, String username,
                                 String state, String password, UserSession userSession, final ProgressBar progressBar,
                                 final Button signUpButton, String district) {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("phone", phone);
        params.put("name", name);
        params.put("username", username);
        params.put("state", state);
        params.put("district", district);
        params.put("password", password);
        // Read straight from the screen's binding and trimmed; an empty field sends an empty
        // referral code rather than leaving the key out.
        params.put("referral_code", activity.binding.referralCodeInput.getText().toString().trim());
        params.put("devicetoken", userSession.getDeviceToken());
        params.put("mydeviceid", AppUtils.getAndroidId(activity));
        ApiClient.getInstance().getApi().postUserSignup(params).enqueue(new Callback<SignUpResponse>() {
            @Override
            public void onResponse(Call<SignUpResponse> call, Response<SignUpResponse> response) {
                SignUpResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getStatus() == 200 && saveUser(body.getData()) != null) {
                    // Progress is hidden here only on success; every failure path hides it through
                    // signUpFailed.
                    progressBar.setVisibility(View.GONE);
                    activity.onSignedIn();
                } else {
                    // The server's message is preferred; a null body or blank message falls back
                    // to the no-response text.
                    signUpFailed(activity, progressBar, signUpButton, body != null && !AppUtils.isBlank(body.getMessage())
                            ? body.getMessage() : activity.getString(R.string.no_response_from_server));
                }
            }

            @Override
            public void onFailure(Call<SignUpResponse> call, Throwable t) {
                Timber.d("makeUserToSignUp: %s", t.getMessage());
                signUpFailed(activity, progressBar, signUpButton, activity.getString(R.string.server_not_responding));
            }
        });
    }

    /** Google sign-in from the sign-in screen (post/social_login). */
    public void socialSignIn(final SignInActivity activity, String deviceId, String deviceName, String deviceModel,
                             String osVersion, UserSession userSession, String referralCode, String loginSource,
                             int mode, GoogleSignInAccount account, String phone) {
        // Both public overloads reduce to the private call, passing their screen's onSignedIn as a
        // Runnable so one callback body can finish either screen; only deviceId, userSession,
        // loginSource, account and phone are passed on.
        socialSignIn(activity, activity::onSignedIn, deviceId, userSession, loginSource, account, phone);
    }

    /** Google sign-up from the sign-up screen (post/social_login). */
    public void socialSignIn(final SignUpActivity activity, String deviceId, String deviceName, String deviceModel,
                             String osVersion, UserSession userSession, EditText referralCodeInput, String loginSource,
                             int mode, GoogleSignInAccount account, String phone) {
        // Same hand-off as the sign-in overload, with the sign-up screen's onSignedIn as the
        // completion.
        socialSignIn(activity, activity::onSignedIn, deviceId, userSession, loginSource, account, phone);
    }

    // Only the account's name, id and e-mail, the device and the phone (if any) are sent.
    private void socialSignIn(final CheckoutActivity activity, final Runnable onSignedIn, String deviceId,
                              UserSession userSession, final String loginSource, GoogleSignInAccount account, String phone) {
        ApiClient.getInstance().getApi().postSocialLogin(account.getDisplayName(), account.getId(), deviceId,
                userSession.getDeviceToken(), phone, account.getEmail()).enqueue(new Callback<SocialSignInResponse>() {
            @Override
            public void onResponse(Call<SocialSignInResponse> call, Response<SocialSignInResponse> response) {
                SocialSignInResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getStatus() == 200 && saveUser(body.getData()) != null) {
                    // loginSource is only logged; it changes neither the request nor the outcome.
                    Timber.d("Signed in with %s", loginSource);
                    onSignedIn.run();
                } else {
                    // failed takes any CheckoutActivity, so both screens dismiss progress and show
                    // the message the same way.
                    failed(activity, body != null ? body.getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<SocialSignInResponse> call, Throwable t) {
                Timber.d("socialSignIn: %s", t.getMessage());
                failed(activity, activity.getString(R.string.server_not_responding));
            }
        });
    }

    /** Sends a password-reset OTP to the e-mail or phone of the account (get/checkemailforresetpassword). */
    public void verifyEmailForOtp(final String emailOrPhone, final ForgotPasswordActivity activity) {
        ApiClient.getInstance().getApi().checkEmailForReset(emailOrPhone).enqueue(new Callback<UpdateNameResponse>() {
            @Override
            public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                UpdateNameResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getStatus() == 200) {
                    activity.onOtpSent(emailOrPhone);
                } else {
                    // showError gets the server's text when it is present, otherwise the
                    // no-response string.
                    activity.showError(body != null && !AppUtils.isBlank(body.getMessage()) ? body.getMessage()
                            : activity.getString(R.string.no_response_from_server));
                }
            }

            @Override
            public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                Timber.d("verifyEmailForOtp: %s", t.getMessage());
                activity.showError(activity.getString(R.string.server_not_responding));
            }
        });
    }

    /**
     * Checks the password-reset OTP (get/otpverify). The account stays named by the e-mail or phone
     * the OTP went to, and the verified OTP is what authorises the new password.
     */
    public void resetPasswordVerifyOTP(final String emailOrPhone, final String otp, final ForgotPasswordActivity activity) {
        ApiClient.getInstance().getApi().verifyOtpByEmail(emailOrPhone, otp).enqueue(new Callback<OTPSignInResponse>() {
            @Override
            public void onResponse(Call<OTPSignInResponse> call, Response<OTPSignInResponse> response) {
                OTPSignInResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getStatus() == 200) {
                    // Only the HTTP code and status decide here; unlike verifyOtp the reply's user
                    // data is not stored, so verifying a reset OTP never signs the user in.
                    activity.onOtpVerified(emailOrPhone, otp);
                } else {
                    activity.showError(body != null && !AppUtils.isBlank(body.getMessage()) ? body.getMessage()
                            : activity.getString(R.string.no_response_from_server));
                }
            }

            @Override
            public void onFailure(Call<OTPSignInResponse> call, Throwable t) {
                Timber.d("resetPasswordVerifyOTP: %s", t.getMessage());
                activity.showError(activity.getString(R.string.server_not_responding));
            }
        });
    }

    /** Sets the new password of the account whose reset OTP was verified (post/changepasswordwithotpv3). */
    public void changePassword(String emailOrPhone, String newPassword, String resetToken, final ChangePasswordActivity activity) {
        // resetToken is sent unchanged as the third argument; this method does not check it.
        ApiClient.getInstance().getApi().resetPasswordWithOtp(emailOrPhone, newPassword, resetToken).enqueue(new Callback<UpdateNameResponse>() {
            @Override
            public void onResponse(Call<UpdateNameResponse> call, Response<UpdateNameResponse> response) {
                UpdateNameResponse body = response.body();
                if (response.isSuccessful() && body != null && body.getStatus() == 200) {
                    // The server's message is passed on as is, even when it is null or blank.
                    activity.onPasswordChanged(body.getMessage());
                } else {
                    failed(activity, body != null ? body.getMessage() : null);
                }
            }

            @Override
            public void onFailure(Call<UpdateNameResponse> call, Throwable t) {
                Timber.d("changePassword: %s", t.getMessage());
                failed(activity, activity.getString(R.string.server_not_responding));
            }
        });
    }

    /**
     * Stores the user record of a sign-in reply (an object, or a list holding it) in the session.
     * Returns it, or null when the reply holds no user.
     */
    private static JsonObject saveUser(JsonElement data) {
        // A list reply is reduced to its first element, e.g. [{"userid":"5"}] becomes
        // {"userid":"5"}; an empty list stays an array and is rejected below.
        if (data != null && data.isJsonArray() && data.getAsJsonArray().size() > 0) {
            data = data.getAsJsonArray().get(0);
        }
        if (data == null || !data.isJsonObject()) {
            return null;
        }
        JsonObject user = data.getAsJsonObject();
        // A record without a usable userid counts as no user, and nothing is written.
        if (AppUtils.isBlank(text(user, "userid"))) {
            return null;
        }
        // Each key is stored under the reply's field name unchanged, in the session's own
        // preferences.
        SharedPreferences.Editor editor = UserSession.getInstance().preferences.edit();
        for (String field : USER_FIELDS) {
            String value = text(user, field);
            // Absent, null or non-primitive fields are skipped, so a value stored by an earlier
            // sign-in stays in place instead of being cleared.
            if (value != null) {
                editor.putString(field, value);
            }
        }
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // values when the caller's success callback runs.
        editor.apply();
        // The user's referral credits, which Refer & Earn and the payment sheets offer.
        if (text(user, "referralCredits") != null) {
            // Credits go to the separate app preferences under their own key, and only when the
            // reply carries them; otherwise the earlier value is kept.
            AppUtils.getAppPreferences(UserSession.getInstance().context).edit()
                    .putString("AVAILABLE_REFERRAL_CREDITS", text(user, "referralCredits")).apply();
        }
        return user;
    }

    /**
     * Gives the field as text only when it is a JSON primitive: numbers and booleans come back in
     * string form, e.g. 42 becomes "42", while missing, null, object or array values give null.
     */
    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static void failed(CheckoutActivity activity, String message) {
        // Progress is dismissed before the toast, so the screen is usable again whatever the
        // message.
        activity.dismissProgress();
        // Messages the helper counts as blank are replaced by the generic no-response text.
        if (AppUtils.isBlank(message)) {
            Toast.makeText(activity, R.string.no_response_from_server, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the progress bar and restores the button as both enabled and clickable, then shows the
     * message as a short snackbar on the screen's root view.
     */
    private static void signUpFailed(SignUpActivity activity, ProgressBar progressBar, Button signUpButton, String message) {
        progressBar.setVisibility(View.GONE);
        signUpButton.setEnabled(true);
        signUpButton.setClickable(true);
        Snackbar.make(activity.binding.root, message, Snackbar.LENGTH_SHORT).show();
    }
}
