package app.main.core.common;

import android.content.Context;

/**
 * Holds the application context for code that has no other way to reach it.
 */
public class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();

    public Context context;

    public static AppHolder getInstance() {
        return INSTANCE;
    }
}
