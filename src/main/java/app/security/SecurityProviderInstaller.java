package app.security;

/** Brings the device's security (SSL) provider up to date. */
public final class SecurityProviderInstaller {

    private SecurityProviderInstaller() {
    }

    /** Told the outcome of the provider update. */
    public interface InstallListener {
        void onInstalled();

        void onInstallFailed(int errorCode);
    }
}
