package app.dispatch;

import app.providers.TokenProvider;

/**
 * Posted to a token receiver's executor (kind 7): tells the receiver the token fetch failed, with
 * the error message.
 */
public final class DispatchTask implements Runnable {
    public final TokenProvider.Receiver receiver;
    public final String message;
    public final int kind;

    public DispatchTask(TokenProvider.Receiver receiver, String message, int kind) {
        this.receiver = receiver;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        receiver.onFailure(message);
    }
}
