/*
 * Part of the Firebase Realtime Database stand-in: receives a location's value on the main looper.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
