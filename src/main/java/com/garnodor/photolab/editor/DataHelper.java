/*
 * Stores one boolean per permission string in a private preferences file named after the package.
 */
package com.garnodor.photolab.editor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences: remembers which permissions have been asked for.
 */
public class DataHelper {

    SharedPreferences preferences;

    public DataHelper(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean isAsked(String permission) {
        // A permission that was never marked reads as false.
        return preferences.getBoolean(permission, false);
    }

    public void setAsked(String permission) {
        // apply updates the in-memory value at once and writes to disk later, so a following
        // isAsked already sees true.
        preferences.edit().putBoolean(permission, true).apply();
    }
}
