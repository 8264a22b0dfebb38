/*
 * Part of the Firebase Realtime Database stand-in: a path in the in-memory tree, with an optional
 * limit to its last children, that value listeners can watch.
 */
package com.google.firebase.database;

import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final int limitToLast;

    Query(FirebaseDatabase database, List<String> path, int limitToLast) {
        this.database = database;
        this.path = path;
        this.limitToLast = limitToLast;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }

    /** Everything is already local. */
    public void keepSynced(boolean keepSynced) {
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    /** The value this query sees now: with a limit, only the last children of the node. */
    Object read() {
        Object value = database.get(path);
        if (limitToLast <= 0 || !(value instanceof Map)) {
            return value;
        }
        Map<String, Object> last = Values.newNode();
        int skip = ((Map<?, ?>) value).size() - limitToLast;
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            if (skip-- <= 0) {
                last.put((String) entry.getKey(), entry.getValue());
            }
        }
        return last;
    }
}
