package app.examo.util;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** The Google sign-in options the app signs in (and out) with; callers keep one instance. */
public final class GoogleSignInHelper {
    public static GoogleSignInHelper instance;

    public GoogleSignInOptions getSignInOptions(Context context) {
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
    }
}
