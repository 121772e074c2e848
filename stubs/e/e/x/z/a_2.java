/*
 * Stand-in for Facebook's activity lifecycle tracker: nothing is tracked; the start is recorded.
 * The application and the id may be null (nothing sets them in e.e.i_2).
 */
package e.e.x.z;

import android.app.Application;

public final class a_2 {

    /** Whether tracking was started. */
    public static volatile boolean started;

    private a_2() {
    }

    /** Starts tracking for this application and application id (either may be null). */
    public static void a(Application application, String appId) {
        started = true;
    }
}
