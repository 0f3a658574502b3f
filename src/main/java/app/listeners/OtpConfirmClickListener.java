/*
 * Checks the PIN typed into an OTP view against an expected number. On a match it turns
 * screenshots on for a limited time and restarts the app from the splash screen; a mismatch only
 * shows "Invalid pin".
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.SplashActivity;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Locale;
import java.util.Objects;

import app.binding.OtpLayoutBinding;

public final class OtpConfirmClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final OtpLayoutBinding binding;
    public final long pin;
    public final Dialog dialog;

    public OtpConfirmClickListener(SettingActivity activity, OtpLayoutBinding binding, long pin, Dialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.pin = pin;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SettingActivity activity = this.activity;
        OtpLayoutBinding binding = this.binding;
        long pin = this.pin;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(activity);
        // The number is compared as its decimal string. String.valueOf writes no leading zeros, so
        // a pin of 4821 matches only the entry "4821".
        if (((OtpTextView) binding.otpView).getOTP().equals(String.valueOf(pin))) {
            // SS_ACTIVATION_TIME is read as seconds, with 60 used when it is absent.
            Toast.makeText(activity, String.format(Locale.ENGLISH, "Enabled Screenshot for Next %ds. Restarting the app", activity.sharedPreferences.getLong("SS_ACTIVATION_TIME", 60L)), Toast.LENGTH_SHORT).show();
            activity.sharedPreferences.edit().putBoolean("ACTIVATE_SCREENSHOT", true).apply();
            dialog.dismiss();
            long currentTime = System.currentTimeMillis();
            // Expiry is now plus SS_ACTIVATION_TIME converted to milliseconds. With the default 60
            // it lies 60 × 1000 = 60000 ms ahead.
            long expiryTime = activity.sharedPreferences.getLong("SS_ACTIVATION_TIME", 60L) * 1000L + currentTime;
            activity.sharedPreferences.edit().putLong("SS_EXPIRED_TIME", expiryTime).apply();
            Appx.instance.applyScreenshotSetting();
            Intent intent = new Intent(activity, SplashActivity.class);
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP and 268435456 is
            // Intent.FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(67108864);
            intent.addFlags(268435456);
            activity.startActivity(intent);
            // finishAffinity closes this activity and those below it in the same affinity, leaving
            // the new splash screen.
            activity.finishAffinity();
        } else {
            Toast.makeText(activity, "Invalid pin", Toast.LENGTH_SHORT).show();
        }
    }
}
