/*
 * Stand-in for Firebase Authentication's entry point (com.google.firebase.auth.FirebaseAuth), which
 * is not served here. It is a local sign-in service with nobody signed in: the app signs nobody
 * in through it, so signing out has no session to end.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }

    /** Nobody is signed in through this service: the sign-in fails with the reason. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return Tasks.forException(new FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED",
                "Firebase sign-in is not available here"));
    }
}
