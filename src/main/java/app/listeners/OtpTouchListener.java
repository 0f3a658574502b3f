/*
 * A shared touch listener that consumes touches only when a configuration is loaded and its
 * OTP_MANUAL_ENTRY_ENABLED is not "1". With no configuration, or with that value "1", touches pass
 * through.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.tornevo.core.activity.OTPAuthenticationActivity;

import app.config.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class OtpTouchListener implements View.OnTouchListener {

    public static final OtpTouchListener INSTANCE = new OtpTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int defaultIndex = OTPAuthenticationActivity.DEFAULT_INDEX;
        // Consumes the touch unless manual OTP entry is allowed.
        return !(AppConfig.hasConfiguration() ? Intrinsics.areEqual("1", AppConfig.getConfiguration().getBasic().getOTP_MANUAL_ENTRY_ENABLED()) : true);
    }
}
