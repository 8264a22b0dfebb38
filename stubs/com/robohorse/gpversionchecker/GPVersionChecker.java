/*
 * Stand-in for GPVersionChecker (a Play Store version check, not served): no store is reachable,
 * so nothing newer is known and no dialog shows.
 */
package com.robohorse.gpversionchecker;

import android.app.Activity;

public class GPVersionChecker {

    public static class Builder {
        public Builder(Activity activity) {
        }

        public GPVersionChecker create() {
            return new GPVersionChecker();
        }
    }
}
