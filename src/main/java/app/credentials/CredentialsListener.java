package app.credentials;

import app.providers.TokenProvider;

import java.util.concurrent.Executor;

/**
 * Hands the signed-in user's auth token to the receiver waiting for it, on the receiver's
 * executor. A null token means no user is signed in.
 */
public final class CredentialsListener implements CredentialsSource.Listener {
    public final Executor executor;
    public final TokenProvider.Receiver callback;

    public CredentialsListener(Executor executor, TokenProvider.Receiver callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onToken(String token) {
        executor.execute(() -> callback.onToken(token));
    }
}
