/*
 * Part of the Firebase Realtime Database stand-in: a failed read or write. The in-memory database
 * has no rules or network, so it reports none; listeners still take this type.
 */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException(message, null);
    }
}
