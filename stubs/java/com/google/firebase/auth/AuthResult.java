/*
 * Stand-in for Firebase Authentication's sign-in result (com.google.firebase.auth.AuthResult),
 * which is not served here: the user a sign-in or link produced.
 */
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
