/*
 * Stand-in for Firebase Authentication's signed-in user (com.google.firebase.auth.FirebaseUser),
 * which is not served here. The local FirebaseAuth signs nobody in, so no user is ever made.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    /** The user's ID token; forceRefresh asks for a fresh one. */
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
