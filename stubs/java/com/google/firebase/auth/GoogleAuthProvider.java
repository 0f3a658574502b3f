/*
 * Stand-in for Firebase Authentication's Google provider (com.google.firebase.auth.GoogleAuthProvider),
 * which is not served here: wraps a Google account's tokens in a credential.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken, accessToken);
    }
}
