/*
 * Stand-in for Firebase Authentication's entry point (com.google.firebase.auth.FirebaseAuth), which
 * is not served here. It is a local sign-in service with nobody signed in: the app signs nobody
 * in through it, so signing out has no session to end.
 */
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
