/*
 * Handles a failed Firebase task, and kind picks the reaction. Kind 0 shows a short "Fetch Failed"
 * toast on the splash screen. Any other kind treats the target as a credentials listener. When the
 * error says the Firebase API is unavailable or no user is signed in, it reports a null token. For
 * any other error it passes the message to the listener's callback through the listener's
 * executor.
 */
package app.listeners;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tornevo.core.activity.SplashActivity;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

import app.credentials.CredentialsListener;
import app.credentials.CredentialsSource;
import app.dispatch.DispatchTask;
import app.providers.TokenProvider;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class FetchFailureHandler implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FetchFailureHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(@NonNull Exception e) {

        switch (kind) {
            case 0: {
                SplashActivity activity = (SplashActivity) target;
                Objects.requireNonNull(activity);
                Toast.makeText(activity, "Fetch Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                CredentialsSource.Listener listener = (CredentialsSource.Listener) this.target;
                // Both exception types get onToken(null) instead of an error message.
                boolean noUser = e instanceof FirebaseApiNotAvailableException || e instanceof FirebaseNoSignedInUserException;
                if (noUser) {
                    CredentialsListener target2 = (CredentialsListener) listener;
                    target2.onToken(null);
                } else {
                    // getMessage can return null, and that null is passed on as is.
                    String message = e.getMessage();
                    CredentialsListener target2 = (CredentialsListener) listener;
                    Executor executor = target2.executor;
                    TokenProvider.Receiver callback = target2.callback;
                    // The callback is run on the listener's executor, not on the thread that
                    // reported the failure.
                    executor.execute(new DispatchTask(callback, message, 7));
                }
            }
        }
    }
}
