/*
 * Stand-in for Play Billing's internal logger: writes a warning to the Android log.
 */
package e.h.b.e.h.l;

import android.util.Log;

public final class b_2 {

    private b_2() {
    }

    /** Logs a warning. */
    public static void b(String tag, String message) {
        Log.w(tag, message);
    }
}
