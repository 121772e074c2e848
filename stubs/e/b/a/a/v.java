/*
 * Stand-in for Play Billing's table of ready-made results.
 */
package e.b.a.a;

public final class v {

    public static final g_2 OK = new g_2(0, "");
    public static final g_2 USER_CANCELED = new g_2(1, "The user cancelled the purchase.");
    public static final g_2 ITEM_UNAVAILABLE = new g_2(4, "The item is not available.");
    public static final g_2 ITEM_NOT_OWNED = new g_2(8, "The item is not owned.");
    public static final g_2 SERVICE_TIMEOUT = new g_2(-3, "The request timed out.");
    /** Feature not supported (-2). */
    public static final g_2 b = new g_2(-2, "This feature is not supported.");
    /** Developer error (5), e.g. an empty purchase token. */
    public static final g_2 j = new g_2(5, "Invalid request arguments.");
    /** Service disconnected (-1). */
    public static final g_2 m = new g_2(-1, "The billing service is disconnected.");

    private v() {
    }
}
