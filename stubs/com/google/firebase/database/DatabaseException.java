/*
 * Part of the Firebase Realtime Database stand-in: thrown when a value cannot be converted.
 */
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
