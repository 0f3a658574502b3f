/*
 * Stand-in for Firebase Realtime Database's error (com.google.firebase.database.DatabaseError),
 * which is not served here. The local database has no rules and no connection to lose, so it
 * cancels no listener and makes none of these.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
