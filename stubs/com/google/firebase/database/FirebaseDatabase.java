/*
 * Stand-in for the Firebase Realtime Database (com.google.firebase.database), which is not served.
 * A working in-memory database on this machine: one tree of plain values (maps, String, Long,
 * Double, Boolean) that is never changed in place, and value listeners that run on the main looper,
 * posted, once when they are added and again whenever the value at their path changes. It starts
 * empty, or from the JSON file named by the system property "firebase.database.file".
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";
    private static FirebaseDatabase instance;

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private static class Registration {
        final Query query;
        final ValueEventListener listener;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty(FILE_PROPERTY);
            if (file != null) {
                try {
                    String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                    instance.root = Values.toPlain(Values.fromJson(new JSONTokener(json).nextValue()));
                } catch (IOException | org.json.JSONException e) {
                    throw new IllegalStateException("cannot load " + file, e);
                }
            }
        }
        return instance;
    }

    /**
     * Stand-in only: starts over with an empty tree and no listeners. References and listeners
     * taken before keep the old database, so they no longer see or fire on new data.
     */
    public static synchronized void reset() {
        instance = new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    /** There is no server to reconnect to. */
    public void goOnline() {
    }

    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    synchronized void set(List<String> path, Object plainValue) {
        Map<Registration, Object> before = new HashMap<>();
        for (Registration registration : registrations) {
            if (overlaps(registration.query.path, path)) {
                before.put(registration, registration.query.read());
            }
        }
        root = with(root, path, 0, plainValue);
        for (Map.Entry<Registration, Object> entry : before.entrySet()) {
            Object now = entry.getKey().query.read();
            if (!Objects.equals(entry.getValue(), now)) {
                fire(entry.getKey(), now, false);
            }
        }
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener);
        if (!once) {
            registrations.add(registration);
        }
        fire(registration, query.read(), once);
    }

    synchronized void unlisten(ValueEventListener listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).listener == listener) {
                registrations.remove(i);
            }
        }
    }

    void transaction(final DatabaseReference ref, final Transaction.Handler handler) {
        MutableData data = new MutableData(get(ref.path));
        final Transaction.Result result = handler.doTransaction(data);
        if (result.success) {
            set(ref.path, result.data.value);
        }
        final DataSnapshot snapshot = new DataSnapshot(ref, get(ref.path));
        post(new Runnable() {
            @Override
            public void run() {
                handler.onComplete(null, result.success, snapshot);
            }
        });
    }

    private void fire(final Registration registration, Object value, final boolean once) {
        final DataSnapshot snapshot = new DataSnapshot(registration.query.getRef(), value);
        post(new Runnable() {
            @Override
            public void run() {
                if (once || registrations.contains(registration)) {
                    registration.listener.onDataChange(snapshot);
                }
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean overlaps(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    /** The tree with value at path, built from new maps along the path; empty maps drop out. */
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> map = Values.newNode();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(i);
        Object child = with(map.get(key), path, i + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }
}
