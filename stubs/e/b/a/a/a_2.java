/*
 * Stand-in for Play Billing's AcknowledgePurchaseParams: the purchase token to acknowledge.
 */
package e.b.a.a;

public final class a_2 {

    /** The purchase token. */
    public String a;

    /** The argument is unused (the code passes null). */
    public a_2(Object unused) {
    }

    /** The purchase token. */
    public String a() {
        return a;
    }
}
