package app.listeners;

import app.logging.Logger;
import app.security.SecurityInstaller;

/**
 * This listener only logs. Neither success nor failure changes the app's state.
 */
public final class SecurityProviderCallback implements SecurityInstaller.Listener {
    @Override
    public void onInstalled() {
        Logger.debug("New security provider installed.");
    }

    @Override
    public void onInstallFailed(int errorCode) {
        // The error code is appended to the message through %s.
        Logger.debug("New security provider install failed.%s", errorCode);
    }
}
