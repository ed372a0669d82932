/*
 * Keeps one gesture pattern under the key "password" in the private SharedPreferences file
 * "gesture_lock". A missing key reads as an empty string. Writes and removal go through apply.
 */
package com.calrevex.gesturelock.view;

import android.content.Context;
import android.content.SharedPreferences;

/** The stored gesture pattern. */
public class GesturePreference {
    private static final String KEY = "password";
    private final SharedPreferences sp;

    public GesturePreference(Context context) {
        sp = context.getSharedPreferences("gesture_lock", Context.MODE_PRIVATE);
    }

    public String ReadStringPreference() {
        return sp.getString(KEY, "");
    }

    public void WriteStringPreference(String password) {
        sp.edit().putString(KEY, password).apply();
    }

    public void removeStringPreference() {
        sp.edit().remove(KEY).apply();
    }
}
