/*
 * Stand-in for Firebase Realtime Database's value listener (com.google.firebase.database
 * .ValueEventListener), which is not served here: told the value at a location once when added and
 * again after every write that changes it, on the main thread.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
