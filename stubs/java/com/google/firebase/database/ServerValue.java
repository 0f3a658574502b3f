/*
 * Stand-in for Firebase Realtime Database's server values (com.google.firebase.database.ServerValue),
 * which is not served here. The local database replaces TIMESTAMP, wherever it sits in a written
 * value, with the time of the write in milliseconds since the epoch, and increment(n), written as a
 * whole value, with the number stored there (0 if none) plus n.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");

    public static Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }

    private ServerValue() {
    }
}
