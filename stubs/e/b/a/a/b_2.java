/*
 * Stand-in for Play Billing's AcknowledgePurchaseResponseListener.
 */
package e.b.a.a;

public interface b_2 {

    /** Receives the result of an acknowledgement. */
    void a(g_2 result);
}
