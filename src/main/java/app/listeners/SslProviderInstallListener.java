/*
 * Logs the outcome of a security provider install at error level under the tag "SSLFix", appending
 * the numeric code when the install fails.
 */
package app.listeners;

import android.util.Log;

import app.security.SecurityProviderInstaller;

public final class SslProviderInstallListener implements SecurityProviderInstaller.InstallListener {
    @Override
    public void onInstallFailed(int errorCode) {
        // The code is appended with no separator; for example, code 2 logs "...failed.2".
        Log.e("SSLFix", "New security provider install failed." + errorCode);
    }

    @Override
    public void onInstalled() {
        Log.e("SSLFix", "New security provider installed.");
    }
}
