/*
 * Stand-in for Play Billing's BillingResult: a response code and a debug message.
 */
package e.b.a.a;

public final class g_2 {

    /** Response code (0 is OK). */
    public final int a;
    /** Debug message. */
    public final String b;

    public g_2(int code, String debugMessage) {
        this.a = code;
        this.b = debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult " + a + ": " + b;
    }
}
