/*
 * Hands a Google Play services success result to one of four handlers, chosen by the kind given to
 * the constructor, so one listener class serves several unrelated call sites. The owner and
 * account fields hold whatever the chosen branch casts them to, and the result is cast the same
 * way. Kind 0 expects a SettingActivity, a FirebaseRemoteConfig and a Boolean. Kinds 1 and 2
 * expect a sign-in owner, a GoogleSignInAccount and a GetTokenResult. Any other kind forwards a
 * DataSnapshot to FolderCourseChatRoomViewModel. If kind and the stored objects don't match, the
 * first cast throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.SignUpActivity;
import com.tornevo.core.viewmodel.FolderCourseChatRoomViewModel;
import com.examo.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Objects;

import app.binding.OtpLayoutBinding;
import callbacks.ChatMessagesListener;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;

public final class ActivityResultHandler implements OnSuccessListener {
    /**
     * Selects the branch in onSuccess: 0, 1 and 2 have their own cases, and every other value
     * falls to the chat-message default.
     */
    public final int kind;
    /**
     * Untyped so that each kind can store its own collaborator; for example, kind 0 treats owner
     * as a SettingActivity and account as a FirebaseRemoteConfig.
     */
    public final Object owner;
    public final Object account;

    public ActivityResultHandler(Object owner, Object account, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.account = account;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                SettingActivity owner = (SettingActivity) this.owner;
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) this.account;
                Boolean enabled = (Boolean) result;
                Objects.requireNonNull(owner);
                // Both values come from remote config, and getLong gives 0 for an absent key,
                // which the activation-time check below depends on.
                long pin = remoteConfig.getLong("screenshot_enable_code");
                long activationTime = remoteConfig.getLong("timer");
                Dialog dialog = new Dialog(owner);
                View view = owner.getLayoutInflater().inflate(R.layout.developer_mode_layout, null, false);
                // missingId is set to the view about to be looked up, so the exception at the end
                // names the first required child that was absent.
                int missingId = R.id.cancel;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cancel);
                if (imageView != null) {
                    missingId = R.id.developer_pin;
                    OtpTextView otpTextView = (OtpTextView) ViewBindings.findChildViewById(view, R.id.developer_pin);
                    if (otpTextView != null) {
                        missingId = R.id.header;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header);
                        if (relativeLayout != null) {
                            missingId = R.id.submit;
                            Button button = (Button) ViewBindings.findChildViewById(view, R.id.submit);
                            if (button != null) {
                                // The root view is cast to CardView, so the inflated layout's root
                                // must be a CardView or this line throws ClassCastException.
                                CardView cardView = (CardView) view;
                                OtpLayoutBinding otpLayoutBinding = new OtpLayoutBinding(cardView, imageView, otpTextView, relativeLayout, button);
                                // The transparent window background lets the card's own shape show
                                // in place of the default dialog frame.
                                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                dialog.setContentView(cardView);
                                // Touches outside the dialog don't close it, so the close icon and
                                // the submit listener are the on-screen ways to end it.
                                dialog.setCanceledOnTouchOutside(false);
                                // The submit listener receives the activity, the binding, the
                                // remote-config pin and the dialog.
                                button.setOnClickListener(new OtpConfirmClickListener(owner, otpLayoutBinding, pin, dialog));
                                imageView.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                                dialog.show();
                                // A zero timer, including one from an absent key, becomes 60: an
                                // unset timer stores SS_ACTIVATION_TIME 60, while a timer of 120
                                // keeps 120.
                                if (activationTime == 0) {
                                    activationTime = 60;
                                }
                                // Each value goes through its own edit, and apply writes it
                                // asynchronously after the dialog is already showing.
                                owner.preferences.edit().putLong("SS_ACTIVATION_TIME", activationTime).apply();
                                owner.preferences.edit().putLong("SS_PIN", pin).apply();
                                break;
                            }
                        }
                    }
                }
                // Only reached when a lookup returned null, because the full path breaks out
                // first; for example, a layout without R.id.header gives a message naming that
                // resource.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            // The owner here is a LinkCredentialListener, and its activity field supplies the
            // login manager, device info, referral code and login source.
            case 1:
                LinkCredentialListener linkCredentialListener = (LinkCredentialListener) this.owner;
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) this.account;
                GetTokenResult tokenResult = (GetTokenResult) result;
                Objects.requireNonNull(linkCredentialListener);
                String token = tokenResult.getToken();
                // The token is stored and sign-in is started whatever the token is; the null check
                // below only chooses the log line.
                linkCredentialListener.activity.loginManager.setFcmToken(token);
                Timber.d("FireBaseToken received");
                // The constructor's GoogleSignInAccount is passed through to socialSignIn together
                // with the device identity fields, with 0 and null as the fixed trailing
                // arguments.
                linkCredentialListener.activity.authenticationViewModel.socialSignIn(linkCredentialListener.activity, linkCredentialListener.activity.deviceInfo.getDeviceId(), linkCredentialListener.activity.deviceInfo.getDeviceName(), linkCredentialListener.activity.deviceInfo.getDeviceModel(), linkCredentialListener.activity.deviceInfo.getOsVersion(), linkCredentialListener.activity.loginManager, linkCredentialListener.activity.referralCode, linkCredentialListener.activity.loginSource, 0, googleSignInAccount, null);
                if (token != null) {
                    Timber.d("Token Generated Successfully");
                    break;
                } else {
                    Timber.d("User Token Null");
                    break;
                }
            case 2:
                SignUpActivity signUpActivity = (SignUpActivity) this.owner;
                GoogleSignInAccount signUpAccount = (GoogleSignInAccount) this.account;
                GetTokenResult signUpTokenResult = (GetTokenResult) result;
                Objects.requireNonNull(signUpActivity);
                String signUpToken = signUpTokenResult.getToken();
                signUpActivity.loginManager.setFcmToken(signUpToken);
                Timber.d("FireBaseToken received");
                // Differs from kind 1 only in its owner and in taking the referral code from the
                // binding's referralCodeInput rather than from a stored field.
                signUpActivity.authenticationViewModel.socialSignIn(signUpActivity, signUpActivity.deviceInfo.getDeviceId(), signUpActivity.deviceInfo.getDeviceName(), signUpActivity.deviceInfo.getDeviceModel(), signUpActivity.deviceInfo.getOsVersion(), signUpActivity.loginManager, signUpActivity.binding.referralCodeInput, signUpActivity.loginSource, 0, signUpAccount, null);
                if (signUpToken != null) {
                    Timber.d("Token Generated Successfully");
                    break;
                } else {
                    Timber.d("User Token Null");
                    break;
                }
            default:
                // Any other kind passes owner, account and result unchanged to the static loader.
                FolderCourseChatRoomViewModel.onMessagesLoaded((FolderCourseChatRoomViewModel) this.owner, (ChatMessagesListener) this.account, (DataSnapshot) result);
                break;
        }
    }
}
