/*
 * Stand-in for Facebook's SDK settings: the fields AdsSdkHelper reads and writes. Nothing sets the
 * context or the application id.
 */
package e.e;

import android.content.Context;

public final class i_2 {

    /** Whether app events are logged automatically. */
    public static volatile boolean i;
    /** Application context (never set here). */
    public static volatile Context l;
    /** Application id (never set here). */
    public static volatile String c;

    private i_2() {
    }
}
