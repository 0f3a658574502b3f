/*
 * Receives the result of a security provider install and only logs it, adding the error code on
 * failure.
 */
package app.listeners;

import app.security.SecurityInstaller;
import timber.log.Timber;

public final class SecurityProviderCallback implements SecurityInstaller.Listener {
    @Override
    public void onInstalled() {
        Timber.d("New security provider installed.");
    }

    @Override
    public void onInstallFailed(int errorCode) {
        Timber.d("New security provider install failed.%s", errorCode);
    }
}
