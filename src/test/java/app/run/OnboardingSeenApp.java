package app.run;

import com.tornevo.core.Appx;
import util.AppUtils;

/**
 * The app as the tests start it: on a device where the onboarding pages were already seen, so that a
 * launch goes on to the opening screen (AccountTest shows the pages of a first launch). The start
 * command (LaunchApp) runs Appx itself.
 */
public class OnboardingSeenApp extends Appx {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.getAppPreferences(this).edit().putBoolean("ONBOARDING_SHOWN", true).apply();
    }
}
