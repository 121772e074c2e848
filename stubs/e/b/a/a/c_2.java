/*
 * Stand-in for Play Billing's BillingClient type; the working client is d_2.
 */
package e.b.a.a;

public abstract class c_2 {
}
