package com.gk.hindi.general.knowledge.current_affairs_gk_gk.gk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved strings, such as the card unlock dates and the mobile number.
 */
public class Preferences {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    /** The saved value, or null for a key never saved. */
    public static String get(String key) {
        return preferences.getString(key, null);
    }

    public static void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
