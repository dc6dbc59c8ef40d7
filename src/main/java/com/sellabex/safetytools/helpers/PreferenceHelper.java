/*
 * Static helpers that read and write string, int and boolean values by key in one private
 * SharedPreferences file. Each call fetches that file by name and edits it in its own editor.
 * Writes use apply(), which updates the in-memory values at once and saves to disk in the
 * background, so a read right after a write already sees the new value.
 */
package com.sellabex.safetytools.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    public static final String ORGANISATION_OBJECT = "ORGANISATION_OBJECT";
    public static final String SERVER_TOKEN_KEY = "SERVER_TOKEN_KEY";
    private static final String PREF_FILE = "PREF";

    public static final String USER_NAME = "USER_NAME";
    public static final String USER_SURNAME = "USER_SURNAME";


    /**
     * Passing a null value has the same effect as removing the key, as SharedPreferences
     * documents.
     */
    public static void setSharedPreferenceString(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Removing a key that is absent changes nothing; the next read returns the caller's default.
     */
    public static void removeSharedPreference(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void setSharedPreferenceInt(Context context, String key, int value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setSharedPreferenceBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Returns defValue when the key is absent; a value stored under this key with another type
     * makes the getter throw ClassCastException.
     */
    public static String getSharedPreferenceString(Context context, String key, String defValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    /**
     * As with strings, a missing key yields defValue, so callers should choose a default that
     * can't be mistaken for a stored value.
     */
    public static int getSharedPreferenceInt(Context context, String key, int defValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    public static boolean getSharedPreferenceBoolean(Context context, String key, boolean defValue) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }
}
