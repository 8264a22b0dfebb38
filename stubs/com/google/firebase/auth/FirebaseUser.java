/*
 * Part of the Firebase Auth stand-in: the anonymous user, whose uid is made at random once.
 */
package com.google.firebase.auth;

import java.util.UUID;

public class FirebaseUser {
    private final String uid = UUID.randomUUID().toString().replace("-", "");

    public String getUid() {
        return uid;
    }
}
