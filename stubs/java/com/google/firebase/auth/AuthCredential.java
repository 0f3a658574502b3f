/*
 * Stand-in for Firebase Authentication's credential (com.google.firebase.auth.AuthCredential), which
 * is not served here: the tokens an identity provider gave, handed to FirebaseAuth to sign in with.
 */
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;
    final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
