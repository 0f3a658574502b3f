package app.providers;

/** Hands out auth tokens to the parts of the app that call the backend. */
public final class TokenProvider {

    private TokenProvider() {
    }

    /** Waits for a token; told the reason when none could be fetched. */
    public interface Receiver {
        // The token; null when no user is signed in.
        void onToken(String token);

        void onFailure(String message);
    }
}
