package app.security;

/** Brings the device's security (SSL) provider up to date. */
public final class SecurityInstaller {

    private SecurityInstaller() {
    }

    /** Told the outcome of the provider update. */
    public interface Listener {
        void onInstalled();

        void onInstallFailed(int errorCode);
    }
}
