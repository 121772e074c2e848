package app.lifecycle;

import android.content.Context;

/**
 * String values kept in a named preferences file; an unset key reads as "".
 */
public class SharedPrefs {

    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
