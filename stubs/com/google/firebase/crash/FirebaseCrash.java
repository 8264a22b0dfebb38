/*
 * Stand-in for Firebase Crash reporting (not served): both calls write to android.util.Log.
 */
package com.google.firebase.crash;

import android.util.Log;

public class FirebaseCrash {
    private static final String TAG = "FirebaseCrash";

    public static void logcat(int level, String tag, String message) {
        Log.println(level, tag, message);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "reported", throwable);
    }
}
