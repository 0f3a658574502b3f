/*
 * Stand-in for Firebase Realtime Database's server values (com.google.firebase.database.ServerValue),
 * which is not served here. The local database replaces TIMESTAMP, wherever it sits in a written
 * value, with the time of the write in milliseconds since the epoch.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    private ServerValue() {
    }
}
