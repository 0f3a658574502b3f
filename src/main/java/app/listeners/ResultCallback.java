/*
 * Reacts to a successful Play services task. For kind 0 it points AutoReadOTPReceiver's static
 * otpListener at a new OtpListener built around the OTP activity. Any other kind does nothing.
 */
package app.listeners;

import com.tornevo.core.activity.OTPAuthenticationActivity;
import com.tornevo.core.receiver.AutoReadOTPReceiver;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Objects;

public final class ResultCallback implements OnSuccessListener {

    public final int kind;
    public final Object target;

    public ResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                OTPAuthenticationActivity this$0 = ((OTPAuthenticationActivity) target);
                // The success result is cast to Void, so this kind expects a task whose result
                // type is Void.
                Void it = (Void) result;

                int i = OTPAuthenticationActivity.DEFAULT_VALUE;
                Objects.requireNonNull(this$0);

                AutoReadOTPReceiver.Companion companion = AutoReadOTPReceiver.Companion;
                // This is a static field, so it replaces any listener set earlier and keeps a
                // reference to this activity until it is replaced.
                AutoReadOTPReceiver.otpListener = new OTPAuthenticationActivity.OtpListener(this$0);
            }
            break;
        }
    }

}
