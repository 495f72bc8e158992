package com.ixrevex.hx.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/** The app's preferences; the login outside these screens writes userId and token. */
public class PreferencesUtil {
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }
}
