/*
 * Part of the Firebase Realtime Database stand-in: the value a transaction reads and replaces.
 */
package com.google.firebase.database;

public class MutableData {
    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return Values.toObject(value, valueType);
    }

    public void setValue(Object value) {
        this.value = Values.toPlain(value);
    }
}
