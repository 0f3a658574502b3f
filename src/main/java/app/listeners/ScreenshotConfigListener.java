/*
 * Runs after a Firebase Remote Config task succeeds and compares the remote screenshot_enable_code
 * with the PIN stored under SS_PIN. A mismatch turns ACTIVATE_SCREENSHOT off, raises two AppState
 * flags and restarts at the splash screen. A match only reapplies the current screenshot setting.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.SplashActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import util.AppUtils;
import app.state.AppState;

import java.util.Objects;

public final class ScreenshotConfigListener implements OnSuccessListener {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    public ScreenshotConfigListener(SplashActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onSuccess(Object result) {
        SplashActivity activity = this.activity;
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        Objects.requireNonNull(activity);
        // 0 stands in when SS_PIN is not stored, so any nonzero remote code then counts as a
        // mismatch.
        if (remoteConfig.getLong("screenshot_enable_code") != activity.sharedPreferences.getLong("SS_PIN", 0L)) {
            Toast.makeText(activity.getApplicationContext(), "Screenshot Disabled. Restarting app", Toast.LENGTH_SHORT).show();
            AppUtils.getAppPreferences(activity.getApplicationContext()).edit().putBoolean("ACTIVATE_SCREENSHOT", false).apply();
            // Both static flags are set before the restart intent is started.
            AppState.screenshotStateChanged = true;
            AppState.restartRequested = true;
            Intent intent = new Intent(activity, SplashActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK, the same pair the PIN confirm
            // uses.
            intent.addFlags(67108864);
            intent.addFlags(268435456);
            activity.startActivity(intent);
            activity.finishScreen();
        } else {
            Appx.instance.applyScreenshotSetting();
        }
    }
}
