// Replacement for the preferences library's store: static reads and writes on the
// SharedPreferences that the builder com.b.a.a.b chose last.
package com.b.a.a;

import android.content.SharedPreferences;

public final class a {
    /**
     * Null until builder a() runs; earlier calls throw NullPointerException, unlike the library's
     * own not-initialised error.
     */
    static SharedPreferences preferences;

    public static boolean a(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static String a(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static int a(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public static void b(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void b(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void b(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void a(String key) {
        preferences.edit().remove(key).apply();
    }
}
