/*
 * Countdown timer for a timer screen that ticks once a second. Each tick shows the remaining time
 * as minutes and seconds and sets the progress bar to the remaining seconds. On finish it marks
 * the activity finished and ends the live doubt wait through its Firebase view model.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.tornevo.core.activity.TimerActivity;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import app.binding.OtpLayoutBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TimerTickCounter extends CountDownTimer {
    public final TimerActivity activity;

    @Override
    public final void onFinish() {
        TimerActivity activity = this.activity;
        activity.finished = true;
        activity.firebaseViewModel.endLiveDoubtWait(activity, activity.firebaseNode);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        OtpLayoutBinding binding = this.activity.binding;
        // binding is a late-initialized property, so reading it before it is set throws the
        // uninitialized-property exception.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ((TextView) binding.otpView).setText(String.format("%02d:%02d", ((millisUntilFinished / 1000L / 3600L) * 60L + ((millisUntilFinished / 1000L) % 3600L) / 60), millisUntilFinished / 1000L % 60));
        ((CircularProgressBar) binding.badgeView).setProgress(millisUntilFinished / 1000L);
    }

    public TimerTickCounter(TimerActivity activity, long millisInFuture) {
        // The 1000 ms interval gives one onTick per second.
        super(millisInFuture, 1000L);
        this.activity = activity;
    }
}
