/*
 * Stand-in for Firebase Realtime Database's child listener (com.google.firebase.database
 * .ChildEventListener), which is not served here: told of each child of a location as it is added
 * (every existing one when the listener is added), changed or removed, on the main thread.
 * previousChildName is the key of the child before it in key order, or null for the first.
 * Children are kept in key order, so the local database never moves one.
 */
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
