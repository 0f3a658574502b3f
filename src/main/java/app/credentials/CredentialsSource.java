package app.credentials;

/** Where the signed-in user's auth token comes from. */
public final class CredentialsSource {

    private CredentialsSource() {
    }

    /** Told the current token; null when no user is signed in. */
    public interface Listener {
        void onToken(String token);
    }
}
